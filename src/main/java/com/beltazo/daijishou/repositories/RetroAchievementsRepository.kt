/*
 * Gives the app one object for reading and writing a local RetroAchievements database: achievement
 * records, cached playable-item-to-game links, per-user game records, user-independent game
 * records, user profiles, rankings and awards. Most methods come in pairs that hand a call
 * straight to one DAO, where one returns LiveData for observing and its "Statically" twin returns
 * the value directly to the caller. The constructor opens the database once and fetches every DAO,
 * so all methods share those handles for the life of the object. A few methods add logic on top of
 * the DAOs: game lists for a user ordered by profile ids or by newest "Game Beaten" award, friend
 * rankings sorted by points, and a ranked keyword search. The search prettifies the keyword,
 * splits it into words, queries each word and scores records by how many words hit them and how
 * rare each word is.
 */
package com.beltazo.daijishou.repositories

import android.app.Application

import androidx.lifecycle.LiveData

import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.application_data.Constants
import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsAchievementRecordDAO
import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsAchievementRecordEntity
import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsCachedPlayableItemIdToGameIdSurjectionDAO
import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity
import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsDatabase
import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsGameRecordDAO
import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsGameRecordEntity
import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsUserAwardDAO
import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsUserAwardEntity
import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsUserIndependentGameRecordDAO
import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsUserIndependentGameRecordEntity
import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsUserProfileDAO
import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsUserProfileEntity
import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsUserRankingDAO
import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsUserRankingEntity

import java.util.Locale
import kotlin.math.min

/**
 * The application passed in must really be a DaijishouApplication, because init casts it.
 * databaseName defaults to "RetroAchievements.db" and is the only thing that selects which
 * database the repository works on.
 */
class RetroAchievementsRepository(application: Application, private val databaseName: String = "RetroAchievements.db") {
    /**
     * Holds the cast copy of the constructor's application, so prettifyTitle can reach
     * DaijishouApplication members without casting again.
     */
    private val application: DaijishouApplication
    private val logger: DaijishouApplication.WrappedLogger
    /**
     * The single database instance every DAO field below is taken from, so all reads and writes of
     * this repository go to the same database.
     */
    private val database: RetroAchievementsDatabase
    private val retroAchievementsAchievementRecordDAO: RetroAchievementsAchievementRecordDAO
    private val retroAchievementsCachedPlayableItemIdToGameIdSurjectionDAO: RetroAchievementsCachedPlayableItemIdToGameIdSurjectionDAO
    private val retroAchievementsGameRecordDAO: RetroAchievementsGameRecordDAO
    private val retroAchievementsUserIndependentGameRecordDAO: RetroAchievementsUserIndependentGameRecordDAO
    private val retroAchievementsUserProfileDAO: RetroAchievementsUserProfileDAO
    private val retroAchievementsUserRankingDAO: RetroAchievementsUserRankingDAO
    private val retroAchievementsUserAwardDAO: RetroAchievementsUserAwardDAO

    /**
     * Order matters here: the application is cast first, the database is opened from it, and each
     * DAO is then taken from that database. All DAO fields are vals with no initializer, so each
     * must be assigned exactly once in this block.
     */
    init {
        // The cast throws ClassCastException for any other Application subclass, so the repository
        // cannot be built from a plain Application.
        this.application = application as DaijishouApplication
        logger = application.logger
        // Passing databaseName through means every DAO below reads and writes the database chosen
        // by the constructor argument, not a fixed one.
        this.database = RetroAchievementsDatabase.Companion.getInstance(application, this.databaseName)
        this.retroAchievementsAchievementRecordDAO = this.database.retroAchievementsAchievementRecordDAO()
        this.retroAchievementsCachedPlayableItemIdToGameIdSurjectionDAO =
            this.database.retroAchievementsCachedPlayableItemIdToGameIdSurjectionDAO()
        this.retroAchievementsGameRecordDAO = this.database.retroAchievementsGameRecordDAO()
        this.retroAchievementsUserIndependentGameRecordDAO =
            this.database.retroAchievementsUserIndependentGameRecordDAO()
        this.retroAchievementsUserProfileDAO = this.database.retroAchievementsUserProfileDAO()
        this.retroAchievementsUserRankingDAO = this.database.retroAchievementsUserRankingDAO()
        this.retroAchievementsUserAwardDAO = this.database.retroAchievementsUserAwardDAO()
    }

    /**
     * Used by the keyword search, which normalizes the keyword before splitting it into words.
     * showDiscIndex defaults to false, and the search never sets it.
     */
    private fun prettifyTitle(title: String, showDiscIndex: Boolean = false): String {
        return application.prettifyTitle(title, showDiscIndex)
    }

    /**
     * Empties every table of this database in one call, so all seven kinds of records handled here
     * are gone afterwards, not just one.
     */
    fun clearAll() {
        this.database.clearAllTables()
    }

    /**
     * The LiveData form lets an observer see the count change after later inserts or deletes. The
     * Statically form below returns one snapshot value.
     */
    fun countAllRetroAchievementsAchievementRecord(): LiveData<Int> {
        return this.retroAchievementsAchievementRecordDAO.countAll()
    }

    /**
     * Returns a plain Int instead of LiveData, so the caller's thread waits for the query result.
     */
    fun countAllRetroAchievementsAchievementRecordStatically(): Int {
        return this.retroAchievementsAchievementRecordDAO.countAllStatically()
    }

    fun getRetroAchievementsAchievementRecordById(id: Long): LiveData<RetroAchievementsAchievementRecordEntity> {
        return this.retroAchievementsAchievementRecordDAO.selectById(id)
    }

    /**
     * Nullable return: the result is null when no achievement record has that id.
     */
    fun getRetroAchievementsAchievementRecordByIdStatically(id: Long): RetroAchievementsAchievementRecordEntity? {
        return this.retroAchievementsAchievementRecordDAO.selectByIdStatically(id)
    }

