/*
 * A RecyclerView subclass and its abstract adapter keep one selected item tied to keyboard or
 * D-pad focus. When focus enters the list, the view offers itself as the only focus target and
 * then redirects its own requestFocus to the adapter's selected holder or to the first completely
 * visible item. The adapter tracks a selected position and the holder currently showing it.
 * Clicks, long clicks, focus changes and binding all update that state and call the holder's
 * onSelect and onUnselect hooks and the selection listener. On attach, the adapter also installs
 * its Glide preloaders on the view as scroll listeners.
 */
package com.beltazo.daijishou.daijishou_recycler_view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader
import com.bumptech.glide.util.ViewPreloadSizeProvider
import com.beltazo.daijishou.R
import java.util.Collections

// DaijishouRecyclerView是对RecyclerView进行补充，通过管理焦点来提供一些补充的功能，
// 比如在进入列表时自动获取焦点、聚焦时回到选中项的视图等。
open class DaijishouRecyclerView : RecyclerView {

    private val context: Context

    // 是否强制焦点停留在第一个完整显示在RecyclerView中的Item
    private var forceFocusFirstCompletelyVisibleItem = false
    // 缓存Preloader
    private var preloaderList: List<RecyclerViewPreloader<*>>? = null

    constructor(context: Context): super(context) {
        this.context = context
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        this.context = context
        // The flag is read from index 0 of the styleable array with default false, so a missing
        // attribute leaves the forced first-item focus off.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DaijishouRecyclerView)
        this.forceFocusFirstCompletelyVisibleItem = typedArray.getBoolean(
            0,
            false
        )
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.context = context
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.DaijishouRecyclerView,
            defStyleAttr,
            0
        )
        this.forceFocusFirstCompletelyVisibleItem = typedArray.getBoolean(
            0,
            false
        )
    }

    /**
     * Only listeners recorded in preloaderList are removed before the new list is stored, so
     * re-attaching an adapter does not stack duplicate preloaders; passing null just clears them.
     */
    private fun setPreloaderList(preloaderList: List<RecyclerViewPreloader<*>>?) {
        // 清理旧的Preloader
        this.preloaderList?.forEach {
            this.removeOnScrollListener(it)
        }
        this.preloaderList = preloaderList
        // 添加新的Preloader
        this.preloaderList?.forEach {
            this.addOnScrollListener(it)
        }
    }

    /**
     * Adds the listener without recording it in preloaderList; the adapter calls this when a Glide
     * provider is registered after it is already attached.
     */
    private fun addPreloader(preloader: RecyclerViewPreloader<*>) {
        this.addOnScrollListener(preloader)
    }

    // 当焦点不在子组件上时，将当前RecyclerView本身作为单独的Focusable View添加到Focusables，
    // 让RecyclerView本身可以作为一个Focusable View获取到焦点，以触发聚焦已选择子组件的操作。
    override fun addFocusables(views: ArrayList<View>, direction: Int, focusableMode: Int) {
        val adapter = this.adapter
        // The redirection applies only to this class's own Adapter, since it needs the selection
        // flags; any other adapter keeps the stock focus search.
        if (adapter is Adapter<*>) {
            // 如果没有focusedChild，并且强制焦点停留在第一个完整显示在RecyclerView中的Item，则将RecyclerView本身作为唯一Focusable View并返回
            if ((this.focusedChild == null) && this.forceFocusFirstCompletelyVisibleItem) {
                // Offering only the RecyclerView makes focus search land on the view itself, so
                // the overridden requestFocus below then decides which child really gets focus.
                views.add(this)
                return
            }
            // 如果没有focusedChild，并且可选模式强制总是有一个选择项，并且为可选模式，则将RecyclerView本身作为唯一Focusable View并返回
            if ((this.focusedChild == null) && adapter.enforceSelectionInSelectableMode && adapter.selectableMode) {
                views.add(this)
                return
            }
        }
        // Once a child already holds focus, or neither flag applies, children are offered normally
        // so focus can move between items.
        super.addFocusables(views, direction, focusableMode)
    }

    // 聚焦RecyclerView中第一个完整显示的View
    fun focusFirstCompletelyVisibleView(): Boolean {
        val layoutManager = this.layoutManager
        // Each branch calls the same lookup on a different layout manager type; if no item is
        // fully visible the position is NO_POSITION, findViewByPosition gives null, and the method
        // falls through to false, as it does for any other layout manager.
        if (layoutManager is DaijishouLinearLayoutManager) {
            val view = layoutManager.findViewByPosition(layoutManager.findFirstCompletelyVisibleItemPosition())
            view?.let { return it.requestFocus() }
        }
        else if (layoutManager is DaijishouCycleLinearLayoutManager) {
            val view = layoutManager.findViewByPosition(layoutManager.findFirstCompletelyVisibleItemPosition())
            view?.let { return it.requestFocus() }
        }
        else if (layoutManager is DaijishouGridLayoutManager) {
            val view = layoutManager.findViewByPosition(layoutManager.findFirstCompletelyVisibleItemPosition())
            view?.let { return it.requestFocus() }
        }
        return false
    }

    // 尝试聚焦RecyclerView
    // ### 对于选择模式的Adapter
    // 1. 如果`selectedViewHolder`存在，并且`absoluteAdapterPosition`与`selectedPosition`相同，则聚焦`selectedViewHolder`。
    // 2. 否则，如果RecyclerView没有子View，则尝试聚焦RecyclerView中第一个完整显示的View，不成功时使用默认的聚焦。
    // ### 对于非选择模式的Adapter
    // 聚焦RecyclerView中第一个完整显示的View。
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        val adapter = this.adapter
        if (adapter is Adapter<*>) {
            if (adapter.selectableMode) {
                // 如果RecyclerView正在计算布局，则立即尝试选择对应位置的Item。
                if (this.isComputingLayout) {
                    // Focus is not requested during a layout pass; instead the stored selection is
                    // reapplied through selectPosition, which returns at once when the matching
                    // holder is already selected, and true is reported without any view being
                    // focused here.
                    adapter.selectPosition(adapter.selectedPosition)
                    return true
                }

                val selectedViewHolder = adapter.selectedViewHolder
                // The position check guards against a holder that was recycled and rebound to
                // another item still being held as the selected one.
                if (
                    (selectedViewHolder != null) &&
                    (selectedViewHolder.absoluteAdapterPosition == adapter.selectedPosition)
                ) {
                    val itemView = selectedViewHolder.itemView
                    return itemView.requestFocus()

                } else if (this.childCount == 0) {
                    if (this.focusFirstCompletelyVisibleView())
                        return true
                    else
                        return super.requestFocus(direction, previouslyFocusedRect)
                } else
                    return super.requestFocus(direction, previouslyFocusedRect)

            } else {
                // Without selection, entering the list always tries the first completely visible
                // item, for example item 4 when items 0 to 3 are scrolled partly out.
                if (this.focusFirstCompletelyVisibleView())
                    return true
                else
                    return super.requestFocus(direction, previouslyFocusedRect)
            }
        } else
            return super.requestFocus(direction, previouslyFocusedRect)
    }


    // 只能单独选择一项（但是不一定获得焦点）的Adapter。
    // 在选择模式下，如果点击了某个未获得焦点的其它选择项，那么该项将被选择，但并不一定获得焦点。
    // 未获得焦点的选择项，当绑定到屏幕上时会重新获取焦点。
    abstract class Adapter<T>(
        // 需要管理的对象列表。
        // 注意：`DaijishouRecyclerView.Adapter`将持有`itemList`中的每个对象`item`的强引用，在`DaijishouRecyclerView.Adapter`
        // 被释放之前`item`不会被释放。
        protected val itemList: List<T>,
        // Item是否为可选模式
        val selectableMode: Boolean = false,
        // 选择的位置没有对应的ViewHolder时，是否通知Item变化（notifyItemChanged）。
        private val notifyItemChange: Boolean = true,
    ): RecyclerView.Adapter<DaijishouRecyclerView.Adapter<T>.ViewHolder>() {

        /**
         * The holder is only a cache for the on-screen selected item and may be null while that
         * item is off-screen; _selectedPosition is the value every check compares against, and
         * NO_POSITION means nothing is selected.
         */
        private var _selectedViewHolder: ViewHolder? = null
        val selectedViewHolder get() = _selectedViewHolder

        private var _selectedPosition: Int = RecyclerView.NO_POSITION
        val selectedPosition get() = _selectedPosition

        override fun getItemCount(): Int = itemList.size

        /**
         * Listeners receive the item view, its absolute adapter position, its id and the item at
         * that position from itemList.
         */
        var onItemClickListener: ((View?, Int, Long, T) -> Unit)? = null
        var onItemSelectListener: ((View?, Int, Long, T) -> Unit)? = null
        var onItemLongClickListener: ((View?, Int, Long, T) -> Boolean)? = null

        // 其它功能选项。
        // 焦点丢失时取消已选择的Item
        open var selectNoneAfterLosingFocus: Boolean = false
        // 可选模式时强制总是有一个选择项（该选项未获得焦点时也是选择状态）
        open var enforceSelectionInSelectableMode: Boolean = true
        // 可选模式时，选择项保持焦点
        open var keepSelectedItemFocusedInSelectableMode: Boolean = true
        // 挂载此Adapter的DaijishouRecyclerView
        private var daijishouRecyclerView: DaijishouRecyclerView? = null
        private var daijishouLayoutManager: LayoutManager? = null

        /**
         * Each pair becomes one RecyclerViewPreloader whenever
         * createGlideRecyclerViewPreloaderList runs, so several image kinds per item can be
         * preloaded.
         */
        protected open val glideViewPreloadSizeAndModelProviders: MutableList<Pair<ViewPreloadSizeProvider<T>, ListPreloader.PreloadModelProvider<T>>> = ArrayList()

        // 创建Glide预加载Preloader
        open fun createGlideRecyclerViewPreloaderList(context: Context, maxPreload: Int = 10) = glideViewPreloadSizeAndModelProviders.map {
            // A new preloader is built on every call, each loading up to maxPreload items ahead of
            // the scroll direction.
            RecyclerViewPreloader(
                Glide.with(context),
                it.second,
                it.first,
                maxPreload
            )
        }

        // 为Glide预加载Preloader设置RequestBuilder生成函数
        protected fun addGlidePreloaderBuilderCreator(
            builderCreator: (item: T) -> RequestBuilder<*>,
            maxPreload: Int = 10
        ): ViewPreloadSizeProvider<T> {
            // The size provider is returned so the subclass can hand it the image view whose
            // measured size Glide uses for preload requests.
            val sizeProvider = ViewPreloadSizeProvider<T>()
            val preloadModelProvider = object : ListPreloader.PreloadModelProvider<T> {
                // Each adapter position yields exactly one preload model, the item itself, which
                // builderCreator turns into a Glide request.
                override fun getPreloadItems(position: Int): MutableList<T> {
                    return Collections.singletonList(itemList[position]);
                }
                override fun getPreloadRequestBuilder(item: T & Any): RequestBuilder<*> {
                    return builderCreator(item)
                }
            }
            // 如果Adapter已挂载到DaijishouRecyclerView，则直接添加对应的preloader。
            daijishouRecyclerView?.addPreloader(
                RecyclerViewPreloader(
                    Glide.with(daijishouRecyclerView!!.context),
                    preloadModelProvider,
                    sizeProvider,
                    maxPreload
                )
            )
            // Recorded so that a later attach rebuilds preloaders including this one.
            glideViewPreloadSizeAndModelProviders.add(Pair(sizeProvider, preloadModelProvider))
            return sizeProvider
        }

        // 选择界面中指定的位置
        fun selectPosition(position: Int) {
            // 避免position相同时（可能由于ViewHolder变换而）重复选择。
            if (
                (_selectedPosition == position) &&
                (_selectedViewHolder != null) &&
                (_selectedViewHolder!!.absoluteAdapterPosition == position)
            ) return

            // The position is stored even outside selectable mode, so focus and click bookkeeping
            // still have a current position.
            _selectedPosition = position

            if (selectableMode == false) return

            // A holder exists only if the position is currently laid out; otherwise the selection
            // is applied when that item is next bound.
            val viewHolder = daijishouRecyclerView?.findViewHolderForAdapterPosition(position) as Adapter<T>.ViewHolder?
            if (viewHolder != null) {
                selectViewHolder(viewHolder)
                // Focus is only pulled to the item while the list is at least partly visible, so
                // selecting in a hidden list does not move focus there.
                if (keepSelectedItemFocusedInSelectableMode && isRecyclerViewVisibleOnScreen()) {
                    viewHolder.itemView.requestFocus()
                }
            }
            else if (notifyItemChange) {
                // 如果RecyclerView正在计算布局或者正在滚动，则不立即刷新。
                if (daijishouRecyclerView?.let { it.isComputingLayout || it.scrollState != SCROLL_STATE_IDLE } == true) return
                // Rebinding the off-screen item lets onBindViewHolder see position equal to
                // _selectedPosition and select it; during layout or scrolling this is skipped, and
                // the next bind applies the selection anyway.
                notifyItemChanged(position)
            }
            // 如果非选择模式，则不需要去管UI的类型
        }

        // RecyclerView是否在屏幕上可见
        private fun isRecyclerViewVisibleOnScreen(): Boolean {
            val mRect = Rect()
            if (daijishouRecyclerView == null)
                return false
            else {
                // getGlobalVisibleRect reports whether any part of the view is visible on screen;
                // the rectangle itself is discarded.
                val isVisible = daijishouRecyclerView!!.getGlobalVisibleRect(mRect)
                return isVisible
            }
        }

        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            super.onAttachedToRecyclerView(recyclerView)
            // The cast makes attaching this adapter to a plain RecyclerView throw, so it must only
            // be set on a DaijishouRecyclerView.
            daijishouRecyclerView = recyclerView as DaijishouRecyclerView

            // Replaces any preloaders left by a previous adapter on the same view.
            daijishouRecyclerView!!.setPreloaderList(createGlideRecyclerViewPreloaderList(recyclerView.context))
        }

        override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
            super.onDetachedFromRecyclerView(recyclerView)
            daijishouRecyclerView = null
            // Only the holder reference is dropped; _selectedPosition is kept, so after
            // re-attaching, the next bind at that position selects it again.
            _selectedViewHolder = null
        }

        override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
            if (this.selectableMode) {
                // Example: position 7 is selected but its new holder is not yet marked, so it is
                // marked selected, which also fires onItemSelectListener, and then focused.
                if (position == this._selectedPosition && viewHolder.selected == false) {
                    // 如果`_selectXXXX`发生了变化（未被选择-->选择状态），则将其设为选择状态
                    selectViewHolder(viewHolder)
                    if (keepSelectedItemFocusedInSelectableMode) {
                        viewHolder.itemView.isFocusableInTouchMode = true
                        viewHolder.itemView.requestFocus()
                    }
                } else if (position == this._selectedPosition && viewHolder.selected == true) {
                    // 已选择并接受焦点
                    if (keepSelectedItemFocusedInSelectableMode) {
                        viewHolder.itemView.isFocusableInTouchMode = true
                        viewHolder.itemView.requestFocus()
                    }
                    // 通知该Item真正被选中
                    onItemSelectListener?.invoke(viewHolder.itemView, viewHolder.absoluteAdapterPosition, getItemId(viewHolder.absoluteAdapterPosition), itemList[viewHolder.absoluteAdapterPosition])
                } else if (position == this._selectedPosition && keepSelectedItemFocusedInSelectableMode) {
                    // 如果当前项是选择项，即使该项未选择，也将焦点给予它。
                    viewHolder.itemView.isFocusableInTouchMode = true
                    viewHolder.itemView.requestFocus()
                } else if (viewHolder == this._selectedViewHolder && position != this._selectedPosition) {
                    // 如果已被选择的viewHolder变更了position（可能是因为UI变更引起），则取消选择此viewHolder。
                    selectViewHolder(null)
                }
            }
            // 通知绑定
            viewHolder.onBind(position, itemList[position])
        }

        // 选择`viewHolder`代表的项，并取消选择旧选项
        private fun selectViewHolder(viewHolder: ViewHolder?) {
            // Selecting the current holder again changes nothing and fires no listener, unless it
            // was unselected when it lost focus.
            if (this._selectedViewHolder == viewHolder && viewHolder?.selected != false) return

            // 清理旧选择项的焦点、选择状态。
            if (this._selectedViewHolder != viewHolder && this._selectedViewHolder?.itemView?.isFocused == true) {
                // Focus is cleared from the old holder only when switching to a different holder,
                // so reselecting the same one keeps its focus.
                this._selectedViewHolder!!.itemView.clearFocus()
            }
            if (this._selectedViewHolder?.selected == true) {
                this._selectedViewHolder?.selected = false
                this._selectedViewHolder?.onUnselect()
            }

            // 将新选择的`viewHolder`置为选择状态
            this._selectedViewHolder = viewHolder
            // Passing null only deselects, and an already-selected holder is not selected again,
            // so onSelect and the listener fire once per change.
            if (viewHolder == null || viewHolder.selected == true) return
            viewHolder.selected = true
            viewHolder.onSelect()

            // 通知Item被选中
            if (viewHolder.absoluteAdapterPosition >= 0) {
                // During removal or rebinding the absolute position can be NO_POSITION, and the
                // listener is skipped so itemList is never indexed with -1.
                onItemSelectListener?.invoke(viewHolder.itemView, viewHolder.absoluteAdapterPosition, getItemId(viewHolder.absoluteAdapterPosition), itemList[viewHolder.absoluteAdapterPosition])
            }
        }

        /**
         * Inner so that its listeners read and change the adapter's selection state directly.
         */
        abstract inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
            var selected: Boolean = false

            abstract fun onBind(position: Int, item: T)
            open fun onFocus() {}
            open fun onFocusClear(isAbsoluteAdapterPositionValid: Boolean) {}
            open fun onSelect() {}
            open fun onUnselect() {}
            open fun onClick(): Boolean { return true }
            open fun onLongClick(): Boolean { return true }

            /**
             * Listeners are installed once per created holder and read absoluteAdapterPosition
             * when the event happens, so they stay correct after the holder is recycled.
             */
            init {
                val holder = this

                itemView.apply {
                    this.setOnClickListener {
                        if (selectableMode) {
                            if (keepSelectedItemFocusedInSelectableMode) {
                                // Touch-mode focusability lets requestFocus succeed after a touch;
                                // it is turned off again when the item loses focus.
                                this.isFocusableInTouchMode = true
                            }
                            // 点击已被选择的项，通知用户点击事件（注意：如果选择和焦点分离，已被选择的项不一定获得焦点）。
                            if (holder.absoluteAdapterPosition == _selectedPosition) {
                                // A click on the already-selected item counts as activation: the
                                // listener fires only if onClick returns true and the position is
                                // valid.
                                if (holder.onClick() && holder.absoluteAdapterPosition >= 0) {
                                    onItemClickListener?.invoke(this, holder.absoluteAdapterPosition, holder.itemId, itemList[holder.absoluteAdapterPosition])
                                }
                            } else {
                                // 选择被点击的项
                                _selectedPosition = holder.absoluteAdapterPosition
                                selectViewHolder(holder)
                                it.requestFocus()
                            }
                            // 如果选择模式下强制选择项也获取焦点，则将焦点再次转移到选择项上。
                            if (keepSelectedItemFocusedInSelectableMode) {
                                it.requestFocus()
                            }
                        } else {
                            // Without selection every click goes straight to the listener, still
                            // gated by onClick and a valid position.
                            if (holder.onClick() && holder.absoluteAdapterPosition >= 0) {
                                onItemClickListener?.invoke(this, holder.absoluteAdapterPosition, holder.itemId, itemList[holder.absoluteAdapterPosition])
                            }
                        }
                    }

                    this.setOnLongClickListener {
                        // When onLongClick returns false, the long click is not consumed and
                        // selection is left unchanged.
                        if (holder.onLongClick()) {
                            if (selectableMode && holder.absoluteAdapterPosition != _selectedPosition) {
                                if (keepSelectedItemFocusedInSelectableMode) {
                                    this.isFocusableInTouchMode = true
                                }
                                // 选择被点击的项
                                _selectedPosition = holder.absoluteAdapterPosition
                                selectViewHolder(holder)
                                it.requestFocus()
                            }
                            // 通知用户长按事件（注意：如果选择和焦点分离，已被选择的项不一定获得焦点）。
                            if (holder.absoluteAdapterPosition >= 0) {
                                // The listener's result decides whether the long click is
                                // consumed; with no listener set, it is consumed.
                                return@setOnLongClickListener onItemLongClickListener?.invoke(this, holder.absoluteAdapterPosition, holder.itemId, itemList[holder.absoluteAdapterPosition]) ?: true
                            }
                            return@setOnLongClickListener true
                        }
                        return@setOnLongClickListener false
                    }

                    this.setOnFocusChangeListener { v, hasFocus ->
                        if (hasFocus) {
                            holder.onFocus()
                            // Selection follows focus: moving the D-pad onto an item selects it,
                            // and selectViewHolder fires the listener before _selectedPosition is
                            // updated.
                            if (selectableMode && holder.absoluteAdapterPosition >= 0) {
                                // 选择获得焦点的项
                                selectViewHolder(holder)
                                _selectedPosition = holder.absoluteAdapterPosition
                            } else if (holder.absoluteAdapterPosition >= 0) {
                                // Outside selectable mode, focus only records the position, which
                                // is cleared again when focus leaves.
                                _selectedPosition = holder.absoluteAdapterPosition
                            }
                        } else {
                            if (this.isFocusableInTouchMode) {
                                this.isFocusableInTouchMode = false
                            }
                            // The hook is told whether the holder still has a valid position,
                            // since it may be losing focus because it is being removed.
                            holder.onFocusClear(holder.absoluteAdapterPosition >= 0)
                            // 可选模式且不强制选择项时，失去焦点即取消该项的选择状态。
                            if (
                                !enforceSelectionInSelectableMode
                                && selectableMode
                            ) {
                                // Example: with enforcement off, item 2 losing focus is marked
                                // unselected but stays as _selectedViewHolder; regaining focus
                                // passes selectViewHolder's early-return check because selected is
                                // false, so it is selected again.
                                if (_selectedPosition == holder.absoluteAdapterPosition) {
                                    holder.selected = false
                                    holder.onUnselect()
                                }
                                // Only when this option is set is the position also dropped, so a
                                // later entry into the list finds no selected item to return to.
                                if (selectNoneAfterLosingFocus) _selectedPosition = RecyclerView.NO_POSITION
                            }
                            // 非选择模式时，失去焦点即清除当前的_selectedPosition。
                            else if (!selectableMode) {
                                _selectedPosition = RecyclerView.NO_POSITION
                            }
                        }
                    }
                }
            }
        }
    }
}
