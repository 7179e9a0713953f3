package com.beltazo.daijishou.abstract_fragment_classes

import android.app.Dialog
import android.content.SharedPreferences
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.application_data.BooleanPreference
import com.beltazo.daijishou.application_data.IntPreference
import com.beltazo.daijishou.live_data.SharedPreferenceBooleanLiveData
import com.beltazo.daijishou.retro_achievements.RetroAchievementsManager
import com.beltazo.daijishou.utils.DpToPxConverter
import com.beltazo.daijishou.view_models.DaijishouLibraryModel
import com.beltazo.daijishou.view_models.DaijishouSynchronizationModel
import kotlinx.serialization.json.Json

/**
 * Dialog counterpart of DaijishouFragment. A dialog window takes the key events away from the
 * activity, so setupDaijishouDialog hands back presses and hotkeys to this fragment instead.
 */
abstract class DaijishouDialogFragment : DialogFragment() {
    protected val widgetManager by lazy { (requireActivity().application as DaijishouApplication).widgetsManager }

    lateinit var logger: DaijishouApplication.WrappedLogger
        protected set
    lateinit var retroAchievementsManager: RetroAchievementsManager
        protected set

    lateinit var defaultSharedPreferences: SharedPreferences
        protected set
    // The settings screens store their values in the default preferences.
    protected val settingsPreferences: SharedPreferences
        get() = defaultSharedPreferences
    private var kioskMode: Boolean = false
    private var isKioskModePreviously: Boolean = false
    private lateinit var kioskModeLiveData: SharedPreferenceBooleanLiveData

    lateinit var dpToPxConverter: DpToPxConverter
        protected set
    protected lateinit var weakJson: Json

    lateinit var daijishouLibrary: DaijishouLibraryModel
        protected set
    lateinit var daijishouSynchronization: DaijishouSynchronizationModel
        protected set

    private fun initDaijishouApplicationObjects(daijishouApplication: DaijishouApplication) {
        logger = daijishouApplication.logger
        retroAchievementsManager = daijishouApplication.retroAchievementsManager

        defaultSharedPreferences = daijishouApplication.defaultSharedPreferences
        kioskModeLiveData = SharedPreferenceBooleanLiveData(
            defaultSharedPreferences,
            BooleanPreference.KIOSK_MODE.key,
            BooleanPreference.KIOSK_MODE.defaultValue
        )
        kioskMode = defaultSharedPreferences.getBoolean(
            BooleanPreference.KIOSK_MODE.key,
            BooleanPreference.KIOSK_MODE.defaultValue
        )
        isKioskModePreviously = kioskMode

        dpToPxConverter = daijishouApplication.dpToPxConverter
        weakJson = daijishouApplication.weakJson
    }

    private fun initActivityObjects(activity: FragmentActivity) {
        // Scoped to the activity, so dialogs share these instances with the pages.
        daijishouLibrary = activity.viewModels<DaijishouLibraryModel>().value
        daijishouSynchronization = activity.viewModels<DaijishouSynchronizationModel>().value
    }

    fun isKioskMode(): Boolean = kioskMode

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDaijishouApplicationObjects(requireActivity().application as DaijishouApplication)
        initActivityObjects(requireActivity())

        // Many dialogs have no view of their own, so the fragment itself is the lifecycle owner.
        kioskModeLiveData.observe(this) { isKioskMode ->
            kioskMode = isKioskMode
            if (isKioskMode != isKioskModePreviously) {
                isKioskModePreviously = kioskMode
                if (isKioskMode) onKioskMode() else onNoneKioskMode()
            }
        }
    }

    /**
     * Used when a subclass does not build its own dialog; subclasses that do call
     * setupDaijishouDialog themselves.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { setupDaijishouDialog(it) }
    }

    /**
     * Routes the dialog's key events here as MainActivity routes them to the pages: a back press
     * goes to onBackPressed and, when that returns true, on to the dialog's own back handling; a
     * key bound to a hotkey goes to onHotKeyPressed. A key listener set on the dialog later
     * replaces this one.
     */
    fun setupDaijishouDialog(dialog: Dialog) {
        dialog.setOnKeyListener { _, keyCode, keyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                keyEvent.action == KeyEvent.ACTION_UP && !keyEvent.isCanceled && !onBackPressed()
            } else if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                val hotkeyCode = getHotkeyCode(keyCode)
                hotkeyCode?.let { onHotKeyPressed(it, keyCode, keyEvent) }
                hotkeyCode != null
            } else {
                false
            }
        }
    }

    private fun getHotkeyCode(keyCode: Int): Int? {
        fun getHotkey(intPreference: IntPreference): Int =
            defaultSharedPreferences.getInt(intPreference.key, intPreference.defaultValue)
        return when (keyCode) {
            getHotkey(IntPreference.SWITCHING_PREVIOUS_HOTKEY) -> DaijishouFragment.SWITCH_PREVIOUS_HOTKEY
            getHotkey(IntPreference.SWITCHING_NEXT_HOTKEY) -> DaijishouFragment.SWITCH_NEXT_HOTKEY
            getHotkey(IntPreference.FIRST_ADDITIONAL_HOTKEY) -> DaijishouFragment.FIRST_ADDITIONAL_HOTKEY
            getHotkey(IntPreference.SECOND_ADDITIONAL_HOTKEY) -> DaijishouFragment.SECOND_ADDITIONAL_HOTKEY
            else -> null
        }
    }

    /**
     * @return false if the click is considered handled. true otherwise.
     * */
    open fun onBackPressed(): Boolean {
        return true
    }

    open fun onHotKeyPressed(hotkeyCode: Int, keyCode: Int, keyEvent: KeyEvent) {
    }

    open fun onKioskMode() {
    }

    open fun onNoneKioskMode() {
    }
}
