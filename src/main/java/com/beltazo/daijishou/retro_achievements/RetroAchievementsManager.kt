/*
 * Caches RetroAchievements data in Room tables through retroAchievementsRepository and matches the
 * app's playable items to RetroAchievements game ids. onCreate must run first: it sets the
 * repository and preferences and registers observers whose changes run
 * refreshRetroAchievementsCredentials. That method builds retroInterface from the stored username
 * and web API key and checks it by fetching the console list. The fetch methods call
 * getRetroInterface, which tries that login again whenever the interface is null or the network is
 * down. Their IfExpired variants compare a stored lastUpdatedTimestamp with a duration constant
 * before fetching. Lists of console ids, game ids and usernames being refreshed turn away
 * duplicate concurrent refreshes and are pushed to LiveData on the main dispatcher.
 */
package com.beltazo.daijishou.retro_achievements

import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.haroldadmin.cnradapter.NetworkResponse
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.R
import com.beltazo.daijishou.application_data.Constants
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import com.beltazo.daijishou.live_data.ConnectionLiveData
import com.beltazo.daijishou.live_data.PairLiveData
import com.beltazo.daijishou.live_data.SharedPreferenceStringLiveData
import com.beltazo.daijishou.repositories.RetroAchievementsRepository
import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsAchievementRecordEntity
import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity
import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsGameRecordEntity
import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsUserAwardEntity
import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsUserIndependentGameRecordEntity
import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsUserProfileEntity
import com.beltazo.daijishou.utils.Utils
import com.beltazo.daijishou.utils.getLCS
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.temporal.TemporalQuery
import java.util.Date
import java.util.Locale
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.retroachivements.api.RetroClient
import org.retroachivements.api.RetroInterface
import org.retroachivements.api.data.RetroCredentials
import org.retroachivements.api.data.pojo.ErrorResponse

class RetroAchievementsManager(val application: DaijishouApplication) {
    internal val logger = application.logger
    /**
     * Console ids whose game lists refreshRetroAchievementsCredentials re-checks after each login
     * that yields an interface; setConsoleWatchlist replaces its contents and also re-checks them
     * at once.
     */
    private val consoleWatchlist: MutableList<Long> = mutableListOf()
    /**
     * Console ids with a game-list fetch in progress. It is read and written only inside
     * synchronized(refreshingConsoleIds) blocks, so the check and add in
     * refreshRetroAchievementsGameListByConsoleId let one fetch per console run at a time.
     */
    internal val refreshingConsoleIds: MutableList<Long> = mutableListOf()
    /**
     * Receives a copy of refreshingConsoleIds on the main dispatcher at the start and end of each
     * fetch; the login step resets it to an empty list without touching the list itself.
     */
    var refreshingConsoleIdsLiveData: MutableLiveData<List<Long>> = MutableLiveData()
    /**
     * Game ids whose record fetch in refreshMyRetroAchievementsGameRecordByGameId is running; a
     * second request for the same id returns false instead of fetching.
     */
    internal val refreshingGameIds: MutableList<Long> = mutableListOf()
    var refreshingGameIdsLiveData: MutableLiveData<List<Long>> = MutableLiveData()
    /**
     * Usernames whose profile refresh is running; refreshRetroAchievementsUserProfileData returns
     * at once for a name already listed.
     */
    internal val refreshingUsernames: MutableList<String> = mutableListOf()
    var refreshingUsernamesLiveData: MutableLiveData<List<String>> = MutableLiveData()
    /**
     * Rebuilt from the stored username and key on each online login attempt and passed to
     * RetroClient.
     */
    private var retroCredentials: RetroCredentials? = null
    /**
     * Held while a login rebuilds retroInterface. A second caller that finds it locked waits for
     * the holder to finish and returns early if that login left an interface.
     */
    private val credentialsRefreshMutex: Mutex = Mutex()
    /**
     * Console id to console, filled from the console list fetched during a successful login and
     * read by getConsoleImageUrl. Entries are overwritten by id and not removed here, so consoles
     * from an earlier login stay.
     */
    val consoles: HashMap<Long, RetroAchievementsConsole> = hashMapOf()

    /**
     * Mirrors myUsername for observers; it is written on the main thread, either in the
     * credentials observer or inside withContext(Dispatchers.Main).
     */
    val myUsernameLiveData: MutableLiveData<String?> = MutableLiveData<String?>(null)
    /**
     * Set to the stored username after a login that passes the console check, or in offline mode,
     * and cleared when a login starts or fails. Methods such as
     * refreshMyRetroAchievementsGameRecordByGameId apply !! to it once getRetroInterface has
     * returned an interface.
     */
    internal var myUsername: String? = null
    internal var firstLogin: Boolean = true;

    /**
     * Runs on each change of the username/key pair. When either value is missing it clears the
     * username and the interface, so later fetches find no interface; otherwise it passes the
     * complete pair to CredentialsLiveDataObserver.
     */
    private val credentialsLiveDataObserver =
        object : (Pair<String?, String?>?) -> Unit {
            override fun invoke(credentials: Pair<String?, String?>?) {
                // The safe calls also cover a null pair, which counts as missing credentials.
                if (credentials?.first == null || credentials?.second == null) {
                    myUsername = null
                    myUsernameLiveData.value = null
                    retroInterface = null
                    return
                }

                // The check above makes both values non-null here.
                CredentialsLiveDataObserver(this@RetroAchievementsManager)(credentials.first!! to credentials.second!!)
            }
        }
    /**
     * Any connectivity change, whatever its value, launches a login attempt on the IO dispatcher;
     * while offline that attempt only switches to offline mode.
     */
    private val connectionLiveDataObserver =
        object : (Int?) -> Unit {
            override fun invoke(connectionState: Int?) {
                MainScope().launch(Dispatchers.IO) {
                    refreshRetroAchievementsCredentials()
                }
            }
        }

    /**
     * Usernames whose awards fetch is in progress; refreshRetroAchievementsAwardsByUserId returns
     * false for a name already here.
     */
    private val refreshMyRetroAchievementsAwardsUserId: MutableList<String> = mutableListOf()

    /**
     * Assigned in onCreate from the application's repository; every cache read and write in this
     * class goes through it.
     */
    lateinit var retroAchievementsRepository: RetroAchievementsRepository

    private lateinit var credentialsLiveData: PairLiveData<String?, String?>
    private lateinit var connectionLiveData: ConnectionLiveData

    /**
     * True between onCreate and onTerminate. The lateinit fields are set only in onCreate, so a
     * method that reads them earlier throws UninitializedPropertyAccessException.
     */
    var isCreated = false

    /**
     * Lets the next login attempt proceed even while the retry cooldown is running.
     */
    fun resetCredentialsRetriedCount() {
        credentialsRetriedCount = 0
    }

    /**
     * Login attempts counted since the last reset; each call to
     * refreshRetroAchievementsCredentials that gets past the preference, offline and mutex checks
     * adds one.
     */
    internal var credentialsRetriedCount = 0

    /**
     * Time in milliseconds of the first attempt past the retry limit; the
     * credentialsRetriesCoolDown period is measured from it.
     */
    private var lastCredentialsFailedTimestamp = 0L

    /**
     * Built on baseUrl, so a changed base URL preference also moves forum links.
     */
    fun getForumUrlString(forumTopicId: Int): String {
        return "$baseUrl/viewtopic.php?t=${forumTopicId}"
    }

    /**
     * Takes capture group 1 of genericNameRegex, lowercases it with the default locale and turns
     * each run of whitespace or underscores into one space. Returns null when the regex does not
     * match.
     */
    private fun String.toGenericName(): String? {
        return genericNameRegex.find(this)?.groupValues?.get(1)
            ?.lowercase(Locale.getDefault())
            ?.replace(Regex("(\\s+|_+)"), " ")
    }

