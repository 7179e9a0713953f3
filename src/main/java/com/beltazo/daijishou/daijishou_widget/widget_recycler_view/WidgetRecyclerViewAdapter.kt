/*
 * Shows each WidgetInstance as a grid cell that hosts that instance's own fragment, with the
 * instance's database id used as the stable item id and as the key for all fragment bookkeeping.
 * When an item is bound, onBind records which container it uses, ensureFragment registers its
 * fragment (applying any saved state), and placeFragmentInViewHolder adds it through the host's
 * child FragmentManager and puts its view into the cell. gcFragments removes fragments whose item
 * left the list or whose view is no longer bound. FragmentMaxLifecycleEnforcer keeps fragments for
 * visible items RESUMED and caps all other added fragments at STARTED. saveState and restoreState
 * carry fragments and their states across recreation, and a move mode lets the user pick a target
 * cell for a widget by clicking it.
 */
package com.beltazo.daijishou.daijishou_widget.widget_recycler_view

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.ArraySet
import androidx.collection.LongSparseArray
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.StatefulAdapter
import com.google.android.material.card.MaterialCardView
import com.beltazo.daijishou.R
import com.beltazo.daijishou.daijishou_recycler_view.DaijishouRecyclerView
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetFaceFragment
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetInstance
import com.beltazo.daijishou.utils.Utils

/**
 * The host fragment's child FragmentManager owns every widget fragment, and widgetInstances is the
 * same list handed to the base adapter. Item ids come from widgetInstanceDatabaseId, so they must
 * be unique: two instances with the same id would share one entry in every map below.
 */
