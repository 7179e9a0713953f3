/*
 * Lets the user manage the document-tree URIs a platform is synchronised from. It loads the
 * platform by the id stored in its arguments, shows each URI's path in a list, and offers buttons
 * to add a folder, start synchronisation, or close. A folder picked through the system
 * document-tree picker gets persistent read and write grants, is appended to the platform, and the
 * platform is written back through the library. Tapping an entry asks whether to keep records,
 * then asks for confirmation before the view model removes that URI. A LiveData observer keeps the
 * platform copy and the shown list in step with the stored platform.
 */
package com.beltazo.daijishou.dialog_fragments

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.activityViewModels

import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.DaijishouDialogFragment
import com.beltazo.daijishou.daijishou_library_db.PlatformEntity
import com.beltazo.daijishou.utils.FileUtils
import com.beltazo.daijishou.view_models.LibraryViewModel

class PickPlatformSyncTreeUrDialogFragment : DaijishouDialogFragment() {

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so the custom background is applied here rather
        // than at creation.
        requireDialog().window?.setBackgroundDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.dialog_background))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // activityViewModels scopes the view model to the host activity, so this dialog shares the
        // instance the activity and its other fragments get.
        val model: LibraryViewModel by activityViewModels()
        libraryViewModel = model
    }

    /**
     * Replaced on each observer update, so later removals index into the latest stored list.
     */
    lateinit var platformEntity: PlatformEntity

    private lateinit var libraryViewModel: LibraryViewModel

    /**
     * True from launching the picker until its result arrives; while it is set, the sync and
     * finish buttons do nothing.
     */
    private var waitForUri: Boolean = false

    private val selectSyncTreeUriActivity =
        registerForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri: Uri? ->
            waitForUri = false
            Toast.makeText(requireContext(), String.format(getString(R.string.selected_uri_format), uri?.path), Toast.LENGTH_SHORT).show()
            // Trees that FileUtils classes as Downloads documents are turned away before the null
            // check, with only a toast.
            if (uri != null && FileUtils.isDownloadsDocument(uri)) {
                Toast.makeText(requireContext(), getString(R.string.download_folder_is_not_supported), Toast.LENGTH_SHORT).show()
                return@registerForActivityResult
            }
            if(uri == null) {
                Toast.makeText(requireContext(), getString(R.string.selected_uri_is_null), Toast.LENGTH_SHORT).show()
                return@registerForActivityResult
            }
            // indexOf returns -1 only when no equal Uri is stored, so the same tree is never added
            // twice.
            if (platformEntity.itemsSyncTreeUriList.indexOf(uri) == -1) {
                // Persistable grants keep access to the tree after the process ends; read and
                // write are taken as separate calls.
                requireActivity().contentResolver.takePersistableUriPermission(
                    uri, Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
                requireActivity().contentResolver.takePersistableUriPermission(
                    uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
                platformEntity.itemsSyncTreeUriList.add(uri)
                daijishouLibrary.updatePlatform(platformEntity)
            } else {
                Toast.makeText(context, getString(R.string.this_path_has_already_added), Toast.LENGTH_SHORT).show()
            }
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Only the id travels in the arguments, so the entity is reloaded from the library each
        // time the dialog is built.
        platformEntity = daijishouLibrary.getPlatformByIdStatically(arguments?.getLong("platformEntityId")!!)!!

        val fragmentActivity = activity ?: throw IllegalStateException("Activity cannot be null")

        val dialogContext = context ?: throw IllegalStateException("Context cannot be null")

        val inflater = fragmentActivity.layoutInflater
        val view = inflater.inflate(R.layout.fragment_platform_sync_paths, null)

        val listView = view.findViewById<ListView>(R.id.platform_sync_paths_list_view)

        val arrayItemsAdapter = object: ArrayAdapter<Uri>(
            dialogContext,
            R.layout.list_item_dense_item,
            R.id.list_item_theme_pack_choice_title, //textview
            arrayItems
        ) {
            override fun getView(
                position: Int,
                convertView: View?,
                parent: ViewGroup,
            ): View {
                val v = super.getView(position, convertView, parent)

                val t = v.findViewById<View>(R.id.list_item_theme_pack_choice_title) as TextView

                // Shows just the Uri's path instead of the full string the adapter would print by
                // default.
                t.text = "${arrayItems[position].path}"

                return v
            }
        }

        listView.adapter = arrayItemsAdapter


        // Acknowledging the first prompt means keep records (true) and cancelling means remove
        // them (false); either way removeSyncTreeUri then asks for confirmation.
        listView.setOnItemClickListener { _, _, i, _ ->
            AcknowledgementDialogFragment.newInstance(
                getString(R.string.keep_records_warning_title),
                getString(R.string.keep_records_warning),
                getString(R.string.keep_records),
                getString(R.string.remove)
            ).setOnAcknowledgedListener {
                removeSyncTreeUri(i, true)
            }.setOnCanceledListener {
                removeSyncTreeUri(i, false)
            }.show(parentFragmentManager, AcknowledgementDialogFragment::class.java.name)
        }

        // Observed with the fragment as lifecycle owner; each non-null emission copies the stored
        // URI list into arrayItems, which the adapter reads, and redraws the list.
        daijishouLibrary.getPlatformById(platformEntity.id).observe(this) {
            if (it == null) return@observe;
            platformEntity = it
            arrayItems.clear()
            arrayItems.addAll(platformEntity.itemsSyncTreeUriList)
            arrayItemsAdapter.notifyDataSetChanged()
        }

        // The empty handlers only make the three buttons appear. The real listeners are set in the
        // show listener because, attached there, they replace AlertDialog's own handling, which
        // would close the dialog on every click.
        val dialog = AlertDialog.Builder(dialogContext)
            .setView(view)
            .setTitle(getString(R.string.synchronization_paths_title))
            .setPositiveButton(getString(R.string.sync)) { _, _ ->

                //点击同步放到下面监听器
            }.setNegativeButton(getString(R.string.finish)) { _, _ ->
                //同样在下面监听器
            }.setNeutralButton(getString(R.string.add_more)) { _, _ ->
                //同样在下面监听器
            }.create()

        setupDaijishouDialog(dialog)

        dialog.setOnShowListener {
            val addMoreButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL)
            addMoreButton.setOnClickListener {

                waitForUri = true
                // The parsed path is only the picker's starting-location hint; the chosen tree
                // arrives in the result callback above.
                selectSyncTreeUriActivity.launch(Uri.parse("/storage/"))
            }

            val syncButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            syncButton.setOnClickListener {
                if(waitForUri) return@setOnClickListener
                // Schedules synchronisation of this platform by id, then closes the dialog.
                daijishouSynchronization.scheduleSynchronizationOfPlatformByPlatformId(requireActivity() as AppCompatActivity, platformEntity.id)
                dialog.dismiss()
            }

            val finishButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            finishButton.setOnClickListener {
                if(waitForUri) return@setOnClickListener
                dialog.dismiss()
            }
        }
        return dialog
    }

    private fun removeSyncTreeUri(i: Int, keepRecords: Boolean) {
        AcknowledgementDialogFragment.newInstance(
            getString(R.string.are_you_sure),
            getString(R.string.delete_uri_warning)
        ).setOnAcknowledgedListener {
            //确认前列表可能已变化
            if(i >= platformEntity.itemsSyncTreeUriList.size) return@setOnAcknowledgedListener
            // The view model receives the Uri itself, read at confirmation time, together with the
            // keep-records choice.
            libraryViewModel.removeSelectedPlatformSyncTreeUriSafely(
                platformEntity.itemsSyncTreeUriList[i],
                keepRecords
            )
        }.setOnCanceledListener {
            Toast.makeText(requireContext(), getString(R.string.aborted_period), Toast.LENGTH_SHORT)
                .show()
        }.show(parentFragmentManager, AcknowledgementDialogFragment::class.java.name)
    }

    /**
     * Backing list handed to the adapter; it is filled only by the observer, so it stays empty
     * until the first emission.
     */
    private val arrayItems = mutableListOf<Uri>()

    companion object {
        // Stores just the platform id under "platformEntityId", the key onCreateDialog reads back.
        fun newInstance(platformEntity: PlatformEntity) = PickPlatformSyncTreeUrDialogFragment().apply {
            arguments = Bundle().apply {
                putLong("platformEntityId", platformEntity.id)
            }
        }
    }

}
