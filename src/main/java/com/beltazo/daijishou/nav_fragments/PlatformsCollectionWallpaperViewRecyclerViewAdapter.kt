/*
 * Shows each platform's short name as a selectable list row, built on
 * DaijishouRecyclerView.Adapter. The theme's text color is resolved once when the adapter is
 * built. A selected row's text switches to that color. On unselect, the row gets back the colors
 * its text view had when the holder was created.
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

class PlatformsCollectionWallpaperViewRecyclerViewAdapter(
    val context: Context, itemList: List<PlatformEntity>
) : DaijishouRecyclerView.Adapter<PlatformEntity>(itemList, true) {
    private val typedValue = TypedValue()
    val theme: Resources.Theme = context.theme
    
    init {
        keepSelectedItemFocusedInSelectableMode = false
        theme.resolveAttribute(R.attr.themeTextColor, typedValue, true)
    }
    
    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this must stay
     * below the init block; placed above it, it would read the still-empty TypedValue.
     */
    val themeTextColor = typedValue.data
    
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(viewGroup.context).inflate(
            R.layout.list_item_platforms_collection_wallpaper_view_platform, viewGroup, false
        )
        val viewHolder = ViewHolder(view)
        return viewHolder
    }
    
    inner class ViewHolder(itemView: View) : DaijishouRecyclerView.Adapter<PlatformEntity>.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.list_item_platforms_collection_wallpaper_view_text_view)
        val layout: ConstraintLayout = itemView.findViewById(R.id.list_item_platforms_collection_wallpaper_view_constraint_layout)
        
        /**
         * Captured at holder creation, before any selection recolors the text, so onUnselect
         * restores the layout's own colors.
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
            // -1 equals View.NO_ID, so an unselected row's view has no id.
            itemView.id = -1
        }
    }
    
    /**
     * Each row's id is its platform entity's id, not its position.
     */
    override fun getItemId(position: Int): Long = itemList[position].id
}
