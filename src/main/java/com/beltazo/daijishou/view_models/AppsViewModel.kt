/*
 * Keeps the launcher's app list. It copies the launcher activities from a LiveData source and
 * caches their icons, labels and ResolveInfos under "package/activity" ids. It then publishes a
 * filtered and sorted copy through packageResolveInfoListLiveData. The filter (all apps or games
 * only) and the sort (name ascending, name descending, recently opened) are stored in default
 * shared preferences. Each mode change, game-flag toggle or successful launch calls
 * updatePackageResolveInfoList to rebuild the published list. Per-app game overrides and
 * last-opened timestamps live in appsStateJson, which is written back as a JSON string preference
 * after each change.
 */
package com.beltazo.daijishou.view_models

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.application_data.AppsStateJson
import com.beltazo.daijishou.application_data.IntPreference
import com.beltazo.daijishou.application_data.StringPreference
import com.beltazo.daijishou.live_data.LauncherIntentResolveInfoListLiveData
import com.beltazo.daijishou.utils.Utils
import com.beltazo.daijishou.view_models.abstract_view_models.DaijishouAndroidViewModel

import java.util.Collections

import kotlinx.serialization.json.Json

class AppsViewModel(application: Application) : DaijishouAndroidViewModel(application) {
    private val launcherIntentResolveInfoListLiveData = LauncherIntentResolveInfoListLiveData(application)

    /**
     * Holds one mutable list for its whole life. updatePackageResolveInfoList clears and refills
     * it in place, so observers get the same instance each time. It starts empty so the non-null
     * assertion in that method cannot fail.
     */
    private val _packageResolveInfoListLiveData = MediatorLiveData<MutableList<ResolveInfo>>().also {
        it.value = mutableListOf()
    }
    /**
     * Gives observers a read-only view of the list that the mediator keeps changing.
     */
    @Suppress("UNCHECKED_CAST")
    val packageResolveInfoListLiveData: LiveData<List<ResolveInfo>>
        get() = _packageResolveInfoListLiveData as LiveData<List<ResolveInfo>>

    private val packageManager: PackageManager = application.packageManager

    private val logger = (application as DaijishouApplication).logger

    init {
        // The mediator only runs this callback while it has an active observer, which is after
        // construction. By then the properties declared further down, such as the caches and
        // launcherIntentResolveInfoList, are initialized.
        _packageResolveInfoListLiveData.addSource(launcherIntentResolveInfoListLiveData) { it ->
            launcherIntentResolveInfoList.clear()
            launcherIntentResolveInfoList.addAll(it)

            val newResolveInfoStringIds = mutableListOf<String>()
            for (resolveInfo in launcherIntentResolveInfoList) {
                val resolveInfoStringId = resolveInfoToResolveInfoStringId(resolveInfo)

                newResolveInfoStringIds.add(resolveInfoStringId)

                // Once the icon cache holds 384 entries, a new id is skipped by continue. It then
                // also gets no label and no resolveInfoStringIdToResolveInfo entry, so
                // isResolveInfoStringIdFlagAsGameNatively returns false for it.
                if (!resolveInfoStringIdToBitmapCache.containsKey(resolveInfoStringId)) {
                    if (resolveInfoStringIdToBitmapCache.size >= resolveInfoStringIdToBitmapCacheCapacity) {
                        continue
                    }

                    val iconDrawable =
                        resolveInfo.activityInfo.loadIcon(packageManager)

                    val iconBitmap =
                        (iconDrawable.toBitmap(appIconResolutionPx, appIconResolutionPx))

                    resolveInfoStringIdToBitmapCache[resolveInfoStringId] = iconBitmap
                }


                val labelString = resolveInfo.loadLabel(packageManager).toString()

                resolveInfoStringIdToLabelCache[resolveInfoStringId] = labelString

                resolveInfoStringIdToResolveInfo[resolveInfoStringId] = resolveInfo
            }

            // Takes the stale ids from the label cache keys: any id the source no longer reports.
            val removedResolveInfoStringIds = resolveInfoStringIdToLabelCache.keys.filter {
                !newResolveInfoStringIds.contains(it)
            }

            // Drops stale ids from the icon and label caches only.
            for (resolveInfoStringId in removedResolveInfoStringIds) {
                resolveInfoStringIdToBitmapCache.remove(resolveInfoStringId)
                resolveInfoStringIdToLabelCache.remove(resolveInfoStringId)
            }

            // Rebuilds the published list after the caches are up to date, so observers can read
            // icons and labels for every item.
            updatePackageResolveInfoList()
        }
    }

