/*
 * Matches library playable items to RetroAchievements game ids and serves RetroAchievements data
 * (console game lists, per-user game progress, profiles, awards, console icons) as cold flows that
 * return a fresh enough repository cache or else fetch through the API and store the result.
 * Credentials come from the default shared preferences, and every network path gets a new client
 * from getRetroAchievementsInterface, so missing credentials make those paths throw or emit empty
 * results. initialize must run before any other member, because the repository and preferences
 * fields are lateinit. The refreshing sets are shared between flows. A flow adds an id before
 * fetching and removes it in a finally block, so a second fetch of the same console, game or user
 * fails fast while one is running.
 */
package com.beltazo.daijishou.retro_achievements.v2

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import com.haroldadmin.cnradapter.NetworkResponse
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import com.beltazo.daijishou.live_data.SharedPreferenceStringLiveData
import com.beltazo.daijishou.repositories.RetroAchievementsRepository
import com.beltazo.daijishou.retro_achievements.RetroAchievementsConsole
import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsAchievementRecordEntity
import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity
import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsGameRecordEntity
import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsUserAwardEntity
import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsUserIndependentGameRecordEntity
import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsUserProfileEntity
import com.beltazo.daijishou.utils.toRetroAchievementsDate
import java.io.IOException
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.retryWhen
import org.retroachivements.api.RetroClient
import org.retroachivements.api.RetroInterface
import org.retroachivements.api.data.RetroCredentials
import org.retroachivements.api.data.pojo.ErrorResponse
import org.retroachivements.api.data.pojo.system.GetConsoleID
import org.retroachivements.api.data.pojo.user.GetUserAwards
import org.retroachivements.api.data.pojo.user.GetUserProfile

/**
 * Takes the logger, repositories and preferences from the application. No network or database work
 * happens in the constructor; it all waits for initialize and for flows to be collected.
 */