    /**
     * Achievement records are looked up by their game record's Long id here and by a String user
     * id below, so one game record can own many achievement records.
     */
    fun getRetroAchievementsAchievementRecordsByGameRecordId(id: Long): LiveData<List<RetroAchievementsAchievementRecordEntity>> {
        return this.retroAchievementsAchievementRecordDAO.selectByGameRecordId(id)
    }

    fun getRetroAchievementsAchievementRecordsByGameRecordIdStatically(id: Long): List<RetroAchievementsAchievementRecordEntity> {
        return this.retroAchievementsAchievementRecordDAO.selectByGameRecordIdStatically(id)
    }

    fun getRetroAchievementsAchievementRecordsByUserId(id: String): LiveData<List<RetroAchievementsAchievementRecordEntity>> {
        return this.retroAchievementsAchievementRecordDAO.selectByUserId(id)
    }

    /**
     * The declared element type is nullable, so callers must handle null entries even though the
     * LiveData form above declares non-null elements.
     */
    fun getRetroAchievementsAchievementRecordsByUserIdStatically(id: String): List<RetroAchievementsAchievementRecordEntity?> {
        return this.retroAchievementsAchievementRecordDAO.selectByUserIdStatically(id)
    }

    /**
     * Returns the DAO's Long result for the insert unchanged.
     */
    fun addRetroAchievementsAchievementRecord(retroAchievementsAchievementRecordEntity: RetroAchievementsAchievementRecordEntity): Long {
        return this.retroAchievementsAchievementRecordDAO.insert(retroAchievementsAchievementRecordEntity)
    }

    /**
     * The vararg array is spread back into the DAO's vararg insertAll. The list of results comes
     * back from the DAO as is.
     */
    fun addRetroAchievementsAchievementRecords(vararg retroAchievementsAchievementRecordEntities: RetroAchievementsAchievementRecordEntity): List<Long?> {
        return this.retroAchievementsAchievementRecordDAO.insertAll(
            *retroAchievementsAchievementRecordEntities
        )
    }

    fun updateRetroAchievementsAchievementRecord(retroAchievementsAchievementRecordEntity: RetroAchievementsAchievementRecordEntity) {
        this.retroAchievementsAchievementRecordDAO.update(retroAchievementsAchievementRecordEntity)
    }

    fun updateRetroAchievementsAchievementRecords(vararg retroAchievementsAchievementRecordEntities: RetroAchievementsAchievementRecordEntity) {
        this.retroAchievementsAchievementRecordDAO.updateAll(*retroAchievementsAchievementRecordEntities)
    }

    fun deleteRetroAchievementsAchievementRecord(retroAchievementsAchievementRecordEntity: RetroAchievementsAchievementRecordEntity) {
        this.retroAchievementsAchievementRecordDAO.delete(retroAchievementsAchievementRecordEntity)
    }

    fun deleteRetroAchievementsAchievementRecords(vararg retroAchievementsAchievementRecordEntities: RetroAchievementsAchievementRecordEntity) {
        this.retroAchievementsAchievementRecordDAO.deleteAll(*retroAchievementsAchievementRecordEntities)
    }

    /**
     * The surjection DAO is reached in three ways: by its own Long id, by playable item id (one
     * entity per item) and by game id (a list), matching many playable items mapping to one game.
     */
    fun countAllRetroAchievementsCachedPlayableItemIdToGameIdSurjection(): LiveData<Int> {
        return this.retroAchievementsCachedPlayableItemIdToGameIdSurjectionDAO.countAll()
    }

    fun countAllRetroAchievementsCachedPlayableItemIdToGameIdSurjectionStatically(): Int {
        return this.retroAchievementsCachedPlayableItemIdToGameIdSurjectionDAO.countAllStatically()
    }

    fun getRetroAchievementsCachedPlayableItemIdToGameIdSurjectionById(id: Long): LiveData<RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity> {
        return this.retroAchievementsCachedPlayableItemIdToGameIdSurjectionDAO.selectById(id)
    }

    fun getRetroAchievementsCachedPlayableItemIdToGameIdSurjectionByIdStatically(id: Long): RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity? {
        return this.retroAchievementsCachedPlayableItemIdToGameIdSurjectionDAO.selectByIdStatically(
            id
        )
    }

    /**
     * Returns a single entity, not a list, for one playable item id.
     */
    fun getRetroAchievementsCachedPlayableItemIdToGameIdSurjectionByPlayableItemId(id: Long): LiveData<RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity> {
        return this.retroAchievementsCachedPlayableItemIdToGameIdSurjectionDAO.selectByPlayableItemId(
            id
        )
    }

    /**
     * Null when no cached mapping exists for this playable item id.
     */
    fun getRetroAchievementsCachedPlayableItemIdToGameIdSurjectionByPlayableItemIdStatically(id: Long): RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity? {
        return this.retroAchievementsCachedPlayableItemIdToGameIdSurjectionDAO.selectByPlayableItemIdStatically(
            id
        )
    }

    /**
     * The list holds every cached mapping that points at this game id, which can be several
     * playable items.
     */
    fun getRetroAchievementsCachedPlayableItemIdToGameIdSurjectionsByGameId(id: Long): LiveData<List<RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity>> {
        return this.retroAchievementsCachedPlayableItemIdToGameIdSurjectionDAO.selectByGameId(id)
    }

    fun getRetroAchievementsCachedPlayableItemIdToGameIdSurjectionsByGameIdStatically(id: Long): List<RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity> {
        return this.retroAchievementsCachedPlayableItemIdToGameIdSurjectionDAO.selectByGameIdStatically(
            id
        )
    }

    fun addRetroAchievementsCachedPlayableItemIdToGameIdSurjection(retroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity: RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity): Long {
        return this.retroAchievementsCachedPlayableItemIdToGameIdSurjectionDAO.insert(
            retroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity
        )
    }