class WidgetRecyclerViewAdapter(
    val fragment: Fragment,
    private val widgetInstances: MutableList<WidgetInstance>
) : DaijishouRecyclerView.Adapter<WidgetInstance>(widgetInstances, true, false),
    StatefulAdapter {

    companion object {
        /**
         * Bundle keys are built as prefix plus item id. For example, item 42 is stored as "f#42"
         * for its fragment reference and "s#42" for its saved state.
         */
        private const val KEY_PREFIX_FRAGMENT = "f#"
        private const val KEY_PREFIX_STATE = "s#"
        private const val GRACE_WINDOW_TIME_MS = 10_000L

        //为接下来储存保存的状态的bundle key做准备
        private fun createKey(prefix: String, id: Long) = prefix + id

        /**
         * The key must have something after the prefix, so a bare "f#" or "s#" is rejected and
         * restoreState throws on it.
         */
        private fun isValidKey(key: String, prefix: String): Boolean {
            return key.startsWith(prefix) && key.length > prefix.length
        }

        /**
         * toLong throws NumberFormatException if the text after the prefix is not a number, as in
         * "f#abc".
         */
        private fun parseIdFromKey(key: String, prefix: String) = key.substring(prefix.length).toLong()
    }

    //key为item的id（widget实例的数据库id）， value为对应的Fragment实体
    val fragments = LongSparseArray<Fragment>()

    //key为item的id， value为对应的Fragment.SavedState
    private val savedStates = LongSparseArray<Fragment.SavedState>()

    //辅助map，key为item的id， value为ViewHolder中fragment容器的view id
    private val itemIdToViewHolder = LongSparseArray<Int>()

    /**
     * Because this is a child manager, widget fragments never move past the host fragment's own
     * lifecycle state.
     */
    private val fragmentManager: FragmentManager = fragment.childFragmentManager
    private val lifecycle: Lifecycle = fragment.lifecycle

    //按可见性限制fragment的最大生命周期：可见的为RESUMED，其余为STARTED
    private var fragmentMaxLifecycleEnforcer: FragmentMaxLifecycleEnforcer? = null

    /**
     * Move mode is on from requestMovingViewHolderPosition until the next click on any cell. While
     * no move is pending, the source position is -1 and the source holder is null.
     */
    private var _requestMovingViewHolderPositionMode = false
    val requestMovingViewHolderPositionMode
        get() = _requestMovingViewHolderPositionMode
    private var requestMovingViewHolderFromPosition = -1
    private var requestMovingViewHolderFromPositionViewHolder: WidgetViewHolder? = null
    private var requestMovingViewHolderPositionCallback : ((positionFrom: Int, positionTo: Int) -> Unit)? = null

    /**
     * Set in onAttachedToRecyclerView and cleared on detach. While it is null,
     * setItemViewsFocusableInTouchMode does nothing.
     */
    private var recyclerView: RecyclerView? = null

    init {
        super.setHasStableIds(true) //fragment与ViewHolder通过item id对应，所以需要稳定的id
        // ALLOW lets RecyclerView restore its scroll state immediately, without waiting for the
        // adapter to have data.
        stateRestorationPolicy = StateRestorationPolicy.ALLOW
    }

    //保存已添加的fragment，以及仍在列表中的item的fragment状态
    override fun saveState(): Parcelable {
        // The summed size is only a capacity hint for the Bundle.
        val savedStateBundle = Bundle(fragments.size() + savedStates.size())
        repeat(fragments.size()) {
            val itemId = fragments.keyAt(it)
            val fragment = fragments[itemId]
            // Only added fragments can be written with putFragment, which stores a reference that
            // getFragment resolves once the manager has restored its own fragments. Fragments that
            // are not added are left out.
            if (fragment != null && fragment.isAdded) {
                val fragmentKey = createKey(KEY_PREFIX_FRAGMENT, itemId)
                fragmentManager.putFragment(savedStateBundle, fragmentKey, fragment)
            }
        }
        repeat(savedStates.size()) {
            val itemId = savedStates.keyAt(it)
            // Saved states of items that have left the list are skipped, so a restored adapter
            // never receives states for items that no longer exist.
            if (containsItem(itemId)) {
                val stateKey = createKey(KEY_PREFIX_STATE, itemId)
                savedStateBundle.putParcelable(stateKey, savedStates[itemId])
            }
        }
        return savedStateBundle
    }

    override fun restoreState(savedState: Parcelable) {
        // Restoring into an adapter that already holds entries would mix old and new entries, so
        // only an empty adapter is accepted.
        if (!savedStates.isEmpty() || !fragments.isEmpty()) {
            throw IllegalStateException("Expected the adapter to be 'fresh' while restoring state.")
        }

        // Throws ClassCastException for anything other than the Bundle that saveState produces.
        savedState as Bundle

        //未设置类加载器时使用本类的类加载器
        if (savedState.classLoader == null) {
            // The Fragment.SavedState parcelables inside need a class loader before getParcelable
            // can unmarshal them.
            savedState.classLoader = javaClass.classLoader
        }

        for (key in savedState.keySet()) { //key形如 f#itemId 或 s#itemId
            if (isValidKey(key, KEY_PREFIX_FRAGMENT)) { //恢复fragment
                val itemId = parseIdFromKey(key, KEY_PREFIX_FRAGMENT)
                val fragment = fragmentManager.getFragment(savedState, key)
                fragments.put(itemId, fragment)
            } else if (isValidKey(key, KEY_PREFIX_STATE)) { //恢复fragment的savedState
                val itemId = parseIdFromKey(key, KEY_PREFIX_STATE)
                val savedStateFragment: Fragment.SavedState? = savedState.getParcelable(key)
                savedStates.put(itemId, savedStateFragment)
            } else { //异常
                // Any key without either prefix aborts the whole restore.
                throw IllegalArgumentException("Unexpected key in savedState: $key")
            }
        }

        if (!fragments.isEmpty()) { //恢复了fragment
            // With both flags set, the gcFragments call below removes only fragments whose item is
            // gone. Restored fragments without a bound view are kept until the grace timer fires,
            // which gives the RecyclerView time to rebind them.
            hasStaleFragments = true
            isInGracePeriod = true

            //先清理不在列表中的fragment，宽限期结束后再清理未绑定视图的fragment
            gcFragments()
            scheduleGracePeriodEnd()
        }
    }

    /**
     * isInGracePeriod stays true from restore until the timer runs. hasStaleFragments is set
     * whenever a removal may be due (after a restore, a recycle or a deferred removal) and is
     * cleared when a full sweep starts.
     */
    private var isInGracePeriod = false
    private var hasStaleFragments = false

    //移除已不在列表中的fragment；不在宽限期时，也移除未绑定视图的fragment
    private fun gcFragments() {
        // Returning early while state is saved leaves hasStaleFragments set, so a later call from
        // bind or attach tries again.
        if (!hasStaleFragments || shouldDelayFragmentTransactions()) { //还没出现过需要删除的fragment或者当前需要延迟fragment事务
            return
        }

        // Ids are collected first and removed afterwards, because removeFragment shrinks fragments
        // while these loops walk it by index.
        val toRemove = ArraySet<Long>()

        // 1. 删除itemlist没有包含的fragment
        repeat(fragments.size()) {
            val itemId = fragments.keyAt(it)
            if (!containsItem(itemId)) {
                //该item已不在列表中，itemIdToViewHolder也不再保留它
                toRemove.add(itemId)
                itemIdToViewHolder.remove(itemId)
            }
        }

        // 2. 不在宽限期时，再删除未绑定视图的fragment
        if (!isInGracePeriod) {
            // The flag is cleared before the sweep, and removeFragment sets it again if it has to
            // defer a removal.
            hasStaleFragments = false

            repeat(fragments.size()) {
                val itemId = fragments.keyAt(it)
                // Example: fragments exist for ids 1, 2 and 3, item 3 was deleted from the list,
                // and item 2 was recycled and its view detached. Pass 1 picks 3. Outside the grace
                // period, pass 2 picks 2 and 3 again, and the ArraySet stores 3 only once.
                if (isFragmentViewBound(itemId)) {
                    return@repeat
                }
                // 以上不删

                toRemove.add(itemId)
            }
        }

        for (k in toRemove) {
            removeFragment(k)
        }
    }

    //fragment视为已绑定的条件：1.仍被某个ViewHolder绑定 2.其view仍有父容器
    private fun isFragmentViewBound(itemId: Long): Boolean {
        // A recorded binding counts as bound even before the fragment's view exists, so a freshly
        // bound item is never collected.
        if (itemIdToViewHolder.containsKey(itemId)) {
            return true
        }

        val fragment = fragments[itemId] ?: return false
        if (fragment.view == null) {
            return false
        }

        if (fragment.view?.parent == null) { // parent must be a FragmentContainerView
            return false
        }

        return true
    }

    private fun removeFragment(itemId: Long) {
        // A missing entry ends the call, so removing the same id twice does nothing.
        val fragment: Fragment = fragments[itemId] ?: return // was it already removed?
        if (fragment.view != null) {
            // The cast needs the parent to be a FrameLayout, which FragmentContainerView is.
            // Emptying the container frees the view for a later addView elsewhere.
            val fragmentParent = fragment.requireView().parent
            if (fragmentParent != null) {
                (fragmentParent as FrameLayout).removeAllViews() //将层级移除
            }
        }
        // The saved state is dropped only when the item has left the list; otherwise it is kept so
        // the item can be restored.
        if (!containsItem(itemId)) {
            savedStates.remove(itemId) //不在列表中的item无需保留状态
        }

        // A fragment that was never added needs no transaction.
        if (!fragment.isAdded) {
            fragments.remove(itemId) //未添加到FragmentManager，直接移除
            return
        }

        // A transaction committed after state is saved would throw. The fragment stays in the map,
        // and the flag makes a later gcFragments retry the removal.
        if (shouldDelayFragmentTransactions()) { //状态已保存，稍后再处理
            hasStaleFragments = true
            return
        }

        //仍在列表中的item保存其fragment状态，供之后恢复
        if (fragment.isAdded && containsItem(itemId)) {
            // The state captured here is given back by ensureFragment through setInitialSavedState
            // when the item is bound again.
            val savedState = fragmentManager.saveFragmentInstanceState(fragment)
            savedStates.put(itemId, savedState)
        }

        // commitNow runs synchronously, so the manager and the fragments map agree when this
        // method returns.
        fragmentManager
            .beginTransaction()
            .remove(fragment)
            .commitNow()

        fragments.remove(itemId)
    }

    /**
     * FragmentManager.isStateSaved is true after the host has saved its state and before it is
     * started again. Transactions during that time would throw.
     */
    fun shouldDelayFragmentTransactions(): Boolean {
        return fragmentManager.isStateSaved
    }

    //宽限期结束后结束宽限并再次清理；生命周期销毁时取消
    private fun scheduleGracePeriodEnd() {
        // The handler uses the main looper, so the delayed sweep runs on the UI thread like every
        // other call into this adapter.
        val handler = Handler(Looper.getMainLooper())
        val runnable = Runnable {
            isInGracePeriod = false
            gcFragments()
        }
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // On destroy the pending runnable is cancelled, so gcFragments never runs against
                // a destroyed manager. The observer then removes itself.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    handler.removeCallbacks(runnable)
                    source.lifecycle.removeObserver(this)
                }
            }
        })
        // GRACE_WINDOW_TIME_MS makes the grace period last 10 seconds.
        handler.postDelayed(runnable, GRACE_WINDOW_TIME_MS)
    }

    //根据ViewHolder中fragment容器的view id查找其绑定的item id
    private fun itemForViewHolder(viewHolderId: Int): Long? {
        // The search visits every binding. A second match means two items claim one container,
        // which onBind prevents by dropping the container's earlier binding first.
        var itemId: Long? = null
        repeat(itemIdToViewHolder.size()) {
            if (itemIdToViewHolder.valueAt(it) == viewHolderId) {
                if (itemId != null) {
                    throw IllegalStateException("Design assumption violated: " +
                            "a ViewHolder can only be bound to one item at a time.")
                }
                itemId = itemIdToViewHolder.keyAt(it)
            }
        }
        return itemId
    }

    //确保该位置的item有对应的fragment，如有保存的状态则先设置给fragment
    private fun ensureFragment(position: Int) {
        val itemId = getItemId(position)

        // An existing fragment is reused. Otherwise the instance's own fragment is taken and given
        // any stored state before it is first added, which is the only time setInitialSavedState
        // has an effect.
        if (!fragments.containsKey(itemId)) {
            val fragment: Fragment = getFragmentAtPosition(position)
            fragment.setInitialSavedState(savedStates[itemId])
            fragments.put(itemId, fragment)
        }
    }

    //fragment的view创建后再放入容器
    private fun scheduleViewAttach(holder: WidgetViewHolder, fragment: Fragment, container: FragmentContainerView) {
        // Passing false means only fragments directly in this child manager are reported. The
        // callback unregisters itself the first time this particular fragment creates its view.
        fragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                    if (f === fragment) {
                        fm.unregisterFragmentLifecycleCallbacks(this)
                        addViewToContainer(holder, v, container)
                    }
                }
            },
            false
        )
    }

    // Helper function for [placeFragmentInViewHolder], to avoid code duplication.
    fun addViewToContainer(holder: WidgetViewHolder, v: View, container: FragmentContainerView) {
        // A container holds at most one fragment view.
        check(container.childCount <= 1) { "Design assumption violated." }

        // The view is already in this container, so nothing changes.
        if (v.parent == container) {
            return
        }

        // Make sure we delete any previously bound view
        if (container.childCount > 0) {
            container.removeAllViews()
        }

        // A view can have only one parent, and addView throws otherwise, so the view is first
        // taken out of whichever cell held it before.
        if (v.parent != null) {
            (v.parent as ViewGroup).removeView(v)
        }

        container.addView(v)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // One enforcer exists per attachment. Attaching to a second RecyclerView before detaching
        // from the first fails this check.
        check (fragmentMaxLifecycleEnforcer == null) { "Design assumption violated." }
        fragmentMaxLifecycleEnforcer = FragmentMaxLifecycleEnforcer()
        fragmentMaxLifecycleEnforcer!!.register(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // The !! relies on onAttachedToRecyclerView having run first.
        fragmentMaxLifecycleEnforcer!!.unregister(recyclerView)
        fragmentMaxLifecycleEnforcer = null
        this.recyclerView = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WidgetViewHolder {
        // attachToRoot is false because RecyclerView adds the item view itself.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.grid_item_widget, parent, false)
        return WidgetViewHolder(this, v)
    }

    /**
     * Callers cannot change the stable-id setting; init reaches the base implementation through
     * super directly.
     */
    @Suppress("deprecation")
    override fun setHasStableIds(hasStableIds: Boolean) {
        //本适配器提供了稳定的id
        throw UnsupportedOperationException(
            "Stable Ids are required for the adapter to function properly, and the adapter takes care of " +
                    "setting the flag."
        )
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)

        // Every holder comes from onCreateViewHolder, so the cast always holds.
        holder as WidgetViewHolder

        //ViewHolder已attach到window，将fragment放入其容器
        placeFragmentInViewHolder(holder)

        //清理过期的fragment
        gcFragments()
    }

    /**
     * Recycling releases the item's binding and marks the list stale, so the next gcFragments can
     * remove the fragment once its view has also left its parent.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        val container = (holder as WidgetViewHolder).fragmentContainer
        val itemId = itemForViewHolder(container.id)
        if (itemId != null) {
            itemIdToViewHolder.remove(itemId)
            hasStaleFragments = true
        }
    }

    /**
     * Fills the ViewHolder container with a view, either via initializing a new [Fragment] or
     * reintroducing a previously allocated one.
     */
    @SuppressLint("CommitTransaction")
    fun placeFragmentInViewHolder(holder: WidgetViewHolder) {
        // ensureFragment in onBind creates this entry before the holder is attached.
        val fragment = fragments[holder.itemId] ?: throw IllegalStateException("Design assumption violated.")
        val container = holder.fragmentContainer
        val view = fragment.view

        // A fragment that is not added cannot already have a view.
        if (!fragment.isAdded && view != null) {
            throw IllegalStateException("Design assumption violated.")
        }

        // There are four cases. If the fragment is added but has no view yet, the view is attached
        // once it is created. If it is added and its view has a parent, the view is moved only
        // when that parent is another cell. If it is added and its view has no parent, the view is
        // added here. If it is not added yet, it is added through a transaction.
        if (fragment.isAdded && view == null) {
            scheduleViewAttach(holder, fragment, container) // fragment已添加但view尚未创建，等view创建后再放入容器

            return
        }

        if (fragment.isAdded && view?.parent != null) {
            if (view.parent != container) {
                addViewToContainer(holder, view, container)
            }
            // if true, fragment still attached, view still attached, all is fine
            return
        }

        if (fragment.isAdded) { //fragment已添加且view没有父容器
            addViewToContainer(holder, view!!, container)
            return
        }

        //fragment尚未添加
        if (!shouldDelayFragmentTransactions()) {
            //先注册回调，view创建后放入容器
            scheduleViewAttach(holder, fragment, container)

            // The callback is registered before the commit because commitNow can create the
            // fragment's view before it returns. The fragment is tagged "f" plus its item id. It
            // starts capped at RESUMED, and the enforcer then lowers the cap to STARTED when the
            // item is not visible.
            fragmentManager
                .beginTransaction()
                .add(fragment, "f" + holder.itemId)
                .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                .commitNow()

            // Passing true forces a recalculation even when the set of visible ids has not
            // changed.
            fragmentMaxLifecycleEnforcer!!.updateFragmentMaxLifecycle(true)

        } else {
            // Once the manager is destroyed no transaction can run, so there is nothing to retry.
            if (fragmentManager.isDestroyed) {
                return
            }
            // retry once fragment transactions are allowed again.
            lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (shouldDelayFragmentTransactions()) {
                        return
                    }
                    source.lifecycle.removeObserver(this)
                    if (ViewCompat.isAttachedToWindow(holder.fragmentContainer)) {
                        placeFragmentInViewHolder(holder)
                    }
                }
            })
        }
    }

    private fun getFragmentAtPosition(position: Int): WidgetFaceFragment {
        // The fragment belongs to the WidgetInstance, so binding the same instance again returns
        // the same fragment object.
        return widgetInstances[position].widgetFaceFragment
    }

    override fun getItemId(position: Int): Long {
        return widgetInstances[position].widgetInstanceDatabaseId
    }

    /**
     * A linear search of the list. gcFragments calls it once for each fragment, so a sweep costs
     * fragments times items.
     */
    private fun containsItem(itemId: Long): Boolean {
        return widgetInstances.find { it.widgetInstanceDatabaseId == itemId } != null
    }

    //所有数据变化都转给onChanged处理
    private abstract class DataSetChangeObserver : RecyclerView.AdapterDataObserver() {
        abstract override fun onChanged()

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            onChanged()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            onChanged()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            onChanged()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            onChanged()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            onChanged()
        }
    }

    /**
     * Each setter replaces the previous listener. Until one is set, the matching event is ignored
     * through the ?. calls.
     */
    private var onWidgetSelectListener: ((viewHolder: WidgetViewHolder, position: Int) -> Unit)? = null
    fun setOnWidgetSelectListener(onWidgetSelectListener: ((viewHolder: WidgetViewHolder, position: Int) -> Unit)) {
        this.onWidgetSelectListener = onWidgetSelectListener
    }

    private var onWidgetClickListener: ((widgetViewHolder: WidgetViewHolder, position: Int) -> Unit)? = null
    fun setOnWidgetClickListener(onWidgetClickListener: ((widgetViewHolder: WidgetViewHolder, position: Int) -> Unit)) {
        this.onWidgetClickListener = onWidgetClickListener
    }

    private var onWidgetLongClickListener: ((widgetViewHolder: WidgetViewHolder, position: Int) -> Unit)? = null
    fun setOnWidgetLongClickListener(onWidgetLongClickListener: ((widgetViewHolder: WidgetViewHolder, position: Int) -> Unit)) {
        this.onWidgetLongClickListener = onWidgetLongClickListener
    }

    private var onWidgetFocusChangeListener: ((widgetViewHolder: WidgetViewHolder, position: Int, hasFocus: Boolean) -> Unit)? = null
    fun setOnWidgetFocusChangeListener(onWidgetFocusChangeListener: ((widgetViewHolder: WidgetViewHolder, position: Int, hasFocus: Boolean) -> Unit)) {
        this.onWidgetFocusChangeListener = onWidgetFocusChangeListener
    }
    private var strokeColorTheme: ColorStateList? = null

    /**
     * A full rebind happens only when the value actually changes. Holders read the theme again
     * each time they highlight.
     */
    fun setStrokeColorTheme(strokeColorTheme: ColorStateList?) {
        if (strokeColorTheme != this.strokeColorTheme) {
            this.strokeColorTheme = strokeColorTheme
            this.notifyDataSetChanged()
        }
    }

    /**
     * Holders reach outer adapter state directly: the fragment maps, the move-mode fields and the
     * listeners.
     */
    inner class WidgetViewHolder(val adapter: WidgetRecyclerViewAdapter, itemView: View) : DaijishouRecyclerView.Adapter<WidgetInstance>.ViewHolder(itemView) {
        val fragmentContainer: FragmentContainerView = itemView.findViewById(R.id.grid_item_widget_fragment_container)
        private val container: ConstraintLayout = itemView.findViewById(R.id.grid_item_widget_container)
        private val placeholderImageView: ImageView = itemView.findViewById(R.id.grid_item_widget_placeholder)
        private val selectedImageView: ImageView = itemView.findViewById(R.id.grid_item_widget_selected_image_view)
        private val nameTextView: TextView = itemView.findViewById(R.id.grid_item_widget_name)
        private val descriptionTextView: TextView = itemView.findViewById(R.id.grid_item_widget_description)
        private val background: MaterialCardView = itemView.findViewById(R.id.grid_item_widget_card)

        /**
         * Stroke width and color are captured once when the holder is created, so unHighlight can
         * always restore the card's layout values.
         */
        private val baseStrokeWidth = background.strokeWidth
        private val baseStrokeColor = background.strokeColorStateList
        private val defaultStrokeColorTheme = placeholderImageView.imageTintList!!
        /**
         * The theme is read from the adapter each time it is used, falling back to the
         * placeholder's tint. The !! above throws if the placeholder has no tint.
         */
        private val strokeColorTheme get() = this@WidgetRecyclerViewAdapter.strokeColorTheme ?: defaultStrokeColorTheme

        init {
            // Two critical requirements for the Fragment Container:
            // 1. ensure that we have a valid id to be able to add the fragment
            fragmentContainer.id = ViewCompat.generateViewId()

            // 2. container may not store any state, as the views it gets filled with may differ
            fragmentContainer.isSaveEnabled = false

            this@WidgetRecyclerViewAdapter.enforceSelectionInSelectableMode = false

            // Every new holder starts with the fragment container visible and the placeholder and
            // texts hidden.
            showFragment()
        }

        /**
         * In normal mode, gaining focus notifies the listener, shows a partial stroke and scales
         * the card from 1 to 1.03. In move mode, the focused cell only shows the partial stroke so
         * it stands out as a possible target.
         */
        override fun onFocus() {
            super.onFocus()

            if (!_requestMovingViewHolderPositionMode) {
                onWidgetFocusChangeListener?.invoke(this, absoluteAdapterPosition, true)
                semiHighlight()

                //获得焦点时放大
                Utils.scaleView(container, 1f, 1.03f)
            } else {
                semiHighlight()
            }
        }

        override fun onFocusClear(isAbsoluteAdapterPositionValid: Boolean) {
            super.onFocus()

            // In normal mode the listener is told that focus was lost. The card shrinks back only
            // when the position is valid.
            if (!_requestMovingViewHolderPositionMode) {
                onWidgetFocusChangeListener?.invoke(this, absoluteAdapterPosition, false)
                unHighlight()
                //仅在位置有效时播放缩小动画
                if (isAbsoluteAdapterPositionValid) {
                    Utils.scaleView(container, 1.03f, 1f)
                }
            } else {
                // While a move is pending, the source cell keeps its full highlight as focus
                // passes over other cells.
                if (absoluteAdapterPosition == requestMovingViewHolderFromPosition) {
                    //正在移动的item保持高亮
                    highlight()
                } else {
                    //其他item取消高亮
                    unHighlight()
                }
            }
        }

        //移动模式下点击确定目标位置，否则触发点击回调
        override fun onClick(): Boolean {
            // Ending the move restores touch focus to the items, leaves move mode and brings the
            // source cell back to normal. If the source holder still sits at the source position,
            // it takes focus again. Then the callback receives the from and to positions. For
            // example, picking the source at 2 and clicking the cell at 5 calls back with (2, 5);
            // clicking the source itself gives (2, 2).
            if (_requestMovingViewHolderPositionMode) {
                setItemViewsFocusableInTouchMode(true)
                _requestMovingViewHolderPositionMode = false
                requestMovingViewHolderFromPositionViewHolder?.setDescriptionMode(false)
                if (requestMovingViewHolderFromPositionViewHolder?.absoluteAdapterPosition == requestMovingViewHolderFromPosition) {
                    requestMovingViewHolderFromPositionViewHolder?.itemView?.clearFocus()
                    requestMovingViewHolderFromPositionViewHolder?.itemView?.requestFocus()
                }
                requestMovingViewHolderPositionCallback?.invoke(requestMovingViewHolderFromPosition, absoluteAdapterPosition)
                requestMovingViewHolderFromPositionViewHolder = null
                requestMovingViewHolderFromPosition = -1
            } else {
                onWidgetClickListener?.invoke(this, absoluteAdapterPosition)
            }
            // The base handling runs in both modes, and its result is what this method returns.
            return super.onClick()
        }

        //非移动模式下才响应长按
        override fun onLongClick(): Boolean {
            // A long press neither scales the card nor reaches the listener while a move is
            // pending, but it still goes to the base handling.
            if (!_requestMovingViewHolderPositionMode) {
                Utils.scaleView(container, 1f, 1.03f)
                onWidgetLongClickListener?.invoke(this, absoluteAdapterPosition)
            }
            return super.onLongClick()
        }

        private fun showFragment() {
            fragmentContainer.visibility = View.VISIBLE
            placeholderImageView.visibility = View.GONE
            nameTextView.visibility = View.GONE
            descriptionTextView.visibility = View.GONE
        }

        private fun hideFragment() {
            // INVISIBLE keeps the container's space in the layout while the placeholder and texts
            // take its place.
            fragmentContainer.visibility = View.INVISIBLE
            placeholderImageView.visibility = View.VISIBLE
            nameTextView.visibility = View.VISIBLE
            descriptionTextView.visibility = View.VISIBLE
        }

        private fun highlight() {
            background.setStrokeColor(strokeColorTheme)
            // The stroke grows to 1.5 times the base width and is truncated to an int. For
            // example, a base of 4 gives 6, and a base of 3 gives 4.
            background.strokeWidth = (baseStrokeWidth * 1.5f).toInt()
        }

        private fun semiHighlight() {
            // Alpha 192 out of 255 gives a partly transparent version of the theme's default
            // color.
            background.strokeColor = ColorUtils.setAlphaComponent(strokeColorTheme.defaultColor, 192)
            background.strokeWidth = (baseStrokeWidth * 1.5f).toInt()
        }

        private fun unHighlight() {
            background.setStrokeColor(baseStrokeColor)
            background.strokeWidth = baseStrokeWidth
        }

        /**
         * The title and description are used only when moveMode is true. Leaving move mode
         * restores the base stroke and shows the fragment again.
         */
        fun setDescriptionMode(moveMode: Boolean, title: String? = null, description: String? = null) {
            // 移动模式下隐藏fragment，显示提示文字
            if (moveMode) {
                nameTextView.text = title
                descriptionTextView.text = description
                highlight()
                hideFragment()
            } else {
                unHighlight()
                showFragment()
            }
        }

        /**
         * Throws IllegalStateException if a move is already pending.
         */
        fun requestMovingPosition(requestMovingViewHolderPositionCallback : ((positionFrom: Int, positionTo: Int) -> Unit)) {
            this@WidgetRecyclerViewAdapter.requestMovingViewHolderPosition(this, requestMovingViewHolderPositionCallback)
        }

        override fun onBind(position: Int, item: WidgetInstance) {
            // Holders are reused during a move, so whichever holder now sits at the source
            // position takes over as the tracked source and shows the hint. Every other holder is
            // reset to normal.
            if (_requestMovingViewHolderPositionMode) { //移动模式下，被移动的item显示提示
                if (requestMovingViewHolderFromPosition == absoluteAdapterPosition){
                    requestMovingViewHolderFromPositionViewHolder = this
                    setDescriptionMode(
                        true,
                        fragment.getString(R.string.move_widget_title),
                        fragment.getString(R.string.move_widget_description)
                    )
                } else{
                    setDescriptionMode(false)
                }
            }

            // 1.解绑该ViewHolder之前绑定的其他item，并记录itemId与容器id的绑定
            val viewHolderId = fragmentContainer.id
            val boundItemId = itemForViewHolder(viewHolderId)
            // The container's earlier item is unbound first, so itemForViewHolder never finds two
            // items for one container.
            if (boundItemId != null && boundItemId != itemId) {
                itemIdToViewHolder.remove(boundItemId)
            }
            itemIdToViewHolder.put(itemId, viewHolderId)

            // 2.确保该item有对应的fragment
            ensureFragment(position)
            // A holder rebound while still attached gets no new onViewAttachedToWindow call. A
            // one-time layout listener instead waits until the container has a parent, then places
            // the fragment and removes itself.
            if (ViewCompat.isAttachedToWindow(fragmentContainer)) {
                check (itemView.parent == null) { "Design assumption violated. $position" }
                // 容器进入布局层级后再放入fragment
                fragmentContainer.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        if (fragmentContainer.parent != null) {
                            fragmentContainer.removeOnLayoutChangeListener(this)
                            placeFragmentInViewHolder(this@WidgetViewHolder)
                        }
                    }
                })
            }
            // Runs after the new binding is recorded, so this item's fragment is never collected
            // by it.
            gcFragments()
        }
    }

    /**
     * Only the children currently laid out are changed. Focus is cleared before items stop being
     * focusable in touch mode, so no item keeps focus it could no longer take.
     */
    private fun setItemViewsFocusableInTouchMode(focusable: Boolean) {
        recyclerView?.run {
            if (focusable) {
                repeat(recyclerView!!.childCount) { index ->
                    val viewHolder = recyclerView!!.getChildViewHolder(recyclerView!!.getChildAt(index))
                    viewHolder.itemView.isFocusableInTouchMode = true
                }
            } else {
                this.clearFocus()
                repeat(recyclerView!!.childCount) { index ->
                    val viewHolder = recyclerView!!.getChildViewHolder(recyclerView!!.getChildAt(index))
                    viewHolder.itemView.isFocusableInTouchMode = false
                }
            }
        }
    }

    /**
     * Starts move mode: every cell stops being focusable in touch mode, the source shows the move
     * hint, and its position, holder and callback are recorded. The next click in onClick ends the
     * mode.
     */
    private fun requestMovingViewHolderPosition(viewHolder: WidgetViewHolder, requestMovingViewHolderPositionCallback: (positionFrom: Int, positionTo: Int) -> Unit) {
        if (_requestMovingViewHolderPositionMode) {
            throw IllegalStateException("Moving view holder position has already requested.")
        }
        setItemViewsFocusableInTouchMode(false)
        _requestMovingViewHolderPositionMode = true
        viewHolder.setDescriptionMode(true,
            fragment.getString(R.string.move_widget_title),
            fragment.getString(R.string.move_widget_description)
        )
        //焦点已从recyclerView清除，重新让要移动的item获取焦点
        viewHolder.itemView.requestFocus()
        requestMovingViewHolderFromPosition = viewHolder.absoluteAdapterPosition
        requestMovingViewHolderFromPositionViewHolder = viewHolder
        this.requestMovingViewHolderPositionCallback = requestMovingViewHolderPositionCallback
    }

    /**
     * Returning true makes RecyclerView recycle the view even while it still has transient state,
     * such as a running animation.
     */
    override fun onFailedToRecycleView(holder: ViewHolder): Boolean {
        // Return true so the view is recycled anyway.
        return true
    }

    /**
     * Each change of scroll state, data or host lifecycle leads to one transaction that caps
     * fragment lifecycles according to which items are visible.
     */
    inner class FragmentMaxLifecycleEnforcer {
        private var dataObserver : RecyclerView.AdapterDataObserver? = null
        private var recyclerView: RecyclerView? = null
        private var gridLayoutManager: GridLayoutManager? = null
        /**
         * Holds the ids from the last applied pass, so an unchanged visible range does not commit
         * again.
         */
        private var visibleItemIdList: List<Long> = emptyList()
        private var onScrollListener : RecyclerView.OnScrollListener? = null
        private var lifecycleObserver : LifecycleEventObserver? = null

        //滚动停止、数据变化、生命周期变化时更新fragment的最大生命周期
        fun register(recyclerView: RecyclerView) {
            this.recyclerView = recyclerView
            this.gridLayoutManager = inferGridLayoutManager(recyclerView)
            onScrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    updateFragmentMaxLifecycle(false)
                }
            }
            recyclerView.addOnScrollListener(onScrollListener!!)
            dataObserver = object : DataSetChangeObserver() {
                override fun onChanged() {
                    updateFragmentMaxLifecycle(true)
                }
            }
            registerAdapterDataObserver(dataObserver!!)
            // Every event of the host lifecycle triggers a recalculation.
            lifecycleObserver = LifecycleEventObserver { _, _ -> updateFragmentMaxLifecycle(false) }
            lifecycle.addObserver(lifecycleObserver!!)
        }

        fun unregister(recyclerView: RecyclerView) {
            // The !! calls rely on register having run.
            recyclerView.removeOnScrollListener(onScrollListener!!)
            unregisterAdapterDataObserver(dataObserver!!)
            lifecycle.removeObserver(lifecycleObserver!!)
            this.recyclerView = null
            this.gridLayoutManager = null
        }

        /**
         * dataSetChanged set to true skips the "nothing changed" shortcut, because positions may
         * now map to different ids.
         */
        fun updateFragmentMaxLifecycle(dataSetChanged: Boolean) {
            //需要延迟fragment事务时不更新
            if (this@WidgetRecyclerViewAdapter.shouldDelayFragmentTransactions()) {
                return
            }
            // Throws if this is called before register or after unregister.
            val recyclerView = recyclerView!! //wait until onAttach called
            //滑动中不更新
            if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                return
            }

            //没有fragment或没有item时无需更新
            if (fragments.isEmpty() || itemCount == 0) {
                return
            }

            //拿到可见item的firstPosition和lastPosition
            val firstVisiblePosition: Int = gridLayoutManager!!.findFirstVisibleItemPosition()
            val lastVisiblePosition: Int = gridLayoutManager!!.findLastVisibleItemPosition()
            // Layout positions can lag behind the data. For example, after a removal itemCount can
            // be 3 while the layout still reports position 4; the pass is skipped until the next
            // event.
            if (firstVisiblePosition >= this@WidgetRecyclerViewAdapter.itemCount || lastVisiblePosition >= this@WidgetRecyclerViewAdapter.itemCount) { //可见位置超出范围
                return
            }
            if (firstVisiblePosition == RecyclerView.NO_POSITION) {
                return
            }
            // The list is sized for the range. For example, first 2 and last 7 gives 6 ids.
            val newVisibleItems: MutableList<Long> = ArrayList(lastVisiblePosition - firstVisiblePosition + 1)
            //将可见item的id取出
            for (pos in firstVisiblePosition..lastVisiblePosition) {
                newVisibleItems.add(this@WidgetRecyclerViewAdapter.getItemId(pos))
            }
            if (newVisibleItems == visibleItemIdList && !dataSetChanged) { //可见item没有变化
                return
            }

            if(newVisibleItems.isEmpty()) { //没有可见item
                return
            }

            visibleItemIdList = newVisibleItems

            val tx: FragmentTransaction = fragmentManager.beginTransaction()
            val fragmentsToResume = ArrayList<Fragment>()
            // Example: fragments exist for ids 10, 11 and 12, and the visible ids are 10 and 11.
            // Fragment 12 is capped at STARTED, 10 and 11 are resumed, and only 10 and 11 have
            // their menu visible.
            repeat(fragments.size()) {
                val itemId = fragments.keyAt(it)
                val innerFragment = fragments.valueAt(it)!!
                if (innerFragment.isAdded) {
                    if (visibleItemIdList.contains(itemId)) { //可见的fragment稍后设为RESUMED
                        fragmentsToResume.add(innerFragment)
                    } else {
                        //不可见的fragment最多到STARTED
                        tx.setMaxLifecycle(innerFragment, Lifecycle.State.STARTED)
                    }
                    innerFragment.setMenuVisibility(visibleItemIdList.contains(itemId)) // 只有可见的fragment显示menu
                }
            }
            // The RESUMED caps are set after all the STARTED caps, within the same transaction.
            for (fragmentToResume in fragmentsToResume) {
                tx.setMaxLifecycle(fragmentToResume, Lifecycle.State.RESUMED)
            }
            // The transaction is empty when no fragment is added. setMenuVisibility is applied
            // directly and never goes through it.
            if (!tx.isEmpty) {  //有事务更改才执行事务
                tx.commitNow()
            }
        }

        private fun inferGridLayoutManager(recyclerView: RecyclerView): GridLayoutManager {
            val layout = recyclerView.layoutManager
            // findFirstVisibleItemPosition needs a LinearLayoutManager, which GridLayoutManager
            // extends. Any other layout manager fails with IllegalStateException.
            check(layout is GridLayoutManager) { "Expected GridLayoutManager instance. Got: $layout" }
            return layout
        }
    }

}
