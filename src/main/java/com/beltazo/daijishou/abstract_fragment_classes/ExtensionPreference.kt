package com.beltazo.daijishou.abstract_fragment_classes

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.beltazo.daijishou.R

class ExtensionPreference : Preference {
    companion object {
        /**
         * Returns the attribute id itself, not its resolved value: attr when the theme maps it to
         * a resource, otherwise fallbackAttr.
         */
        fun getAttr(context: Context, attr: Int, fallbackAttr: Int): Int {
            val value = TypedValue()
            context.theme.resolveAttribute(attr, value, true)
            return if (value.resourceId != 0) attr else fallbackAttr
        }

        fun getResourceId(
            a: TypedArray,
            index: Int,
            fallbackIndex: Int,
            defaultValue: Int
        ): Int {
            // Looks up index first, then fallbackIndex, then defaultValue.
            return a.getResourceId(index, a.getResourceId(fallbackIndex, defaultValue))
        }
    }

    /**
     * Create a new Preference widget.
     *
     * @param context The Context this is associated with.
     * @param attrs   The attributes of the XML tag that is inflating the
     * preference.
     * @param defStyleAttr An attribute in the current theme that contains a
     * reference to a style resource that supplies default values for
     * the view. Can be 0 to not look for defaults.
     * @param defStyleRes A resource identifier of a style resource that
     * supplies default values for the view, used only if
     * defStyleAttr is 0 or can not be found in the theme. Can be 0
     * to not look for defaults.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {

        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.ExtensionPreference,
            defStyleAttr,
            defStyleRes
        )
        layoutResource = getResourceId(a, 27, 3, R.layout.preference_extension)
        // The TypedArray goes back to the shared pool and must not be read after this.
        a.recycle()
        layoutResource = R.layout.preference_extension
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        getAttr(context, R.attr.preferenceStyle, android.R.attr.preferenceStyle)
    )

    /**
     * With null attrs, only the theme and default style supply values.
     */
    constructor(context: Context) : this(context, null)

    /**
     * Binds the created View to the data for this Preference.
     *
     *
     * This is a good place to grab references to custom Views in the layout and
     * set properties on them.
     *
     *
     * Make sure to call through to the superclass's implementation.
     *
     * @param holder The ViewHolder that provides references to the views to
     * fill in. These views will be recycled, so you should not hold
     * references to them.
     *
     * @see android.widget.Adapter.getView
     */
    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
    }
}