    fun addRetroAchievementsCachedPlayableItemIdToGameIdSurjections(vararg retroAchievementsCachedPlayableItemIdToGameIdSurjectionEntities: RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity): List<Long?> {
        return this.retroAchievementsCachedPlayableItemIdToGameIdSurjectionDAO.insertAll(
            *retroAchievementsCachedPlayableItemIdToGameIdSurjectionEntities
        )
    }

    fun updateRetroAchievementsCachedPlayableItemIdToGameIdSurjection(retroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity: RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity) {
        this.retroAchievementsCachedPlayableItemIdToGameIdSurjectionDAO.update(
            retroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity
        )
    }

    fun updateRetroAchievementsCachedPlayableItemIdToGameIdSurjections(vararg retroAchievementsCachedPlayableItemIdToGameIdSurjectionEntities: RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity) {
        this.retroAchievementsCachedPlayableItemIdToGameIdSurjectionDAO.updateAll(
            *retroAchievementsCachedPlayableItemIdToGameIdSurjectionEntities
        )
    }

    fun deleteRetroAchievementsCachedPlayableItemIdToGameIdSurjection(retroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity: RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity) {
        this.retroAchievementsCachedPlayableItemIdToGameIdSurjectionDAO.delete(
            retroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity
        )
    }

    fun deleteRetroAchievementsCachedPlayableItemIdToGameIdSurjections(vararg retroAchievementsCachedPlayableItemIdToGameIdSurjectionEntities: RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity) {
        this.retroAchievementsCachedPlayableItemIdToGameIdSurjectionDAO.deleteAll(
            *retroAchievementsCachedPlayableItemIdToGameIdSurjectionEntities
        )
    }

    /**
     * Deletes by the entity's own id, which differs from the playable item id used by the next
     * method.
     */
    fun deleteRetroAchievementsCachedPlayableItemIdToGameIdSurjectionById(id: Long) {
        this.retroAchievementsCachedPlayableItemIdToGameIdSurjectionDAO.deleteById(id)
    }

    /**
     * Removes the cached mapping for one playable item without needing to load the entity first.
     */
    fun deleteRetroAchievementsCachedPlayableItemIdToGameIdSurjectionByPlayableItemId(id: Long) {
        this.retroAchievementsCachedPlayableItemIdToGameIdSurjectionDAO.deleteByPlayableItemId(id)
    }

    /**
     * Game records are per user: they are selected by user id, by game id, or by the pair, in
     * contrast to the user-independent records further down.
     */
    fun countAllRetroAchievementsGameRecord(): LiveData<Int> {
        return this.retroAchievementsGameRecordDAO.countAll()
    }

    fun countAllRetroAchievementsGameRecordStatically(): Int {
        return this.retroAchievementsGameRecordDAO.countAllStatically()
    }

    fun getRetroAchievementsGameRecordById(id: Long): LiveData<RetroAchievementsGameRecordEntity> {
        return this.retroAchievementsGameRecordDAO.selectById(id)
    }

    fun getRetroAchievementsGameRecordByIdStatically(id: Long): RetroAchievementsGameRecordEntity? {
        return this.retroAchievementsGameRecordDAO.selectByIdStatically(id)
    }

    /**
     * Any number of Long ids can be passed; the spread hands them on to the DAO's vararg.
     */
    fun getRetroAchievementsGameRecordsByIds(vararg ids: Long): LiveData<List<RetroAchievementsGameRecordEntity>> {
        return this.retroAchievementsGameRecordDAO.selectByIds(*ids)
    }

    fun getRetroAchievementsGameRecordsByIdsStatically(vararg ids: Long): List<RetroAchievementsGameRecordEntity?> {
        return this.retroAchievementsGameRecordDAO.selectByIdsStatically(*ids)
    }

    /**
     * Looks up the one record for a given user and game id, the pair the ordered list helpers
     * below rely on.
     */
    fun getRetroAchievementsGameRecordByUserIdAndGameId(
        userId: String,
        gameId: Long
    ): LiveData<RetroAchievementsGameRecordEntity> {
        return retroAchievementsGameRecordDAO.selectByUserIdAndGameId(userId, gameId)
    }

    fun getRetroAchievementsGameRecordByUserIdAndGameIdStatically(
        userId: String,
        gameId: Long
    ): RetroAchievementsGameRecordEntity? {
        return retroAchievementsGameRecordDAO.selectByUserIdAndGameIdStatically(userId, gameId)
    }

    fun getRetroAchievementsGameRecordsByUserId(id: String): LiveData<List<RetroAchievementsGameRecordEntity>> {
        return this.retroAchievementsGameRecordDAO.selectByUserId(id)
    }

    fun getRetroAchievementsGameRecordsByUserIdStatically(id: String): List<RetroAchievementsGameRecordEntity?> {
        return this.retroAchievementsGameRecordDAO.selectByUserIdStatically(id)
    }

    /**
     * userId comes first because gameIds is a vararg and takes all remaining Long arguments.
     */
    fun getRetroAchievementsGameRecordsByUserIdAndGameIds(
        userId: String,
        vararg gameIds: Long
    ): LiveData<List<RetroAchievementsGameRecordEntity>> {
        return retroAchievementsGameRecordDAO.selectByUserIdAndGameIds(userId, *gameIds)
    }

    fun getRetroAchievementsGameRecordsByUserIdAndGameIdsStatically(
        userId: String,
        vararg gameIds: Long
    ): List<RetroAchievementsGameRecordEntity?> {
        return retroAchievementsGameRecordDAO.selectByUserIdAndGameIdsStatically(userId, *gameIds)
    }

