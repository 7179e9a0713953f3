package com.beltazo.daijishou.utils

/**
 * Rewrites of the am start arguments imported from Pegasus metadata, by the player's package name.
 * Each patcher takes the arguments and returns the arguments to store and whether the player's
 * package processes are killed before each launch.
 */
object PegasusAmStartArgumentsPatchers {
    /**
     * RetroArch keeps running content and ignores a new launch intent while a process is alive, so
     * its packages are killed before each launch; their arguments are kept as given.
     */
    private val killBeforeLaunch: (String?) -> Pair<String?, Boolean> = { arguments -> arguments to true }

    val patchers: Map<String, (String?) -> Pair<String?, Boolean>> = mapOf(
        "com.retroarch" to killBeforeLaunch,
        "com.retroarch.aarch64" to killBeforeLaunch,
        "com.retroarch.ra32" to killBeforeLaunch,
    )
}
