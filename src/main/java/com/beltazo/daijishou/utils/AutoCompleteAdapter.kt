/*
 * Feeds auto-complete with case-insensitive substring matches. The constructor keeps a full copy
 * of the items in tempItems, apart from the displayed list. Because of this, filtering always
 * searches the original set even after the displayed list has been replaced. performFiltering
 * builds a fresh suggestions list, and publishResults swaps the displayed items for it.
 */
package com.beltazo.daijishou.utils

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter
import java.util.Locale

class AutoCompleteAdapter(context: Context, resource: Int, items: List<Any>) : ArrayAdapter<Any>(context, resource, items.toMutableList()) {
    internal var tempItems: MutableList<Any>
    internal var suggestions: MutableList<Any>

    init {
        this.tempItems = items.toList().toMutableList()
        this.suggestions = mutableListOf()
    }

    private var filter: Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            return if (constraint != null) {
                suggestions = mutableListOf()

                for (obj in tempItems) {
                    // Both sides are lowercased with the default locale, so the constraint "mar"
                    // matches "Super Mario".
                    if (obj.toString().lowercase(Locale.getDefault()).contains(constraint.toString().lowercase(Locale.getDefault()))) {
                        suggestions.add(obj)
                    }
                }

                val filterResults = FilterResults()
                filterResults.values = suggestions
                filterResults.count = suggestions.size

                return filterResults
            } else {
                return FilterResults()
            }
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            val filterList = results.values as? List<Any>
            // With zero matches, or a null constraint (empty results), the previously displayed
            // list is left unchanged.
            if (results.count > 0) {
                clear()

                if (filterList != null) {
                    for (obj in filterList) {
                        add(obj)
                    }
                }

                notifyDataSetChanged()
            }
        }
    }

    override fun getFilter() = filter
}