    /**
     * The game records of the ids the user's profile lists, in the profile's order.
     */
    private fun getRetroAchievementsGameListByUserIdAndGameIds(userId: String, gameIds: List<Long>): List<RetroAchievementsGameRecordEntity> {
        // The DAO result order is not relied on; records are re-sorted by the position of their
        // gameId in gameIds. For gameIds [30, 10, 20], records for 10, 20 and 30 come back as 30,
        // 10, 20. An id with no stored record simply leaves a gap, and a repeated id sorts by its
        // first position. indexOf runs per comparison, so cost grows with the id list length.
        return retroAchievementsGameRecordDAO.selectByUserIdAndGameIdsStatically(userId, *gameIds.toLongArray())
            .sortedBy { gameIds.indexOf(it.gameId) }
    }

    fun getRecentlyPlayedRetroAchievementsGameListByUserId(userId: String): List<RetroAchievementsGameRecordEntity> {
        // Without a stored profile there is no id list to follow, so an empty list is returned
        // instead of null.
        val profile = retroAchievementsUserProfileDAO.selectByIdStatically(userId) ?: return listOf()
        // The result follows the profile's recentPlayedGameIds order.
        return getRetroAchievementsGameListByUserIdAndGameIds(userId, profile.recentPlayedGameIds)
    }

    fun getRetroAchievementsGameCompletionListByUserId(userId: String): List<RetroAchievementsGameRecordEntity> {
        val profile = retroAchievementsUserProfileDAO.selectByIdStatically(userId) ?: return listOf()
        // Same as the recently played list, but ordered by the profile's
        // completionProgressGameIds.
        return getRetroAchievementsGameListByUserIdAndGameIds(userId, profile.completionProgressGameIds)
    }

    /**
     * Games the user holds a "Game Beaten" award for; the award data is the game id.
     */
    fun getRetroAchievementsGameBeatenListByUserId(userId: String): List<RetroAchievementsGameRecordEntity> {
        // Only awards whose awardType equals "Game Beaten" exactly, with matching case, are kept;
        // every other award type of the user is dropped.
        val awards = retroAchievementsUserAwardDAO.selectByUserIdStatically(userId).filter { it.awardType == "Game Beaten" }
        // Awards are ordered newest first by awardedAt before their awardData becomes the id list,
        // so the games come out in that order. For awards (awardedAt 100, data 5) and (awardedAt
        // 300, data 7), the ids are [7, 5].
        return getRetroAchievementsGameListByUserIdAndGameIds(userId, awards.sortedByDescending { it.awardedAt }.map { it.awardData })
    }

    /**
     * The user id is passed as the perspective, so the list holds the rankings stored from that
     * user's point of view for one granularity.
     */
    private fun getFriendsUserRankingListByUserId(userId: String, granularity: Int): List<RetroAchievementsUserRankingEntity> {
        // Highest earnedPoints first; entries with equal points keep the DAO's order because
        // sortedByDescending is stable.
        return retroAchievementsUserRankingDAO.selectByPerspectiveAndGranularityStatically(userId, granularity)
            .sortedByDescending { it.earnedPoints }
    }

    /**
     * The three public wrappers differ only in the granularity constant taken from
     * RetroAchievementsUserRankingEntity.
     */
    fun getDailyFriendsUserRankingListByUserId(userId: String): List<RetroAchievementsUserRankingEntity> =
        getFriendsUserRankingListByUserId(userId, RetroAchievementsUserRankingEntity.DAILY_GRANULARITY)

    fun getWeeklyFriendsUserRankingListByUserId(userId: String): List<RetroAchievementsUserRankingEntity> =
        getFriendsUserRankingListByUserId(userId, RetroAchievementsUserRankingEntity.WEEKLY_GRANULARITY)

    fun getAllTimeFriendsUserRankingListByUserId(userId: String): List<RetroAchievementsUserRankingEntity> =
        getFriendsUserRankingListByUserId(userId, RetroAchievementsUserRankingEntity.ALL_TIME_GRANULARITY)

    /**
     * Lists every stored per-user game record for one game id, across all users.
     */
    fun getRetroAchievementsGameRecordsByGameId(id: Long): LiveData<List<RetroAchievementsGameRecordEntity>> {
        return this.retroAchievementsGameRecordDAO.selectByGameId(id)
    }

    fun getRetroAchievementsGameRecordsByGameIdStatically(id: Long): List<RetroAchievementsGameRecordEntity?> {
        return this.retroAchievementsGameRecordDAO.selectByGameIdStatically(id)
    }

    fun addRetroAchievementsGameRecord(retroAchievementsGameRecordEntity: RetroAchievementsGameRecordEntity): Long {
        return this.retroAchievementsGameRecordDAO.insert(retroAchievementsGameRecordEntity)
    }

    /**
     * The declared return here is List<Long>, not List<Long?> as for the other entity kinds.
     */
    fun addRetroAchievementsGameRecords(vararg retroAchievementsGameRecordEntities: RetroAchievementsGameRecordEntity): List<Long> {
        return this.retroAchievementsGameRecordDAO.insertAll(
            *retroAchievementsGameRecordEntities
        )
    }

    fun updateRetroAchievementsGameRecord(retroAchievementsGameRecordEntity: RetroAchievementsGameRecordEntity) {
        this.retroAchievementsGameRecordDAO.update(retroAchievementsGameRecordEntity)
    }

    fun updateRetroAchievementsGameRecords(vararg retroAchievementsGameRecordEntities: RetroAchievementsGameRecordEntity) {
        this.retroAchievementsGameRecordDAO.updateAll(*retroAchievementsGameRecordEntities)
    }

    fun deleteRetroAchievementsGameRecord(retroAchievementsGameRecordEntity: RetroAchievementsGameRecordEntity) {
        this.retroAchievementsGameRecordDAO.delete(retroAchievementsGameRecordEntity)
    }

