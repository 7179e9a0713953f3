/*
 * Shows a full-screen form that creates a platform or edits an existing one, and builds it
 * entirely inside onCreateDialog. Local lists and flags in that method hold the edit state, which
 * the chip helpers, listeners and save handler all share. When newInstance is given an entity, its
 * stored values are replayed through the same helpers the buttons use to prefill the form. Save
 * checks the fields and writes through daijishouLibrary.addPlatform, then either closes, deletes
 * the old wallpaper file, or hands the copied image to SaveWallpaperAction on an IO coroutine
 * under the fragment's job. Delete opens an unused-players question handled by two action objects,
 * and confirmAction builds the final delete prompt; the import buttons send picker results to
 * daijishouSynchronization for the platform's id.
 */
package com.beltazo.daijishou.dialog_fragments

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.get
import androidx.lifecycle.MutableLiveData
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.DaijishouDialogFragment
import com.beltazo.daijishou.application_data.Constants
import com.beltazo.daijishou.daijishou_library_db.PlatformEntity
import com.beltazo.daijishou.utils.AutoCompleteAdapter
import com.beltazo.daijishou.utils.Utils
import java.io.File
import java.net.URI
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Form state lives in locals of onCreateDialog, so the only fields are the default-player adapter,
 * the coroutine job, the registered result launchers, the wallpaper LiveData and the wallpaper
 * folder name.
 */
class EditPlatformDialogFragment: DaijishouDialogFragment(), CoroutineScope {

    companion object {
        /**
         * Passing null opens the form in create mode. The entity is stored under "platformEntity",
         * the key that onCreateDialog and every import result handler read back, so the import
         * handlers return early for a platform passed as null.
         */
        fun newInstance(platformEntity: PlatformEntity?): EditPlatformDialogFragment {
            val fragment = EditPlatformDialogFragment()
            val bundle = Bundle()

            bundle.putParcelable("platformEntity", platformEntity)

            fragment.arguments = bundle

            return fragment
        }
    }

    /**
     * Suggestions for the default-player field. onCreateDialog assigns it before any addPlayer
     * call, and addPlayer and its chip close icons add and remove labels here with !!, so it must
     * be set before any player chip is created.
     */
    var playerArrayAdapter: ArrayAdapter<String>? = null
    /**
     * Cancelled in onDestroy, so every coroutine launched in this scope shares the fragment's
     * lifetime.
     */
    private var job: Job = Job()

    /**
     * Main plus job makes launch run on the UI thread by default. The IO launch in the save
     * handler swaps only the dispatcher and keeps the same job, so it too is cancelled with the
     * fragment.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Runs after onCreateDialog has built the dialog, and on each start it stretches the window to
     * the whole screen, hides the status bar and replaces the dialog background.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        dialog?.window?.setBackgroundDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.dialog_background))
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this cancel, a wallpaper save still running on the IO dispatcher receives
        // cancellation because it was launched under this job.
        job.cancel()
    }

    /**
     * Builds the path filesDir/platform_wallpapers/ and creates it with any missing parents. With
     * no attached context it does nothing. The picker observer and the save handler both call it
     * before anything is written there.
     */
    private fun ensureWallpaperDirectory() {
        if (context != null) {
            // create the wallpaper directory if it doesn't exist yet
            val wallpaperPath = requireContext().filesDir.toString() + "/" + wallpaperDirectoryName + "/"
            val file = File(wallpaperPath)
            if (!file.exists())
            {
                file.mkdirs()
            }
        }
    }

