package com.beltazo.daijishou.retro_achievements

import com.beltazo.daijishou.DaijishouApplication

/**
 * Renaming a hash method requires updating its name string in systemIdToHash, and only system id 1
 * is mapped.
 */
class RetroAchievementsHash(val application: DaijishouApplication) {
    /**
     * The logger is read once from the application when this is constructed.
     */
    val logger: DaijishouApplication.WrappedLogger = application.logger

    // Maps a RetroAchievements system id to the name of the method that hashes its games
    val systemIdToHash: HashMap<Int, String> = hashMapOf(
        1 to "hashMd5OfEachDisk"
    )

    fun md5() {}

    fun hash3DO() {}

    fun hashArcade() {}

    fun hashArduboy() {}

    fun hashAtari7800() {}

    fun hashAtariJaguarCD() {}

    fun hashAtariLynx() {}

    fun hashFamicomDiskSystem() {}

    fun hashMSXMSX2() {}

    fun hashMd5OfEachDisk() {}

    fun hashPCEngineCDTurboGrafxCD() {}

    fun hashPCEngineTurboGrafx16SuperGrafx() {}

    fun hashPCFX() {}
}