    /**
     * Like toGenericName but drops the separators instead, then removes every character outside
     * ASCII letters and digits. A captured group of 'Alpha_Beta: 2!' becomes 'alphabeta2', and a
     * name written only in a non-Latin script becomes empty. Returns null when the regex does not
     * match.
     */
    private fun String.toGenericNameExtreme(): String? {
        return genericNameRegex.find(this)?.groupValues?.get(1)
            ?.lowercase(Locale.getDefault())
            ?.replace(Regex("(\\s+|_+)"), "")
            ?.replace(Regex("[^0-9a-zA-Z]+"), "")
    }

    /**
     * Replaces the watched console ids, then launches an IO coroutine that refreshes each expired
     * game list. The coroutine walks the list passed in, not the field, so later edits to the
     * field do not change this pass.
     */
    fun setConsoleWatchlist(consoleWatchlist: MutableList<Long>) {
        logger.debug(this, "setConsoleWatchlist, consoleWatchlist: $consoleWatchlist")
        this.consoleWatchlist.clear()
        this.consoleWatchlist.addAll(consoleWatchlist)
        MainScope().launch(Dispatchers.IO) {
            consoleWatchlist.forEach {
                refreshRetroAchievementsGameListByConsoleIdIfExpired(it)
            }
        }
    }

    /**
     * Returns null for a null id or for a console not in consoles, which stays empty until a login
     * has fetched the console list.
     */
    fun getConsoleImageUrl(consoleId: Long?): String? {
        if (consoleId == null) return null
        val retroAchievementsConsole = consoles[consoleId]
        return retroAchievementsConsole?.iconUrl
    }

    /**
     * Parses RetroAchievements date text in the device's default time zone. parseBest tries a full
     * date and time first, then a bare date: 'yyyy-MM-dd HH:mm:ss' text gives that local moment
     * and 'yyyy-MM-dd' text gives local midnight. Text that fits neither is printed with the error
     * and yields null.
     */
    fun String.toRetroAchievementsDate(): Date? {
        // Get both LocalDateTime & LocalDate
        return try {
            val time = achievementEarnedTimestampFormatter.parseBest(
                this,
                TemporalQuery<LocalDateTime> { LocalDateTime.from(it) },
                TemporalQuery<LocalDate> { LocalDate.from(it) })
            when (time) {
                is LocalDateTime -> Date.from(time.atZone(ZoneId.systemDefault()).toInstant())
                is LocalDate -> Date.from(time.atStartOfDay(ZoneId.systemDefault()).toInstant())
                else -> null
            }
        } catch (e: DateTimeParseException) {
            println("Failed to parse date: $this, Error: ${e.message}")
            null
        }
    }

    /**
     * Rebuilds retroInterface from the stored username and web API key. It returns quietly when
     * either preference is missing and enters offline mode without a network. Otherwise it applies
     * the retry limit, then under the mutex creates a client and checks it by fetching the console
     * list. Any failure clears the username and interface. The finally block starts another
     * attempt when no interface resulted and otherwise refreshes the watched consoles.
     */
    internal suspend fun refreshRetroAchievementsCredentials(
        toastOnSuccess: Boolean = false,
    ): Unit {
        // These literals match USERNAME_PREFERENCE_STRING and WEB_API_KEY_PREFERENCE_STRING, the
        // keys onCreate observes, so changing a constant means changing these too. A missing value
        // ends the call with nothing changed.
        val username = retroAchievementsSharedPreferences.getString("username", null)
        if (username == null) {
            return;
        }
        val webApiKey = retroAchievementsSharedPreferences.getString("web_api_key", null)
        if (webApiKey == null) {
            return;
        }

        // Offline mode: the stored username stays available for cached data while retroInterface
        // is null, so fetches are skipped. The attempt counter is untouched, and the next
        // getRetroInterface call tries again.
        if (!Utils.isNetworkAvailable(application)) {
            myUsername = username
            retroInterface = null
            withContext(Dispatchers.Main) {
                myUsernameLiveData.value = myUsername
                "无网络，使用无网络RA账号配置".formatAsToast()
            }
            return
        }

        logger.debug(this, "before credentialsRefreshMutex.isLocked")
        // Another login holds the mutex, so lock then unlock only waits for it to finish. If it
        // produced an interface, this call returns without counting an attempt; otherwise it goes
        // on and makes its own.
        if (credentialsRefreshMutex.isLocked) {
            logger.debug(this, "retroInterface: ${retroInterface}")
            credentialsRefreshMutex.lock()
            credentialsRefreshMutex.unlock()
            logger.debug(this, "retroInterface: ${retroInterface}")
            if (retroInterface != null) return
        }

        // Both values only feed the debug log below.
        val currentTimeMillis = System.currentTimeMillis()
        val nextRetryTimeMillis = lastCredentialsFailedTimestamp + credentialsRetriesCoolDown
        // May retry for multiple times, cancel retry if it exceeds limit in a certain time frame
        logger.debug(
            this,
            "Refreshing Credentials -> RetriesCount: $credentialsRetriedCount, nextRetryTimeMillis: $nextRetryTimeMillis, currentTimeMillis: $currentTimeMillis"
        )
        // Every call counts as one attempt, successful or not, and only new credentials
        // (CredentialsLiveDataObserver), resetCredentialsRetriedCount or the cooldown clear the count. With
        // maxCredentialsRetryCount = 3, calls 1 to 3 proceed. Call 4 records the failure time,
        // shows the toast once and returns. Later calls within 240000 ms (4 minutes) also return.
        // After that the count drops to 0 and the attempt goes ahead.
        if (++credentialsRetriedCount > maxCredentialsRetryCount) {
            if (credentialsRetriedCount == maxCredentialsRetryCount + 1) {
                lastCredentialsFailedTimestamp = System.currentTimeMillis()
            }
            if (lastCredentialsFailedTimestamp + credentialsRetriesCoolDown < System.currentTimeMillis()) {
                credentialsRetriedCount = 0
            } else {
                if (credentialsRetriedCount == maxCredentialsRetryCount + 1) {
                    withContext(Dispatchers.Main) {
                        "RetroAchievements 账号密码错误或失效".formatAsToast()
                    }
                }
                logger.error(
                    this,
                    "Has retried credentials ${credentialsRetriedCount - 1} times, which exceeds maximum retry count $maxCredentialsRetryCount. Aborted new attempt."
                )
                return
            }
        }

        try {
            // Clearing the username and interface first means callers during the login see no
            // usable account. Only the LiveData copies of the refreshing lists are emptied; the
            // lists themselves keep their entries.
            credentialsRefreshMutex.withLock {
                myUsername = null
                retroInterface = null
                withContext(Dispatchers.Main) {
                    myUsernameLiveData.value = null
                    refreshingUsernamesLiveData.value = emptyList()
                    refreshingConsoleIdsLiveData.value = emptyList()
                    refreshingGameIdsLiveData.value = emptyList()
                }
                retroCredentials = RetroCredentials(username, webApiKey)
                // The API root is derived from baseUrl, so the base URL preference redirects API
                // calls as well as links.
                retroInterface = RetroClient(retroCredentials!!, "$baseUrl/API/").api
                // Fetching the console list also serves as the credentials check.
                val getConsolesResult = retroInterface!!.getConsoleIds()
                // enforceCredentials is the constant true, so this check runs on every attempt.
                if (enforceCredentials) {
                    // Success: cache the consoles, publish the username and show a toast;
                    // toastOnSuccess adds a second toast.
                    if (getConsolesResult is NetworkResponse.Success && !getConsolesResult.areCredentialsInvalid()
                    ) {
                        val consoleBody = getConsolesResult.body
                        for (console in consoleBody) {
                            val retroAchievementsConsole =
                                RetroAchievementsConsole(console.id, console.name, console.iconUrl)
                            consoles[retroAchievementsConsole.id] = retroAchievementsConsole
                        }

                        myUsername = username
                        withContext(Dispatchers.Main) {
                            myUsernameLiveData.value = myUsername
                            """RetroAchievements 账号已就绪 （id=${username}）""".formatAsToast()
                            if (toastOnSuccess) {
                                """RetroAchievements 账号已创建并可使用 （id=${username}）""".formatAsToast()
                            }
                        }
                    } else if (getConsolesResult is NetworkResponse.Error) {
                        // A body message is thrown in preference to the underlying error, and
                        // either lands in the catch below.
                        val body = getConsolesResult.body
                        val error = getConsolesResult.error
                        if (body != null) {
                            throw Exception(body.message)
                        }
                        if (error != null) {
                            throw error
                        }
                    } else {
                        // Any other response fails only when areCredentialsInvalid reports it.
                        if (getConsolesResult.areCredentialsInvalid()) {
                            throw Exception("Invalid credentials.")
                        }
                    }
                }
                logger.info(this, "retroInterface created.")
            }
        } catch (e: Exception) {
            // Any exception, including the ones thrown above, leaves the manager with no username
            // and no interface.
            myUsername = null
            retroInterface = null
            withContext(Dispatchers.Main) {
                myUsernameLiveData.value = null
                "RetroAchievements 功能将不可用。程序现在为无网络模式。".formatAsToast()
            }
            logger.warn(
                this,
                "retroInterface failed to create. Stack trace:\n${e.stackTraceToString()}"
            )
        } finally {
            // With no interface, another attempt starts. The retry limit ends this chain, because
            // the fourth attempt in a row returns before reaching the try, and those early returns
            // skip this finally block.
            if (retroInterface == null) {
                refreshRetroAchievementsCredentials()
            } else {
                try {
                    // With an interface, the watched consoles are refreshed, and their errors are
                    // logged so they do not escape the login.
                    consoleWatchlist.forEach {
                        refreshRetroAchievementsGameListByConsoleIdIfExpired(it)
                    }
                } catch (e: Exception) {
                    logger.error(this, e.stackTraceToString())
                }
            }
        }
    }

