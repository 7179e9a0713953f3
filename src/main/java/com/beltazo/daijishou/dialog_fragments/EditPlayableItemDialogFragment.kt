/*
 * Shows a dialog that edits one stored playable item and writes the changes back to the library.
 * The item comes from the fragment arguments and is kept in playableItemEntity, which
 * onCreateDialog must set before checkPreviewMediaDirectory or any image picker callback runs.
 * Three gallery launchers, registered during construction, copy a picked image into the item's
 * preview media folder and record its file name in that folder's index.json.
 * checkPreviewMediaDirectory creates the folder and an empty index when they are missing. The form
 * keeps keywords, genre ids and the reset flag in local state shared by the click listeners, and
 * saveChanges checks the form, updates the entity and then replaces its genre links.
 */
package com.beltazo.daijishou.dialog_fragments

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.get
import androidx.preference.PreferenceManager
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText
import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.DaijishouDialogFragment
import com.beltazo.daijishou.application_data.Constants
import com.beltazo.daijishou.daijishou_library_db.Genres
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import com.beltazo.daijishou.daijishou_library_db.PlayableItemPreviewMediaIndex
import com.beltazo.daijishou.daijishou_library_db.PlayableItemToGenrePairEntity
import com.beltazo.daijishou.utils.AutoCompleteAdapter
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import org.apache.commons.io.IOUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.nio.charset.StandardCharsets

/**
 * Create it through newInstance so the entity is in the arguments; without it, onCreateDialog
 * builds nothing and throws.
 */
class EditPlayableItemDialogFragment : DaijishouDialogFragment() {
    /**
     * Assigned only in onCreateDialog. The launcher callbacks and checkPreviewMediaDirectory read
     * it, so reaching them before the dialog is created throws an uninitialized-property error.
     */
    private lateinit var playableItemEntity: PlayableItemEntity
    lateinit var setBoxArtActivity: ActivityResultLauncher<String>
    lateinit var setSnapshotActivity: ActivityResultLauncher<String>
    lateinit var setTitleActivity: ActivityResultLauncher<String>

    /**
     * Activity Result launchers must be registered while the fragment is being constructed or
     * created, not later, so all three are registered here even though they are only launched from
     * a click listener.
     */
    init {
        // The three callbacks run the same steps and differ only in the file name, the index field
        // and the bitmap cache they touch: make sure the folder exists, read the index, decode and
        // re-encode the picked image, update the index, then save the entity.
        setBoxArtActivity = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri == null || uri == Uri.EMPTY) {
                Toast.makeText(requireContext(), getString(R.string.aborted_period), Toast.LENGTH_SHORT).show()
                return@registerForActivityResult
            }

            // The returned folder ends with a slash, so plain concatenation forms the file paths.
            // For example, with no stored path, an unset preference and id 42, the index ends up
            // at filesDir + "/preview_media/42/index.json".
            val previewMediaPath = checkPreviewMediaDirectory()
            val previewMediaIndexPath = previewMediaPath.plus("index.json")
            val previewMediaBoxArtPath = previewMediaPath.plus("box_art.png")

            // Compress
            val previewMediaIndex = Json.decodeFromString(PlayableItemPreviewMediaIndex.serializer(), FileInputStream(previewMediaIndexPath).use { IOUtils.toString(it,
                StandardCharsets.UTF_8) })
            val inputStream = requireActivity().contentResolver.openInputStream(uri)

            // decodeStream returns null for content that is not a decodable image; use closes the
            // input stream in both cases.
            val boxArtBitmap = inputStream.use { BitmapFactory.decodeStream(it) }
            if (boxArtBitmap == null) {
                Toast.makeText(requireContext(), getString(R.string.aborted_period), Toast.LENGTH_SHORT).show()
                return@registerForActivityResult
            }
            // Overwrites any earlier box art at the same path.
            FileOutputStream(previewMediaBoxArtPath).use { boxArtBitmap.compress(Constants.scraperFormat, 100, it) }
            // Only the file name is stored, relative to the preview media folder.
            previewMediaIndex.boxArtPath = "box_art.png"

            // Write index.json
            val jsonFormat = Json {
                // explicitNulls false leaves null paths out of the written JSON instead of writing
                // them as null, and encodeDefaults true still writes fields that hold their
                // default values.
                prettyPrint = true
                ignoreUnknownKeys = true
                encodeDefaults = true
                explicitNulls = false
                allowSpecialFloatingPointValues = true

                serializersModule = SerializersModule {
                }
            }

            val toWrite = jsonFormat.encodeToString(previewMediaIndex)
            // FileOutputStream truncates the existing index, so the whole serialized object
            // replaces it.
            val writer = OutputStreamWriter(FileOutputStream(previewMediaIndexPath))
            writer.write(toWrite)
            writer.close()

            // Link preview media path to PlayableItemEntity
            playableItemEntity.previewMediaPath = previewMediaPath
            // The cached bitmap for this path is dropped so the next load reads the new file
            // rather than the old image.
            daijishouLibrary.cachedBoxArtBitmapLoader.remove(previewMediaBoxArtPath)

            daijishouLibrary.updatePlayableItem(playableItemEntity)