    fun deleteRetroAchievementsGameRecords(vararg retroAchievementsGameRecordEntities: RetroAchievementsGameRecordEntity) {
        this.retroAchievementsGameRecordDAO.deleteAll(*retroAchievementsGameRecordEntities)
    }

    /**
     * User-independent game records are keyed by a Long id and grouped by console id, with no user
     * id in any lookup.
     */
    fun countAllRetroAchievementsUserIndependentGameRecord(): LiveData<Int> {
        return this.retroAchievementsUserIndependentGameRecordDAO.countAll()
    }

    fun countAllRetroAchievementsUserIndependentGameRecordStatically(): Int {
        return this.retroAchievementsUserIndependentGameRecordDAO.countAllStatically()
    }

    fun getRetroAchievementsUserIndependentGameRecordById(id: Long): LiveData<RetroAchievementsUserIndependentGameRecordEntity?> {
        return this.retroAchievementsUserIndependentGameRecordDAO.selectById(id)
    }

    fun getRetroAchievementsUserIndependentGameRecordByIdStatically(id: Long): RetroAchievementsUserIndependentGameRecordEntity? {
        return this.retroAchievementsUserIndependentGameRecordDAO.selectByIdStatically(id)
    }

    fun getRetroAchievementsUserIndependentGameRecordsByIds(vararg ids: Long): LiveData<List<RetroAchievementsUserIndependentGameRecordEntity>> {
        return this.retroAchievementsUserIndependentGameRecordDAO.selectByIds(*ids)
    }

    fun getRetroAchievementsUserIndependentGameRecordsByIdsStatically(vararg ids: Long): List<RetroAchievementsUserIndependentGameRecordEntity?> {
        return this.retroAchievementsUserIndependentGameRecordDAO.selectByIdsStatically(*ids)
    }

    fun getRetroAchievementsUserIndependentGameRecordsByConsoleId(consoleId: Long): LiveData<List<RetroAchievementsUserIndependentGameRecordEntity>> {
        return this.retroAchievementsUserIndependentGameRecordDAO.selectByConsoleId(consoleId)
    }

    fun getRetroAchievementsUserIndependentGameRecordsByConsoleIdStatically(consoleId: Long): List<RetroAchievementsUserIndependentGameRecordEntity?> {
        return this.retroAchievementsUserIndependentGameRecordDAO.selectByConsoleIdStatically(
            consoleId
        )
    }

    /**
     * Returns only one record for the console; which one is first is decided by the DAO query.
     */
    fun getFirstRetroAchievementsUserIndependentGameRecordByConsoleId(consoleId: Long): LiveData<RetroAchievementsUserIndependentGameRecordEntity?> {
        return this.retroAchievementsUserIndependentGameRecordDAO.selectFirstByConsoleId(consoleId)
    }

    fun getFirstRetroAchievementsUserIndependentGameRecordByConsoleIdStatically(consoleId: Long): RetroAchievementsUserIndependentGameRecordEntity? {
        return this.retroAchievementsUserIndependentGameRecordDAO.selectFirstByConsoleIdStatically(
            consoleId
        )
    }

    /**
     * limit caps both each word's DAO query and the final result. excludedIdList removes records
     * by id, and null means nothing is excluded. With ignoreTrivial false, the default, trivial
     * words are skipped. With it true, every word is searched.
     */
    fun searchRetroAchievementsUserIndependentGameRecordByKeywordAndConsoleId(
        keyword: String,
        consoleId: Long,
        limit: Int = 8,
        excludedIdList: List<Long?>? = null,
        ignoreTrivial: Boolean = false
    ): List<RetroAchievementsUserIndependentGameRecordSearchItem> {
        // Keyed by record id, so a record found by several words is merged into one search item
        // instead of being listed once per word.
        val resultMap = HashMap<Long?, RetroAchievementsUserIndependentGameRecordSearchItem>()
        // The keyword is prettified first, so the words searched are those of the normalized
        // title, not the raw input.
        val title = this.prettifyTitle(keyword)
        // Splits on a space-hyphen-space separator or on any run of whitespace, '|' or '.', where
        // '|' inside the brackets is a literal character. For example, "Mega Man X. Collection"
        // becomes Mega, Man, X and Collection.
        val splitWordList = title.split(("\\s-\\s|[\\s|.]+").toRegex())
        // Sums the base ranking of every word actually queried, so it is the ranking a record
        // would have if every searched word matched it.
        var maxRanking = 0.0f
        for (word in splitWordList) {
            // Both checks lowercase the word with Locale.ROOT, so case and the device locale do
            // not change which words count as trivial.
            if (!ignoreTrivial) {
                if (Constants.trivialWords.contains(word.lowercase(Locale.ROOT))) {
                    continue
                }
                if (Constants.trivialRegex.matches(word.lowercase(Locale.ROOT))) {
                    continue
                }
            }
            // Each remaining word runs one DAO query limited to consoleId and capped at limit
            // rows.
            val retroAchievementsUserIndependentGameRecordEntityList =
                this.retroAchievementsUserIndependentGameRecordDAO.findWithNameAndConsoleIdStatically(
                    "" + word,
                    consoleId,
                    limit
                )
            // Rarer words weigh more in the ranking
            val baseRanking =
                1.0f / retroAchievementsUserIndependentGameRecordEntityList.size.toFloat()
            // For example, a word with 2 hits gives each of them 0.5, and a word with 8 hits gives
            // 0.125. maxRanking then grows by 0.625 across those two words.
            maxRanking += baseRanking

            for (retroAchievementsUserIndependentGameRecordEntity in retroAchievementsUserIndependentGameRecordEntityList) {
                // Excluded records are skipped before scoring, but their word's base ranking has
                // already been added to maxRanking.
                if (excludedIdList == null || excludedIdList.indexOf(retroAchievementsUserIndependentGameRecordEntity.id) < 0) {
                    val searchItem = resultMap[retroAchievementsUserIndependentGameRecordEntity.id]
                    if (searchItem != null) {
                        // A later word hitting the same record adds one match and that word's base
                        // ranking. With the example above, a record hit by both words ends at
                        // matchCount 2 and ranking 0.625.
                        searchItem.matchCount = searchItem.matchCount + 1
                        searchItem.ranking = searchItem.ranking + baseRanking
                    } else {
                        // A first hit starts the item at one match and this word's base ranking.
                        // maxMatchCount is the count of all split words, including skipped trivial
                        // ones.
                        resultMap.put(
                            retroAchievementsUserIndependentGameRecordEntity.id,
                            RetroAchievementsUserIndependentGameRecordSearchItem(
                                retroAchievementsUserIndependentGameRecordEntity,
                                1,
                                splitWordList.size,
                                baseRanking
                            )
                        )
                    }
                }
            }
        }
        // maxRanking is only final after every word has been queried, so it is written to all
        // items in a separate pass.
        for (searchItem in resultMap.entries) {
            searchItem.value.maxRanking = maxRanking
        }
        // Three stable sorts stack, so the last one decides first. Order is by matchCount
        // descending, then ranking descending, then shorter name first. Two records with 2 matches
        // and ranking 0.625 put the shorter name first, and both precede a record with 1 match and
        // ranking 1.0.
        val resultList =
            resultMap.values.sortedBy { it.retroAchievementsUserIndependentGameRecordEntity.name?.length }
                .sortedByDescending { it.ranking }.sortedByDescending { it.matchCount }
        // min keeps subList in bounds when there are fewer results than limit, and a limit of 0
        // gives an empty list.
        return resultList.subList(0, min(resultList.size, limit))
    }

