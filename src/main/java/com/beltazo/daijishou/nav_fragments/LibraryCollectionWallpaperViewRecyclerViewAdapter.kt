/*
 * Shows platform entities as a selectable list in which each row shows the platform's shortname.
 * Selection is shown by changing the row's text color rather than its layout. The theme's text
 * color is resolved once when the adapter is built. Each row keeps its own default text colors so
 * that unselecting can put them back.
 */
package com.beltazo.daijishou.nav_fragments

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.beltazo.daijishou.R
import com.beltazo.daijishou.daijishou_library_db.PlatformEntity
import com.beltazo.daijishou.daijishou_recycler_view.DaijishouRecyclerView

class LibraryCollectionWallpaperViewRecyclerViewAdapter(val context: Context, itemList: List<PlatformEntity>) :
    DaijishouRecyclerView.Adapter<PlatformEntity>(itemList, true) {
    init {
        keepSelectedItemFocusedInSelectableMode = false
    }

    private val typedValue = TypedValue()
    val theme: Resources.Theme = context.theme
    val themeTextColor: Int

    init {
        // Resolving the attribute fills the shared TypedValue, and its data is read as a packed
        // color int, so themeTextColor stays fixed for the adapter's lifetime.
        theme.resolveAttribute(R.attr.themeTextColor, typedValue, true)
        themeTextColor = typedValue.data
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(viewGroup.context)
                .inflate(
                    R.layout.list_item_library_collection_wallpaper_view_platform,
                    viewGroup,
                    false
                )
        )
    }


    inner class ViewHolder(itemView: View) : DaijishouRecyclerView.Adapter<PlatformEntity>.ViewHolder(itemView) {
        val textView: TextView =
            itemView.findViewById(R.id.list_item_library_collection_wallpaper_view_text_view)
        val layout: ConstraintLayout =
            itemView.findViewById(R.id.list_item_library_collection_wallpaper_view_constraint_layout)
        /**
         * This is captured when the holder is created, before onSelect can recolor the text, so
         * onUnselect restores the layout's original color states rather than the theme color.
         */
        private var textColorsBackup: ColorStateList = textView.textColors

        override fun onBind(position: Int, item: PlatformEntity) {
            textView.text = item.shortname
        }


        override fun onSelect() {
            super.onSelect()
            textView.setTextColor(themeTextColor)
            textView.isSelected = true
        }

        override fun onUnselect() {
            super.onUnselect()
            textView.setTextColor(textColorsBackup)
            textView.isSelected = false
            itemView.id = View.NO_ID
        }

    }

    override fun getItemId(position: Int): Long {
        // The row's id is the entity's own id rather than its position, so it follows the entity
        // when the list changes.
        return itemList[position].id
    }
}
