/*
 * Gives fragments the application's logger, achievements manager, preferences, dp converter and
 * JSON instance, plus view models shared with the host activity, all fetched in onCreate. The
 * application objects are copied once per instance behind a guard flag, while the view models are
 * looked up again on each onCreate. Once a view exists, live data on the kiosk-mode preference
 * keeps isKioskMode current. It calls onKioskMode or onNoneKioskMode only when the value differs
 * from the last one seen. Subclasses override the back and hotkey handlers.
 */
package com.beltazo.daijishou.abstract_fragment_classes

import android.content.SharedPreferences
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.activities.MainActivity
import com.beltazo.daijishou.application_data.BooleanPreference
import com.beltazo.daijishou.live_data.SharedPreferenceBooleanLiveData
import com.beltazo.daijishou.retro_achievements.RetroAchievementsManager
import com.beltazo.daijishou.utils.DpToPxConverter
import com.beltazo.daijishou.view_models.DaijishouLibraryModel
import com.beltazo.daijishou.view_models.DaijishouSynchronizationModel
import kotlinx.serialization.json.Json

abstract class DaijishouFragment : Fragment() {
    /**
     * Lazy, so the activity is only required on first access; the cast throws if the host is not
     * MainActivity.
     */
    protected val widgetManager by lazy { (requireActivity() as MainActivity).widgetsManager }

    lateinit var logger: DaijishouApplication.WrappedLogger
        protected set
    lateinit var retroAchievementsManager: RetroAchievementsManager
        protected set

    lateinit var defaultSharedPreferences: SharedPreferences
        protected set
    protected var isKioskMode: Boolean = false
    private var isKioskModePreviously: Boolean = false
    private lateinit var kioskModeLiveData: SharedPreferenceBooleanLiveData

    lateinit var dpToPxConverter: DpToPxConverter
        protected set
    protected lateinit var weakJson: Json

    /**
     * Makes later calls to initDaijishouApplicationObjects return early, so the first set of
     * references is kept.
     */
    private var initedDaijishouApplicationObjects = false

    protected fun initDaijishouApplicationObjects(daijishouApplication: DaijishouApplication) {
        if (initedDaijishouApplicationObjects) return

        initedDaijishouApplicationObjects = true

        logger = daijishouApplication.logger
        retroAchievementsManager = daijishouApplication.retroAchievementsManager

        defaultSharedPreferences = daijishouApplication.defaultSharedPreferences
        kioskModeLiveData = SharedPreferenceBooleanLiveData(
            defaultSharedPreferences,
            BooleanPreference.KIOSK_MODE.key,
            BooleanPreference.KIOSK_MODE.defaultValue
        )
        isKioskMode = defaultSharedPreferences.getBoolean(
            BooleanPreference.KIOSK_MODE.key,
            BooleanPreference.KIOSK_MODE.defaultValue
        )
        // Seeding the previous value from the stored preference means an observed value equal to
        // it triggers neither kiosk callback.
        isKioskModePreviously = isKioskMode

        dpToPxConverter = daijishouApplication.dpToPxConverter
        weakJson = daijishouApplication.weakJson
    }

    lateinit var daijishouLibrary: DaijishouLibraryModel
        protected set
    protected lateinit var daijishouSynchronization: DaijishouSynchronizationModel

    protected fun initActivityObjects(activity: FragmentActivity) {
        // Scoped to the activity, so fragments of the same activity share these model instances;
        // reading value creates or fetches each one immediately.
        daijishouLibrary = activity.viewModels<DaijishouLibraryModel>().value
        daijishouSynchronization =
            activity.viewModels<DaijishouSynchronizationModel>().value
    }

    fun playSfx(sfxId: String, force: Boolean = false) {
        (requireContext().applicationContext as DaijishouApplication).playSfx(
            sfxId,
            force
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs right after super.onCreate, so subclasses can use these fields once their own
        // onCreate calls super; the cast requires a DaijishouApplication.
        initDaijishouApplicationObjects(requireActivity().application as DaijishouApplication)
        initActivityObjects(requireActivity())
    }

    /**
     * @return false if the click is considered handled. true otherwise.
     * */
    open fun onBackPressed(): Boolean {
        return true
    }

    /**
     * @return false if the click is considered handled. true otherwise.
     * */
    open fun onHotKeyPressed(hotkeyCode: Int, keyCode: Int, keyEvent: KeyEvent): Boolean {
        return true
    }

    open fun onKioskMode() {
    }

    open fun onNoneKioskMode() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to the view lifecycle, so observation ends with the view and is registered again
        // on each onViewCreated; isKioskMode is refreshed on every emission.
        kioskModeLiveData.observe(viewLifecycleOwner) { isKioskMode ->
            this@DaijishouFragment.isKioskMode = isKioskMode

            // Example: with stored false, switching to true calls onKioskMode once; another true
            // emission calls nothing until false arrives.
            if (isKioskMode != isKioskModePreviously) {
                isKioskModePreviously = isKioskMode
                if (isKioskMode) {
                    onKioskMode()
                } else {
                    onNoneKioskMode()
                }
            }
        }
    }

    companion object {
        const val SWITCH_NEXT_HOTKEY = 1
        const val SWITCH_PREVIOUS_HOTKEY = 2
        const val FIRST_ADDITIONAL_HOTKEY = 3
        const val SECOND_ADDITIONAL_HOTKEY = 4
    }
}