    /**
     * Returns true at once for a permanent, manually set mapping and false for a cached mapping
     * younger than PLAYABLE_ITEM_ID_TO_GAME_ID_SURJECTION_EXPIRE_DURATION_MS (7 days). A missing
     * mapping, or one with no timestamp, is rebuilt by a fresh search, whose result is returned.
     */
    suspend fun refreshPlayableItemIdToRetroAchievementsGameIdSurjectionByPlayableItemEntityIfExpired(
        playableItemEntity: PlayableItemEntity
    ): Boolean {
        logger.debug(
            this,
            "refreshPlayableItemIdToRetroAchievementsGameIdSurjectionByPlayableItemEntityIfExpired"
        )
        val playableItemIdToRetroAchievementsGameIdSurjection =
            retroAchievementsRepository.getRetroAchievementsCachedPlayableItemIdToGameIdSurjectionByPlayableItemIdStatically(
                playableItemEntity.id
            )
        if (playableItemIdToRetroAchievementsGameIdSurjection != null) {
            if (playableItemIdToRetroAchievementsGameIdSurjection.isPermanent) {
                return true
            }
            val lastUpdatedTimestamp =
                playableItemIdToRetroAchievementsGameIdSurjection.lastUpdatedTimestamp?.time
            if (lastUpdatedTimestamp != null && lastUpdatedTimestamp + PLAYABLE_ITEM_ID_TO_GAME_ID_SURJECTION_EXPIRE_DURATION_MS > System.currentTimeMillis()) {
                return false
            }
        }
        return refreshPlayableItemIdToRetroAchievementsGameIdSurjectionByPlayableItemEntity(
            playableItemEntity
        )
    }