    /**
     * Name search over all consoles with a default cap of 512 rows, much larger than the keyword
     * search's default of 8.
     */
    fun findRetroAchievementsUserIndependentGameRecordEntityWithName(
        search: String,
        limit: Int = 512
    ): LiveData<List<RetroAchievementsUserIndependentGameRecordEntity>> {
        return this.retroAchievementsUserIndependentGameRecordDAO.findWithName(search, limit)
    }

    fun findRetroAchievementsUserIndependentGameRecordEntityWithNameStatically(
        search: String,
        limit: Int = 512
    ): List<RetroAchievementsUserIndependentGameRecordEntity?> {
        return this.retroAchievementsUserIndependentGameRecordDAO.findWithNameStatically(search, limit)
    }

    /**
     * Same name lookup restricted to one console. The keyword search calls the Statically form of
     * this query once per word.
     */
    fun findRetroAchievementsUserIndependentGameRecordEntityWithNameAndConsoleId(search: String, consoleId: Long, limit: Int = 512): LiveData<List<RetroAchievementsUserIndependentGameRecordEntity>> {
        return this.retroAchievementsUserIndependentGameRecordDAO.findWithNameAndConsoleId(search, consoleId, limit)
    }

    fun findRetroAchievementsUserIndependentGameRecordEntityWithNameAndConsoleIdStatically(search: String, consoleId: Long, limit: Int = 512): List<RetroAchievementsUserIndependentGameRecordEntity?> {
        return this.retroAchievementsUserIndependentGameRecordDAO.findWithNameAndConsoleIdStatically(search, consoleId, limit)
    }

    fun addRetroAchievementsUserIndependentGameRecord(retroAchievementsUserIndependentGameRecordEntity: RetroAchievementsUserIndependentGameRecordEntity): Long {
        return this.retroAchievementsUserIndependentGameRecordDAO.insert(retroAchievementsUserIndependentGameRecordEntity)
    }

    fun addRetroAchievementsUserIndependentGameRecords(vararg retroAchievementsUserIndependentGameRecordEntities: RetroAchievementsUserIndependentGameRecordEntity): List<Long?> {
        return this.retroAchievementsUserIndependentGameRecordDAO.insertAll(*retroAchievementsUserIndependentGameRecordEntities)
    }

    fun updateRetroAchievementsUserIndependentGameRecord(retroAchievementsUserIndependentGameRecordEntity: RetroAchievementsUserIndependentGameRecordEntity) {
        this.retroAchievementsUserIndependentGameRecordDAO.update(retroAchievementsUserIndependentGameRecordEntity)
    }

    fun updateRetroAchievementsUserIndependentGameRecords(vararg retroAchievementsUserIndependentGameRecordEntities: RetroAchievementsUserIndependentGameRecordEntity) {
        this.retroAchievementsUserIndependentGameRecordDAO.updateAll(*retroAchievementsUserIndependentGameRecordEntities)
    }

    fun deleteRetroAchievementsUserIndependentGameRecord(retroAchievementsUserIndependentGameRecordEntity: RetroAchievementsUserIndependentGameRecordEntity) {
        this.retroAchievementsUserIndependentGameRecordDAO.delete(retroAchievementsUserIndependentGameRecordEntity)
    }

    fun deleteRetroAchievementsUserIndependentGameRecords(vararg retroAchievementsUserIndependentGameRecordEntities: RetroAchievementsUserIndependentGameRecordEntity) {
        this.retroAchievementsUserIndependentGameRecordDAO.deleteAll(*retroAchievementsUserIndependentGameRecordEntities)
    }

    /**
     * Removes every user-independent record of one console in one call and returns the DAO's Int
     * result.
     */
    fun deleteRetroAchievementsUserIndependentGameRecordsByConsoleId(consoleId: Long): Int {
        return this.retroAchievementsUserIndependentGameRecordDAO.deleteByConsoleId(consoleId)
    }

    /**
     * User profiles use a String id, unlike the Long ids of most other entity kinds here. The game
     * list helpers above look profiles up by that same user id.
     */
    fun countAllRetroAchievementsUserProfile(): LiveData<Int> {
        return this.retroAchievementsUserProfileDAO.countAll()
    }