    /**
     * Returns false only when the file exists and delete() fails. A null path or a missing file
     * counts as success. URI(...).path gives the file path of a plain path or a file URI.
     */
    internal fun deleteWallpaperOfPlatformEntity(newPlatformEntity: PlatformEntity): Boolean {
        if (newPlatformEntity.wallpaperPath != null) {
            val wallpaperFile = File(URI(newPlatformEntity.wallpaperPath).path)
            if (wallpaperFile.exists()) {
                if (!wallpaperFile.delete()) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Every piece of edit state is a local captured by the listeners below, so it lives only as
     * long as this dialog. A recreated fragment rebuilds it from the arguments entity, not from
     * what the user had typed into the lists.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return activity?.let { activity ->
            val originalPlatformEntity: PlatformEntity? = arguments?.getParcelable("platformEntity")

            // Set by choosing or clearing a wallpaper. While it stays false, save leaves
            // wallpaperPath as it was.
            var updateWallpaper = false
            // Null while updateWallpaper is true means the wallpaper was cleared; a file means a
            // new image was copied in.
            var newWallpaperFile: File? = null

            // These three lists mirror the chip groups entry for entry, and save assigns them as
            // they are to the entity.
            val selectedScraperSourceList: MutableList<String> = mutableListOf()
            val retroAchievementsConsoleIdList: MutableList<Long> = mutableListOf()
            val newPlayerIdList: MutableList<Long> = arrayListOf()

            return context?.let { context ->
                val popupView = activity.layoutInflater.inflate(R.layout.form_edit_platform, null)

                // Ids and descriptions are joined by position. For example, ids [5, 9] with
                // descriptions ["A", "B"] give "5 - A" and "9 - B". The add button maps a label
                // back through its index into the id array, so both arrays must keep the same
                // order and length.
                val retroAchievementsConsoleIdArray = resources.getIntArray(R.array.retro_achievements_console_id_array).toList().map { it.toLong() }
                val retroAchievementsConsoleIdDescriptionArray = resources.getStringArray(R.array.retro_achievements_console_id_description_array).toList()
                val retroAchievementsConsoleIdLongStringList = retroAchievementsConsoleIdArray.mapIndexed { index: Int, id ->  "$id - ${retroAchievementsConsoleIdDescriptionArray[index]}"}

                val scraperSourceList = resources.getStringArray(R.array.scraper_source_array).toList()

                // zip stops at the shorter array. A label's position is the stored box art ratio
                // id, and position 0 is also what save uses when the text matches no label.
                val aspectRatioIdLongStringList = (resources.getStringArray(R.array.box_art_aspect_ratio_array).toList().zip(resources.getStringArray(R.array.box_art_aspect_ratio_description_array).toList())).map { "${it.first} - ${it.second}" }
                // Built the same way as the box art list; screenAspectRatioId indexes into it when
                // the form is prefilled.
                val screenAspectRatioLongStringList = (resources.getStringArray(R.array.screen_aspect_ratio_array).toList().zip(resources.getStringArray(R.array.screen_aspect_ratio_description_array).toList())).map { "${it.first} - ${it.second}" }
                // The players are read once, when the dialog is built. The labels, names and ids
                // below are parallel lists taken from this read, so index i refers to the same
                // player in each.
                val allPlayers = daijishouLibrary.getAllPlayersStatically().toMutableList()
                // A label carries the list position. For example, players A and B become "0 - A"
                // and "1 - B". Save and the add button decode a label by finding it here and
                // reading allPlayerIds at the same index.
                val allPlayersWithIndexLongStringList = allPlayers.mapIndexed { index: Int, playerEntity ->  "$index - ${playerEntity.name}"}
                val allPlayersNames = allPlayers.map { it.name }
                val allPlayerIds = allPlayers.map {it.id}

                val platformNameEditText: EditText = popupView.findViewById(R.id.platform_name_edit_text)
                val shortnameEditText: EditText = popupView.findViewById(R.id.platform_shortname_edit_text)
                val isVisibleCheckBox: CheckBox = popupView.findViewById(R.id.platform_visible_check_box)
                val scrapePreviewMediaCheckBox: CheckBox = popupView.findViewById(R.id.platform_scrape_preview_media_check_box)
                val wallpaperSelectButton: Button = popupView.findViewById(R.id.playable_item_select_wallpaper_button)
                val wallpaperClearButton: Button = popupView.findViewById(R.id.platform_wallpaper_clear_wallpaper_button)
                val wallpaperSelectedTextView: TextView = popupView.findViewById(R.id.platform_is_wallpaper_selected_text_view)
                val acceptedFilenameRegexEditText: EditText = popupView.findViewById(R.id.platform_accepted_filename_regex_edit_text)
                val importPreviewMediaButton: Button = popupView.findViewById(R.id.playable_item_import_preview_media_button)
                val importDatFileButton: Button = popupView.findViewById(R.id.playable_item_import_dat_file_button)
                val importXmlFileButton: Button = popupView.findViewById(R.id.playable_item_import_xml_file_button)
                val retroAchievementsConsoleIdSearchTextView: AutoCompleteTextView = popupView.findViewById(R.id.platform_retro_achievements_console_id_search_text_view)
                val retroAchievementsConsoleIdAddButton: Chip = popupView.findViewById(R.id.platform_retro_achievements_console_id_add_button)
                val retroAchievementsConsoleIdChipGroup: ChipGroup = popupView.findViewById(R.id.platform_retro_achievements_console_ids_chip_group)
                val scraperSourceSearchTextView: AutoCompleteTextView = popupView.findViewById(R.id.platform_scraper_source_search_text_view)
                val scraperSourceAddButton: Chip = popupView.findViewById(R.id.platform_scraper_source_add_button)
                val scraperSourceChipGroup: ChipGroup = popupView.findViewById(R.id.platform_scraper_sources_chip_group)
                val defaultPlayerSearchTextView: AutoCompleteTextView = popupView.findViewById(R.id.platform_default_player_select)
                val playerSearchTextView: AutoCompleteTextView = popupView.findViewById(R.id.platform_player_search_text_view)
                val playerAddButton: Chip = popupView.findViewById(R.id.platform_player_add_button)
                val playerChipGroup: ChipGroup = popupView.findViewById(R.id.platform_players_chip_group)
                val customBoxArtAspectRatioSwitch: com.google.android.material.switchmaterial.SwitchMaterial = popupView.findViewById(R.id.custom_box_art_aspect_ratio_switch)
                val boxArtAspectRatioSearchTextView: AutoCompleteTextView = popupView.findViewById(R.id.platform_box_art_aspect_ratio_select)
                val customBoxArtAspectRatioEditText: EditText = popupView.findViewById(R.id.platform_custom_box_art_aspect_ratio_edit_text)
                val customScreenAspectRatioSwitch: com.google.android.material.switchmaterial.SwitchMaterial = popupView.findViewById(R.id.custom_screen_aspect_ratio_switch)
                val screenAspectRatioSearchTextView: AutoCompleteTextView = popupView.findViewById(R.id.platform_screen_aspect_ratio_select)
                val customScreenAspectRatioEditText: EditText = popupView.findViewById(R.id.platform_custom_screen_aspect_ratio_edit_text)

                // The picker result reaches the observer below through
                // selectedWallpaperUriLiveData. The launcher is a field, but handling the result
                // needs the locals of this method.
                wallpaperSelectButton.setOnClickListener {
                    selectWallpaperActivity.launch("image/*")
                }
                // Observed with the fragment as the lifecycle owner. A null Uri, as when the
                // picker is dismissed, leaves the current choice unchanged.
                selectedWallpaperUriLiveData.observe(this, {
                    if (it != null) {
                        // file is selected, copy it to the application's folder.
                        ensureWallpaperDirectory()
                        // Every pick overwrites the same temp file, so only the latest selection
                        // is handed on at save time.
                        val destinationPath = context.filesDir.toString() + "/" + wallpaperDirectoryName + "/" + "temp"
                        // A failed copy is not taken as the new wallpaper.
                        if (!Utils.copyFile(context, it, destinationPath)) return@observe
                        newWallpaperFile = File(destinationPath)
                        wallpaperSelectedTextView.text = getString(R.string.selected)
                        updateWallpaper = true
                    }
                })
                // Clearing deletes nothing yet. The old file is removed on save through
                // deleteWallpaperOfPlatformEntity, and only if the user saves.
                wallpaperClearButton.setOnClickListener {
                    wallpaperSelectedTextView.text = getString(R.string.not_selected)
                    newWallpaperFile = null
                    updateWallpaper = true
                }
                // The field accepts free text, so the add button admits only an exact label from
                // this list.
                retroAchievementsConsoleIdSearchTextView.setAdapter(AutoCompleteAdapter(context, R.layout.list_item_dropdown_item, retroAchievementsConsoleIdLongStringList))
                retroAchievementsConsoleIdAddButton.setOnClickListener {
                    val targetId = retroAchievementsConsoleIdSearchTextView.text.toString()
                    // indexOf needs the whole label, such as "5 - A". Typing just "5" gives -1,
                    // and the field shows an error.
                    val targetIdIndex = retroAchievementsConsoleIdLongStringList.indexOf(targetId)

                    if (targetIdIndex == -1) {
                        retroAchievementsConsoleIdSearchTextView.error = getString(R.string.please_select_from_the_list)
                        retroAchievementsConsoleIdSearchTextView.requestFocus()
                        return@setOnClickListener
                    }

                    // The label list and the id list share positions, so this index picks the
                    // matching id.
                    val retroAchievementsConsoleId = retroAchievementsConsoleIdArray[targetIdIndex]


                    // Duplicates are rejected only here. Ids loaded from the stored entity go
                    // straight to the helper without this check.
                    if (retroAchievementsConsoleIdList.indexOf(retroAchievementsConsoleId) != -1) {
                        retroAchievementsConsoleIdSearchTextView.error = getString(R.string.item_has_been_selected)
                        retroAchievementsConsoleIdSearchTextView.requestFocus()
                        return@setOnClickListener
                    }
                    addRetroAchievementsConsoleId(retroAchievementsConsoleIdSearchTextView, retroAchievementsConsoleIdList, context, retroAchievementsConsoleIdLongStringList, retroAchievementsConsoleIdArray, this, retroAchievementsConsoleIdChipGroup, retroAchievementsConsoleId)
                }

                scraperSourceSearchTextView.setAdapter(AutoCompleteAdapter(context, R.layout.list_item_dropdown_item, scraperSourceList))
                scraperSourceAddButton.setOnClickListener {
                    val targetSource = scraperSourceSearchTextView.text.toString()

                    // Text starting with "IGDB:" or "DSESS:" is accepted as typed even though it
                    // is not among the listed sources. Anything else must equal a list entry
                    // exactly.
                    if (!targetSource.startsWith("IGDB:") && !targetSource.startsWith("DSESS:") && scraperSourceList.indexOf(targetSource) == -1) {
                        scraperSourceSearchTextView.error = getString(R.string.please_select_from_the_list)
                        scraperSourceSearchTextView.requestFocus()
                        return@setOnClickListener
                    }

                    // The whole string is compared, so the same prefix followed by different text
                    // counts as a new source.
                    if (selectedScraperSourceList.indexOf(targetSource) != -1) {
                        scraperSourceSearchTextView.error = getString(R.string.item_has_been_selected)
                        scraperSourceSearchTextView.requestFocus()
                        return@setOnClickListener
                    }

                    addScraperSource(scraperSourceSearchTextView, selectedScraperSourceList, context, this, scraperSourceChipGroup, targetSource)
                }

                // only players already selected for the platform can be the default player
                val playersList: MutableList<String> = allPlayers.mapIndexed { index: Int, playerEntity ->
                    if (newPlayerIdList.contains(playerEntity.id)) {
                        // Keeps the snapshot index of players already on the platform and -1 for
                        // the others; the filter then drops every -1.
                        index
                    } else {
                        -1
                    }
                }.filter {
                    it >= 0
                }.map {
                    allPlayersWithIndexLongStringList[it]
                }.toMutableList()

                // newPlayerIdList is still empty here because the prefill runs further down. So
                // playersList starts empty, and addPlayer fills this adapter as each player chip
                // is added.
                playerArrayAdapter = ArrayAdapter(context, R.layout.list_item_dropdown_item, playersList)
                defaultPlayerSearchTextView.setAdapter(playerArrayAdapter)

                // Unlike the default-player list, the add field suggests every player from the
                // one-time read.
                val autoCompleteAdapter = AutoCompleteAdapter(context, R.layout.list_item_dropdown_item, allPlayersWithIndexLongStringList)
                playerSearchTextView.setAdapter(autoCompleteAdapter)
                // Only the suggestions are refreshed, in the live list's order but with the
                // snapshot labels that the add button and the default player validate against.
                daijishouLibrary.getAllPlayers().observe(this, { players ->
                    autoCompleteAdapter.clear()
                    // Example: read ids [3, 7] and a live list ordered 7, 3 give labels starting
                    // "1 - " and then "0 - ". A player created after the read has no label and is
                    // dropped by mapNotNull.
                    autoCompleteAdapter.addAll(players.orEmpty().mapNotNull { playerEntity -> allPlayersWithIndexLongStringList.getOrNull(allPlayerIds.indexOf(playerEntity.id)) })
                })
                playerAddButton.setOnClickListener {
                    val targetPlayer = playerSearchTextView.text.toString()

                    // Needs an exact label such as "1 - B". The player id is then read at the same
                    // index in allPlayerIds.
                    if (allPlayersWithIndexLongStringList.indexOf(targetPlayer) == -1) {
                        playerSearchTextView.error = getString(R.string.please_select_from_the_list)
                        playerSearchTextView.requestFocus()
                        return@setOnClickListener
                    }

                    val playerId: Long = allPlayerIds[allPlayersWithIndexLongStringList.indexOf(targetPlayer)]

                    // A player already on the platform is refused, so each id appears in the list
                    // and chip group once.
                    if (newPlayerIdList.indexOf(playerId) != -1) {
                        playerSearchTextView.error = getString(R.string.item_has_been_selected)
                        playerSearchTextView.requestFocus()
                        return@setOnClickListener
                    }

                    addPlayer(this, playerSearchTextView, newPlayerIdList, allPlayerIds, allPlayersWithIndexLongStringList, context, playerChipGroup, playerId)
                }

                boxArtAspectRatioSearchTextView.setAdapter(AutoCompleteAdapter(context, R.layout.list_item_dropdown_item, aspectRatioIdLongStringList))
                // The helper sets isChecked again with the same value. CompoundButton notifies
                // only on a real change, so this does not loop back into the listener.
                customBoxArtAspectRatioSwitch.setOnCheckedChangeListener {_, checked ->
                    setUseCustomBoxArtAspectRatio(customBoxArtAspectRatioSwitch, boxArtAspectRatioSearchTextView, customBoxArtAspectRatioEditText, checked)
                }
                screenAspectRatioSearchTextView.setAdapter(AutoCompleteAdapter(context, R.layout.list_item_dropdown_item, screenAspectRatioLongStringList))
                customScreenAspectRatioSwitch.setOnCheckedChangeListener {_, checked ->
                    setUseCustomScreenAspectRatio(customScreenAspectRatioSwitch, screenAspectRatioSearchTextView, customScreenAspectRatioEditText, checked)
                }

                val alertDialogBuilder: AlertDialog.Builder

                importPreviewMediaButton.setOnClickListener {
                    // Menu order matters: positions 0, 1 and 2 map to the box art, snapshot and
                    // title folder pickers in the when below.
                    val list = arrayListOf(getString(R.string.import_preview_media_for_box_art), getString(R.string.import_preview_media_for_snapshot), getString(R.string.import_preview_media_for_title))
                    ListSelectDialogFragment.newInstance(getString(R.string.import_preview_media_for_platform), list)
                        .setOnSelectListener {
                            when (it) {
                                // OpenDocumentTree can start without an initial folder, hence
                                // null.
                                0 -> importBoxArtsFromUriActivity.launch(null)
                                1 -> importSnapshotsFromUriActivity.launch(null)
                                2 -> importTitlesFromUriActivity.launch(null)
                            }
                        }
                        .setOnCancelListener { }
                        .show(parentFragmentManager, ListSelectDialogFragment::class.java.name)
                }
                importDatFileButton.setOnClickListener {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        importDatFileFromUriActivity.launch("*/*")
                    } else {
                        importDatFileFromUriActivity.launch("*/*")
                    }
                }
                importXmlFileButton.setOnClickListener {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // From Q onward the picker is limited to text/xml; on older versions it
                        // offers every type.
                        importXMLFileFromUriActivity.launch("text/xml")
                    } else {
                        importXMLFileFromUriActivity.launch("*/*")
                    }
                }

                // The prefill replays stored values through the same helpers the buttons use, so
                // chips, lists and adapter end up as if the user had added each item by hand.
                if (originalPlatformEntity != null) {
                    val platformEntity = originalPlatformEntity
                    platformNameEditText.setText(platformEntity.name)
                    shortnameEditText.setText(platformEntity.shortname)
                    // Each stored id must be in the console id array, because the helper looks up
                    // its label by index.
                    platformEntity.retroAchievementsConsoleIdList.forEach { addRetroAchievementsConsoleId(retroAchievementsConsoleIdSearchTextView, retroAchievementsConsoleIdList, context, retroAchievementsConsoleIdLongStringList, retroAchievementsConsoleIdArray, this, retroAchievementsConsoleIdChipGroup, it.toLong()) }
                    scrapePreviewMediaCheckBox.isChecked = platformEntity.scrapePreviewMedia
                    isVisibleCheckBox.isChecked = platformEntity.isVisible
                    // Only the label shows that a wallpaper exists. updateWallpaper stays false
                    // until the user picks or clears one, so an unchanged wallpaper is not touched
                    // on save.
                    wallpaperSelectedTextView.text = getString(if (platformEntity.wallpaperPath == null) R.string.not_selected else R.string.selected)

                    acceptedFilenameRegexEditText.setText(platformEntity.acceptedFilenameRegex)
                    platformEntity.scraperSourceList.forEach { addScraperSource(scraperSourceSearchTextView, selectedScraperSourceList, context, this, scraperSourceChipGroup, it) }
                    // addPlayer skips ids it cannot find in the library. Each player it does find
                    // also becomes a default-player suggestion.
                    platformEntity.playerIdList.forEach { addPlayer(this, playerSearchTextView, newPlayerIdList, allPlayerIds, allPlayersWithIndexLongStringList, context, playerChipGroup, it.toLong()) }
                    // If the stored default player is missing from the one-time read, the field
                    // stays empty and save refuses until one is chosen.
                    val defaultPlayerIndex = allPlayerIds.indexOf(platformEntity.defaultPlayerId)
                    if (defaultPlayerIndex != -1) {
                        // filter=false keeps the dropdown from opening while the text is set in
                        // code.
                        defaultPlayerSearchTextView.setText(allPlayersWithIndexLongStringList[defaultPlayerIndex], false)
                        defaultPlayerSearchTextView.setListSelection(defaultPlayerIndex)
                    }
                    // The helper sets the switch, which fires the listener set above with the same
                    // value. The enabled state of the two inputs comes out the same either way.
                    setUseCustomBoxArtAspectRatio(customBoxArtAspectRatioSwitch, boxArtAspectRatioSearchTextView, customBoxArtAspectRatioEditText, platformEntity.useCustomBoxArtAspectRatio)
                    // The stored id is used directly as a list index, so it must fall within the
                    // label list.
                    boxArtAspectRatioSearchTextView.setText(aspectRatioIdLongStringList[platformEntity.boxArtAspectRatioId], false)
                    customBoxArtAspectRatioEditText.setText(platformEntity.customBoxArtAspectRatio)
                    setUseCustomScreenAspectRatio(customScreenAspectRatioSwitch, screenAspectRatioSearchTextView, customScreenAspectRatioEditText, platformEntity.useCustomScreenAspectRatio)
                    screenAspectRatioSearchTextView.setText(screenAspectRatioLongStringList[platformEntity.screenAspectRatioId], false)
                    customScreenAspectRatioEditText.setText(platformEntity.customScreenAspectRatio)
                }

                // The empty save and delete handlers only make the buttons exist. Their real
                // listeners are set in the show listener, which keeps AlertDialog from closing
                // before validation has run.
                alertDialogBuilder = AlertDialog.Builder(context)
                    .setView(popupView)
                    .setTitle(if (originalPlatformEntity == null) getString(R.string.new_platform) else String.format(getString(R.string.edit_the_platform_format), originalPlatformEntity.name))
                    .setPositiveButton(getString(R.string.save)) { _, _ -> }
                    .setNegativeButton(getString(R.string.cancel)) {dialog, _ ->
                        dialog.cancel()
                    }
                    .let {
                        // Delete is offered only when editing a platform that was passed in.
                        if (originalPlatformEntity != null) {
                            it.setNeutralButton(getString(R.string.delete)) {_, _ -> }
                        } else {
                            it
                        }
                    }
                val alertDialog: AlertDialog = alertDialogBuilder.create()
                setupDaijishouDialog(alertDialog)
                platformNameEditText.requestFocus()
                // getButton gives the buttons only once the dialog is shown, so the listeners are
                // attached here.
                alertDialog.setOnShowListener {
                    val positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    val neutralButton = alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL)
                    // The wallpaper file is removed only once the final confirmation is given (see
                    // DeletePlatformAction).
                    neutralButton.setOnClickListener {
                        if (originalPlatformEntity != null) {
                            // Ref.BooleanRef starts false. The same object goes to both answer
                            // handlers, so they share one mutable flag.
                            val deleteUnusedPlayers = Ref.BooleanRef()

                            AcknowledgementDialogFragment.newInstance(
                                getString(R.string.delete_unused_players),
                                String.format(getString(R.string.delete_unused_players_warning_format), originalPlatformEntity.name),
                                getString(R.string.yes_delete_all),
                                getString(R.string.no)
                            )
                                .setOnAcknowledgedListener(ConfirmDeleteWithPlayersAction(deleteUnusedPlayers, this, originalPlatformEntity, alertDialog, context))
                                .setOnCanceledListener(ConfirmDeleteKeepPlayersAction(this, originalPlatformEntity, alertDialog, deleteUnusedPlayers, context))
                                .show(parentFragmentManager, AcknowledgementDialogFragment::class.java.name)
                        }
                    }
                    positiveButton.setOnClickListener {
                        // save changes to database
                        val newPlatformName = platformNameEditText.text.toString()
                        val newShortname = shortnameEditText.text.toString()
                        val newScrapePreviewMedia = scrapePreviewMediaCheckBox.isChecked
                        val newIsVisible = isVisibleCheckBox.isChecked
                        val newAcceptedFilenameRegex = acceptedFilenameRegexEditText.text.toString()
                        val newDefaultPlayer = defaultPlayerSearchTextView.text.toString()
                        val newBoxArtUseCustomAspectRatio = customBoxArtAspectRatioSwitch.isChecked
                        // Unknown text falls back to index 0; for example, text that was cleared
                        // or edited by hand saves as the first box art ratio. The screen ratio
                        // below works the same way.
                        val newBoxArtAspectRatio = boxArtAspectRatioSearchTextView.text.toString().let {
                            val tempIndex = aspectRatioIdLongStringList.indexOf(it)
                            if (tempIndex == -1) 0 else tempIndex
                        }
                        var newBoxArtCustomAspectRatio: String? = customBoxArtAspectRatioEditText.text.toString()
                        val newScreenUseCustomAspectRatio = customScreenAspectRatioSwitch.isChecked
                        val newScreenAspectRatio = screenAspectRatioSearchTextView.text.toString().let {
                            val tempIndex = screenAspectRatioLongStringList.indexOf(it)
                            if (tempIndex == -1) 0 else tempIndex
                        }
                        var newScreenCustomAspectRatio: String? = customScreenAspectRatioEditText.text.toString()

                        // A local val holds the file at save time, so the IO coroutine keeps that
                        // value even if newWallpaperFile changes later.
                        val localNewWallpaperFile: File?

                        fun dismiss() {
                            alertDialog.dismiss()
                            Toast.makeText(context, if (originalPlatformEntity == null) getString(R.string.added_successfully) else getString(R.string.edited_successfully), Toast.LENGTH_SHORT).show()
                        }

                        // Checks run top to bottom and stop at the first failure, which leaves the
                        // dialog open with the error and focus on that field.
                        if (newPlatformName.isNullOrEmpty()) {
                            platformNameEditText.error = getString(R.string.please_enter_a_player_name)
                            platformNameEditText.requestFocus()
                            return@setOnClickListener
                        }

                        if (newShortname.isNullOrEmpty()) {
                            shortnameEditText.error = getString(R.string.please_enter_a_player_shortname)
                            shortnameEditText.requestFocus()
                            return@setOnClickListener
                        }

                        // Example: "^.*\.zip$" passes both anchor checks, while ".*\.zip" is
                        // rejected before it is compiled.
                        if (!newAcceptedFilenameRegex.startsWith("^") || !newAcceptedFilenameRegex.endsWith("$")) {
                            acceptedFilenameRegexEditText.error = getString(R.string.regex_constraint_warning)
                            acceptedFilenameRegexEditText.requestFocus()
                            return@setOnClickListener
                        }

                        // Compiling catches syntax errors the anchor check cannot see, such as an
                        // unbalanced bracket.
                        try {
                            newAcceptedFilenameRegex.toRegex()
                        } catch (exception: Exception) {
                            acceptedFilenameRegexEditText.error = getString(R.string.bad_regex_detected)
                            acceptedFilenameRegexEditText.requestFocus()
                            return@setOnClickListener
                        }

                        // The default player is matched against all player labels, not only the
                        // platform's players, so any listed player may be chosen.
                        val defaultPlayerIndex = allPlayersWithIndexLongStringList.indexOf(newDefaultPlayer)
                        if (defaultPlayerIndex == -1) {
                            defaultPlayerSearchTextView.error = getString(R.string.please_select_from_the_list)
                            defaultPlayerSearchTextView.requestFocus()
                            return@setOnClickListener
                        }

                        val newDefaultPlayerId = allPlayerIds[defaultPlayerIndex]

                        val aspectRatioRegex = Constants.aspectRatioRegex
                        // Three cases: text that is present must match aspectRatioRegex; empty
                        // text with the switch on is an error; empty text with the switch off is
                        // saved as null.
                        if (newBoxArtCustomAspectRatio != "" && newBoxArtCustomAspectRatio != null) {
                            if (!aspectRatioRegex.matches(newBoxArtCustomAspectRatio)) {
                                customBoxArtAspectRatioEditText.error = getString(R.string.bad_aspect_ratio_format)
                                customBoxArtAspectRatioEditText.requestFocus()
                                return@setOnClickListener
                            }
                        } else {
                            if (newBoxArtUseCustomAspectRatio) {
                                customBoxArtAspectRatioEditText.error = getString(R.string.bad_aspect_ratio_format)
                                customBoxArtAspectRatioEditText.requestFocus()
                                return@setOnClickListener
                            }
                            newBoxArtCustomAspectRatio = null
                        }

                        // Empty text is allowed only with the screen switch off and is stored as
                        // null.
                        if (newScreenCustomAspectRatio != "" && newScreenCustomAspectRatio != null) {
                            if (!aspectRatioRegex.matches(newScreenCustomAspectRatio)) {
                                customScreenAspectRatioEditText.error = getString(R.string.bad_aspect_ratio_format)
                                customScreenAspectRatioEditText.requestFocus()
                                return@setOnClickListener
                            }
                        } else {
                            if (newScreenUseCustomAspectRatio) {
                                customScreenAspectRatioEditText.error = getString(R.string.bad_aspect_ratio_format)
                                customScreenAspectRatioEditText.requestFocus()
                                return@setOnClickListener
                            }
                            newScreenCustomAspectRatio = null
                        }

                        // the default player always belongs to the platform's players
                        if (newPlayerIdList.indexOf(newDefaultPlayerId) == -1) {
                            // Example: players [3] with default player 7 are saved as [3, 7].
                            newPlayerIdList.add(newDefaultPlayerId)
                        }

                        localNewWallpaperFile = newWallpaperFile

                        // In edit mode the entity from the arguments is changed in place. Its id,
                        // and fields not set below such as wallpaperPath, are carried into
                        // addPlatform. Create mode starts from a new PlatformEntity.
                        val newPlatformEntity = originalPlatformEntity ?: PlatformEntity()
                        newPlatformEntity.name = newPlatformName
                        newPlatformEntity.shortname = newShortname
                        newPlatformEntity.scrapePreviewMedia = newScrapePreviewMedia
                        newPlatformEntity.isVisible = newIsVisible
                        newPlatformEntity.acceptedFilenameRegex = newAcceptedFilenameRegex
                        newPlatformEntity.defaultPlayerId = newDefaultPlayerId
                        // The entity gets the same list objects the chip handlers edit, not
                        // copies.
                        newPlatformEntity.playerIdList = newPlayerIdList
                        newPlatformEntity.retroAchievementsConsoleIdList = retroAchievementsConsoleIdList
                        newPlatformEntity.scraperSourceList = selectedScraperSourceList
                        newPlatformEntity.boxArtAspectRatioId = newBoxArtAspectRatio
                        newPlatformEntity.useCustomBoxArtAspectRatio = newBoxArtUseCustomAspectRatio
                        newPlatformEntity.customBoxArtAspectRatio = newBoxArtCustomAspectRatio
                        newPlatformEntity.screenAspectRatioId = newScreenAspectRatio
                        newPlatformEntity.useCustomScreenAspectRatio = newScreenUseCustomAspectRatio
                        newPlatformEntity.customScreenAspectRatio = newScreenCustomAspectRatio
                        // The platform is written before any wallpaper work. The returned id goes
                        // to both wallpaper paths, and saveAndDismiss stores it on the entity
                        // before writing again.
                        val addedId = daijishouLibrary.addPlatform(newPlatformEntity)

                        // Three outcomes: with no wallpaper change the dialog closes at once; a
                        // cleared wallpaper deletes the old file and saves wallpaperPath as null;
                        // a new pick goes to the IO coroutine.
                        if (updateWallpaper) {
                            if (localNewWallpaperFile == null) {
                                if (deleteWallpaperOfPlatformEntity(newPlatformEntity)) {
                                    newPlatformEntity.wallpaperPath = null
                                    saveAndDismiss(newPlatformEntity, addedId, alertDialog, context, originalPlatformEntity)
                                } else {
                                    // The first addPlatform has already stored the other edits, so
                                    // only the wallpaper stays as it was.
                                    alertDialog.dismiss()
                                    Toast.makeText(context, "Finished without adding wallpaper.", Toast.LENGTH_SHORT).show()
                                }
                            } else {
                                ensureWallpaperDirectory()
                                // resize the selected wallpaper into the platform's file, then save on the main thread
                                launch(Dispatchers.IO) {
                                    // The action receives the fragment and the dialog, and invoke
                                    // is given the coroutine scope it runs in.
                                    SaveWallpaperAction(context, this@EditPlatformDialogFragment, addedId, localNewWallpaperFile, newPlatformEntity, alertDialog, originalPlatformEntity).invoke(this)
                                }
                            }
                        } else {
                            dismiss()
                        }
                    }
                }
                alertDialog
            } ?: throw IllegalStateException("Context cannot be null")
        } ?: throw IllegalStateException("Activity cannot be null")
    }

    /**
     * Asks for the final confirmation before the platform is removed; deletePlayers is read only
     * when it is given, so the answer to the players question decides.
     */
    fun confirmAction(platformEntity: PlatformEntity, dialog: AlertDialog, deletePlayers: Ref.BooleanRef, context: Context) {
        AcknowledgementDialogFragment.newInstance(
            getString(R.string.delete_platform),
            String.format(getString(R.string.delete_platform_warning_format), platformEntity.name)
        )
            .setOnAcknowledgedListener(DeletePlatformAction(dialog, this, platformEntity, deletePlayers, context))
            .setOnCanceledListener {
                // Cancelling the final prompt only shows a toast, and the edit dialog stays open.
                Toast.makeText(context, getString(R.string.cancel), Toast.LENGTH_SHORT).show()
            }
            .show(parentFragmentManager, AcknowledgementDialogFragment::class.java.name)
    }

    /**
     * Gives the second save the id returned by the first one. originalPlatformEntity is null when
     * a platform was created.
     */
    fun saveAndDismiss(platformEntity: PlatformEntity, platformId: Long, dialog: AlertDialog, context: Context, originalPlatformEntity: PlatformEntity?) {
        platformEntity.id = platformId
        daijishouLibrary.addPlatform(platformEntity)
        dialog.dismiss()
        Toast.makeText(context, if (originalPlatformEntity == null) getString(R.string.added_successfully) else getString(R.string.edited_successfully), Toast.LENGTH_SHORT).show()
    }

    /**
     * Records the id, clears the search field and appends a chip labelled from the parallel lists;
     * the chip's close icon removes both the list entry and the view. remove deletes the first
     * matching id, so the lists stay correct only while ids are unique.
     */
    private fun addRetroAchievementsConsoleId(retroAchievementsConsoleIdSearchTextView: AutoCompleteTextView, retroAchievementsConsoleIdList: MutableList<Long>, context: Context, retroAchievementsConsoleIdLongStringList: List<String>, retroAchievementsConsoleIdArray: List<Long>, editPlatformDialogFragment: EditPlatformDialogFragment, retroAchievementsConsoleIdChipGroup: ChipGroup, retroAchievementsConsoleId: Long) {
        retroAchievementsConsoleIdSearchTextView.error = null
        retroAchievementsConsoleIdList.add(retroAchievementsConsoleId)
        retroAchievementsConsoleIdSearchTextView.text = null
        Chip(context).apply {
            this.id = View.generateViewId()
            this.text = retroAchievementsConsoleIdLongStringList[retroAchievementsConsoleIdArray.indexOf(retroAchievementsConsoleId)]
            this.maxWidth = editPlatformDialogFragment.dpToPxConverter.convert(400f)
            this.isCloseIconVisible = true
            this.setOnCloseIconClickListener {
                retroAchievementsConsoleIdList.remove(retroAchievementsConsoleId)
                retroAchievementsConsoleIdChipGroup.removeView(it)
            }
            // The old last child loses its right-focus target, and the new chip points at itself,
            // so moving focus right stops at whichever chip is last.
            retroAchievementsConsoleIdChipGroup[retroAchievementsConsoleIdChipGroup.childCount - 1].nextFocusRightId = View.NO_ID
            this.nextFocusRightId = this.id
            retroAchievementsConsoleIdChipGroup.addView(this)
        }
    }

    /**
     * Same flow as the console id helper, with the source text itself as the chip label and the
     * list entry.
     */
    private fun addScraperSource(scraperSourceSearchTextView: AutoCompleteTextView, scraperSourceList: MutableList<String>, context: Context, editPlatformDialogFragment: EditPlatformDialogFragment, scraperSourceChipGroup: ChipGroup, scraperSource: String) {
        scraperSourceSearchTextView.error = null
        scraperSourceList.add(scraperSource)
        scraperSourceSearchTextView.text = null
        Chip(context).apply {
            this.id = View.generateViewId()
            this.text = scraperSource
            this.maxWidth = editPlatformDialogFragment.dpToPxConverter.convert(400f)
            this.isCloseIconVisible = true
            this.setOnCloseIconClickListener {
                scraperSourceList.remove(scraperSource)
                scraperSourceChipGroup.removeView(it)
            }
            scraperSourceChipGroup[scraperSourceChipGroup.childCount - 1].nextFocusRightId = View.NO_ID
            this.nextFocusRightId = this.id
            scraperSourceChipGroup.addView(this)
        }
    }

    /**
     * Looks the player up by id and returns before changing any state when none is found, so
     * stored ids with no player are left out of newPlayerIdList and are gone after the next save.
     */
    private fun addPlayer(editPlatformDialogFragment: EditPlatformDialogFragment, playerSearchTextView: AutoCompleteTextView, newPlayerIdList: MutableList<Long>, allPlayerIds: List<Long>, allPlayersWithIndexLongStringList: List<String>, context: Context, playerChipGroup: ChipGroup, playerId: Long) {
        val playerEntity = editPlatformDialogFragment.daijishouLibrary.getPlayerByIdStatically(playerId) ?: return
        val playerName = playerEntity.name

        playerSearchTextView.error = null
        newPlayerIdList.add(playerId)
        // Null when the player is missing from the one-time read. Such a player still gets a chip
        // but no default-player suggestion.
        val playerNameWithId = allPlayersWithIndexLongStringList.getOrNull(allPlayerIds.indexOf(playerId))
        if (playerNameWithId != null) {
            editPlatformDialogFragment.playerArrayAdapter!!.add(playerNameWithId)
        }
        playerSearchTextView.text = null
        Chip(context).apply {
            this.id = View.generateViewId()
            this.text = playerName
            this.isCloseIconVisible = true
            this.setOnCloseIconClickListener {
                newPlayerIdList.remove(playerId)
                if (playerNameWithId != null) {
                    editPlatformDialogFragment.playerArrayAdapter!!.remove(playerNameWithId)
                }
                playerChipGroup.removeView(it)
            }
            // Clicking the chip body, not its close icon, opens the player editor with the player
            // read again from the library.
            this.setOnClickListener {
                EditPlayerDialogFragment.newInstance(editPlatformDialogFragment.daijishouLibrary.getPlayerByIdStatically(playerId)).show(editPlatformDialogFragment.parentFragmentManager, EditPlayerDialogFragment::class.java.name)
            }
            playerChipGroup[playerChipGroup.childCount - 1].nextFocusRightId = View.NO_ID
            this.nextFocusRightId = this.id
            playerChipGroup.addView(this)
        }
    }

    /**
     * Registered while the fragment is constructed, as the Activity Result API requires. Each
     * import handler shows the chosen path, returns on a null Uri or in create mode, and shows a
     * progress dialog that the lambda passed to daijishouSynchronization dismisses.
     */
    private val importDatFileFromUriActivity = registerForActivityResult(ActivityResultContracts.GetContent()) {
        Toast.makeText(requireContext(), String.format(getString(R.string.selected_uri_format), it?.path.toString()), Toast.LENGTH_SHORT).show()

        if (it  == null) {
            Toast.makeText(requireContext(), getString(R.string.selected_uri_is_null), Toast.LENGTH_SHORT).show()
            return@registerForActivityResult
        }
        val selectedUri = it
        // Read again from the arguments, so the import targets the id of the platform passed to
        // newInstance.
        val platformEntity = arguments?.getParcelable<PlatformEntity>("platformEntity") ?: return@registerForActivityResult

        val progressDialogFragment: ProgressDialogFragment = ProgressDialogFragment.newInstance()
        progressDialogFragment.show(parentFragmentManager, ProgressDialogFragment::class.java.name)
        daijishouSynchronization.importDatFilesFromUriForPlatformId(platformEntity.id, selectedUri, true) {
            progressDialogFragment.dismiss()
        }
    }

    /**
     * Same flow as the dat import, using the XML entry point.
     */
    private val importXMLFileFromUriActivity = registerForActivityResult(ActivityResultContracts.GetContent()) {
        Toast.makeText(requireContext(), String.format(getString(R.string.selected_uri_format), it?.path.toString()), Toast.LENGTH_SHORT).show()

        if (it  == null) {
            Toast.makeText(requireContext(), getString(R.string.selected_uri_is_null), Toast.LENGTH_SHORT).show()
            return@registerForActivityResult
        }
        val selectedUri = it
        val platformEntity = arguments?.getParcelable<PlatformEntity>("platformEntity") ?: return@registerForActivityResult

        val progressDialogFragment: ProgressDialogFragment = ProgressDialogFragment.newInstance()
        progressDialogFragment.show(parentFragmentManager, ProgressDialogFragment::class.java.name)
        daijishouSynchronization.importXMLFilesFromUriForPlatformId(platformEntity.id, selectedUri, true) {
            progressDialogFragment.dismiss()
        }
    }

    /**
     * OpenDocumentTree returns a folder Uri, which is handed to the box art import for this
     * platform.
     */
    val importBoxArtsFromUriActivity = registerForActivityResult(ActivityResultContracts.OpenDocumentTree()) {
        Toast.makeText(requireContext(), String.format(getString(R.string.selected_uri_format), it?.path.toString()), Toast.LENGTH_SHORT).show()

        if (it  == null) {
            Toast.makeText(requireContext(), getString(R.string.selected_uri_is_null), Toast.LENGTH_SHORT).show()
            return@registerForActivityResult
        }
        val selectedUri = it
        val platformEntity = arguments?.getParcelable<PlatformEntity>("platformEntity") ?: return@registerForActivityResult

        val progressDialogFragment: ProgressDialogFragment = ProgressDialogFragment.newInstance()
        progressDialogFragment.show(parentFragmentManager, ProgressDialogFragment::class.java.name)
        daijishouSynchronization.importBoxArtsFromUriForPlatformId(platformEntity.id, selectedUri, true) {
            progressDialogFragment.dismiss()
        }
    }

    /**
     * Folder picker for snapshots, following the box art flow.
     */
    val importSnapshotsFromUriActivity = registerForActivityResult(ActivityResultContracts.OpenDocumentTree()) {
        Toast.makeText(requireContext(), String.format(getString(R.string.selected_uri_format), it?.path.toString()), Toast.LENGTH_SHORT).show()

        if (it  == null) {
            Toast.makeText(requireContext(), getString(R.string.selected_uri_is_null), Toast.LENGTH_SHORT).show()
            return@registerForActivityResult
        }
        val selectedUri = it
        val platformEntity = arguments?.getParcelable<PlatformEntity>("platformEntity") ?: return@registerForActivityResult

        val progressDialogFragment: ProgressDialogFragment = ProgressDialogFragment.newInstance()
        progressDialogFragment.show(parentFragmentManager, ProgressDialogFragment::class.java.name)
        daijishouSynchronization.importSnapshotsFromUriForPlatformId(platformEntity.id, selectedUri, true) {
            progressDialogFragment.dismiss()
        }
    }

    /**
     * Folder picker for title images, following the box art flow.
     */
    val importTitlesFromUriActivity = registerForActivityResult(ActivityResultContracts.OpenDocumentTree()) {
        Toast.makeText(requireContext(), String.format(getString(R.string.selected_uri_format), it?.path.toString()), Toast.LENGTH_SHORT).show()

        if (it  == null) {
            Toast.makeText(requireContext(), getString(R.string.selected_uri_is_null), Toast.LENGTH_SHORT).show()
            return@registerForActivityResult
        }
        val selectedUri = it
        val platformEntity = arguments?.getParcelable<PlatformEntity>("platformEntity") ?: return@registerForActivityResult

        val progressDialogFragment: ProgressDialogFragment = ProgressDialogFragment.newInstance()
        progressDialogFragment.show(parentFragmentManager, ProgressDialogFragment::class.java.name)
        daijishouSynchronization.importTitlesFromUriForPlatformId(platformEntity.id, selectedUri, true) {
            progressDialogFragment.dismiss()
        }
    }

    /**
     * Connects the launcher, which is a field, to the observer set up in onCreateDialog, whose
     * locals need the result.
     */
    private val selectedWallpaperUriLiveData = MutableLiveData<Uri>()
    private val selectWallpaperActivity = registerForActivityResult(ActivityResultContracts.GetContent()) {
        // Set from the result callback; null when nothing was picked, which the observer ignores.
        selectedWallpaperUriLiveData.value = it
    }
    /**
     * Subfolder of filesDir that holds the temp copy; ensureWallpaperDirectory creates it.
     */
    val wallpaperDirectoryName = "platform_wallpapers"

    /**
     * Switch on enables only the free-text ratio, switch off only the dropdown. The switch is set
     * here too, so the prefill and user toggles go through one path.
     */
    private fun setUseCustomBoxArtAspectRatio(useCustomBoxArtAspectRatioSwitch: com.google.android.material.switchmaterial.SwitchMaterial, boxArtAspectRatioSearchTextView: AutoCompleteTextView, customBoxArtAspectRatioEditText: EditText, checked: Boolean) {
        useCustomBoxArtAspectRatioSwitch.isChecked = checked
        if (checked) {
            boxArtAspectRatioSearchTextView.isEnabled = false
            customBoxArtAspectRatioEditText.isEnabled = true
        } else {
            boxArtAspectRatioSearchTextView.isEnabled = true
            customBoxArtAspectRatioEditText.isEnabled = false
        }
    }

    /**
     * Same as the box art helper, for the screen ratio switch, dropdown and text field.
     */
    private fun setUseCustomScreenAspectRatio(useCustomScreenAspectRatioSwitch: com.google.android.material.switchmaterial.SwitchMaterial, screenAspectRatioSearchTextView: AutoCompleteTextView, customScreenAspectRatioEditText: EditText, checked: Boolean) {
        useCustomScreenAspectRatioSwitch.isChecked = checked
        if (checked) {
            screenAspectRatioSearchTextView.isEnabled = false
            customScreenAspectRatioEditText.isEnabled = true
        } else {
            screenAspectRatioSearchTextView.isEnabled = true
            customScreenAspectRatioEditText.isEnabled = false
        }
    }
}