    /**
     * Searches the cached game lists of the consoles tied to the item's platform for the name that
     * best fits the item's scraper keywords. It then replaces the item's cached mapping with the
     * winning game id, or with NULL_GAME_ID when no candidate was found. Returns false when the
     * platform has no consoles or anything throws, and true once the mapping is stored.
     */
    suspend fun refreshPlayableItemIdToRetroAchievementsGameIdSurjectionByPlayableItemEntity(
        playableItemEntity: PlayableItemEntity
    ): Boolean {
        logger.debug(
            this,
            "refreshPlayableItemIdToRetroAchievementsGameIdSurjectionByPlayableItemEntity"
        )
        try {
            // A missing platform id or platform throws NullPointerException, which the catch below
            // logs before returning false.
            val platformEntity = application.daijishouLibraryRepository
                .getPlatformByIdStatically(playableItemEntity.attachedPlatformId!!)!!
            val retroAchievementsConsoleIds = platformEntity.retroAchievementsConsoleIdList
            if (retroAchievementsConsoleIds.isEmpty()) {
                return false
            }
            // Expired game lists are fetched before searching; a failed fetch returns false
            // inside, and the search runs on whatever is cached.
            retroAchievementsConsoleIds.forEach { consoleId ->
                refreshRetroAchievementsGameListByConsoleIdIfExpired(consoleId)
            }
            // Each keyword is kept. If it contains ' - ', a copy with that replaced by a space is
            // added; else, if it contains ': ', a copy with that replaced. 'Alpha - Beta' also
            // yields 'Alpha Beta', and a keyword with both separators gets only the ' - ' variant.
            val candidateKeywordList = mutableListOf<String>()
            candidateKeywordList.addAll(playableItemEntity.scraperKeywordList)
            playableItemEntity.scraperKeywordList.forEach { keyword ->
                if (keyword.contains(" - ")) {
                    candidateKeywordList.add(keyword.replace(" - ", " "))
                } else if (keyword.contains(": ")) {
                    candidateKeywordList.add(keyword.replace(": ", " "))
                }
            }
            var bestGameId: Long? = null
            var bestResultScore = 0f
            // forEachIndexed supplies the console's position, which sets the base of each score
            // below.
            retroAchievementsConsoleIds.forEachIndexed { index, consoleId ->
                logger.debug(
                    this,
                    "retroAchievementsConsoleIdList.forEachIndexed: $index, $consoleId"
                )
                candidateKeywordList.forEach { keywordRaw ->
                    logger.debug(
                        this,
                        "scraperKeywordList keywordRaw: $keywordRaw"
                    )
                    // Only the longest '&'-separated piece is searched, spaces included, and the
                    // first piece wins a tie: 'Alpha & Beta Gamma' keeps ' Beta Gamma'. split
                    // returns at least one piece, so maxBy does not throw.
                    val keywordString = keywordRaw.split("&").maxBy {
                        it.length
                    }
                    // ' - ' becomes ': ' for the repository search; the normalized form computed
                    // next drops both separators.
                    val parsedKeywordString = keywordString.replace(" - ", ": ")
                    val searchStringGenericNameExtreme =
                        parsedKeywordString.toGenericNameExtreme()

                    // Each ranking carries the record plus ranking, maxRanking, matchCount and
                    // maxMatchCount, which feed the score below.
                    val searchResultRankings =
                        retroAchievementsRepository.searchRetroAchievementsUserIndependentGameRecordByKeywordAndConsoleId(
                            parsedKeywordString,
                            consoleId
                        )
                    logger.debug(this, "candidates: $searchResultRankings")
                    searchResultRankings.forEach { searchResultRanking ->
                        val retroAchievementsUserIndependentGameRecord =
                            searchResultRanking.retroAchievementsUserIndependentGameRecordEntity
                        val searchResultGameName =
                            retroAchievementsUserIndependentGameRecord.name
                        val gameId = retroAchievementsUserIndependentGameRecord.id
                        // Result names may hold alternatives separated by '|'. Each alternative is
                        // normalized and scored as the getLCS length over the longer normalized
                        // length, and the best alternative counts: a length of 6 against lengths 8
                        // and 10 gives 0.6. A name that fails to normalize scores 0.
                        val lcsScore =
                            if (searchStringGenericNameExtreme == null
                                || searchResultGameName == null
                            ) 0f else {
                                searchResultGameName.split(Regex("\\s*\\|\\s*"))
                                    .maxOfOrNull {
                                        val strippedResultGameNameGenericNameExtreme =
                                            it.toGenericNameExtreme() ?: return@maxOfOrNull 0f
                                        val length =
                                            searchStringGenericNameExtreme.getLCS(
                                                strippedResultGameNameGenericNameExtreme
                                            )
                                        return@maxOfOrNull length.toFloat() / max(
                                            searchStringGenericNameExtreme.length,
                                            strippedResultGameNameGenericNameExtreme.length
                                        )
                                    } ?: 0f
                            }
                        // Consoles earlier in the list get a higher base score
                        val newResultScore =
                            (retroAchievementsConsoleIds.size - index - 1f) + 2 * lcsScore + searchResultRanking.ranking / searchResultRanking.maxRanking + searchResultRanking.matchCount.toFloat() / searchResultRanking.maxMatchCount.toFloat()
                        logger.debug(
                            this,
                            "SearchResultRanking -> gameId: $gameId, bestResultScore: $bestResultScore, newResultScore: $newResultScore, lcsScore: $lcsScore\n\nGameName -> Search result: ${(searchResultGameName ?: "").toGenericNameExtreme()}, Original: ${parsedKeywordString.toGenericNameExtreme()}"
                        )
                        // Score = (console count - index - 1) + 2 × lcsScore + ranking ratio +
                        // match ratio. With two consoles, the first console, lcsScore 0.6, ranking
                        // ratio 0.5 and match ratio 1 give 1 + 1.2 + 0.5 + 1 = 3.7. The first
                        // candidate is always taken; later ones must score strictly higher, so
                        // ties keep the earlier console, keyword and result.
                        if (bestGameId == null || newResultScore > bestResultScore) {
                            bestGameId = gameId
                            bestResultScore = newResultScore
                        }
                    }
                }
            }
            // Delete then add keeps one row per playable item. NULL_GAME_ID is stored too, so an
            // unmatched item is not searched again until the mapping expires.
            retroAchievementsRepository.deleteRetroAchievementsCachedPlayableItemIdToGameIdSurjectionByPlayableItemId(
                playableItemEntity.id
            )
            retroAchievementsRepository.addRetroAchievementsCachedPlayableItemIdToGameIdSurjection(
                RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity().also {
                    it.playableItemId = playableItemEntity.id
                    it.gameId =
                        bestGameId ?: RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity.NULL_GAME_ID
                    it.lastUpdatedTimestamp = Date()
                }
            )
            return true
        } catch (e: Exception) {
            logger.error(this, e.stackTraceToString())
            return false
        }
    }

    /**
     * Reads the age of a console's game list from its first cached record, which works because
     * each refresh stamps every row of a console with one timestamp. Returns false with no
     * interface or when the list is younger than USER_INDEPENDENT_GAME_RECORD_EXPIRE_DURATION_MS
     * (8 days). An empty cache or a missing timestamp triggers a fetch.
     */
    suspend fun refreshRetroAchievementsGameListByConsoleIdIfExpired(consoleId: Long): Boolean {
        logger.debug(this, "refreshRetroAchievementsGameListByConsoleIdIfExpired, consoleId: $consoleId")
        if (getRetroInterface() == null) return false
        val retroAchievementsUserIndependentGameRecord =
            retroAchievementsRepository.getFirstRetroAchievementsUserIndependentGameRecordByConsoleIdStatically(
                consoleId
            )
        if (retroAchievementsUserIndependentGameRecord != null) {
            val lastUpdatedTimestamp =
                retroAchievementsUserIndependentGameRecord.lastUpdatedTimestamp?.time
            if (lastUpdatedTimestamp != null && lastUpdatedTimestamp + USER_INDEPENDENT_GAME_RECORD_EXPIRE_DURATION_MS > System.currentTimeMillis()) {
                return false
            }
        }
        return refreshRetroAchievementsGameListByConsoleId(consoleId)
    }


    /**
     * Downloads a console's full game list and replaces its cached records. Returns false when
     * there is no interface, when this console is already being fetched, or on any failure, which
     * is logged; it returns true otherwise.
     */
    suspend fun refreshRetroAchievementsGameListByConsoleId(consoleId: Long): Boolean {
        logger.debug(this, "refreshRetroAchievementsGameListByConsoleId, consoleId: $consoleId")
        if (getRetroInterface() == null) return false
        // Check and add happen under one lock, so two coroutines cannot both start the same
        // console.
        synchronized(refreshingConsoleIds) {
            if (refreshingConsoleIds.contains(consoleId)) return false
            refreshingConsoleIds.add(consoleId)
        }
        var result = false
        try {
            withContext(Dispatchers.Main) {
                // A copy is taken under the lock because the list may change on other threads
                // while the main thread reads it.
                refreshingConsoleIdsLiveData.value = synchronized(refreshingConsoleIds) { refreshingConsoleIds.toList() }
            }
            val getGameListResult = retroInterface!!.getGameList(consoleId)
            when (getGameListResult) {
                is NetworkResponse.Success -> {
                    val getGameListBody = getGameListResult.body
                    val retroAchievementsUserIndependentGameRecordList =
                        mutableListOf<RetroAchievementsUserIndependentGameRecordEntity>()
                    // One shared timestamp for all rows, which the IfExpired check relies on by
                    // reading only the first row.
                    val timestamp = Date()
                    getGameListBody.forEach { gameListResultItem ->
                        retroAchievementsUserIndependentGameRecordList.add(
                            RetroAchievementsUserIndependentGameRecordEntity().also {
                                it.id = gameListResultItem.id
                                it.name = gameListResultItem.title
                                it.url = "${baseUrl}/game/${gameListResultItem.id}"
                                it.imageUrl = gameListResultItem.imageIcon
                                it.forumTopicId = gameListResultItem.forumTopicId
                                it.consoleId = gameListResultItem.consoleId
                                it.consoleName = gameListResultItem.consoleName
                                it.achievementsCount = gameListResultItem.numAchievements
                                it.points = gameListResultItem.points
                                // Unparseable or missing dates are stored as null.
                                it.dateModified = gameListResultItem.dateModified?.toRetroAchievementsDate()
                                it.lastUpdatedTimestamp = timestamp
                            }
                        )
                    }
                    // Old rows are removed only after the whole response has been converted, so a
                    // failed request keeps the previous list.
                    retroAchievementsRepository.deleteRetroAchievementsUserIndependentGameRecordsByConsoleId(
                        consoleId
                    )
                    retroAchievementsRepository.addRetroAchievementsUserIndependentGameRecords(
                        *retroAchievementsUserIndependentGameRecordList.toTypedArray()
                    )
                }

                is NetworkResponse.Error -> {
                    val body = getGameListResult.body
                    val error = getGameListResult.error
                    if (body != null) {
                        throw Exception(body.message)
                    }
                    if (error != null) {
                        throw error
                    }
                }
            }
            result = true
        } catch (e: Exception) {
            logger.error(this, e.stackTraceToString())
        } finally {
            // Runs on success and failure alike, so the console can be fetched again later.
            synchronized(refreshingConsoleIds) { refreshingConsoleIds.remove(consoleId) }
            withContext(Dispatchers.Main) {
                refreshingConsoleIdsLiveData.value = synchronized(refreshingConsoleIds) { refreshingConsoleIds.toList() }
            }
        }
        return result
    }