class RetroAchievementsManager(
    val application: DaijishouApplication,
) {

    private val logger = application.logger

    private var username: String? = null
    /**
     * In-memory cache from console id to console, filled by getRetroAchievementsConsoleIds and
     * read by getConsoleImageUrl. Nothing here clears it, so the first successful fetch is kept
     * for the life of this object.
     */
    private val consoles = HashMap<Long, RetroAchievementsConsole>()

    lateinit var retroAchievementsRepository: RetroAchievementsRepository
    lateinit var retroAchievementsSharedPreferences: SharedPreferences

    /**
     * Becomes true only at the end of initialize, so a true value means every lateinit field has
     * been assigned.
     */
    var created = false
        private set

    /**
     * Any flow that touches retroAchievementsRepository or retroAchievementsSharedPreferences
     * before this call throws UninitializedPropertyAccessException.
     */
    fun initialize() {
        retroAchievementsRepository = application.retroAchievementsRepository
        retroAchievementsSharedPreferences = application.defaultSharedPreferences
        // These keys are the same ones read by getUsername and getRetroAchievementsCredentials, so
        // these live data objects track exactly the values the network code uses.
        retroAchievementsUsernamePreferenceLiveData =
            SharedPreferenceStringLiveData(
                retroAchievementsSharedPreferences,
                "username",
                null
            )
        retroAchievementsWebApiKeyPreferenceLiveData =
            SharedPreferenceStringLiveData(
                retroAchievementsSharedPreferences,
                "web_api_key",
                null
            )
        // Set last so that an exception in any assignment above leaves created false.
        created = true
    }

    private var retroAchievementsUsernamePreferenceLiveData: SharedPreferenceStringLiveData? = null
    private var retroAchievementsWebApiKeyPreferenceLiveData: SharedPreferenceStringLiveData? = null


    /**
     * Returns without doing anything when credentials are incomplete. Otherwise each failure of
     * the profile flow is handed to retryAfterDelay to decide whether to retry, and each emitted
     * profile goes to a ProfileCollector built with the same interface and username.
     */
    private suspend fun refreshUserProfile(username: String) {
        val retroInterface = getRetroAchievementsInterface() ?: return
        getRetroAchievementsUserProfile(retroInterface, username)
            .retryWhen { cause, attempt -> retryAfterDelay(cause, attempt) }
            .collect(ProfileCollector(this, retroInterface, username))
    }

    fun getForumUrlString(forumTopicId: Int): String {
        return "https://retroachievements.org/viewtopic.php?t=$forumTopicId"
    }

    /**
     * A null id returns null through the elvis return. An id not yet in consoles also gives null,
     * for example before the console list has been loaded.
     */
    fun getConsoleImageUrl(consoleId: Long?): String? {
        return consoles[consoleId ?: return null]?.iconUrl
    }

    /**
     * Live data copies of the refreshing sets below, published from the Main dispatcher inside the
     * fetch flows so observers can show per-console or per-game progress.
     */
    internal val refreshingConsoleIdsLiveData = MutableLiveData<HashSet<Long>>()
    internal val refreshingGameIdsLiveData = MutableLiveData<HashSet<Long>>()

    /**
     * Used as guards: a fetch adds its id and goes on only if add returns true, then removes the
     * id in finally. A false result means the same id is already being fetched.
     */
    internal val refreshingConsoleIds = HashSet<Long>()
    /**
     * Keyed by username instead of an id. It has no live data copy, so nothing outside this class
     * can observe award refreshes.
     */
    private val refreshingAwards = HashSet<String>()
    internal val refreshingGameIds = HashSet<Long>()

    /**
     * Holds Int copies of the ids last passed to setConsoleWatchlist.
     */
    private val consoleWatchlist = HashSet<Int>()

    /**
     * The set is replaced synchronously, so reads right after this call see the new list. The
     * background work runs on Dispatchers.IO in a new MainScope and receives the original Long
     * list, not the Int copy.
     */
    fun setConsoleWatchlist(consoleWatchList: List<Long>) {
        consoleWatchlist.clear()
        consoleWatchlist.addAll(consoleWatchList.map { it.toInt() })

        MainScope().launch(Dispatchers.IO) {
            SetConsoleWatchlistBlock(consoleWatchList, this@RetroAchievementsManager).invoke(this)
        }
    }

    /**
     * Emits exactly one value. That value is the cached mapping entity when it is usable, false
     * when the item's platform has no RetroAchievements consoles, or true after a new mapping has
     * been computed and stored. Callers must handle all three types, and when they see true they
     * read the stored mapping again.
     */
    fun getPlayableItemIdToRetroAchievementsGameIdSurjectionByPlayableItemEntity(
        playableItemEntity: PlayableItemEntity
    ) = flow {
        val retroAchievementsCachedPlayableItemIdToGameIdSurjection =
            retroAchievementsRepository.getRetroAchievementsCachedPlayableItemIdToGameIdSurjectionByPlayableItemIdStatically(
                playableItemEntity.id
            )

        if (retroAchievementsCachedPlayableItemIdToGameIdSurjection != null) {
            // Permanent mappings skip the age check and are reused forever.
            if (retroAchievementsCachedPlayableItemIdToGameIdSurjection.isPermanent) {
                emit(retroAchievementsCachedPlayableItemIdToGameIdSurjection)
                return@flow
            }
            val lastUpdatedTimestamp =
                retroAchievementsCachedPlayableItemIdToGameIdSurjection.lastUpdatedTimestamp?.time
            // 604800000 ms is seven days, so a mapping stamped at time T is reused until T plus
            // seven days. A null timestamp always forces a recompute.
            if (lastUpdatedTimestamp != null && (lastUpdatedTimestamp + 604800000) > System.currentTimeMillis()) {
                emit(retroAchievementsCachedPlayableItemIdToGameIdSurjection)
                return@flow
            }
        }

        // The !! throws when the item has no attached platform, and a platform id with no row
        // throws the explicit NullPointerException. Either one ends the flow with an exception.
        val platformEntity =
            application.daijishouLibraryRepository.getPlatformByIdStatically(playableItemEntity.attachedPlatformId!!)
                ?: throw NullPointerException("Couldn't retrieve platform entity for the platform ID `${playableItemEntity.attachedPlatformId}`")

        val retroAchievementsConsoleIdList =
            platformEntity.retroAchievementsConsoleIdList
        // No cache row is written in this case, so every later call repeats the platform lookup
        // and emits false again.
        if (retroAchievementsConsoleIdList.isEmpty()) {
            emit(false)
            return@flow
        }

        // Makes sure the local game table is filled for each console before searching it.
        // collect() only drives each flow for its storage side effect. retry(3) re-runs a failed
        // fetch up to three more times, and after that the exception ends this flow.
        for (consoleId in retroAchievementsConsoleIdList) {
            getRetroAchievementsGameListByConsoleId(consoleId)
                .retry(3)
                .collect()
        }

        // A copy, so variants can be added while the original list is read. For example "Metroid:
        // Fusion" adds "Metroid Fusion", and "Zelda - Link" adds "ZeldaLink".
        val keywords = playableItemEntity.scraperKeywordList.toMutableList()
        // Process the keywords a little
        for (keyword in playableItemEntity.scraperKeywordList) {
            // else-if: a keyword that contains both separators only gets the " - " variant.
            if (keyword.contains(" - ")) {
                keywords.add(keyword.replace(" - ", ""))
            } else if (keyword.contains(": ")) {
                keywords.add(keyword.replace(": ", " "))
            }
        }


        // The best candidate is tracked across every console and keyword together, so a single
        // game id wins overall.
        var bestCandidateGameId: Long? = null
        var bestCandidateGameIdWeight = 0F
        for ((index, consoleId) in retroAchievementsConsoleIdList.withIndex()) {
            // Consoles listed earlier on the platform weigh more
            val extraWeight =
                retroAchievementsConsoleIdList.size.toFloat() - index.toFloat() - 1F

            for (keyword in keywords) {
                // Keep the longest part of a keyword joined with "&"
                var mostReliableKeywordPart = ""
                var mostReliableKeywordPartLength = 0
                for (part in keyword.split("&")) {
                    if (part.length > mostReliableKeywordPartLength) {
                        mostReliableKeywordPartLength = part.length
                        mostReliableKeywordPart = part
                    }
                }
                // Search terms use ": " where the keyword had " - ".
                val normalizedKeyword = mostReliableKeywordPart.replace(" - ", ": ")
                val searchedGameList =
                    retroAchievementsRepository.searchRetroAchievementsUserIndependentGameRecordByKeywordAndConsoleId(
                        normalizedKeyword, consoleId
                    )
                for (searchedGame in searchedGameList) {
                    val game = searchedGame.retroAchievementsUserIndependentGameRecordEntity
                    val gameName = game.name
                    val gameId = game.id

                    var gameRankingWeight = 0F

                    // Adds a full point when both names match after toGenericNameExtreme
                    // normalization, for example "Metroid: Fusion" and "metroid fusion".
                    val similarity = gameName?.toGenericNameExtreme()
                    if (gameName != null && similarity == normalizedKeyword.toGenericNameExtreme()) {
                        gameRankingWeight += 1.0F
                    }
                    // Two ratio terms reward how well the search ranked the game and how many
                    // terms matched. With ranking 2 of max 4 and 3 of 4 matches, this adds 0.5 +
                    // 0.75. With an exact name match on the first of three consoles the total is 2
                    // + 1 + 1.25 = 4.25.
                    gameRankingWeight += searchedGame.ranking / searchedGame.maxRanking
                    gameRankingWeight += searchedGame.matchCount.toFloat() / searchedGame.maxMatchCount

                    val candidateGameIdWeight = extraWeight + gameRankingWeight
                    // The first game seen is always taken. After that only a strictly higher
                    // weight replaces it, so ties keep the earlier console and keyword.
                    if (bestCandidateGameId == null || candidateGameIdWeight > bestCandidateGameIdWeight) {
                        bestCandidateGameId = gameId
                        bestCandidateGameIdWeight = candidateGameIdWeight
                    }
                }
            }
        }
        // When nothing matched, NULL_GAME_ID is stored, so a "no game" result is also cached for
        // seven days rather than searched again each time.
        retroAchievementsRepository.addRetroAchievementsCachedPlayableItemIdToGameIdSurjection(
            RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity(
                playableItemId = playableItemEntity.id,
                gameId = bestCandidateGameId ?: RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity.NULL_GAME_ID,
                lastUpdatedTimestamp = Date()
            )
        )
        emit(true)
    }

    /**
     * Emits the console's game list once, from the cache or from the API, and replaces the stored
     * list after a fetch.
     */
    fun getRetroAchievementsGameListByConsoleId(consoleId: Long) =
        flow {
            val cachedGameList = retroAchievementsRepository
                .getRetroAchievementsUserIndependentGameRecordsByConsoleId(consoleId).value

            if (!cachedGameList.isNullOrEmpty()) {
                val lastUpdatedTimestamp = cachedGameList.first().lastUpdatedTimestamp?.time
                // 691200000 ms is eight days. The first record's timestamp stands for the whole
                // list, because every row from one fetch gets the same Date.
                if (lastUpdatedTimestamp != null && (lastUpdatedTimestamp + 691200000) > System.currentTimeMillis()) {
                    emit(cachedGameList)
                    return@flow
                }
            }

            val retroAchievementsInterface = getRetroAchievementsInterface()

            // The add runs on the Main dispatcher, where the removal in finally also runs. If the
            // interface is null the add is skipped. The throw comes before the try block, so a
            // rejected call leaves the set unchanged.
            if (retroAchievementsInterface == null || withContext(Dispatchers.Main) { refreshingConsoleIds.add(consoleId) }.not()) {
                throw Exception("Failed to obtain the Retro Achievements Interface or there's already a process running")
            }

            // The finally block removes the console id after a success or a thrown error, so a
            // failed fetch does not block later retries.
            try {
                withContext(Dispatchers.Main) {
                    publishRefreshingConsoleIds()
                }

                when (val response = retroAchievementsInterface.getGameList(consoleId)) {
                    is NetworkResponse.Success -> {
                        // One Date is shared by all rows, which is what makes the first-row
                        // freshness check above valid.
                        val date = Date()
                        val gameList = response.body.map {
                            RetroAchievementsUserIndependentGameRecordEntity(
                                url = "https://retroachievements.org/game/${it.id}",
                                dateModified = it.dateModified?.toRetroAchievementsDate(),
                                achievementsCount = it.numAchievements,
                                forumTopicId = it.forumTopicId,
                                consoleName = it.consoleName,
                                consoleId = it.consoleId,
                                imageUrl = it.imageIcon,
                                points = it.points,
                                name = it.title,
                                id = it.id,
                                lastUpdatedTimestamp = date
                            )
                        }
                        // Deleting before inserting replaces the console's list as a whole, so
                        // games missing from the new response disappear from the cache.
                        retroAchievementsRepository.deleteRetroAchievementsUserIndependentGameRecordsByConsoleId(
                            consoleId
                        )
                        retroAchievementsRepository.addRetroAchievementsUserIndependentGameRecords(
                            *gameList.toTypedArray()
                        )
                        emit(gameList)
                    }

                    is NetworkResponse.Error -> {
                        // Uses the server's error message when an error body came back. Otherwise
                        // the underlying error is wrapped with the method and username.
                        if (response.body != null) {
                            throw IOException(response.body?.message)
                        } else {
                            throw IOException(
                                "There was an internal error fetching `getRetroAchievementsGameListByConsoleId` for `$username`",
                                response.error
                            )
                        }
                    }
                }
            } finally {
                withContext(Dispatchers.Main) {
                    removeRefreshingConsoleId(consoleId)
                }
            }
        }

    /**
     * Emits one game record with the user's progress. A fetch also rebuilds that user's
     * achievement rows for the game and recounts the unlocks.
     */
    fun getRetroAchievementsGameRecordByGameId(username: String, gameId: Long) = flow {
        val cachedGameRecord = retroAchievementsRepository
            .getRetroAchievementsGameRecordByUserIdAndGameIdStatically(username, gameId)

        if (cachedGameRecord != null) {
            val lastUpdatedTimestamp = cachedGameRecord.lastUpdatedTimestamp?.time
            // 480000 ms is eight minutes, which is much shorter than the game list cache because
            // progress changes during play.
            if (lastUpdatedTimestamp != null && (lastUpdatedTimestamp + 480000) > System.currentTimeMillis()) {
                emit(cachedGameRecord)
                return@flow
            }
        }

        val retroAchievementsInterface = getRetroAchievementsInterface()

        // A game id that is already in refreshingGameIds makes this call throw instead of waiting
        // for the running fetch.
        if (retroAchievementsInterface == null || refreshingGameIds.add(gameId).not()) {
            throw Exception("Failed to obtain the Retor Achievements Interface or there's already a process running")
        }

        try {

            withContext(Dispatchers.Main) {
                publishRefreshingGameIds()
            }

            when (val response = retroAchievementsInterface.getGameInfoAndUserProgress(
                username = username,
                gameId = gameId
            )) {
                is NetworkResponse.Success -> {
                    val gameRecord = response.body

                    // The row is read again, so an existing record keeps its Room id and any
                    // fields not overwritten below. A new entity starts with id 0.
                    val fixedGameRecord =
                        retroAchievementsRepository.getRetroAchievementsGameRecordByUserIdAndGameIdStatically(
                            username,
                            gameId
                        ) ?: RetroAchievementsGameRecordEntity(userId = username, gameId = gameId)

                    fixedGameRecord.imageUrl =
                        "https://retroachievements.org${gameRecord.imageIcon}"
                    fixedGameRecord.distinctHardcorePlayerCount =
                        gameRecord.numDistinctPlayersHardcore

                    fixedGameRecord.distinctCasualPlayerCount =
                        gameRecord.numDistinctPlayersCasual

                    fixedGameRecord.releasedDate = gameRecord.released?.toRetroAchievementsDate()
                    fixedGameRecord.url = "https://retroachievements.org/game/${gameRecord.id}"
                    fixedGameRecord.distinctPlayerCount = gameRecord.numDistinctPlayers
                    fixedGameRecord.achievementsCount = gameRecord.numAchievements
                    fixedGameRecord.totalPlayerCount = gameRecord.playersTotal
                    fixedGameRecord.consoleId = gameRecord.consoleId
                    fixedGameRecord.forumTopicId = gameRecord.forumTopicId
                    fixedGameRecord.consoleName = gameRecord.consoleName
                    fixedGameRecord.gameId = gameRecord.id
                    fixedGameRecord.guideUrl = gameRecord.guideUrl
                    fixedGameRecord.name = gameRecord.title
                    // Reset before the achievements are mapped, then incremented once for each
                    // unlocked achievement.
                    fixedGameRecord.unlockedAchievementsCount = 0
                    fixedGameRecord.lastUpdatedTimestamp = Date()

                    // An id of 0 means the row has not been inserted yet. The insert's returned id
                    // is written back so the final update targets that row and the achievement
                    // rows can refer to it.
                    val roomGameRecordId =
                        if (fixedGameRecord.id == 0L) {
                            retroAchievementsRepository.addRetroAchievementsGameRecord(
                                fixedGameRecord
                            ).also { fixedGameRecord.id = it }
                        } else {
                            fixedGameRecord.id
                        }

                    // Store the achievements of the game
                    val achievements =
                        gameRecord.achievements.values.sortedWith(
                            AchievementDisplayOrderComparator()
                        )
                    val achievementEntities = achievements.map {
                        RetroAchievementsAchievementRecordEntity(
                            gameRecordId = roomGameRecordId,
                            achievementId = it.id.toLong(),
                            imageUrl = "https://media.retroachievements.org/Badge/${it.badgeName}.png",
                            url = "https://retroachievements.org/achievement/${it.id}",
                            unlockedHardcorePlayerCount = it.numAwardedHardcore,
                            unlockedPlayerCount = it.numAwarded,
                            description = it.description,
                            userId = username,
                            points = it.points.toInt(),
                            name = it.title,
                            gameId = gameId
                        ).apply {
                            // The softcore date is applied first, and a hardcore date below
                            // overwrites unlockedTimestamp. With both dates set, the timestamp is
                            // the hardcore one. With only a softcore date, the achievement is
                            // unlocked but isHardcoreUnlocked stays false.
                            if (it.dateEarned != null) {
                                unlockedTimestamp = it.dateEarned?.toRetroAchievementsDate()
                                isUnlocked = true
                            } else {
                                isUnlocked = false
                            }

                            if (it.dateEarnedHardcore != null) {
                                unlockedTimestamp = it.dateEarnedHardcore?.toRetroAchievementsDate()
                                isHardcoreUnlocked = true
                                // A hardcore unlock counts as an unlock even when dateEarned is
                                // null.
                                isUnlocked = true
                            } else {
                                isHardcoreUnlocked = false
                            }

                            if (isUnlocked) {
                                fixedGameRecord.unlockedAchievementsCount += 1
                            }
                        }
                    }

                    // Skips the insert call for games that have no achievements.
                    if (achievementEntities.isNotEmpty()) {
                        retroAchievementsRepository.addRetroAchievementsAchievementRecords(
                            *achievementEntities.toTypedArray()
                        )
                    }

                    // Runs after the mapping, so the stored record carries the recomputed
                    // unlockedAchievementsCount.
                    retroAchievementsRepository.updateRetroAchievementsGameRecord(
                        fixedGameRecord
                    )

                    emit(fixedGameRecord)
                }

                is NetworkResponse.Error -> {
                    if (response.body != null) {
                        throw IOException(response.body?.message)
                    } else {
                        throw IOException(
                            "There was an internal error fetching `getRetroAchievementsGameRecordByGameId` for `$username`",
                            response.error
                        )
                    }
                }
            }
        } finally {
            withContext(Dispatchers.Main) {
                removeRefreshingGameId(gameId)
            }
        }
    }

    /**
     * Cold flow: every collection calls fetchUserProgressGames again with the given interface and
     * username.
     */
    internal fun getRetroAchievementsUserProgressGames(
        retroInterface: RetroInterface,
        username: String
    ) = flow<HashSet<RetroAchievementsGameRecordEntity>> {
        this@RetroAchievementsManager.fetchUserProgressGames(
            retroInterface,
            username
        )
    }

    /**
     * The flow's collector is passed as the third argument, so fetchUserRecentGames can emit into
     * this flow itself.
     */
    internal fun getRetroAchievementsUserRecentGames(
        retroInterface: RetroInterface,
        username: String
    ) = flow<HashSet<RetroAchievementsGameRecordEntity>> {
        this@RetroAchievementsManager.fetchUserRecentGames(
            retroInterface,
            username,
            this,
        )
    }

    /**
     * Takes the interface from the caller instead of building one, so refreshUserProfile controls
     * which client is used.
     */
    private fun getRetroAchievementsUserProfile(
        retroInterface: RetroInterface,
        username: String
    ) = flow {
        val cachedUserProfile = retroAchievementsRepository
            .getRetroAchievementsUserProfileByIdStatically(username)
        if (cachedUserProfile != null) {
            val lastUpdatedTimestamp = cachedUserProfile.lastUpdatedTimestamp?.time
            // Same eight-minute (480000 ms) freshness window as game records and awards.
            if (lastUpdatedTimestamp != null && (lastUpdatedTimestamp + 480000) > System.currentTimeMillis()) {
                emit(cachedUserProfile)
                return@flow
            }
        }

        val response: NetworkResponse<GetUserProfile.Response, ErrorResponse> =
            retroInterface.getUserProfile(username)

        // Reuses the stored row when there is one, so fields that are not set here survive a
        // refresh.
        val fixedUserProfile = retroAchievementsRepository
            .getRetroAchievementsUserProfileByIdStatically(username)
            ?: RetroAchievementsUserProfileEntity(
                id = username,
                url = "https://retroachievements.org/user/$username"
            )

        if (response is NetworkResponse.Success) {
            val userProfile = response.body
            fixedUserProfile.imageUrl = "https://retroachievements.org${userProfile.userPic}"
            fixedUserProfile.richPresenceMsg = userProfile.richPresenceMsg
            fixedUserProfile.motto = userProfile.motto
            fixedUserProfile.hardcorePoints = userProfile.totalPoints
            fixedUserProfile.softcorePoints = userProfile.totalSoftcorePoints
        }

        // An error throws before anything is saved, so the stored profile and its timestamp change
        // only after a successful response.
        if (response is NetworkResponse.Error) {
            if (response.body != null) {
                throw IOException(response.body?.message)
            } else {
                throw IOException(
                    "There was an internal error fetching the user's profile for `$username`",
                    response.error
                )
            }
        }

        fixedUserProfile.lastUpdatedTimestamp = Date()
        // The timestamp is set just before saving, and that saved timestamp is what the freshness
        // check at the top reads.
        retroAchievementsRepository.addRetroAchievementsUserProfile(fixedUserProfile)

        emit(fixedUserProfile)
    }

    /**
     * Emits the user's visible awards from an eight-minute cache or from the API, replacing the
     * stored awards after a fetch.
     */
    internal fun getRetroAchievementsAwardsByUserId(username: String) = flow {
        val cachedAwards = retroAchievementsRepository
            .getRetroAchievementsUserAwardsByUserIdStatically(username)
        if (cachedAwards.isNotEmpty()) {
            // The first award's timestamp stands for the whole list, because every award from one
            // fetch shares the same Date.
            val lastUpdatedTimestamp = cachedAwards.getOrNull(0)?.lastUpdatedTimestamp?.time
            if (lastUpdatedTimestamp != null && (lastUpdatedTimestamp + 480000) > System.currentTimeMillis()) {
                emit(cachedAwards)
                return@flow
            }
        }

        val retroAchievementsInterface = getRetroAchievementsInterface()

        // Unlike the other fetch flows, missing credentials or a fetch already running for this
        // username emits an empty list instead of throwing.
        if (retroAchievementsInterface == null || refreshingAwards.add(username).not()) {
            emit(emptyList<RetroAchievementsUserAwardEntity>())
            return@flow
        }
        try {
            val response: NetworkResponse<GetUserAwards.Response, ErrorResponse> =
                retroAchievementsInterface.getUserAwards(username)

            when (response) {
                is NetworkResponse.Success -> {
                    val date = Date()
                    val awards =
                        response.body.visibleUserAwards.map {
                            RetroAchievementsUserAwardEntity(
                                userId = username,
                                awardType = it.awardType,
                                awardData = it.awardData,
                                imageUrl = "https://retroachievements.org${it.imageIcon}",
                                awardedAt = it.awardedAt.toRetroAchievementsDate(),
                                awardDataExtra = it.awardDataExtra,
                                displayOrder = it.displayOrder,
                                consoleName = it.consoleName,
                                consoleId = it.consoleId,
                                title = it.title,
                                flags = it.flags,
                                lastUpdatedTimestamp = date
                            )
                        }
                    // Delete then insert, so awards that are no longer visible are removed from
                    // the cache.
                    retroAchievementsRepository.deleteRetroAchievementsUserAwardByUserId(username)
                    retroAchievementsRepository.addRetroAchievementsUserAwards(*awards.toTypedArray())
                    emit(awards)
                }

                is NetworkResponse.Error -> {
                    if (response.body != null) {
                        throw IOException(response.body?.message)
                    } else {
                        throw IOException(response.error)
                    }
                }
            }
        } finally {
            // Runs on the collecting coroutine's context, so a failed fetch still frees the
            // username for a later call.
            refreshingAwards.remove(username)
        }
    }

    /**
     * Emits the shared consoles map itself. It is fetched only while the map is empty, so after
     * one success every call returns the in-memory map without a request.
     */
    private fun getRetroAchievementsConsoleIds() = flow {
        if (consoles.isNotEmpty()) {
            emit(consoles)

            return@flow
        }

        val retroAchievementsInterface =
            getRetroAchievementsInterface() ?: throw IOException(
                "Failed to retrieve the Retro Achievements interface."
            )

        val response: NetworkResponse<GetConsoleID.Response, ErrorResponse> =
            retroAchievementsInterface.getConsoleIds()

        when (response) {
            is NetworkResponse.Success -> {
                // Writing into the shared map is also what lets getConsoleImageUrl answer for
                // these ids afterwards.
                consoles.putAll(
                    response.body.associate {
                        it.id to RetroAchievementsConsole(
                            id = it.id,
                            iconUrl = it.iconUrl,
                            name = it.name
                        )
                    })
                emit(consoles)
            }

            is NetworkResponse.Error -> {
                if (response.body != null) {
                    throw IOException(response.body?.message)
                } else {
                    throw IOException(response.error)
                }
            }
        }
    }


    /**
     * Each elvis return exits the whole function, so a missing username or API key gives null and
     * no credentials object is built.
     */
    private fun getRetroAchievementsCredentials(): RetroCredentials? {
        return RetroCredentials(
            userName = getUsername() ?: return null,
            webApiKey = retroAchievementsSharedPreferences.getString(
                "web_api_key",
                null
            ) ?: return null
        )
    }

    private fun getUsername(): String? {
        return retroAchievementsSharedPreferences.getString("username", null)
    }

    /**
     * A new client is built on every call from the current preference values, so changed
     * credentials take effect on the next fetch without a restart.
     */
    private fun getRetroAchievementsInterface(): RetroInterface? {
        val retroAchievementsCredentials = getRetroAchievementsCredentials()

        if (retroAchievementsCredentials != null) {
            return RetroClient(retroAchievementsCredentials).api
        }

        return null
    }

    /**
     * Returns null when genericNameRegex does not match. Otherwise it takes capture group 1,
     * lowercases it in the default locale and strips spaces, underscores and any
     * non-ASCII-alphanumeric characters. For a group of "Metroid: Zero_Mission" the steps give
     * "metroid: zero_mission", then "metroid:zeromission", then "metroidzeromission".
     */
    private fun String.toGenericNameExtreme(): String? {
        return RetroAchievementsConfiguration.genericNameRegex.find(this)?.groupValues?.get(1)
            ?.lowercase(
                Locale.getDefault()
            )
            ?.replace("(\\s+|_+)".toRegex(), "")
            ?.replace("[^0-9a-zA-Z]+".toRegex(), "")
    }
}
