/*
 * Binds each wallpaper pack entry to a row showing a preview thumbnail, the pack name and an
 * author line. Thumbnail URLs are built by prefixing the pack's preview path with the fragment's
 * decoded index baseUri. The same request builder is used both when binding a row and, through
 * addGlidePreloaderBuilderCreator, for preloading. The item list is the fragment's own list, so
 * the adapter shows whatever the fragment last loaded.
 */
package com.beltazo.daijishou.dialog_fragments

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.util.ViewPreloadSizeProvider
import com.google.android.material.imageview.ShapeableImageView
import com.beltazo.daijishou.R
import com.beltazo.daijishou.daijishou_library_db.portables.PlatformWallpapersPacksIndexPlatformWallpaperPackListItemJson
import com.beltazo.daijishou.daijishou_recycler_view.DaijishouRecyclerView

class PlatformWallpapersPackListAdapter(private val fragment: DownloadPlatformWallpapersPackListDialogFragment, list: MutableList<PlatformWallpapersPacksIndexPlatformWallpaperPackListItemJson>) : DaijishouRecyclerView.Adapter<PlatformWallpapersPacksIndexPlatformWallpaperPackListItemJson>(list) {
    /**
     * Glide.with(fragment) ties each request to the fragment's lifecycle. The !! holds only
     * because the fragment adds items after it has stored the decoded index.
     */
    private val glideBuilderCreator: (PlatformWallpapersPacksIndexPlatformWallpaperPackListItemJson) -> RequestBuilder<Drawable> = {
        Glide.with(fragment).load("${fragment.platformWallpapersPacksIndexJson!!.baseUri}${it.platformWallpapersPackPreviewThumbnailPath}").transition(
            DrawableTransitionOptions.withCrossFade())
    }
    private val glideViewPreloadSizeProvider: ViewPreloadSizeProvider<PlatformWallpapersPacksIndexPlatformWallpaperPackListItemJson> = addGlidePreloaderBuilderCreator(glideBuilderCreator)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        fragment.logger.debug(this, "onCreateViewHolder")
        return ViewHolder(LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.list_item_theme_pack_choice, viewGroup, false))
    }

    inner class ViewHolder(itemView: View) : DaijishouRecyclerView.Adapter<PlatformWallpapersPacksIndexPlatformWallpaperPackListItemJson>.ViewHolder(itemView){
        private val text1: TextView = itemView.findViewById(R.id.list_item_theme_pack_choice_title)
        private val text2: TextView = itemView.findViewById(R.id.list_item_theme_pack_choice_subtitle)
        private val imageView: ShapeableImageView = itemView.findViewById(R.id.list_item_theme_pack_choice_image_view)
        init {
            // Each new holder hands its image view to the size provider, so preloaded thumbnails
            // are requested at the size that view has.
            glideViewPreloadSizeProvider.setView(imageView)
        }

        @SuppressLint("SetTextI18n", "CheckResult")
        override fun onBind(position: Int, item: PlatformWallpapersPacksIndexPlatformWallpaperPackListItemJson) {
            fragment.logger.debug(this, "position: $position. item: $item")

            // A bound row starts a new request into its image view, which replaces any earlier
            // request left on a recycled view.
            glideBuilderCreator(item).into(imageView)
            text1.text = item.platformWallpapersPackName
            // Authors are joined with ", " before formatting. For example, ["A", "B"] becomes "A,
            // B" inside the authors_format string.
            text2.text = String.format(fragment.getString(R.string.authors_format), item.platformWallpapersPackAuthors.joinToString(", "))
            // The subtitle is dimmed so it reads as secondary to the pack name.
            text2.alpha = 0.75F
        }
    }
}