    fun countAllRetroAchievementsUserProfileStatically(): Int {
        return this.retroAchievementsUserProfileDAO.countAllStatically()
    }

    fun getRetroAchievementsUserProfileById(id: String): LiveData<RetroAchievementsUserProfileEntity?> {
        return this.retroAchievementsUserProfileDAO.selectById(id)
    }

    fun getRetroAchievementsUserProfileByIdStatically(id: String): RetroAchievementsUserProfileEntity? {
        return this.retroAchievementsUserProfileDAO.selectByIdStatically(id)
    }

    fun addRetroAchievementsUserProfile(retroAchievementsUserProfileEntity: RetroAchievementsUserProfileEntity): Long {
        return this.retroAchievementsUserProfileDAO.insert(retroAchievementsUserProfileEntity)
    }

    fun addRetroAchievementsUserProfiles(vararg retroAchievementsUserProfileEntities: RetroAchievementsUserProfileEntity): List<Long> {
        return this.retroAchievementsUserProfileDAO.insertAll(*retroAchievementsUserProfileEntities)
    }

    fun updateRetroAchievementsUserProfile(retroAchievementsUserProfileEntity: RetroAchievementsUserProfileEntity) {
        this.retroAchievementsUserProfileDAO.update(retroAchievementsUserProfileEntity)
    }

    fun updateRetroAchievementsUserProfiles(vararg retroAchievementsUserProfileEntities: RetroAchievementsUserProfileEntity) {
        this.retroAchievementsUserProfileDAO.updateAll(*retroAchievementsUserProfileEntities)
    }

    fun deleteRetroAchievementsUserProfile(retroAchievementsUserProfileEntity: RetroAchievementsUserProfileEntity) {
        this.retroAchievementsUserProfileDAO.delete(retroAchievementsUserProfileEntity)
    }

    fun deleteRetroAchievementsUserProfiles(vararg retroAchievementsUserProfileEntities: RetroAchievementsUserProfileEntity) {
        this.retroAchievementsUserProfileDAO.deleteAll(*retroAchievementsUserProfileEntities)
    }

    /**
     * Rankings are selected by whosePerspective, the String user id they were stored for, alone or
     * together with a granularity.
     */
    fun countAllRetroAchievementsUserRankings(): LiveData<Int> {
        return this.retroAchievementsUserRankingDAO.countAll()
    }

    fun countAllRetroAchievementsUserRankingsStatically(): Int {
        return this.retroAchievementsUserRankingDAO.countAllStatically()
    }

    fun getRetroAchievementsUserRankingById(id: Long): LiveData<RetroAchievementsUserRankingEntity?> {
        return this.retroAchievementsUserRankingDAO.selectById(id)
    }

    fun getRetroAchievementsUserRankingByIdStatically(id: Long): RetroAchievementsUserRankingEntity? {
        return this.retroAchievementsUserRankingDAO.selectByIdStatically(id)
    }

    /**
     * The friend ranking helpers above use the Statically form of this query and add the points
     * sort. This LiveData form returns the DAO's order.
     */
    fun getRetroAchievementsUserRankingsByPerspectiveAndGranularity(whosePerspective: String, granularity: Int): LiveData<List<RetroAchievementsUserRankingEntity>> {
        return this.retroAchievementsUserRankingDAO.selectByPerspectiveAndGranularity(whosePerspective, granularity)
    }

    fun getRetroAchievementsUserRankingsByPerspectiveAndGranularityStatically(whosePerspective: String, granularity: Int): List<RetroAchievementsUserRankingEntity?> {
        return this.retroAchievementsUserRankingDAO.selectByPerspectiveAndGranularityStatically(whosePerspective, granularity)
    }

    fun getRetroAchievementsUserRankingsByPerspective(whosePerspective: String): LiveData<List<RetroAchievementsUserRankingEntity>> {
        return this.retroAchievementsUserRankingDAO.selectByPerspective(whosePerspective)
    }

    fun getRetroAchievementsUserRankingsByPerspectiveStatically(whosePerspective: String): List<RetroAchievementsUserRankingEntity?> {
        return this.retroAchievementsUserRankingDAO.selectByPerspectiveStatically(whosePerspective)
    }

    fun addRetroAchievementsUserRanking(retroAchievementsUserRankingEntity: RetroAchievementsUserRankingEntity): Long {
        return this.retroAchievementsUserRankingDAO.insert(retroAchievementsUserRankingEntity)
    }

    fun addRetroAchievementsUserRankings(vararg retroAchievementsUserRankingEntities: RetroAchievementsUserRankingEntity): List<Long?> {
        return this.retroAchievementsUserRankingDAO.insertAll(*retroAchievementsUserRankingEntities)
    }

    fun updateRetroAchievementsUserRanking(retroAchievementsUserRankingEntity: RetroAchievementsUserRankingEntity) {
        this.retroAchievementsUserRankingDAO.update(retroAchievementsUserRankingEntity)
    }

    fun updateRetroAchievementsUserRankings(vararg retroAchievementsUserRankingEntities: RetroAchievementsUserRankingEntity) {
        this.retroAchievementsUserRankingDAO.updateAll(*retroAchievementsUserRankingEntities)
    }

    fun deleteRetroAchievementsUserRanking(retroAchievementsUserRankingEntity: RetroAchievementsUserRankingEntity) {
        this.retroAchievementsUserRankingDAO.delete(retroAchievementsUserRankingEntity)
    }

    fun deleteRetroAchievementsUserRankings(vararg retroAchievementsUserRankingEntities: RetroAchievementsUserRankingEntity) {
        this.retroAchievementsUserRankingDAO.deleteAll(*retroAchievementsUserRankingEntities)
    }