            Toast.makeText(requireContext(), getString(R.string.box_art_saved), Toast.LENGTH_SHORT).show()
        }

        // Same steps as the box art callback, but it writes snapshot.png, sets snapshotPath and
        // clears the snapshot cache. The variable previewMediaBoxArtPath here holds the snapshot
        // file path.
        setSnapshotActivity = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri == null || uri == Uri.EMPTY) {
                Toast.makeText(requireContext(), getString(R.string.aborted_period), Toast.LENGTH_SHORT).show()
                return@registerForActivityResult
            }

            val previewMediaPath = checkPreviewMediaDirectory()
            val previewMediaIndexPath = previewMediaPath.plus("index.json")
            val previewMediaBoxArtPath = previewMediaPath.plus("snapshot.png")

            // Compress
            val previewMediaIndex = Json.decodeFromString(PlayableItemPreviewMediaIndex.serializer(), FileInputStream(previewMediaIndexPath).use { IOUtils.toString(it,
                StandardCharsets.UTF_8) })
            val inputStream = requireActivity().contentResolver.openInputStream(uri)

            val boxArtBitmap = inputStream.use { BitmapFactory.decodeStream(it) }
            if (boxArtBitmap == null) {
                Toast.makeText(requireContext(), getString(R.string.aborted_period), Toast.LENGTH_SHORT).show()
                return@registerForActivityResult
            }
            FileOutputStream(previewMediaBoxArtPath).use { boxArtBitmap.compress(Constants.scraperFormat, 100, it) }
            previewMediaIndex.snapshotPath = "snapshot.png"

            // Write index.json
            val jsonFormat = Json {
                prettyPrint = true
                ignoreUnknownKeys = true
                encodeDefaults = true
                explicitNulls = false
                allowSpecialFloatingPointValues = true

                serializersModule = SerializersModule {
                }
            }

            val toWrite = jsonFormat.encodeToString(previewMediaIndex)
            val writer = OutputStreamWriter(FileOutputStream(previewMediaIndexPath))
            writer.write(toWrite)
            writer.close()

            // Link preview media path to PlayableItemEntity
            playableItemEntity.previewMediaPath = previewMediaPath
            // Evicts the snapshot cache entry for snapshot.png so the replaced image is loaded
            // fresh.
            daijishouLibrary.cachedSnapshotBitmapLoader.remove(previewMediaBoxArtPath)

            daijishouLibrary.updatePlayableItem(playableItemEntity)

            Toast.makeText(requireContext(), getString(R.string.snapshot_saved), Toast.LENGTH_SHORT).show()
        }

        // Same steps again for the title image: it writes title.png, sets titlePath and clears the
        // title cache.
        setTitleActivity = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri == null || uri == Uri.EMPTY) {
                Toast.makeText(requireContext(), getString(R.string.aborted_period), Toast.LENGTH_SHORT).show()
                return@registerForActivityResult
            }

            val previewMediaPath = checkPreviewMediaDirectory()
            val previewMediaIndexPath = previewMediaPath.plus("index.json")
            val previewMediaBoxArtPath = previewMediaPath.plus("title.png")

            // Compress
            val previewMediaIndex = Json.decodeFromString(PlayableItemPreviewMediaIndex.serializer(), FileInputStream(previewMediaIndexPath).use { IOUtils.toString(it,
                StandardCharsets.UTF_8) })
            val inputStream = requireActivity().contentResolver.openInputStream(uri)

            val boxArtBitmap = inputStream.use { BitmapFactory.decodeStream(it) }
            if (boxArtBitmap == null) {
                Toast.makeText(requireContext(), getString(R.string.aborted_period), Toast.LENGTH_SHORT).show()
                return@registerForActivityResult
            }
            FileOutputStream(previewMediaBoxArtPath).use { boxArtBitmap.compress(Constants.scraperFormat, 100, it) }
            previewMediaIndex.titlePath = "title.png"

            // Write index.json
            val jsonFormat = Json {
                prettyPrint = true
                ignoreUnknownKeys = true
                encodeDefaults = true
                explicitNulls = false
                allowSpecialFloatingPointValues = true

                serializersModule = SerializersModule {
                }
            }

            val toWrite = jsonFormat.encodeToString(previewMediaIndex)
            val writer = OutputStreamWriter(FileOutputStream(previewMediaIndexPath))
            writer.write(toWrite)
            writer.close()

            // Link preview media path to PlayableItemEntity
            playableItemEntity.previewMediaPath = previewMediaPath
            // Evicts the title cache entry for title.png.
            daijishouLibrary.cachedTitleBitmapLoader.remove(previewMediaBoxArtPath)

            daijishouLibrary.updatePlayableItem(playableItemEntity)

            Toast.makeText(requireContext(), getString(R.string.title_saved), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Picks the item's preview media folder: the stored previewMediaPath when set, otherwise the
     * "preview_media_path" preference (default filesDir + "/preview_media/") followed by the id
     * and a slash. It creates the folder and a default index only when index.json is missing,
     * never overwrites an existing index, and does not store the derived path on the entity;
     * callers do that.
     */
    private fun checkPreviewMediaDirectory(): String {
        val preferences = PreferenceManager.getDefaultSharedPreferences(requireContext())

        // The preference value is used as given, so it needs a trailing slash for the id to become
        // a subfolder.
        val defaultPreviewMediaPath = preferences.getString("preview_media_path", requireContext().applicationContext.filesDir.toString() + "/preview_media/")

        val previewMediaPath = if (playableItemEntity.previewMediaPath == null) {
            defaultPreviewMediaPath + playableItemEntity.id + "/"
        } else {
            playableItemEntity.previewMediaPath!!
        }

        val previewMediaIndexPath = previewMediaPath.plus("index.json")
        // A missing index is replaced by a default PlayableItemPreviewMediaIndex, so later reads
        // in the launchers and in onCreateDialog have a file to decode.
        if (!File(previewMediaIndexPath).exists()) {
            val previewMediaDirectory = File(previewMediaPath)
            // mkdirs also creates missing parent folders, for example both preview_media and the
            // id folder on first use. Its boolean result is not checked.
            if (!previewMediaDirectory.exists())
                previewMediaDirectory.mkdirs()

            val jsonFormat = Json {
                prettyPrint = true
                ignoreUnknownKeys = true
                encodeDefaults = true
                explicitNulls = false
                allowSpecialFloatingPointValues = true

                serializersModule = SerializersModule {
                }
            }

            val previewMediaIndex = PlayableItemPreviewMediaIndex()
            val toWrite = jsonFormat.encodeToString(previewMediaIndex)
            val writer = OutputStreamWriter(FileOutputStream(previewMediaIndexPath))
            writer.write(toWrite)
            writer.close()
        }

        return previewMediaPath
    }

    /**
     * Runs each time the dialog starts and replaces the window background with the app's dialog
     * drawable.
     */
    override fun onStart() {
        super.onStart()

        requireDialog().window?.setBackgroundDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.dialog_background))
    }

    companion object {
        /**
         * The entity travels in the arguments Bundle, which the fragment keeps across recreation,
         * so onCreateDialog reads it from there and not from a field.
         */
        fun newInstance(playableItemEntity: PlayableItemEntity): EditPlayableItemDialogFragment {
            val args = Bundle()
            args.putParcelable("playableItemEntity", playableItemEntity)

            val fragment = EditPlayableItemDialogFragment()
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Builds the whole form. It loads the preview index, makes the player and genre lists, wires
     * the listeners, fills the fields from the entity, and creates an AlertDialog with Save,
     * Cancel and a neutral Delete or Unlink button. If the arguments hold no entity, the final
     * line throws.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var editPlayableItemDialog: AlertDialog? = null
        // The key must match the one used in newInstance.
        val arguments: PlayableItemEntity? = this.arguments?.getParcelable("playableItemEntity")
        val activity = activity ?: throw IllegalStateException("Activity cannot be null")
        val context = context ?: throw IllegalStateException("Context cannot be null")

        if (arguments != null) {
            playableItemEntity = arguments

            // This call creates the folder and an empty index when they are missing, as soon as
            // the dialog opens.
            val indexPath = checkPreviewMediaDirectory().plus("index.json")

            // Read preview media index
            val playableItemPreviewMediaIndex: PlayableItemPreviewMediaIndex = if (File(indexPath).exists()) {
                val previewMediaIndexString = FileInputStream(indexPath).use { IOUtils.toString(it, StandardCharsets.UTF_8) }
                Json.decodeFromString(PlayableItemPreviewMediaIndex.serializer(), previewMediaIndexString)
            } else {
                PlayableItemPreviewMediaIndex()
            }

            val inflater = activity.layoutInflater
            val dialogView: View = inflater.inflate(R.layout.form_edit_playable_item, null)

            // The item must name an attached platform that exists; either !! throws otherwise.
            // playerNameList is built to match playerIdList position by position, so saveChanges
            // can turn a chosen name's index into an id.
            val playableItemPlatform = daijishouLibrary.getPlatformByIdStatically(playableItemEntity.attachedPlatformId!!)!!
            val playerIdList = playableItemPlatform.playerIdList
            val playerNameList = ArrayList<String>()
            for (playerIndex in playerIdList.indices) {
                val playerId = playerIdList[playerIndex]
                val playerEntity = daijishouLibrary.getPlayerByIdStatically(playerId)
                // A player id with no stored player still gets a placeholder name, so the two
                // lists keep the same length.
                playerNameList.add(playerEntity?.name ?: getString(R.string.unknown_player))
            }

            val playerNameAdapter = AutoCompleteAdapter(context, R.layout.list_item_dropdown_item, playerNameList)

            // Set only by the reset button and passed by value to saveChanges, which then deletes
            // the item's play events.
            var resetRecord = false
            // These lists mirror the chips. The add helpers append to them, the chip close icons
            // remove from them, and saveChanges writes them back.
            val scraperKeywordList = ArrayList<String>()
            val genreIdList = ArrayList<String>()

            val nameEditText = dialogView.findViewById<EditText>(R.id.playable_item_name_edit_text)
            val visibilityCheckbox = dialogView.findViewById<CheckBox>(R.id.playable_item_visibility_check_box)
            val scrapeNameCheckbox = dialogView.findViewById<SwitchMaterial>(R.id.playable_item_scrape_name_switch)
            val selectWallpaperButton = dialogView.findViewById<Button>(R.id.playable_item_select_wallpaper_button)
            val newScraperKeywordEditText = dialogView.findViewById<TextInputEditText>(R.id.playable_item_scraper_keyword_edit_text)
            val useScraperKeywordCheckbox = dialogView.findViewById<SwitchMaterial>(R.id.playable_item_scrape_scraper_keywords_switch)
            val scraperKeywordAddButton = dialogView.findViewById<Chip>(R.id.playable_item_scraper_keyword_add_button)
            val scraperKeywordChipGroup = dialogView.findViewById<ChipGroup>(R.id.playable_item_scraper_keywords_chip_group)
            // Returns two parallel lists; a name's position in the second list is its id's
            // position in the first.
            val playableItemGenreNamePair = Genres.generateGenreIdsAndNames(requireContext())
            val availableGenreIdList = playableItemGenreNamePair.first
            val genreNamesList = playableItemGenreNamePair.second
            val selectGenreEditText = dialogView.findViewById<AutoCompleteTextView>(R.id.playable_item_genre_edit_text)
            // The sorted copy only feeds the dropdown. Lookups use the unsorted genreNamesList so
            // that indexes still line up with the ids.
            val alphabeticGenreNameChipGroup = genreNamesList.sorted()
            val genreNameAdapter = AutoCompleteAdapter(context, R.layout.list_item_dropdown_item, alphabeticGenreNameChipGroup)

            selectGenreEditText.setAdapter(genreNameAdapter)
            val genreAddButton = dialogView.findViewById<Chip>(R.id.playable_item_genre_add_button)
            val genreChipGroup = dialogView.findViewById<ChipGroup>(R.id.playable_item_genres_chip_group)
            genreAddButton.setOnClickListener {
                val selectedGenreName = selectGenreEditText.text.toString()
                // Text that is not in the list gives index -1, getOrNull returns null and
                // indexOf(null) is -1, so free-typed text is rejected with an error instead of
                // being added.
                val selectedGenreNameIndex = genreNamesList.indexOf(selectedGenreName)
                val selectedGenreId = availableGenreIdList.getOrNull(selectedGenreNameIndex)
                if (availableGenreIdList.indexOf(selectedGenreId).toLong() == -1L) {
                    selectGenreEditText.error = getString(R.string.please_select_from_the_list)
                    selectGenreEditText.requestFocus()
                    return@setOnClickListener
                }

                // A genre that already has a chip is rejected.
                if (genreIdList.indexOf(selectedGenreId).toLong() != -1L) {
                    selectGenreEditText.error = getString(R.string.item_has_been_selected)
                    selectGenreEditText.requestFocus()
                    return@setOnClickListener
                }

                if (selectedGenreId != null) {
                    // The field is cleared before the chip is added, ready for the next choice.
                    selectGenreEditText.text = null
                    addGenreId(selectGenreEditText, genreIdList, context, this, genreChipGroup, selectedGenreId)
                }
            }

            val useCustomPlayerSwitch = dialogView.findViewById<SwitchMaterial>(R.id.playable_item_custom_player_switch)
            val customPlayerAutoCompleteTextView = dialogView.findViewById<AutoCompleteTextView>(R.id.playable_item_custom_player_select)
            val resetPlayedRecordButton = dialogView.findViewById<Button>(R.id.playable_item_reset_record_button)
            val scrapePreviewMediaButton = dialogView.findViewById<Button>(R.id.playable_item_scrape_preview_media_button)

            val detailText = dialogView.findViewById<TextView>(R.id.playable_item_detail_text_view)

            // Set onClickListeners
            selectWallpaperButton.setOnClickListener {
                // The order box art, snapshot, title sets indices 0, 1 and 2, which both the tap
                // handler and the long-press handler below rely on.
                val previewMediaOptionList = arrayOf(getString(R.string.box_art),
                    getString(R.string.snapshot),
                    getString(R.string.title))
                val listSelectDialog = ListSelectDialogFragment.newInstance(
                        getString(R.string.preview_media_options_title),
                        arrayListOf(*previewMediaOptionList))
                // A tap launches the matching picker; the result arrives later in the callback
                // registered in init.
                listSelectDialog.setOnSelectListener { selectedIndex ->
                    // Preview media index option list, the same order as above
                    when (selectedIndex) {
                        0 -> {
                            // Show gallery to set box art
                            setBoxArtActivity.launch("image/*")
                        }
                        1 -> {
                            // Show gallery to set snapshot
                            setSnapshotActivity.launch("image/*")
                        }
                        2 -> {
                            // Show gallery to set title
                            setTitleActivity.launch("image/*")
                        }
                        else -> {
                            throw IllegalStateException("Unknown index chosen: $selectedIndex")
                        }
                    }

                    listSelectDialog.dismiss()
                }
                    .setOnLongSelectListener { selectedIndex ->
                        fun writeIndex() {
                            // writeIndex reads index.json from disk again, clears the path for the
                            // long-pressed option and writes the file back. The image file itself
                            // stays on disk.
                            val currentIndex = FileInputStream(indexPath).use {
                                Json.decodeFromString(PlayableItemPreviewMediaIndex.serializer(), IOUtils.toString(it, StandardCharsets.UTF_8))
                            }
                            when (selectedIndex) {
                                0 -> currentIndex.boxArtPath = null
                                1 -> currentIndex.snapshotPath = null
                                2 -> currentIndex.titlePath = null
                            }

                            // Write index.json
                            val jsonFormat = Json {
                                prettyPrint = true
                                ignoreUnknownKeys = true
                                encodeDefaults = true
                                explicitNulls = false
                                allowSpecialFloatingPointValues = true

                                serializersModule = SerializersModule {
                                }
                            }

                            val toWrite = jsonFormat.encodeToString(currentIndex)
                            val writer = OutputStreamWriter(FileOutputStream(indexPath))
                            writer.write(toWrite)
                            writer.close()
                        }

                        // A long press asks for confirmation before clearing the entry.
                        when (selectedIndex) {
                            0 -> {
                                AcknowledgementDialogFragment.newInstance(
                                    getString(R.string.delete_box_art),
                                    getString(R.string.delete_box_art_warning)
                                )
                                    .setOnAcknowledgedListener {
                                        // Clears the in-memory copy as well as the file.
                                        playableItemPreviewMediaIndex.boxArtPath = null
                                        // The index file is recreated if it has disappeared before
                                        // writeIndex reads it, and the folder is stored on the
                                        // entity. The entity is not saved to the library here.
                                        playableItemEntity.previewMediaPath = checkPreviewMediaDirectory()
                                        writeIndex()
                                        listSelectDialog.refreshView()
                                        Toast.makeText(requireContext(), getString(R.string.deleted), Toast.LENGTH_SHORT).show()
                                    }
                                    .show(parentFragmentManager, AcknowledgementDialogFragment::class.java.name)
                            }
                            1 -> {
                                // Delete snapshot
                                AcknowledgementDialogFragment.newInstance(
                                    getString(R.string.delete_snapshot),
                                    getString(R.string.delete_snapshot_warning)
                                )
                                    .setOnAcknowledgedListener {
                                        // Same as the box art case, for the snapshot entry.
                                        playableItemPreviewMediaIndex.snapshotPath = null
                                        playableItemEntity.previewMediaPath = checkPreviewMediaDirectory()
                                        writeIndex()
                                        listSelectDialog.refreshView()
                                        Toast.makeText(requireContext(), getString(R.string.deleted), Toast.LENGTH_SHORT).show()
                                    }
                                    .show(parentFragmentManager, AcknowledgementDialogFragment::class.java.name)
                            }
                            2 -> {
                                AcknowledgementDialogFragment.newInstance(
                                    getString(R.string.delete_title),
                                    getString(R.string.delete_title_warning)
                                )
                                    .setOnAcknowledgedListener {
                                        // Same as the box art case, for the title entry.
                                        playableItemPreviewMediaIndex.titlePath = null
                                        playableItemEntity.previewMediaPath = checkPreviewMediaDirectory()
                                        writeIndex()
                                        listSelectDialog.refreshView()
                                        Toast.makeText(requireContext(), getString(R.string.deleted), Toast.LENGTH_SHORT).show()
                                    }
                                    .show(parentFragmentManager, AcknowledgementDialogFragment::class.java.name)
                            }
                            else -> {
                                throw IllegalStateException("Unknown index chosen: $selectedIndex")
                            }
                        }
                    }
                    .show(parentFragmentManager, ListSelectDialogFragment::class.java.name)
            }

            scraperKeywordAddButton.setOnClickListener {
                val keyword = newScraperKeywordEditText.text.toString()
                // Only exact matches are rejected; the comparison is case-sensitive.
                if (scraperKeywordList.indexOf(keyword).toLong() != -1L) {
                    newScraperKeywordEditText.error = getString(R.string.item_has_been_added)
                    newScraperKeywordEditText.requestFocus()
                    return@setOnClickListener
                }

                addScraperKeyword(newScraperKeywordEditText, scraperKeywordList, context, scraperKeywordChipGroup, this, keyword)
            }

            // Only the in-memory entity and the flag change here. Nothing is saved until
            // saveChanges runs, and Cancel discards the change.
            resetPlayedRecordButton.setOnClickListener {
                resetRecord = true
                playableItemEntity.lastPlayedTimestamp = null
                playableItemEntity.playCount = 0

                // Redraws the details so they show the zeroed count and the cleared last-played
                // time.
                detailText.text =
                    Html.fromHtml("<b>Id:</b> " + playableItemEntity.id + "<br>" +
                            "<b>IsInSingletonDisjointSet:</b> " + playableItemEntity.isInSingletonDisjointSet + "<br>" +
                            "<b>UseDisjointSetPrimaryPlayableItem:</b> " + playableItemEntity.useDisjointSetPrimaryPlayableItem + "<br>" +
                            "<b>DisjointSetPrimaryPlayableItemId:</b> " + playableItemEntity.disjointSetPrimaryPlayableItemId + "<br>" +
                            "<b>Lazy md5:</b> " + playableItemEntity.md5 + "<br>" +
                            "<b>Added date:</b> " + playableItemEntity.addedDateTimestamp + "<br>" +
                            "<b>Sync tree:</b> " + playableItemEntity.syncTreeUri.path + "<br>" +
                            "<b>Uri:</b> " + playableItemEntity.uri + "<br>" +
                            "<b>Uri path:</b> " + playableItemEntity.uri.path + "<br>" +
                            "<b>Preview media path:</b> " + playableItemEntity.previewMediaPath + "<br>" +
                            "<b>Played count:</b> " + playableItemEntity.playCount + "<br>" +
                            "<b>Last played:</b> " + playableItemEntity.lastPlayedTimestamp)
            }

            scrapePreviewMediaButton.setOnClickListener {
                // The form is saved first, so the scrape uses the saved name, keywords and flags.
                // If validation fails, no scrape is scheduled.
                if (saveChanges(nameEditText, visibilityCheckbox, scrapeNameCheckbox, useScraperKeywordCheckbox, useCustomPlayerSwitch, customPlayerAutoCompleteTextView, this, playerNameList, playerIdList, playableItemEntity, scraperKeywordList, resetRecord, genreIdList)) {
                    dialog?.dismiss()
                    // The cast requires the hosting activity to be an AppCompatActivity; any other
                    // host throws ClassCastException.
                    daijishouSynchronization.scheduleScrapingOfPlayableItem(requireActivity() as AppCompatActivity, playableItemEntity)

                    Toast.makeText(requireContext(), getString(R.string.scraping), Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(requireContext(), getString(R.string.aborted_period), Toast.LENGTH_SHORT).show()
                }
            }

            // Init UI components
            customPlayerAutoCompleteTextView.setAdapter(playerNameAdapter)
            // Keeps the player field enabled only while the switch is on.
            useCustomPlayerSwitch.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean -> setUseCustomPlayer(useCustomPlayerSwitch, customPlayerAutoCompleteTextView, isChecked) }

            nameEditText.setText(playableItemEntity.name)
            visibilityCheckbox.isChecked = playableItemEntity.isVisible
            scrapeNameCheckbox.isChecked = playableItemEntity.doScrapeName
            if (playableItemEntity.scraperKeywordList.isNotEmpty()) {
                // The first stored keyword is also placed in the input field.
                newScraperKeywordEditText.setText(playableItemEntity.scraperKeywordList[0])
            }

            for (scraperKeyword in playableItemEntity.scraperKeywordList) {
                // Stored keywords become chips without the "added" toast that a manual add shows.
                addScraperKeyword(newScraperKeywordEditText, scraperKeywordList, context, scraperKeywordChipGroup, this, scraperKeyword, false)
            }

            // Genres come from the library's link table rather than the entity, and each becomes a
            // chip without a toast.
            for (genreId in daijishouLibrary.getGenreIdsByPlayableItemIdStatically(playableItemEntity.id)) {
                addGenreId(newScraperKeywordEditText, genreIdList, context, this,
                        genreChipGroup, genreId, false)
            }

            useScraperKeywordCheckbox.isChecked = playableItemEntity.scrapeScraperKeywords
            // Registering the switch listener first means that turning the switch on here also
            // runs the listener, which does the same thing.
            setUseCustomPlayer(useCustomPlayerSwitch, customPlayerAutoCompleteTextView, playableItemEntity.useCustomPlayer)
            // The stored player is shown only if it is still one of the platform's players.
            // Passing false to setText keeps the dropdown from opening.
            val selectedPlayerNameIndex = playerIdList.indexOf(playableItemEntity.customPlayerId)
            if (selectedPlayerNameIndex.toLong() != -1L) {
                customPlayerAutoCompleteTextView.setText(playerNameList[selectedPlayerNameIndex], false)
            }

            detailText.text = Html.fromHtml("<b>Id:</b> " + playableItemEntity.id + "<br>" +
                    "<b>IsInSingletonDisjointSet:</b> " + playableItemEntity.isInSingletonDisjointSet + "<br>" +
                    "<b>UseDisjointSetPrimaryPlayableItem:</b> " + playableItemEntity.useDisjointSetPrimaryPlayableItem + "<br>" +
                    "<b>DisjointSetPrimaryPlayableItemId:</b> " + playableItemEntity.disjointSetPrimaryPlayableItemId + "<br>" +
                    "<b>Lazy md5:</b> " + playableItemEntity.md5 + "<br>" +
                    "<b>Added date:</b> " + playableItemEntity.addedDateTimestamp + "<br>" +
                    "<b>Sync tree:</b> " + playableItemEntity.syncTreeUri.path + "<br>" +
                    "<b>Uri:</b> " + playableItemEntity.uri + "<br>" +
                    "<b>Uri path:</b> " + playableItemEntity.uri.path + "<br>" +
                    "<b>Preview media path:</b> " + playableItemEntity.previewMediaPath + "<br>" +
                    "<b>Played count:</b> " + playableItemEntity.playCount + "<br>" +
                    "<b>Last played:</b> " + playableItemEntity.lastPlayedTimestamp)

            // Save and the neutral button get empty listeners here and their real ones in the show
            // listener. AlertDialog closes itself after a builder-supplied listener runs, and
            // replacing the button's own click listener avoids that, so the dialog stays open when
            // validation fails.
            editPlayableItemDialog = AlertDialog.Builder(context)
                    .setView(dialogView)
                    .setTitle(getString(R.string.edit_the_playable_item))
                    .setPositiveButton(getString(R.string.save)) { dialog: DialogInterface?, which: Int -> }
                    .setNegativeButton(getString(R.string.cancel)) { dialog: DialogInterface, which: Int -> dialog.cancel() }
                    .also {
                        // An item with an empty sync tree or an empty uri has no linked file, so
                        // the neutral button deletes it; otherwise the button unlinks the file.
                        if (playableItemEntity.syncTreeUri == Uri.EMPTY || playableItemEntity.uri == Uri.EMPTY)
                            it.setNeutralButton(getString(R.string.delete)) { dialog: DialogInterface?, which: Int -> }
                        else
                            it.setNeutralButton(getString(R.string.unlink_file)) { dialog: DialogInterface?, which: Int -> }
                    }.create()

            setupDaijishouDialog(editPlayableItemDialog)
            nameEditText.requestFocus()

            // The buttons can only be fetched once the dialog is shown, so their handlers are
            // attached here.
            editPlayableItemDialog.setOnShowListener { dialog: DialogInterface? ->
                val alertDialog = editPlayableItemDialog as AlertDialog
                val positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                positiveButton.setOnClickListener { _ ->
                    if (saveChanges(nameEditText, visibilityCheckbox, scrapeNameCheckbox, useScraperKeywordCheckbox, useCustomPlayerSwitch, customPlayerAutoCompleteTextView, this, playerNameList, playerIdList, playableItemEntity, scraperKeywordList, resetRecord, genreIdList)) {
                        alertDialog.dismiss()
                        Toast.makeText(context, getString(R.string.edited_successfully), Toast.LENGTH_SHORT).show()
                    }
                }

                val neutralButton = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL)
                neutralButton.setOnClickListener { _ ->
                    if (playableItemEntity.syncTreeUri == Uri.EMPTY || playableItemEntity.uri == Uri.EMPTY) {
                        AcknowledgementDialogFragment.newInstance(
                            getString(R.string.are_you_sure),
                            getString(R.string.delete_playable_item_warning)
                        )
                            .setOnAcknowledgedListener {
                                // Removes the item and then its genre links.
                                daijishouLibrary.removePlayableItem(playableItemEntity)
                                daijishouLibrary.deletePlayableItemToGenrePairsByPlayableItemId(playableItemEntity.id)

                                alertDialog.dismiss()
                            }
                            .show(parentFragmentManager, AcknowledgementDialogFragment::class.java.name)
                    } else {
                        AcknowledgementDialogFragment.newInstance(
                            getString(R.string.are_you_sure),
                            getString(R.string.detach_playable_item_uri_warning)
                        )
                            .setOnAcknowledgedListener {
                                // Remove uri from the playable item
                                daijishouSynchronization.removeUriFromPlayableItem(this, playableItemEntity)
                                // Relabels the button to Delete after unlinking.
                                neutralButton.text = getString(R.string.delete)
                            }
                            .show(parentFragmentManager, AcknowledgementDialogFragment::class.java.name)
                    }
                }
            }
        }

        // The dialog is null only when the arguments held no entity.
        return editPlayableItemDialog ?: throw IllegalStateException("playableItemEntity cannot be null")
    }

    /**
     * Appends the keyword to the list and adds a closable chip. Closing the chip removes the first
     * equal string from the list and removes the chip view.
     */
    private fun addScraperKeyword(
        scraperKeywordEditText: TextInputEditText,
        scraperKeywordList: MutableList<String>,
        context: Context,
        scraperKeywordChipGroup: ChipGroup,
        thisFragment: EditPlayableItemDialogFragment,
        scraperKeywordText: String,
        showToast: Boolean = true
    ) {
        scraperKeywordEditText.error = null
        scraperKeywordList.add(scraperKeywordText)

        val keywordChip = Chip(context)
        keywordChip.id = View.generateViewId()
        keywordChip.text = scraperKeywordText
        keywordChip.isCloseIconVisible = true
        keywordChip.setOnCloseIconClickListener { view: View? -> scraperKeywordList.remove(scraperKeywordText); scraperKeywordChipGroup.removeView(view) }

        // Reads the group's current last child, so the group must already hold at least one view;
        // with none, index -1 throws. That child's right focus is reset to NO_ID (-1), and the new
        // chip, now last, points right to itself, so moving right stops at the last chip.
        scraperKeywordChipGroup[scraperKeywordChipGroup.childCount - 1].nextFocusRightId = -1
        keywordChip.nextFocusRightId = keywordChip.id
        scraperKeywordChipGroup.addView(keywordChip)

        if (showToast) {
            Toast.makeText(thisFragment.requireContext(), thisFragment.getString(R.string.added_successfully), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Same pattern as addScraperKeyword, but for genre ids, with the chip label taken from the
     * genre's string resource.
     */
    private fun addGenreId(
        genreSelectEditText: EditText,
        genreIdList: MutableList<String>,
        context: Context,
        thisFragment: EditPlayableItemDialogFragment,
        genreChipGroup: ChipGroup,
        genreId: String,
        showToast: Boolean = true
    ) {
        genreSelectEditText.error = null
        genreIdList.add(genreId)

        val genreChip = Chip(context)
        genreChip.id = View.generateViewId()

        // The id must exist in Genres.genres; an unknown id, such as a stored link to a genre that
        // is no longer defined, makes !! throw.
        val genre = Genres.genres[genreId]!!
        genreChip.text = thisFragment.getString(genre.nameStringId)

        genreChip.isCloseIconVisible = true
        genreChip.setOnCloseIconClickListener { view: View? -> genreIdList.remove(genreId); genreChipGroup.removeView(view) }

        // Same focus handling as for keyword chips: the previous last child is reset and the new
        // chip points right to itself.
        genreChipGroup[genreChipGroup.childCount - 1].nextFocusRightId = -1
        genreChip.nextFocusRightId = genreChip.id
        genreChipGroup.addView(genreChip)

        if (showToast) {
            Toast.makeText(thisFragment.requireContext(), thisFragment.getString(R.string.added_successfully), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Sets the switch and the field's enabled state together so they never disagree.
     */
    private fun setUseCustomPlayer(useCustomPlayerSwitchCompat: SwitchMaterial, customPlayerAutoCompleteTextView: AutoCompleteTextView, isChecked: Boolean) {
        useCustomPlayerSwitchCompat.isChecked = isChecked
        customPlayerAutoCompleteTextView.isEnabled = isChecked
    }

    /**
     * Returns false, leaving the entity unchanged, when the name is empty or a custom player is on
     * without a listed name. Otherwise it copies the form into the entity, saves it, deletes the
     * play events if resetRecord is set, and replaces the genre links.
     */
    private fun saveChanges(nameEditText: EditText, visibilityCheckBox: CheckBox, scrapeNameSwitch: SwitchMaterial, useScraperKeywordsSwitch: SwitchMaterial,
                            useCustomPlayerSwitch: SwitchMaterial, customPlayerSelectAutoCompleteTextView: AutoCompleteTextView, thisFragment: EditPlayableItemDialogFragment,
                            playerNameList: List<String>, platformPlayerIdList: List<Long>, playableItemEntity: PlayableItemEntity,
                            scraperKeywordList: MutableList<String>, resetRecord: Boolean, genreIdList: List<String>): Boolean {
        val newName = nameEditText.text.toString()
        val newVisibility = visibilityCheckBox.isChecked
        val newScrapeName = scrapeNameSwitch.isChecked
        val newUseScraperKeywords = useScraperKeywordsSwitch.isChecked
        val useCustomPlayer = useCustomPlayerSwitch.isChecked
        val selectedPlayerName = customPlayerSelectAutoCompleteTextView.text

        // The name cannot be empty
        if (newName.isEmpty()) {
            nameEditText.error = thisFragment.getString(R.string.please_enter_a_playable_item_name)
            return false
        }

        // Must have selected the corresponding name from the list
        val selectedPlayerNameIndex = playerNameList.indexOf(selectedPlayerName.toString())
        // With the custom player switch off, the stored player id is cleared to null.
        val selectedPlayerId = if (!useCustomPlayer) {
            null
        } else {
            if (useCustomPlayer && selectedPlayerNameIndex == -1) {
                customPlayerSelectAutoCompleteTextView.error = thisFragment.getString(R.string.please_select_a_player)
                customPlayerSelectAutoCompleteTextView.requestFocus()
                return false
            }

            platformPlayerIdList[selectedPlayerNameIndex]
        }

        playableItemEntity.name = newName
        playableItemEntity.isVisible = newVisibility
        playableItemEntity.doScrapeName = newScrapeName
        playableItemEntity.scraperKeywordList = scraperKeywordList
        playableItemEntity.scrapeScraperKeywords = newUseScraperKeywords
        playableItemEntity.useCustomPlayer = useCustomPlayer
        playableItemEntity.customPlayerId = selectedPlayerId

        // Update the playable item
        thisFragment.daijishouLibrary.updatePlayableItem(playableItemEntity)

        // If resetRecord, find all events of this game and delete them
        if (resetRecord) {
            thisFragment.daijishouLibrary.deleteAllEventsByPlayableItemId(playableItemEntity.id)
        }

        // Builds one pair per chip genre id; with no chips the list is empty and the item ends up
        // with no genres.
        val playableItemToGenreEntityList = ArrayList<PlayableItemToGenrePairEntity>()
        for (genreId in genreIdList) {
            playableItemToGenreEntityList.add(PlayableItemToGenrePairEntity(
                0,
                playableItemEntity.id,
                genreId
            ))
        }

        // First delete all old links
        thisFragment.daijishouLibrary.deletePlayableItemToGenrePairsByPlayableItemId(playableItemEntity.id)
        // Add new link
        thisFragment.daijishouLibrary.addPlayableItemToGenrePairs(*playableItemToGenreEntityList.toTypedArray())

        // Returning true tells the callers to dismiss the dialog.
        return true
    }
}