    /**
     * A manual association is permanent: it replaces the item's cached mapping and is never
     * searched again.
     */
    fun associatePlayableItemWithGame(
        playableItemEntity: PlayableItemEntity,
        retroAchievementsGameRecordEntity: RetroAchievementsGameRecordEntity
    ) {
        // Removing the old row first keeps a single mapping per playable item.
        retroAchievementsRepository.deleteRetroAchievementsCachedPlayableItemIdToGameIdSurjectionByPlayableItemId(
            playableItemEntity.id
        )
        retroAchievementsRepository.addRetroAchievementsCachedPlayableItemIdToGameIdSurjection(
            RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity(
                isPermanent = true,
                playableItemId = playableItemEntity.id,
                gameId = retroAchievementsGameRecordEntity.gameId,
                lastUpdatedTimestamp = Date()
            )
        )
        // formatAsToast calls Toast directly, so this method needs a thread with a Looper,
        // normally the main thread.
        application.getString(R.string.associated).formatAsToast()
    }

    /**
     * Fetches the record's game again regardless of its age.
     */
    suspend fun refreshGameRecord(retroAchievementsGameRecordEntity: RetroAchievementsGameRecordEntity): Boolean {
        return refreshMyRetroAchievementsGameRecordByGameId(retroAchievementsGameRecordEntity.gameId)
    }