    companion object {
        private val appIconResolutionPx: Int = 128

        /**
         * Shared cap: the init block checks it, and it is passed to the MaxSizeHashMap below.
         */
        private const val resolveInfoStringIdToBitmapCacheCapacity = 384

        /**
         * Builds a MAIN intent with the LAUNCHER category, the same pair that
         * launchAppByResolveInfo uses.
         */
        private fun getLauncherIntent(): Intent {
            val launcherIntent = Intent(Intent.ACTION_MAIN, null)

            launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER)

            return launcherIntent
        }
    }

    /**
     * coerceAtMost(1) limits stored values to 1 at most, so a stored 5 reads as games-only mode.
     */
    var itemsMode = defaultSharedPreferences.getInt(
        IntPreference.APPS_ITEMS_MODE.key, IntPreference.APPS_ITEMS_MODE.defaultValue
    ).coerceAtMost(1)
        private set

    /**
     * An app counts as natively a game if its application category is CATEGORY_GAME or its
     * FLAG_IS_GAME bit is set. An unknown id, or any exception from the package lookup, gives
     * false, and the exception is logged.
     */
    fun isResolveInfoStringIdFlagAsGameNatively(resolveInfoStringId: String): Boolean {
        val resolveInfo = resolveInfoStringIdToResolveInfo[resolveInfoStringId]

        if (resolveInfo == null) {
            return false
        }

        val resolveInfoPackageName = resolveInfo.activityInfo.packageName

        try {
            val resolveInfoApplicationInfo = packageManager.getApplicationInfo(resolveInfoPackageName, 0)

            var isFlagAsGameNatively = resolveInfoApplicationInfo.category == ApplicationInfo.CATEGORY_GAME

            if (!isFlagAsGameNatively) {
                isFlagAsGameNatively = (resolveInfoApplicationInfo.flags and ApplicationInfo.FLAG_IS_GAME) == ApplicationInfo.FLAG_IS_GAME
            }

            return isFlagAsGameNatively
        }
        catch (e: Exception) {
            logger.warn(this, e.stackTraceToString())
        }

        return false
    }

    /**
     * User overrides win. A native game is a game unless its id is in the not-game set. Any other
     * app is a game only if its id is in the game set.
     */
    fun isResolveInfoStringIdFlagAsGame(resolveInfoStringId: String): Boolean {
        if (isResolveInfoStringIdFlagAsGameNatively(resolveInfoStringId)) {
            return !appsStateJson.resolveInfoFlagAsNotGameStringIds.contains(resolveInfoStringId)
        } else {
            return appsStateJson.resolveInfoFlagAsGameStringIds.contains(resolveInfoStringId)
        }
    }

    /**
     * Cycles 0 → 1 → 0.
     */
    fun toggleNextItemsMode() {
        setItemsMode(
            (itemsMode + 1) % 2
        )
    }

    /**
     * Returns early when the mode is unchanged, so the preference is not rewritten and the list is
     * not rebuilt. apply() writes asynchronously.
     */
    private fun setItemsMode(newItemsMode: Int) {
        if (itemsMode == newItemsMode) {
            return
        }

        itemsMode = newItemsMode

        defaultSharedPreferences.edit()
            .putInt(IntPreference.APPS_ITEMS_MODE.key, itemsMode)
            .apply()

        updatePackageResolveInfoList()
    }

    var sortingMode = defaultSharedPreferences.getInt(
        IntPreference.APPS_SORTING_MODE.key, IntPreference.APPS_SORTING_MODE.defaultValue
    )
        private set

    /**
     * Cycles 0 → 1 → 2 → 0. A stored value outside 0..2 matches no sort branch, so the list keeps
     * the source order until the next toggle.
     */
    fun toggleNextSortingMode() {
        setSortingMode(
            (sortingMode + 1) % 3
        )
    }

    private fun setSortingMode(newSortingMode: Int) {
        if (sortingMode == newSortingMode) {
            return
        }

        sortingMode = newSortingMode

        defaultSharedPreferences.edit()
            .putInt(IntPreference.APPS_SORTING_MODE.key, sortingMode)
            .apply()

        updatePackageResolveInfoList()
    }

    /**
     * Mirrors the latest emission from the launcher source, unfiltered and unsorted.
     */
    var launcherIntentResolveInfoList: MutableList<ResolveInfo> = mutableListOf()

    private fun updatePackageResolveInfoList() {
        val newPackageResolveInfoList = _packageResolveInfoListLiveData.value!!

        newPackageResolveInfoList.clear()

        // Filters first. The sort below then works only on the items that are kept.
        when (itemsMode) {
            // All apps
            0 -> {
                newPackageResolveInfoList.addAll(launcherIntentResolveInfoList)
            }
            // Games only
            1 -> {
                newPackageResolveInfoList.addAll(launcherIntentResolveInfoList.filter { resolveInfo ->
                    isResolveInfoStringIdFlagAsGame(resolveInfoToResolveInfoStringId(resolveInfo))
                })
            }
        }

        when (sortingMode) {
            // Name ascending
            0 -> {
                Collections.sort(
                    newPackageResolveInfoList,
                    ResolveInfo.DisplayNameComparator(packageManager)
                )
            }
            // Name descending
            1 -> {
                Collections.sort(
                    newPackageResolveInfoList,
                    ResolveInfo.DisplayNameComparator(packageManager).reversed()
                )
            }
            // Most recently opened first, the rest by name
            2 -> {
                // associate keeps insertion order, so the keys run from the oldest timestamp to
                // the newest.
                val resolveInfoStringIdToLastOpenedTimestampSortedWithSmalledTimestamp =
                    appsStateJson.resolveInfoStringIdToLastOpenedTimestamp.entries.sortedBy { it.value }.associate { it.key to it.value }

                val orderList =
                    resolveInfoStringIdToLastOpenedTimestampSortedWithSmalledTimestamp.keys

                // Slot i will hold the listed app whose id is the i-th oldest opened. Ids with
                // timestamps but no current item leave null slots.
                val firstRest = arrayOfNulls<ResolveInfo>(orderList.size)

                Collections.sort(
                    newPackageResolveInfoList,
                    ResolveInfo.DisplayNameComparator(packageManager)
                )

                // indexOf scans the key set linearly for each item.
                for (resolveInfo in newPackageResolveInfoList) {
                    val resolveInfoStringId = resolveInfoToResolveInfoStringId(resolveInfo)

                    val index = orderList.indexOf(resolveInfoStringId)

                    if (index >= 0) {
                        firstRest[index] = resolveInfo
                    }
                }

                // Going from oldest to newest and inserting each item at index 0 puts the newest
                // first. Example: A=10, B=30, C=20 gives the order [A, C, B] and ends as B, C, A,
                // followed by the other apps sorted by name.
                for (resolveInfo in firstRest) {
                    if (resolveInfo != null) {
                        newPackageResolveInfoList.remove(resolveInfo)
                        newPackageResolveInfoList.add(0, resolveInfo)
                    }
                }
            }
        }

        // Setting the same instance still notifies observers, because LiveData dispatches on every
        // setValue. setValue must run on the main thread.
        _packageResolveInfoListLiveData.value = newPackageResolveInfoList
    }

    /**
     * Builds the key used by every cache and by the sets and map in appsStateJson.
     */
    fun resolveInfoToResolveInfoStringId(resolveInfo: ResolveInfo): String {
        return "${resolveInfo.activityInfo.packageName}/${resolveInfo.activityInfo.name}"
    }

    val resolveInfoStringIdToBitmapCache = Utils.MaxSizeHashMap<String, Bitmap>(
        resolveInfoStringIdToBitmapCacheCapacity
    )

    val resolveInfoStringIdToLabelCache = HashMap<String, String>()

    val resolveInfoStringIdToResolveInfo = HashMap<String, ResolveInfo>()

    /**
     * Read once, when the view model is built. If the stored string is null, a fresh AppsStateJson
     * is used.
     */
    private val appsStateJson = defaultSharedPreferences.getString(
        StringPreference.APP_STATE.key, StringPreference.APP_STATE.defaultValue
    )?.let {
        weakJson.decodeFromString(AppsStateJson.serializer(), it)
    } ?: AppsStateJson()

    /**
     * Each toggle changes only the override set that matters for this app. For example, a native
     * game shown as a game goes into the not-game set, and the next toggle takes it out again,
     * which restores the native flag.
     */
    fun toggleResolveInfoStringIdFlagAsGame(resolveInfoStringId: String) {
        val isNatively = isResolveInfoStringIdFlagAsGameNatively(resolveInfoStringId)
        val isNow = isResolveInfoStringIdFlagAsGame(resolveInfoStringId)

        if (isNow) {
            if (isNatively) {
                appsStateJson.resolveInfoFlagAsNotGameStringIds.add(resolveInfoStringId)
            } else {
                appsStateJson.resolveInfoFlagAsGameStringIds.remove(resolveInfoStringId)
            }
        } else {
            if (isNatively) {
                appsStateJson.resolveInfoFlagAsNotGameStringIds.remove(resolveInfoStringId)
            } else {
                appsStateJson.resolveInfoFlagAsGameStringIds.add(resolveInfoStringId)
            }
        }

        // Saves the whole state, then rebuilds so that games-only mode shows the change right
        // away.
        defaultSharedPreferences.edit()
            .putString(StringPreference.APP_STATE.key, Json.encodeToString(AppsStateJson.serializer(), appsStateJson))
            .apply()

        updatePackageResolveInfoList()
    }

    /**
     * Posts the launch to the main looper after a 150 ms delay. The timestamp is recorded only if
     * startActivity returns without throwing. On failure, the exception message is shown in a
     * toast and the stack trace is logged.
     */
    fun launchAppByResolveInfo(activity: Activity, resolveInfo: ResolveInfo) {
        // Launch on the main thread after a short delay
        Handler(Looper.getMainLooper())
            .postDelayed({
                try {
                    val targetActivityInfo = resolveInfo.activityInfo

                    // Uses the package name from the activity's applicationInfo together with the
                    // activity class name.
                    val targetComponentName = ComponentName(targetActivityInfo.applicationInfo.packageName, targetActivityInfo.name)

                    val launchIntent = Intent(Intent.ACTION_MAIN)
                    launchIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                    launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                    launchIntent.setComponent(targetComponentName)

                    activity.startActivity(launchIntent)

                    appsStateJson.resolveInfoStringIdToLastOpenedTimestamp[resolveInfoToResolveInfoStringId(resolveInfo)] = System.currentTimeMillis()

                    defaultSharedPreferences.edit()
                        .putString(StringPreference.APP_STATE.key, Json.encodeToString(AppsStateJson.serializer(), appsStateJson))
                        .apply()

                    // Rebuilds so that the recently-opened sort moves this app to the front.
                    updatePackageResolveInfoList()
                } catch (e: Exception) {
                    Toast.makeText(activity.applicationContext, e.message, Toast.LENGTH_SHORT)
                        .show()
                    logger.warn(this, e.stackTraceToString())
                }
            }, 150)
    }
}