    /**
     * Awards can be listed in full, by id, by user id, by user id with award data, or by console
     * id.
     */
    fun countAllRetroAchievementsUserAwards(): LiveData<Int> {
        return this.retroAchievementsUserAwardDAO.countAll()
    }

    fun countAllRetroAchievementsUserAwardsStatically(): Int {
        return this.retroAchievementsUserAwardDAO.countAllStatically()
    }

    fun getAllRetroAchievementsUserAwards(): LiveData<List<RetroAchievementsUserAwardEntity>> {
        return this.retroAchievementsUserAwardDAO.selectAll()
    }

    fun getAllRetroAchievementsUserAwardsStatically(): List<RetroAchievementsUserAwardEntity?> {
        return this.retroAchievementsUserAwardDAO.selectAllStatically()
    }

    fun getRetroAchievementsUserAwardById(id: Long): LiveData<RetroAchievementsUserAwardEntity?> {
        return this.retroAchievementsUserAwardDAO.selectById(id)
    }

    fun getRetroAchievementsUserAwardByIdStatically(id: Long): RetroAchievementsUserAwardEntity? {
        return this.retroAchievementsUserAwardDAO.selectByIdStatically(id)
    }

    fun getRetroAchievementsUserAwardsByIds(vararg ids: Long): LiveData<List<RetroAchievementsUserAwardEntity>> {
        return this.retroAchievementsUserAwardDAO.selectByIds(*ids)
    }

    fun getRetroAchievementsUserAwardsByIdsStatically(vararg ids: Long): List<RetroAchievementsUserAwardEntity?> {
        return this.retroAchievementsUserAwardDAO.selectByIdsStatically(*ids)
    }

    fun getRetroAchievementsUserAwardsByUserId(userId: String): LiveData<List<RetroAchievementsUserAwardEntity>> {
        return this.retroAchievementsUserAwardDAO.selectByUserId(userId)
    }

    fun getRetroAchievementsUserAwardsByUserIdStatically(userId: String): List<RetroAchievementsUserAwardEntity?> {
        return this.retroAchievementsUserAwardDAO.selectByUserIdStatically(userId)
    }

    /**
     * awardData is matched as a Long, the same value the "Game Beaten" list uses as a game id.
     */
    fun getRetroAchievementsUserAwardsByUserIdAndAwardData(userId: String, awardData: Long): LiveData<List<RetroAchievementsUserAwardEntity>> {
        return this.retroAchievementsUserAwardDAO.selectByUserIdAndAwardData(userId, awardData)
    }

    fun getRetroAchievementsUserAwardsByUserIdAndAwardDataStatically(userId: String, awardData: Long): List<RetroAchievementsUserAwardEntity?> {
        return this.retroAchievementsUserAwardDAO.selectByUserIdAndAwardDataStatically(userId, awardData)
    }

    fun getRetroAchievementsUserAwardsByConsoleId(consoleId: Long): LiveData<List<RetroAchievementsUserAwardEntity>> {
        return this.retroAchievementsUserAwardDAO.selectByConsoleId(consoleId)
    }

    fun getRetroAchievementsUserAwardsByConsoleIdStatically(consoleId: Long): List<RetroAchievementsUserAwardEntity> {
        return this.retroAchievementsUserAwardDAO.selectByConsoleIdStatically(consoleId)
    }

    fun addRetroAchievementsUserAward(retroAchievementsUserRankingEntity: RetroAchievementsUserAwardEntity): Long {
        return this.retroAchievementsUserAwardDAO.insert(retroAchievementsUserRankingEntity)
    }

    fun addRetroAchievementsUserAwards(vararg retroAchievementsUserRankingEntities: RetroAchievementsUserAwardEntity): List<Long?> {
        return this.retroAchievementsUserAwardDAO.insertAll(*retroAchievementsUserRankingEntities)
    }

    fun updateRetroAchievementsUserAward(retroAchievementsUserRankingEntity: RetroAchievementsUserAwardEntity) {
        this.retroAchievementsUserAwardDAO.update(retroAchievementsUserRankingEntity)
    }

    fun updateRetroAchievementsUserAwards(vararg retroAchievementsUserRankingEntities: RetroAchievementsUserAwardEntity) {
        this.retroAchievementsUserAwardDAO.updateAll(*retroAchievementsUserRankingEntities)
    }

    fun deleteRetroAchievementsUserAward(retroAchievementsUserRankingEntity: RetroAchievementsUserAwardEntity) {
        this.retroAchievementsUserAwardDAO.delete(retroAchievementsUserRankingEntity)
    }

    fun deleteRetroAchievementsUserAwards(vararg retroAchievementsUserRankingEntities: RetroAchievementsUserAwardEntity) {
        this.retroAchievementsUserAwardDAO.deleteAll(*retroAchievementsUserRankingEntities)
    }

    /**
     * Removes all awards of one user, so that user's "Game Beaten" list becomes empty until awards
     * are added again.
     */
    fun deleteRetroAchievementsUserAwardByUserId(userId: String): Int {
        return this.retroAchievementsUserAwardDAO.deleteByUserId(userId)
    }

    /**
     * Removes the awards tied to one console across all users and returns the DAO's Int result.
     */
    fun deleteRetroAchievementsUserAwardByConsoleId(consoleId: Long): Int {
        return this.retroAchievementsUserAwardDAO.deleteByConsoleId(consoleId)
    }

    /**
     * One scored search hit. The fields are vars so the search can add to matchCount and ranking
     * as further words match and set maxRanking at the end. maxMatchCount and maxRanking hold the
     * totals that matchCount and ranking can be compared against.
     */
    data class RetroAchievementsUserIndependentGameRecordSearchItem(
        var retroAchievementsUserIndependentGameRecordEntity: RetroAchievementsUserIndependentGameRecordEntity,
        var matchCount: Int = 0,
        var maxMatchCount: Int = 0,
        var ranking: Float = 0f,
        var maxRanking: Float = 0f
    )
}