    /**
     * Skips the fetch and returns false when the stored record for the signed-in user is younger
     * than GAME_RECORD_EXPIRE_DURATION_MS (8 minutes); otherwise it returns the fetch's result.
     * myUsername is assumed set whenever getRetroInterface returns an interface.
     */
    suspend fun refreshMyRetroAchievementsGameRecordByGameIdIfExpired(gameId: Long): Boolean {
        if (getRetroInterface() == null) return false
        val userId = myUsername!!
        val retroAchievementsGameRecordEntity =
            retroAchievementsRepository.getRetroAchievementsGameRecordByUserIdAndGameIdStatically(
                userId,
                gameId
            )
        val lastUpdatedTimestamp = retroAchievementsGameRecordEntity?.lastUpdatedTimestamp?.time
        if (lastUpdatedTimestamp != null && lastUpdatedTimestamp + GAME_RECORD_EXPIRE_DURATION_MS > System.currentTimeMillis()) {
            return false
        }
        logger.debug(
            this,
            "refreshMyRetroAchievementsUserProfileDataIfExpired (Expired). Current: ${System.currentTimeMillis()}, Last Updated: ${lastUpdatedTimestamp}, Expire: ${lastUpdatedTimestamp?.plus(
                GAME_RECORD_EXPIRE_DURATION_MS
            ) ?: "None"}"
        )
        return refreshMyRetroAchievementsGameRecordByGameId(gameId)
    }

    /**
     * Fetches game details with the signed-in user's progress, updates or creates the user's game
     * record and replaces its achievement rows. Returns false when the game is already being
     * fetched, when there is no interface, or on any failure, which is logged.
     */
    suspend fun refreshMyRetroAchievementsGameRecordByGameId(gameId: Long): Boolean {
        logger.debug(this, "refreshMyRetroAchievementsGameRecordByGameId")
        // The duplicate check comes before getRetroInterface, so a repeated request does not
        // trigger a login attempt.
        if (refreshingGameIds.contains(gameId)) return false
        if (getRetroInterface() == null) return false
        var result = false
        try {
            refreshingGameIds.add(gameId)
            withContext(Dispatchers.Main) {
                refreshingGameIdsLiveData.value = refreshingGameIds
            }
            val getGameInfoAndUserProgressResult =
                retroInterface!!.getGameInfoAndUserProgress(myUsername!!, gameId)
            when (getGameInfoAndUserProgressResult) {
                is NetworkResponse.Success -> {
                    var retroAchievementsGameRecordEntity =
                        retroAchievementsRepository.getRetroAchievementsGameRecordByUserIdAndGameIdStatically(
                            myUsername!!,
                            gameId
                        )
                    // A new record keeps id 0 until it is inserted below.
                    if (retroAchievementsGameRecordEntity == null) {
                        retroAchievementsGameRecordEntity = RetroAchievementsGameRecordEntity()
                        retroAchievementsGameRecordEntity.also {
                            it.userId = myUsername!!
                            it.gameId = gameId
                        }
                    }

                    val gameInfoAndUserProgressBody = getGameInfoAndUserProgressResult.body
                    retroAchievementsGameRecordEntity.also {
                        it.name = gameInfoAndUserProgressBody.title
                        // gameId is overwritten with the id from the response.
                        it.gameId = gameInfoAndUserProgressBody.id
                        it.imageUrl = "$baseUrl${gameInfoAndUserProgressBody.imageIcon}"
                        it.guideUrl =
                            if (gameInfoAndUserProgressBody.guideUrl != null && gameInfoAndUserProgressBody.guideUrl!!.length > 0) gameInfoAndUserProgressBody.guideUrl else null
                        it.forumTopicId = gameInfoAndUserProgressBody.forumTopicId
                        it.consoleId = gameInfoAndUserProgressBody.consoleId
                        it.consoleName = gameInfoAndUserProgressBody.consoleName
                        it.totalPlayerCount = gameInfoAndUserProgressBody.playersTotal
                        it.distinctPlayerCount = gameInfoAndUserProgressBody.numDistinctPlayers
                        it.distinctCasualPlayerCount =
                            gameInfoAndUserProgressBody.numDistinctPlayersCasual
                        it.distinctHardcorePlayerCount =
                            gameInfoAndUserProgressBody.numDistinctPlayersHardcore
                        it.releasedDate = gameInfoAndUserProgressBody.released?.toRetroAchievementsDate()
                        it.achievementsCount = gameInfoAndUserProgressBody.numAchievements
                        // Reset so the loop below counts unlocks from this response only.
                        it.unlockedAchievementsCount = 0
                        it.url = "$baseUrl/game/${gameInfoAndUserProgressBody.id}"
                        it.lastUpdatedTimestamp = Date()
                    }
                    // Id 0 means the record is not stored yet. Inserting it returns the generated
                    // id, which the achievement rows need as gameRecordId before the record is
                    // saved again with its final count.
                    val retroAchievementsGameRecordId =
                        if (retroAchievementsGameRecordEntity.id != 0L) retroAchievementsGameRecordEntity.id else retroAchievementsRepository.addRetroAchievementsGameRecord(
                            retroAchievementsGameRecordEntity
                        )
                    retroAchievementsGameRecordEntity.id = retroAchievementsGameRecordId
                    val retroAchievementsAchievementEntityList =
                        mutableListOf<RetroAchievementsAchievementRecordEntity>()
                    // Rows are built in display order, and orderingIndex keeps that order.
                    gameInfoAndUserProgressBody.achievements.values.sortedBy { it.displayOrder }.forEach { achievement ->
                        retroAchievementsAchievementEntityList.add(
                            RetroAchievementsAchievementRecordEntity().also {
                                it.gameRecordId = retroAchievementsGameRecordId
                                it.achievementId = achievement.id.toLong()
                                it.orderingIndex = achievement.displayOrder
                                it.gameId = gameId
                                it.name = achievement.title
                                // Badge images use mediaUrl, whereas game and award images use
                                // baseUrl.
                                it.imageUrl =
                                    "$mediaUrl/Badge/${achievement.badgeName}.png"
                                it.points = achievement.points.toInt()
                                it.userId = myUsername
                                it.url =
                                    "$baseUrl/achievement/${achievement.id}"
                                it.description =
                                    achievement.description
                                it.unlockedPlayerCount =
                                    achievement.numAwarded
                                it.unlockedHardcorePlayerCount =
                                    achievement.numAwardedHardcore
                                val dateEarned = achievement.dateEarned
                                if (dateEarned != null) {
                                    it.isUnlocked = true
                                    it.unlockedTimestamp = dateEarned.toRetroAchievementsDate()
                                } else {
                                    it.isUnlocked = false
                                }
                                val dateEarnedHardcore = achievement.dateEarnedHardcore
                                // A hardcore unlock also marks the achievement unlocked, and its
                                // time replaces the softcore one: an achievement with both dates
                                // keeps the hardcore date.
                                if (dateEarnedHardcore != null) {
                                    it.isHardcoreUnlocked = true
                                    it.isUnlocked = true
                                    it.unlockedTimestamp =
                                        dateEarnedHardcore.toRetroAchievementsDate()
                                } else {
                                    it.isHardcoreUnlocked = false
                                }
                                // Softcore and hardcore unlocks both count toward the record's
                                // unlocked count.
                                if (it.isUnlocked) {
                                    retroAchievementsGameRecordEntity.unlockedAchievementsCount += 1
                                }
                            }
                        )
                    }
                    // Saved after the loop so the unlocked count covers every achievement.
                    retroAchievementsRepository.updateRetroAchievementsGameRecord(
                        retroAchievementsGameRecordEntity
                    )
                    // The achievements stored for this record are replaced with those of this
                    // response.
                    retroAchievementsRepository.deleteRetroAchievementsAchievementRecords(
                        *retroAchievementsRepository.getRetroAchievementsAchievementRecordsByGameRecordIdStatically(
                            retroAchievementsGameRecordId
                        ).toTypedArray()
                    )
                    if (retroAchievementsAchievementEntityList.isNotEmpty()) {
                        retroAchievementsRepository.addRetroAchievementsAchievementRecords(
                            *retroAchievementsAchievementEntityList.toTypedArray()
                        )
                    }
                }

                is NetworkResponse.Error -> {
                    val body = getGameInfoAndUserProgressResult.body
                    val error = getGameInfoAndUserProgressResult.error
                    if (body != null) {
                        throw Exception(body.message)
                    }
                    if (error != null) {
                        throw error
                    }
                }
            }
            result = true
        } catch (e: Exception) {
            logger.warn(this, e.stackTraceToString())
        } finally {
            // Removed on success and failure alike, so the game can be fetched again.
            refreshingGameIds.remove(gameId)
            withContext(Dispatchers.Main) {
                refreshingGameIdsLiveData.value = refreshingGameIds
            }
        }
        return result
    }

    /**
     * Uses the first stored award's timestamp as the age of the signed-in user's award set, since
     * each refresh stamps all awards alike. Returns false with no interface or when the set is
     * younger than AWARD_EXPIRE_DURATION_MS (8 minutes).
     */
    suspend fun refreshMyRetroAchievementsAwardsIfExpired(): Boolean {
        if (getRetroInterface() == null) return false
        val retroAchievementsUserAwardEntity =
            retroAchievementsRepository.getRetroAchievementsUserAwardsByUserIdStatically(
                myUsername!!
            ).getOrNull(0)
        val lastUpdatedTimestamp = retroAchievementsUserAwardEntity?.lastUpdatedTimestamp?.time
        if (lastUpdatedTimestamp != null && lastUpdatedTimestamp + AWARD_EXPIRE_DURATION_MS > System.currentTimeMillis()) {
            return false
        }
        logger.debug(
            this,
            "refreshMyRetroAchievementsAwardsExpired (Expired). Current: ${System.currentTimeMillis()}, Last Updated: ${lastUpdatedTimestamp}, Expire: ${lastUpdatedTimestamp?.plus(
                AWARD_EXPIRE_DURATION_MS
            ) ?: "None"}"
        )
        // Returns false if no username can be obtained.
        return refreshRetroAchievementsAwardsByUserId(getMyRetroAchievementsUsername() ?: return false)
    }

    /**
     * Fetches a user's visible awards and replaces all stored awards for that user. When there are
     * none, nothing is stored, so the IfExpired check finds no timestamp and fetches again each
     * time.
     */
    private suspend fun refreshRetroAchievementsAwardsByUserId(username: String): Boolean {
        if (refreshMyRetroAchievementsAwardsUserId.contains(username)) return false
        if (getRetroInterface() == null) return false
        var result = false
        try {
            refreshMyRetroAchievementsAwardsUserId.add(username)
            val getUserAwardsResult = retroInterface!!.getUserAwards(username)
            when (getUserAwardsResult) {
                is NetworkResponse.Success -> {
                    val getUserAwardsBody = getUserAwardsResult.body
                    val timestamp = Date()
                    val retroAchievementsUserAwardList =
                        mutableListOf<RetroAchievementsUserAwardEntity>()
                    getUserAwardsBody.visibleUserAwards.forEach { visibleUserAward ->
                        retroAchievementsUserAwardList.add(
                            RetroAchievementsUserAwardEntity().also {
                                it.userId = username
                                it.awardType = visibleUserAward.awardType
                                it.awardData = visibleUserAward.awardData
                                it.awardDataExtra = visibleUserAward.awardDataExtra
                                it.awardedAt = visibleUserAward.awardedAt.toRetroAchievementsDate()
                                it.displayOrder = visibleUserAward.displayOrder
                                it.title = visibleUserAward.title
                                it.consoleId = visibleUserAward.consoleId
                                it.consoleName = visibleUserAward.consoleName
                                it.flags = visibleUserAward.flags
                                it.imageUrl = "$baseUrl${visibleUserAward.imageIcon}"
                                it.lastUpdatedTimestamp = timestamp
                            }
                        )
                    }

                    // Old awards are deleted only after the response has been converted, so a
                    // failed request keeps them.
                    retroAchievementsRepository.deleteRetroAchievementsUserAwardByUserId(username)
                    retroAchievementsRepository.addRetroAchievementsUserAwards(
                        *retroAchievementsUserAwardList.toTypedArray()
                    )
                }

                is NetworkResponse.Error -> {
                    val body = getUserAwardsResult.body
                    val error = getUserAwardsResult.error
                    if (body != null) {
                        throw Exception(body.message)
                    }
                    if (error != null) {
                        throw error
                    }
                }
            }
            result = true
        } catch (e: Exception) {
            logger.warn(this, e.stackTraceToString())
        } finally {
            refreshMyRetroAchievementsAwardsUserId.remove(username)
        }
        return result
    }

    /**
     * Returns without fetching when there is no interface or the stored profile is younger than
     * USER_PROFILE_EXPIRE_DURATION_MS (8 minutes); a missing profile is fetched.
     */
    suspend fun refreshRetroAchievementsUserProfileDataIfExpired(username: String) {
        logger.debug(this, "refreshRetroAchievementsUserProfileDataIfExpired")
        if (getRetroInterface() == null) return
        val retroAchievementsUserProfileEntity =
            retroAchievementsRepository.getRetroAchievementsUserProfileByIdStatically(username)
        val lastUpdatedTimestamp = retroAchievementsUserProfileEntity?.lastUpdatedTimestamp?.time
        if (lastUpdatedTimestamp != null && lastUpdatedTimestamp + USER_PROFILE_EXPIRE_DURATION_MS > System.currentTimeMillis()) {
            return
        }
        logger.debug(
            this,
            "refreshRetroAchievementsUserProfileDataIfExpired (Expired). Current: ${System.currentTimeMillis()}, Last Updated: ${lastUpdatedTimestamp}, Expire: ${lastUpdatedTimestamp?.plus(
                USER_PROFILE_EXPIRE_DURATION_MS
            ) ?: "None"}"
        )
        refreshRetroAchievementsUserProfileData(username)
    }

    /**
     * Refreshes a user's profile, then the recently played games and the completion progress,
     * storing game records for both and their game ids in the profile. Last, it refreshes the
     * signed-in user's awards. Any failure is logged and ends the refresh, and work already
     * written stays.
     */
    suspend fun refreshRetroAchievementsUserProfileData(username: String) {
        logger.debug(this, "refreshRetroAchievementsUserProfileData")
        if (refreshingUsernames.contains(username)) return
        if (getRetroInterface() == null) return
        try {
            refreshingUsernames.add(username)
            withContext(Dispatchers.Main) {
                refreshingUsernamesLiveData.value = refreshingUsernames
            }
            val getUserProfileResult = retroInterface!!.getUserProfile(username)
            // The stored profile is updated in place, or a new one is built from the username and
            // its profile page URL.
            val retroAchievementsUserProfileEntity =
                retroAchievementsRepository.getRetroAchievementsUserProfileByIdStatically(
                    username
                ) ?: RetroAchievementsUserProfileEntity(
                    username,
                    "$baseUrl/user/${username}"
                )
            when (getUserProfileResult) {
                is NetworkResponse.Success -> {
                    val getUserProfileBody = getUserProfileResult.body
                    retroAchievementsUserProfileEntity.also {
                        it.imageUrl = "$baseUrl${getUserProfileBody.userPic}"
                        it.richPresenceMsg = getUserProfileBody.richPresenceMsg
                        it.motto = getUserProfileBody.motto
                        it.hardcorePoints = getUserProfileBody.totalPoints
                        it.softcorePoints = getUserProfileBody.totalSoftcorePoints
                    }
                }

                is NetworkResponse.Error -> {
                    val body = getUserProfileResult.body
                    val error = getUserProfileResult.error
                    if (body != null) {
                        throw Exception(body.message)
                    }
                    if (error != null) {
                        throw error
                    }
                }
            }
            // The profile is saved here, before the game id lists are rebuilt; if a later request
            // fails, this save stands with the earlier lists.
            retroAchievementsUserProfileEntity.lastUpdatedTimestamp = Date()
            retroAchievementsRepository.addRetroAchievementsUserProfile(
                retroAchievementsUserProfileEntity
            )
            // Both id lists are rebuilt from the two responses below.
            retroAchievementsUserProfileEntity.recentPlayedGameIds.clear()
            retroAchievementsUserProfileEntity.completionProgressGameIds.clear()
            val retroAchievementsGameRecordEntityList =
                mutableListOf<RetroAchievementsGameRecordEntity>()
            // Game records are loaded or created per game; here the unlocked count comes from the
            // hardcore count.
            val recentlyPlayedGamesResult =
                retroInterface!!.getUserRecentlyPlayedGames(username, 20)
            when (recentlyPlayedGamesResult) {
                is NetworkResponse.Success -> {
                    val recentlyPlayedGamesResultBody = recentlyPlayedGamesResult.body
                    recentlyPlayedGamesResultBody.forEach { gameListResultItem ->
                        var retroAchievementsGameRecordEntity =
                            retroAchievementsRepository.getRetroAchievementsGameRecordByUserIdAndGameIdStatically(
                                username,
                                gameListResultItem.gameId
                            )
                        if (retroAchievementsGameRecordEntity == null) {
                            retroAchievementsGameRecordEntity = RetroAchievementsGameRecordEntity()
                            retroAchievementsGameRecordEntity.also {
                                it.userId = username
                                it.gameId = gameListResultItem.gameId
                            }
                        }
                        retroAchievementsGameRecordEntity.also {
                            it.name = gameListResultItem.title
                            it.imageUrl =
                                "$baseUrl${gameListResultItem.imageIcon}"
                            it.consoleId = gameListResultItem.consoleId
                            it.consoleName = gameListResultItem.consoleName
                            it.achievementsCount =
                                gameListResultItem.numPossibleAchievements.toInt()
                            it.unlockedAchievementsCount =
                                gameListResultItem.numAchievedHardcore.toInt()
                        }
                        retroAchievementsGameRecordEntityList.add(retroAchievementsGameRecordEntity)
                        retroAchievementsUserProfileEntity.recentPlayedGameIds.add(gameListResultItem.gameId)
                    }
                }

                is NetworkResponse.Error -> {
                    val body = recentlyPlayedGamesResult.body
                    val error = recentlyPlayedGamesResult.error
                    if (body != null) {
                        throw Exception(body.message)
                    }
                    if (error != null) {
                        throw error
                    }
                }
            }
            val getUserProgressionResult =
                retroInterface!!.getUserCompletionProgress(username, 128)
            when (getUserProgressionResult) {
                is NetworkResponse.Success -> {
                    val getUserProgressionResultBody = getUserProgressionResult.body
                    // Sorted by completion ratio and then reversed, so completionProgressGameIds
                    // lists the most complete game first: 9 of 10 comes before 5 of 10.
                    getUserProgressionResultBody.results.sortedBy {
                        it.numAwarded.toFloat() / it.maxPossible.toFloat()
                    }.reversed().forEach { completionProgressItem ->
                        var retroAchievementsGameRecordEntity =
                            retroAchievementsRepository.getRetroAchievementsGameRecordByUserIdAndGameIdStatically(
                                username,
                                completionProgressItem.gameId
                            )
                        if (retroAchievementsGameRecordEntity == null) {
                            retroAchievementsGameRecordEntity = RetroAchievementsGameRecordEntity()
                            retroAchievementsGameRecordEntity.also {
                                it.userId = username
                                it.gameId = completionProgressItem.gameId
                            }
                        }
                        retroAchievementsGameRecordEntity.also {
                            it.name = completionProgressItem.title
                            it.consoleId = completionProgressItem.consoleId
                            it.consoleName = completionProgressItem.consoleName
                            it.imageUrl =
                                "$baseUrl${completionProgressItem.imageIcon}"
                            it.achievementsCount = completionProgressItem.maxPossible.toInt()
                            it.unlockedAchievementsCount =
                                completionProgressItem.numAwarded.toInt()
                        }
                        // A game in both responses gets two entities in the list, and this one,
                        // holding the completion-progress counts, is added later.
                        retroAchievementsGameRecordEntityList.add(retroAchievementsGameRecordEntity)
                        retroAchievementsUserProfileEntity.completionProgressGameIds.add(
                            completionProgressItem.gameId
                        )
                    }
                }

                is NetworkResponse.Error -> {
                    val body = getUserProgressionResult.body
                    val error = getUserProgressionResult.error
                    if (body != null) {
                        throw Exception(body.message)
                    }
                    if (error != null) {
                        throw error
                    }
                }
            }
            // All collected game records are passed in one call.
            retroAchievementsRepository.addRetroAchievementsGameRecords(
                *retroAchievementsGameRecordEntityList.toTypedArray()
            )
            retroAchievementsUserProfileEntity.lastUpdatedTimestamp = Date()
            retroAchievementsRepository.addRetroAchievementsUserProfile(
                retroAchievementsUserProfileEntity
            )
            // Refreshes the signed-in user's awards, not those of username.
            refreshMyRetroAchievementsAwardsIfExpired()
        } catch (e: Exception) {
            logger.warn(this, e.stackTraceToString())
        } finally {
            refreshingUsernames.remove(username)
            withContext(Dispatchers.Main) {
                refreshingUsernamesLiveData.value = refreshingUsernames
            }
        }
    }

    /**
     * Returns the cached username, or runs a full login attempt first and returns what it left:
     * the stored name offline, or null after a failure. The toast shows after the attempt has
     * finished.
     */
    suspend fun getMyRetroAchievementsUsername(): String? {
        logger.debug(this, "getMyRetroAchievementsUsername")
        if (myUsername != null) return myUsername
        logger.debug(this, "myUsername: ${myUsername}")
        try {
            refreshRetroAchievementsCredentials()
            withContext(Dispatchers.Main) {
                "正在登陆 RetroAchievements 账号，请稍侯".formatAsToast()
            }
            return myUsername
        } catch (e: Exception) {
            logger.warn(this, e.stackTraceToString())
            return null
        }
    }

    /**
     * Set in onCreate; baseUrl and the login read it.
     */
    lateinit var retroAchievementsSharedPreferences: SharedPreferences

    /**
     * The site the web API, pages and images are reached at; a setting, so runs can point it at a
     * stand-in. Badges come from the media host of the real site, or from the set site itself.
     */
    private val baseUrl: String
        get() = retroAchievementsSharedPreferences.getString(BASE_URL_PREFERENCE_STRING, null)?.trimEnd('/')
            ?: DEFAULT_BASE_URL
    /**
     * baseUrl has trailing slashes trimmed, so a preference holding DEFAULT_BASE_URL with a
     * trailing slash still selects DEFAULT_MEDIA_URL.
     */
    private val mediaUrl: String
        get() = if (baseUrl == DEFAULT_BASE_URL) DEFAULT_MEDIA_URL else baseUrl

    /**
     * Uses Toast.makeText with the application context. Callers need a Looper thread, which is why
     * most callers switch to Dispatchers.Main first.
     */
    private fun String.formatAsToast() {
        Toast.makeText(application, this, Toast.LENGTH_SHORT).show()
    }
    private lateinit var retroAchievementsUsernamePreferenceLiveData: SharedPreferenceStringLiveData
    private lateinit var retroAchievementsWebApiKeyPreferenceLiveData: SharedPreferenceStringLiveData

    /**
     * Must run before any other method. It builds the username and key LiveData on the
     * 'retro_achievements' preferences and pairs them. Only then does it register observers,
     * because observeForever delivers any value already set at once, and the observers need the
     * repository and preferences.
     */
    fun onCreate() {
        this.retroAchievementsRepository = application.retroAchievementsRepository

        retroAchievementsSharedPreferences =
            application.getSharedPreferences("retro_achievements", Context.MODE_PRIVATE)
        retroAchievementsUsernamePreferenceLiveData =
            SharedPreferenceStringLiveData(
                retroAchievementsSharedPreferences,
                USERNAME_PREFERENCE_STRING,
                null
            )
        retroAchievementsWebApiKeyPreferenceLiveData =
            SharedPreferenceStringLiveData(
                retroAchievementsSharedPreferences,
                WEB_API_KEY_PREFERENCE_STRING,
                null
            )
        credentialsLiveData =
            PairLiveData<String?, String?>(
                retroAchievementsUsernamePreferenceLiveData,
                retroAchievementsWebApiKeyPreferenceLiveData
            )
        connectionLiveData = ConnectionLiveData(application)


        // observeForever has no lifecycle, so the registration lasts until removeObserver.
        credentialsLiveData.observeForever(Observer(credentialsLiveDataObserver))
        credentialsLiveData.value


        connectionLiveData.observeForever(Observer(connectionLiveDataObserver))
        connectionLiveData.value

        isCreated = true
    }

    /**
     * Null means no usable API connection. Fetch methods check it through getRetroInterface and
     * then use it with !!.
     */
    internal var retroInterface: RetroInterface? = null

    /**
     * Attempts a login when there is no interface or no network. Offline, the login takes its
     * offline branch, which sets the interface to null, so while offline with credentials stored
     * this returns null.
     */
    suspend fun getRetroInterface(): RetroInterface? {
        if (retroInterface == null || !Utils.isNetworkAvailable(application)) {
            refreshRetroAchievementsCredentials()
        }
        return retroInterface
    }

    /**
     * Sets isCreated to false and passes the observers to removeObserver.
     */
    fun onTerminate() {
        isCreated = false
        credentialsLiveData.removeObserver(Observer(credentialsLiveDataObserver))
        connectionLiveData.removeObserver(Observer(connectionLiveDataObserver))
    }

    companion object {
        /**
         * Supplied by Constants; toGenericName and toGenericNameExtreme use its capture group 1.
         */
        private val genericNameRegex = Constants.toGenericNameRegex;

        const val DEFAULT_BASE_URL: String = "https://retroachievements.org"
        private const val DEFAULT_MEDIA_URL: String = "https://media.retroachievements.org"

        const val USER_ID_TRANSLATION_PREFERENCE_PREFIX = "user_id_translation_"

        /**
         * Cache lifetimes in milliseconds. 480000 is 8 minutes for game records, profiles and
         * awards; 691200000 is 8 days for console game lists; 604800000 is 7 days for automatic
         * item-to-game mappings.
         */
        private const val GAME_RECORD_EXPIRE_DURATION_MS = 480000
        private const val USER_PROFILE_EXPIRE_DURATION_MS = 480000
        private const val AWARD_EXPIRE_DURATION_MS = 480000
        private const val USER_INDEPENDENT_GAME_RECORD_EXPIRE_DURATION_MS = 691200000
        private const val PLAYABLE_ITEM_ID_TO_GAME_ID_SURJECTION_EXPIRE_DURATION_MS = 604800000

        private const val enforceCredentials = true
        private const val maxCredentialsRetryCount = 3
        /**
         * Milliseconds, added to lastCredentialsFailedTimestamp.
         */
        private const val credentialsRetriesCoolDown = 240000

        /**
         * Keys in the 'retro_achievements' preferences; the login also reads the first two by
         * literal.
         */
        const val USERNAME_PREFERENCE_STRING = "username"
        const val WEB_API_KEY_PREFERENCE_STRING = "web_api_key"
        const val BASE_URL_PREFERENCE_STRING = "base_url"

        /**
         * Optional sections let it read 'yyyy', 'yyyy-MM-dd' and 'yyyy-MM-dd HH:mm:ss' text.
         * toRetroAchievementsDate turns a bare year into null, because neither query can build a
         * value from it.
         */
        private val achievementEarnedTimestampFormatter =
            DateTimeFormatter.ofPattern("yyyy[-MM-dd[' 'HH:mm:ss]]")
    }
}

/**
 * True only for an Error whose body lists an error entry with status 419. Success, other errors,
 * and a missing body or error list all give false.
 */
fun NetworkResponse<*, ErrorResponse>.areCredentialsInvalid(): Boolean {
    this.let { errorResponse ->
        if (errorResponse is NetworkResponse.Error) {
            return errorResponse.body?.errors?.any { it.status == 419 } ?: false
        } else {
            return false
        }
    }
}
