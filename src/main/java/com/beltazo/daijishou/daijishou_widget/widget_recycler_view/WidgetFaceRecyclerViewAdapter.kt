/*
 * Hosts one WidgetFaceFragment per widget instance inside the cells of a grid RecyclerView. Each
 * cell is keyed by its instance's database id. Binding a cell caches the instance's fragment, maps
 * the cell's generated container id to the item id, and adds the fragment or moves its existing
 * view into that container. A fragment whose cell has gone is removed by a collection pass, which
 * is deferred while the FragmentManager has saved its state. A nested enforcer caps each
 * fragment's lifecycle by whether its cell is on screen. Separately, a move mode lets the user
 * pick a target cell for one widget and reports the chosen pair of positions.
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
import androidx.collection.set
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.DefaultLifecycleObserver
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
import com.beltazo.daijishou.utils.DpToPxConverter
import com.beltazo.daijishou.utils.Utils

/**
 * Item ids must be stable because the fragments, their saved states and the container mapping are
 * all keyed by widgetInstanceDatabaseId. The same list is handed to the base adapter, so
 * containsItem and getItemId see exactly the items the base adapter binds.
 */
@SuppressLint("NotifyDataSetChanged")
@Suppress("LocalVariableName")
class WidgetFaceRecyclerViewAdapter(val fragment: Fragment, private val widgetInstances: List<WidgetInstance>) : DaijishouRecyclerView.Adapter<WidgetInstance>(widgetInstances, true, false), StatefulAdapter {

    override var enforceSelectionInSelectableMode = false

    /**
     *  itemId 到 [WidgetFaceFragment] 的映射
     */
    val fragments = LongSparseArray<WidgetFaceFragment>()

    /**
     * a list of saved fragment state, used to restore state from.
     */
    private val savedStates = LongSparseArray<Fragment.SavedState?>()

    /**
     * a map from item id to the id of the fragment container of the [WidgetViewHolder] bound to it
     */
    private val itemIdToViewHolder = LongSparseArray<Int>()

    /**
     *  Reference to the Fragment Manager of the Parent Fragment
     */
    private val fragmentManager: FragmentManager = fragment.childFragmentManager

    /**
     * Reference to the Lifecycle of the Parent Fragment
     */
    private val lifecycle: Lifecycle = fragment.lifecycle

    /**
     * Exists only while the adapter is attached: it is built from the RecyclerView's context in
     * onAttachedToRecyclerView and set back to null in onDetachedFromRecyclerView.
     */
    private var dpToPxConverter: DpToPxConverter? = null

    /**
     *  将可见的 [WidgetFaceFragment] 的 Lifecycle 的最大状态限定在 RESUMED，不可见的限定在 STARTED
     */
    private var fragmentMaxLifecycleEnforcer: FragmentMaxLifecycleEnforcer? = null
    /**
     * Set between attach and detach. When it is null, setItemViewsFocusableInTouchMode does
     * nothing, and cancelMovingPosition skips the scroll.
     */
    private var recyclerView: RecyclerView? = null


    /**
     * Raised whenever a fragment may have lost its cell: after a recycle, after a removal deferred
     * by saved state, or after a restore. gcFragments does nothing unless it is set, and clears it
     * only when it runs outside the grace period.
     */
    private var hasStaleFragments = false
    /**
     * True for GRACE_WINDOW_TIME_MS after a restore that brought back fragments. During that
     * window, gcFragments removes only fragments whose item left the list, so restored fragments
     * survive until cells rebind them.
     */
    private var isInGracePeriod = false

    /**
     * Public read, private write. It becomes true in requestMovingViewHolderPosition and false
     * again in onClick or cancelMovingPosition.
     */
    var requestMovingViewHolderPositionMode = false
        private set
    /**
     * Absolute adapter position of the widget being moved, or NO_POSITION when no move is pending.
     */
    private var requestMovingViewHolderFromPosition = RecyclerView.NO_POSITION
    /**
     * Receives (from, to). A cancel reports the start position twice, and a completed move reports
     * the clicked cell's position as the second value.
     */
    private var requestMovingViewHolderPositionCallback: ((Int, Int) -> Unit)? = null
    /**
     * The holder currently showing the move description. onBind swaps it when the start position
     * is rebound into another holder.
     */
    private var requestMovingViewHolderFromPositionViewHolder: WidgetViewHolder? = null

    /**
     * The super call is required because this class's own setHasStableIds override always throws.
     * ALLOW lets the RecyclerView restore its scroll state right away instead of waiting for the
     * adapter.
     */
    init {
        super.setHasStableIds(true)
        this.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.ALLOW)
    }

    /**
     * Only a different value triggers the full rebind. With null, each holder falls back to its
     * own computed stroke colour when it highlights.
     */
    var strokeColorTheme: ColorStateList? = null
        set(value) {
            if (value != field) {
                field = value
                notifyDataSetChanged()
            }
        }
    private var textColor: ColorStateList? = null

    /**
     * Each setter replaces the single stored listener. The Int passed to a listener is the
     * holder's absoluteAdapterPosition at the moment of the event.
     */
    private var onWidgetClickListener: ((WidgetViewHolder, Int) -> Unit)? = null
    private var onWidgetLongClickListener: ((WidgetViewHolder, Int) -> Unit)? = null
    private var onWidgetSelectListener: ((WidgetViewHolder, Int) -> Unit)? = null
    private var onWidgetFocusChangeListener: ((WidgetViewHolder, Int, Boolean) -> Unit)? = null

    fun setOnWidgetSelectListener(onWidgetSelectListener: (WidgetViewHolder, Int) -> Unit) {
        this.onWidgetSelectListener = onWidgetSelectListener
    }

    fun setOnWidgetClickListener(onWidgetClickListener: (WidgetViewHolder, Int) -> Unit) {
        this.onWidgetClickListener = onWidgetClickListener
    }

    fun setOnWidgetLongClickListener(onWidgetLongClickListener: (WidgetViewHolder, Int) -> Unit) {
        this.onWidgetLongClickListener = onWidgetLongClickListener
    }

    fun setOnWidgetFocusChangeListener(onWidgetFocusChangeListener: (WidgetViewHolder, Int, Boolean) -> Unit) {
        this.onWidgetFocusChangeListener = onWidgetFocusChangeListener
    }

    /**
     * 移除 Fragment
     *
     * 1. 如果 Fragment 不存在, 直接 return。
     * 2. 如果 Fragment 的 View 存在, 则移除该 View。
     * 3. 如果 Fragment 不在当前 Adapter 的 Item集合 中, 则移除与该 Fragment 相关的 savedStates。
     * 4. 如果 Fragment 没有被添加过, 移除该 Fragment。
     * 5. 如果需要延迟事务（FragmentManager 已保存状态），标记存在无效的 Fragment。
     * 6. 如果 Fragment 是被添加的, 并且在当前 Adapter 的 Item集合 中存在, 则保存 Fragment 的状态到 savedStates 中。
     * 7. 移除 Fragment。
     */
    private fun removeFragment(itemId: Long) {
        // A missing entry means the id was never cached or was already removed, so a repeat call
        // is harmless.
        val fragment: WidgetFaceFragment = fragments[itemId] ?: return

        // View.getParent() 会在 View 与其父 ViewGroup 分离时, 返回 null。
        if (fragment.view != null && fragment.view!!.parent != null) {
            // 1. Fragment 被添加的并且 Fragment 的 View 存在
            (fragment.view!!.parent as FrameLayout).removeAllViews()
        }

        // Keeps savedStates limited to items that are still in the list; states of removed items
        // can never be restored.
        if (!containsItem(itemId)) {
            // 2. 当前 Adapter 的 Item集合 中没有这个 Fragment
            savedStates.remove(itemId)
        }

        // Fragment.mAdded 表示 Fragment 是否被加入
        if (!fragment.isAdded) {
            // 3. Fragment 未被添加，直接移除该 Fragment
            fragments.remove(itemId)
            return
        }

        // The fragment stays in fragments and the stale flag stays raised, so a later gcFragments
        // call retries once transactions are allowed again.
        if (shouldDelayFragmentTransactions()) {
            // 4. 暂时不能执行 Fragment 事务，标记存在无效的 Fragment
            hasStaleFragments = true
            return
        }

        // The captured state is fed back through setInitialSavedState in ensureFragment if the
        // same item is bound again later.
        if (fragment.isAdded && containsItem(itemId)) {
            // 5. 当前 Adapter的 Item集合 存在该 Fragment
            savedStates[itemId] = fragmentManager.saveFragmentInstanceState(fragment)
        }

        // commitNow runs synchronously, so the fragment is really gone before its map entry is
        // dropped, and the next id in the gc loop sees a settled FragmentManager.
        fragmentManager.beginTransaction()
            .remove(fragment)
            .commitNow()

        fragments.remove(itemId)
    }

    /**
     * 判定 [WidgetFaceFragment] 的状态
     *
     * 1. 判断该 Item 是否绑定着 ViewHolder。
     * 2. 没有绑定，则通过 itemId 找到对应的 Fragment。
     * 3. Fragment 为 null，说明是无效的。
     * 4. Fragment 的 View 存在且有父 View 时返回 true，否则返回 false
     */
    private fun isFragmentViewBound(itemId: Long): Boolean {
        // itemIdToViewHolder 中缓存着 WidgetViewHolder 和 itemId 的对应关系
        if (itemIdToViewHolder.containsKey(itemId)) {
            // 1. Fragment 绑定过这个 Adapter
            return true
        }
        // 2. 取出 itemId 对应的 Fragment
        val fragment: WidgetFaceFragment = fragments[itemId] ?: return false
        // 3. Fragment 没有 View，说明是无效的。否则进行下一步
        val view: View = fragment.view ?: return false
        // 4. Fragment 的 View 是否还在容器中
        return view.parent != null
    }

    /**
     * 判定是否需要延迟事务的处理（FragmentManager 已保存状态时需要延迟）
     */
    fun shouldDelayFragmentTransactions(): Boolean {
        // While this is true, committing a transaction would throw IllegalStateException. Every
        // path that adds, removes or re-caps fragments therefore checks it first.
        return fragmentManager.isStateSaved
    }

    /**
     * 在 [GRACE_WINDOW_TIME_MS] 之后结束宽限期并回收无效的 Fragment
     *
     * 1. [FragmentMaxLifecycleEnforcer.updateFragmentMaxLifecycle]
     * 2. [WidgetFaceRecyclerViewAdapter.shouldDelayFragmentTransactions]
     */
    private fun scheduleGracePeriodEnd() {
        // After GRACE_WINDOW_TIME_MS (10 000 ms) on the main thread, the grace period ends and a
        // collection pass runs. If the parent is destroyed first, the pending runnable is
        // removed and the observer removes itself.
        val handler = Handler(Looper.getMainLooper())
        // Ends the grace period, then runs a full pass in which unbound fragments are collected
        // too.
        val runnable = Runnable {
            isInGracePeriod = false
            gcFragments()
        }

        // Each call registers its own observer and handler, so the pending pass cannot run against
        // a destroyed parent.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                handler.removeCallbacks(runnable)
                lifecycle.removeObserver(this)
            }
        })

        // The delay is GRACE_WINDOW_TIME_MS, which is 10 000 ms.
        handler.postDelayed(runnable, GRACE_WINDOW_TIME_MS)
    }

    /**
     * itemIdToViewHolder 中缓存着 WidgetViewHolder 的 fragmentContainer id 和
     * 其所在 Item 的 itemId 的对应关系
     * 1. 如果有 Item 绑定着该 ViewHolder，则返回该 Item 的 itemId
     * 2. 否则返回 null
     */
    private fun itemForViewHolder(viewHolderId: Int): Long? {
        // Scans every value linearly, because the map is keyed by item id and not by container id.
        // For example, with {5→100, 9→200} and viewHolderId 200, the result is 9. A second match
        // throws IllegalStateException.
        var pos: Long? = null
        for (index in 0 until itemIdToViewHolder.size()) {
            if (itemIdToViewHolder.valueAt(index) == viewHolderId) {
                check(pos == null) { "Design assumption violated: a ViewHolder can only be bound to one item at a time." }
                pos = itemIdToViewHolder.keyAt(index)
            }
        }
        return pos
    }

    /**
     * 确保 Adapter 的 position 对应的 [WidgetFaceFragment] 已缓存
     *
     * 1. 根据 position 找到对应的 Fragment 和保存过的状态
     * 2. 找到 Fragment 之后，缓存起来，方便后续操作
     */
    private fun ensureFragment(position: Int) {
        // The id is the instance's database id, not the position. Moving an item therefore keeps
        // its cached fragment.
        val itemId: Long = getItemId(position)
        if (!fragments.containsKey(itemId)) {
            // widgetInstances 的 position 对应的 WidgetFaceFragment
            val fragment: WidgetFaceFragment = getFragmentAtPosition(position)
            // 将调用[onSaveInstanceState(Bundle)]产生的自定义[Fragment]保存对象，赋给该 Fragment。
            // A face fragment outlives the grid's view, so a new adapter takes up one that is
            // still added as it is.
            if (!fragment.isAdded) fragment.setInitialSavedState(savedStates[itemId])
            // A null saved state clears any initial state, so a never-saved item starts fresh.
            fragments.put(itemId, fragment)
        }
    }

    /**
     * Runs in two passes. The first marks fragments whose item left the list and drops their
     * container mapping. The second runs only outside the grace period and also marks fragments
     * whose view is no longer in any container. Both stop early if nothing is stale or
     * transactions must wait.
     */
    private fun gcFragments() {
        // 1. 没有无效的 Fragment 或者需要延迟事务则直接返回
        if (!hasStaleFragments || shouldDelayFragmentTransactions()) {
            return
        }

        // Ids are collected first and removed afterwards, because removing from the
        // LongSparseArray while indexing it would shift later keys.
        val toRemove = ArraySet<Long>()
        // 2. 遍历缓存的 Fragment
        for (index in 0 until fragments.size()) {
            val itemId = fragments.keyAt(index)
            // 3. 该 Item 已不在 Adapter 集合中
            if (!containsItem(itemId)) {
                // 4. 标记为待移除
                toRemove.add(itemId)
                // 5. 移除该 Item 在 WidgetViewHolder 和 WidgetInstance 的关联
                itemIdToViewHolder.remove(itemId)
            }
        }

        // 6. isInGracePeriod 为 false，说明当前不在宽限期
        if (!isInGracePeriod) {
            // The flag is cleared only here, so during the grace period it stays raised and every
            // later call repeats the first pass.
            hasStaleFragments = false
            // 7. 遍历所有 Fragment，判断它们的绑定状态
            for (index in 0 until fragments.size()) {
                val itemId = fragments.keyAt(index)
                // A fragment counts as bound if its item still has a cell mapping, or if its view
                // still sits under some parent.
                if (!isFragmentViewBound(itemId)) {
                    toRemove.add(itemId)
                }
            }
        }

        // 8. 移除 Adapter 中的 Item 的 Fragment 之 Id 集合
        for (itemId in toRemove) {
            // 9. removeFragment(itemId) 内部调用 commitNow()，因此更新 fragments
            removeFragment(itemId)
        }
    }

    /**
     * 注册一个回调，在 fragment 的 View 创建后将其放到 [WidgetViewHolder] 的容器中。
     */
    private fun scheduleViewAttach(vh: WidgetViewHolder, fragment: Fragment, fragmentContainer: FragmentContainerView) {
        // The false argument limits the callback to this manager's own fragments, not their
        // children. The callback unregisters itself on the first view created by the target
        // fragment. Until that happens it stays registered.
        fragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f == fragment) {
                    // 单独移除该观察者，该 Fragment 的生命周期已经告一段落
                    fm.unregisterFragmentLifecycleCallbacks(this)
                    addViewToContainer(vh, v, fragmentContainer)
                }
            }
        }, false)
    }

    /**
     * 将 fragment 的 View 放到容器中
     */
    fun addViewToContainer(holder: WidgetViewHolder, v: View, container: FragmentContainerView) {
        // A container holds at most one face view. Anything else means two fragments were placed
        // into the same cell.
        check(container.childCount <= 1) { "Design assumption violated." }

        // 已经绑定，不需要再绑。
        if (v.parent === container) {
            return
        }

        // 把缓存的 View 移除
        if (container.childCount > 0) {
            container.removeAllViews()
        }

        // 把要移动的 View 从上级的 View 中移除
        if (v.parent != null) {
            (v.parent as ViewGroup).removeView(v)
        }

        container.addView(v)
    }

    /**
     *  初始化
     *  [fragmentMaxLifecycleEnforcer]注册滚动进入场景和数据变化场景
     *  该 Adapter 使用的 RecyclerView 赋给 [recyclerView]
     *  [dpToPxConverter] 对象准备好，RecyclerView 的 上下文给到 [dpToPxConverter]
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Attaching the adapter to a second RecyclerView without detaching it first throws
        // IllegalStateException.
        check(fragmentMaxLifecycleEnforcer == null) { "Design assumption violated." }
        fragmentMaxLifecycleEnforcer = FragmentMaxLifecycleEnforcer()
        fragmentMaxLifecycleEnforcer!!.register(recyclerView)
        this.recyclerView = recyclerView
        dpToPxConverter = DpToPxConverter(recyclerView.context)
    }

    /**
     * 退出前提注销 Adapter 注册的监听器
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Assumes a matching attach. A detach without a prior attach throws NullPointerException
        // here.
        fragmentMaxLifecycleEnforcer!!.unregister(recyclerView)
        fragmentMaxLifecycleEnforcer = null
        this.recyclerView = null
        dpToPxConverter = null
    }

    /**
     * 创建一个特定的布局
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WidgetViewHolder {
        // The inflated view is not attached to the parent, because RecyclerView adds item views
        // itself.
        return WidgetViewHolder(
            this,
           LayoutInflater.from(parent.context).inflate(R.layout.grid_item_widget, parent, false)
        )
    }

    /**
     * Always throws. The flag is set once through super in init, and turning it off would break
     * every id-keyed map.
     */
    override fun setHasStableIds(hasStableIds: Boolean) {
        throw UnsupportedOperationException("Stable Ids are required for the adapter to function properly, and the adapter takes care of setting the flag.")
    }

    /**
     * Writes "f#<id>" entries through putFragment for each added fragment, and "s#<id>" entries
     * for saved states whose item still exists. For example, item 42 yields keys "f#42" and
     * possibly "s#42". The Bundle is only presized to the total count of both maps.
     */
    override fun saveState(): Parcelable {
        val bundle = Bundle(fragments.size() + savedStates.size())
        for (index in 0 until fragments.size()) {
            val itemId = fragments.keyAt(index)
            var fragment = fragments.get(itemId)
            if (fragment != null && fragment.isAdded) {
                val key = createKey("f#", itemId)
                fragmentManager.putFragment(bundle, key, fragment)
            }
        }
        for (index in 0 until savedStates.size()) {
            val itemId = savedStates.keyAt(index)
            if (containsItem(itemId)) {
                bundle.putParcelable(createKey("s#", itemId), savedStates.get(itemId))
            }
        }
        return bundle
    }

    /**
     * 从 [saveState] 保存的 Bundle 中恢复 Fragment 及其保存的状态
     */
    override fun restoreState(savedState: Parcelable) {
        // Restoring into an adapter that already holds fragments or states throws
        // IllegalStateException.
        check(savedStates.isEmpty() && fragments.isEmpty()) { "Expected the adapter to be 'fresh' while restoring state." }

        val bundle = savedState as Bundle
        // A class loader is needed so that the Fragment.SavedState parcelables can be
        // unmarshalled.
        if (bundle.classLoader == null) {
            bundle.classLoader = javaClass.classLoader
        }

        // "f#42" parses to item 42. A key with any other prefix, or the bare prefix "f#" that
        // fails the length test, throws IllegalArgumentException.
        for (key in bundle.keySet()) {
            if (isValidKey(key, "f#")) {
                val itemId: Long = parseIdFromKey(key, "f#")

                // The cast throws ClassCastException if the stored fragment is not a
                // WidgetFaceFragment.
                @Suppress("DEPRECATION") val fragment = fragmentManager.getFragment(bundle, key) as WidgetFaceFragment
                fragments[itemId] = fragment
            } else if (isValidKey(key, "s#")) {
                val itemId: Long = parseIdFromKey(key, "s#")

                @Suppress("DEPRECATION") val fragmentState = bundle.getParcelable<Fragment.SavedState>(key)
                savedStates.put(itemId, fragmentState)
            } else {
                throw java.lang.IllegalArgumentException("Unexpected key in savedState: $key")
            }
        }

        // Restored fragments have no cell yet, so only vanished items are collected now. A full
        // pass waits until the grace period ends.
        if (!fragments.isEmpty()) {
            hasStaleFragments = true
            isInGracePeriod = true
            gcFragments()
            scheduleGracePeriodEnd()
        }
    }

    /**
     * 1. 将 fragment 放入视图容器中
     * 2. 回收无效的 Fragment
     */
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        // Placement happens here for cells that were bound while detached. The collection pass
        // that follows may then remove fragments left without a cell.
        super.onViewAttachedToWindow(holder)
        holder as WidgetViewHolder
        placeFragmentInViewHolder(holder)
        gcFragments()
    }

    /**
     * 当回收的 View 所在 ItemView 与 Adapter 解除绑定。
     */
    override fun onViewRecycled(holder: ViewHolder) {
        // Only the mapping is dropped. The fragment itself stays until a later pass finds its view
        // without a parent.
        holder as WidgetViewHolder
        itemForViewHolder(holder.fragmentContainer.id)?.let {
            itemIdToViewHolder.remove(it)
            hasStaleFragments = true
        }
    }

    /**
     * 把 Fragment 放入容器中
     *
     * 1. fragment 必须已缓存。
     * 2. 获取 holder 的 fragment 容器。
     * 3. fragment 已经被添加，但是 fragment 的 view 尚未创建。注册回调，等待 view 创建后再放入容器。
     * 4. fragment 已经被添加，且 fragment 的 view 已经存在。
     *      4.1 view 有父容器时，如果和 fragmentContainer 不同，则移到 fragmentContainer 中
     *      4.2 否则直接放入 fragmentContainer
     * 5. fragment 未被添加，且不需要延迟事务时，添加 fragment。
     * 6. 需要延迟事务时，等待生命周期变化后再放入。
     */
    fun placeFragmentInViewHolder(holder: WidgetViewHolder) {
        // Relies on onBind having called ensureFragment for this holder's item id. Otherwise error
        // throws IllegalStateException.
        val fragment = fragments.get(holder.itemId) ?: error("Design assumption violated.")
        val fragmentContainer = holder.fragmentContainer
        val view = fragment.view

        // A fragment that is not added must never own a view.
        check(!(!fragment.isAdded && view != null)) { "Design assumption violated." }

        // The fragment is added but its view does not exist yet, so the view is attached by the
        // lifecycle callback once it is created.
        if (fragment.isAdded && view == null) {
            scheduleViewAttach(holder, fragment, fragmentContainer)
            return
        }

        // The view already has a parent, so it is moved only if that parent is a different cell.
        if (fragment.isAdded && view!!.parent != null) {
            if (view.parent != fragmentContainer) {
                addViewToContainer(holder, view, fragmentContainer)
            }
            return
        }

        // The view exists but is detached, so it is placed into this cell's container.
        if (fragment.isAdded) {
            addViewToContainer(holder, view!!, fragmentContainer)
            return
        }

        // The fragment is added without a container id. The callback is registered before
        // commitNow, because the view can be created during that synchronous commit. The fragment
        // is first capped at RESUMED, and the enforcer then lowers it if its cell is off screen.
        // This path needs the adapter to be attached.
        if(!shouldDelayFragmentTransactions()) {
            scheduleViewAttach(holder, fragment, fragmentContainer)

            fragmentManager
                .beginTransaction()
                .add(fragment, "f" + holder.itemId)
                .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                .commitNow()

            // 根据生命周期纠正该 Fragment（Item Fragment）的状态
            fragmentMaxLifecycleEnforcer!!.updateFragmentMaxLifecycle(true)
        } else {
            if (fragmentManager.isDestroyed) {
                return  // FragmentManager 已销毁，无需处理
            }
            // Re-checks on every lifecycle event of the parent. The first event after saved state
            // is cleared removes the observer and retries placement, but only if the cell is still
            // attached to the window.
            lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (!shouldDelayFragmentTransactions()) {
                        source.lifecycle.removeObserver(this)
                        if (ViewCompat.isAttachedToWindow(holder.fragmentContainer)) {
                            placeFragmentInViewHolder(holder)
                        }
                    }
                }
            })
        }
    }

    private fun getFragmentAtPosition(position: Int): WidgetFaceFragment {
        return widgetInstances[position].widgetFaceFragment
    }

    override fun getItemId(position: Int): Long {
        return widgetInstances[position].widgetInstanceDatabaseId
    }

    /**
     * Linear scan over the whole list, run on each removal, gc pass and save.
     */
    private fun containsItem(itemId: Long): Boolean {
        return widgetInstances.any {
            it.widgetInstanceDatabaseId == itemId
        }
    }

    /**
     * Only cells currently laid out are changed. Focus is cleared before focus in touch mode is
     * disabled.
     */
    private fun setItemViewsFocusableInTouchMode(focusable: Boolean) {
        val recyclerView = this.recyclerView ?: return
        if (focusable) {
            for (index in 0 until recyclerView.childCount) {
                recyclerView.getChildViewHolder(recyclerView.getChildAt(index)).itemView.isFocusableInTouchMode = true
            }
        } else {
            recyclerView.clearFocus()
            for (index in 0 until recyclerView.childCount) {
                recyclerView.getChildViewHolder(recyclerView.getChildAt(index)).itemView.isFocusableInTouchMode = false
            }
        }
    }

    /**
     * A second request while a move is pending throws IllegalStateException. The start position is
     * read from the holder when the request is made.
     */
    private fun requestMovingViewHolderPosition(viewHolder: WidgetViewHolder, requestMovingViewHolderPositionCallback: (Int, Int) -> Unit) {
        check(!requestMovingViewHolderPositionMode) { "Moving view holder position has already requested." }
        setItemViewsFocusableInTouchMode(false)
        requestMovingViewHolderPositionMode = true
        viewHolder.setDescriptionMode(true, fragment.getString(R.string.move_widget_title), fragment.getString(R.string.move_widget_description))
        viewHolder.itemView.requestFocus()
        requestMovingViewHolderFromPosition = viewHolder.absoluteAdapterPosition
        requestMovingViewHolderFromPositionViewHolder = viewHolder
        this.requestMovingViewHolderPositionCallback = requestMovingViewHolderPositionCallback
    }

    /**
     * Does nothing outside move mode. It scrolls back to the start cell, restores its normal look
     * and reports the start position as both ends.
     */
    fun cancelMovingPosition() {
        if (requestMovingViewHolderPositionMode) {
            setItemViewsFocusableInTouchMode(true)
            requestMovingViewHolderPositionMode = false
            requestMovingViewHolderFromPositionViewHolder?.setDescriptionMode(false)
            recyclerView?.smoothScrollToPosition(requestMovingViewHolderFromPosition)
            requestMovingViewHolderFromPositionViewHolder?.itemView?.requestFocus()
            // 取消时起点和终点相同
            requestMovingViewHolderPositionCallback?.invoke(requestMovingViewHolderFromPosition, requestMovingViewHolderFromPosition)
            requestMovingViewHolderFromPositionViewHolder = null
            requestMovingViewHolderFromPosition = RecyclerView.NO_POSITION
        }
    }

    /**
     * Returning true lets RecyclerView recycle a holder even while it has transient state, such as
     * a running animation.
     */
    override fun onFailedToRecycleView(holder: ViewHolder): Boolean {
        return true
    }

    private fun createKey(prefix: String, id: Long): String {
        return prefix + id
    }

    private fun isValidKey(key: String, prefix: String): Boolean {
        return key.startsWith(prefix) && key.length > prefix.length
    }

    /**
     * A non-numeric suffix throws NumberFormatException, for example "f#x".
     */
    private fun parseIdFromKey(key: String, prefix: String): Long {
        return key.substring(prefix.length).toLong()
    }

    inner class WidgetViewHolder(val adapter: WidgetFaceRecyclerViewAdapter, itemView: View) : DaijishouRecyclerView.Adapter<WidgetInstance>.ViewHolder(itemView) {

        val fragmentContainer: FragmentContainerView

        private val container: ConstraintLayout
        private val placeholderImageView: ImageView
        private val selectedImageView: ImageView
        private val nameTextView: TextView
        private val descriptionTextView: TextView
        private val background: MaterialCardView


        init {
            fragmentContainer = itemView.findViewById(R.id.grid_item_widget_fragment_container)
            container = itemView.findViewById(R.id.grid_item_widget_container)
            placeholderImageView = itemView.findViewById(R.id.grid_item_widget_placeholder)
            selectedImageView = itemView.findViewById(R.id.grid_item_widget_selected_image_view)
            nameTextView = itemView.findViewById(R.id.grid_item_widget_name)
            descriptionTextView = itemView.findViewById(R.id.grid_item_widget_description)
            background = itemView.findViewById(R.id.grid_item_widget_card)

            // A generated id gives each cell a distinct key for itemIdToViewHolder. Disabling save
            // stops the container's view state from being stored under an id that changes on
            // recreation.
            fragmentContainer.id = ViewCompat.generateViewId()
            fragmentContainer.isSaveEnabled = false

            // A new holder starts with the face visible and the move description hidden.
            showFragment()
        }

        /**
         * Property initializers run in textual order with init blocks, so these values read the
         * views after init has assigned them.
         */
        private val baseStrokeWidth = background.strokeWidth
        /**
         * Doubles the layout's stroke width, for example 3 px becomes 6 px.
         */
        private val highlightStrokeWidth = (2 * background.strokeWidth).toFloat().toInt()
        private val baseElevation = background.elevation
        private val highlightElevation = 2 * background.elevation
        private val baseStrokeColor = background.strokeColorStateList
        private val defaultStrokeColorTheme = placeholderImageView.imageTintList
        private val defaultTextColor = nameTextView.textColors

        /**
         * With a ratio of 1f, blendARGB returns the second colour in full, so this is the
         * placeholder tint's default colour. The !! requires the layout to give the placeholder an
         * image tint.
         */
        private val strokeColorTheme = ColorUtils.blendARGB(
            defaultTextColor.defaultColor,
            defaultStrokeColorTheme!!.defaultColor,
            1f
        )

        /**
         * Outside move mode, focus notifies the listener, highlights the card and scales it from 1
         * to 1.04. In move mode it only highlights the card, so the grid does not zoom while a
         * target is chosen.
         */
        override fun onFocus() {
            super.onFocus()
            if (!requestMovingViewHolderPositionMode) {
                onWidgetFocusChangeListener?.invoke(this, absoluteAdapterPosition, true)
                semiHighlight()
                Utils.scaleView(container, 1f, 1.04f)
            } else {
                semiHighlight()
            }
        }

        /**
         * In move mode, the start cell keeps its full highlight when it loses focus, so the origin
         * stays marked while other cells lose theirs.
         */
        override fun onFocusClear(isAbsoluteAdapterPositionValid: Boolean) {
            super.onFocus()
            if (!requestMovingViewHolderPositionMode) {
                onWidgetFocusChangeListener?.invoke(this, absoluteAdapterPosition, false)
                unHighlight()
                if (isAbsoluteAdapterPositionValid) {
                    Utils.scaleView(container, 1.04f, 1f)
                }
            } else {
                if (absoluteAdapterPosition == requestMovingViewHolderFromPosition) {
                    highlight()
                } else {
                    unHighlight()
                }
            }
        }

        override fun onLongClick(): Boolean {
            if (!requestMovingViewHolderPositionMode) {
                Utils.scaleView(container, 1f, 1.04f)
                onWidgetLongClickListener?.invoke(this, absoluteAdapterPosition)
            }
            return super.onLongClick()
        }

        /**
         * In move mode, a click finishes the move with (start, this cell's position) instead of
         * notifying the click listener. The origin is refocused only if its holder still shows the
         * start position.
         */
        override fun onClick(): Boolean {
            if (requestMovingViewHolderPositionMode) {
                setItemViewsFocusableInTouchMode(true)
                requestMovingViewHolderPositionMode = false
                requestMovingViewHolderFromPositionViewHolder?.setDescriptionMode(false)
                if (requestMovingViewHolderFromPositionViewHolder?.absoluteAdapterPosition == requestMovingViewHolderFromPosition) {
                    requestMovingViewHolderFromPositionViewHolder?.itemView?.clearFocus()
                    requestMovingViewHolderFromPositionViewHolder?.itemView?.requestFocus()
                }
                requestMovingViewHolderPositionCallback?.invoke(requestMovingViewHolderFromPosition, absoluteAdapterPosition)
                requestMovingViewHolderFromPositionViewHolder = null
                requestMovingViewHolderFromPosition = RecyclerView.NO_POSITION
            } else {
                onWidgetClickListener?.invoke(this, absoluteAdapterPosition)
            }
            return super.onClick()
        }

        /**
         * Shows the face and hides the move description.
         */
        private fun showFragment() {
            fragmentContainer.visibility = View.VISIBLE
            placeholderImageView.visibility = View.GONE
            nameTextView.visibility = View.GONE
            descriptionTextView.visibility = View.GONE
        }

        /**
         * INVISIBLE rather than GONE keeps the container's layout space, so the card keeps its
         * size while the description is shown.
         */
        private fun hideFragment() {
            fragmentContainer.visibility = View.INVISIBLE
            placeholderImageView.visibility = View.VISIBLE
            nameTextView.visibility = View.VISIBLE
            descriptionTextView.visibility = View.VISIBLE
        }

        /**
         * 加粗卡片描边并提高阴影
         */
        private fun highlight() {
            // The adapter-wide theme colour takes precedence, and the holder's own computed colour
            // is used when that theme is null.
            background.strokeColor = this@WidgetFaceRecyclerViewAdapter.strokeColorTheme?.defaultColor ?: strokeColorTheme
            background.strokeWidth = highlightStrokeWidth
            background.elevation = highlightElevation.toFloat()
        }

        private fun semiHighlight() {
            background.strokeColor = this@WidgetFaceRecyclerViewAdapter.strokeColorTheme?.defaultColor ?: strokeColorTheme
            background.strokeWidth = highlightStrokeWidth
            background.elevation = highlightElevation.toFloat()
        }

        /**
         * Restores the stroke colour, width and elevation captured when the holder was created.
         */
        private fun unHighlight() {
            background.setStrokeColor(baseStrokeColor)
            background.strokeWidth = baseStrokeWidth
            background.elevation = baseElevation
        }

        /**
         * Leaving move mode hides the texts but does not clear them.
         */
        fun setDescriptionMode(moveMode: Boolean, title: String? = null, description: String? = null) {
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

        fun requestMovingPosition(requestMovingViewHolderPositionCallback: (Int, Int) -> Unit) {
            requestMovingViewHolderPosition(this, requestMovingViewHolderPositionCallback)
        }

        /**
         * 绑定数据
         *
         * 1. 移动模式下，更新该视图的描述状态
         * 2. 获得视图容器 id(将视图容器和 itemId 一一绑定)
         * 3. 移除该容器 id 与其他 itemId 的旧关联
         * 4. 确保 Fragment 存在，视图已附加时将其放入容器
         */
        override fun onBind(position: Int, item: WidgetInstance) {
            // 移动模式下，起始位置显示移动说明，其他位置恢复正常
            if (requestMovingViewHolderPositionMode) {
                // Recycling can put the start position into a different holder, so the holder that
                // now binds it becomes the origin and shows the description.
                if (requestMovingViewHolderFromPosition == absoluteAdapterPosition) {
                    requestMovingViewHolderFromPositionViewHolder = this
                    setDescriptionMode(true, fragment.getString(R.string.move_widget_title), fragment.getString(R.string.move_widget_description))
                } else {
                    setDescriptionMode(false)
                }
            }
            // fragmentContainer 视图组件一对一绑定
            val placholderId = fragmentContainer.id
            // itemIdToViewHolder 中绑定着 holder 和 itemId
            val alreadyExistingItemId = itemForViewHolder(placholderId)
            // A reused cell may still map to its previous item. That mapping is removed, so the
            // container id maps to exactly one item.
            alreadyExistingItemId?.let {
                if (it != this@WidgetViewHolder.itemId) {
                    //  itemIdToViewHolder 移除这个映射关系
                    itemIdToViewHolder.remove(it)
                }
            }
            // The id here is the stable id RecyclerView assigned for this position before calling
            // onBind.
            itemIdToViewHolder[this@WidgetViewHolder.itemId] = placholderId
            ensureFragment(position)

            // A detached cell gets its fragment later in onViewAttachedToWindow.
            if (ViewCompat.isAttachedToWindow(this.fragmentContainer)) {
                placeFragmentInViewHolder(this)
            }
            gcFragments()
        }

    }

    /**
     * Routes every range event into onChanged, so subclasses handle all changes in one method.
     */
    abstract class DataSetChangeObserver : RecyclerView.AdapterDataObserver() {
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

        abstract override fun onChanged()
    }

    /**
     * Keeps a fragment at RESUMED only while its cell is visible, and caps all other added
     * fragments at STARTED. It reacts to scroll-state changes, adapter data changes and parent
     * lifecycle events.
     */
    inner class FragmentMaxLifecycleEnforcer {
        private var recyclerView: RecyclerView? = null
        private var gridLayoutManager: GridLayoutManager? = null

        private var onScrollListener: RecyclerView.OnScrollListener? = null
        private var dataObserver: RecyclerView.AdapterDataObserver? = null
        private var lifecycleObserver: LifecycleEventObserver? = null

        /**
         * The ids visible at the last update. An unchanged list lets scroll-driven calls skip the
         * transaction.
         */
        private var visibleItemIdList: List<Long> = listOf()

        /**
         * Data changes pass true, so they force an update even when the visible ids look the same.
         * Scroll and lifecycle triggers pass false.
         */
        fun register(recyclerView: RecyclerView) {
            this.recyclerView = recyclerView
            gridLayoutManager = inferGridLayoutManager(recyclerView)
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
            lifecycleObserver = LifecycleEventObserver { _, _ ->
                updateFragmentMaxLifecycle(false)
            }
            lifecycle.addObserver(lifecycleObserver!!)
        }

        /**
         * Assumes register ran first, because each !! throws otherwise. The lifecycle observer is
         * removed, so parent events stop reaching this enforcer.
         */
        fun unregister(recyclerView: RecyclerView) {
            recyclerView.removeOnScrollListener(onScrollListener!!)
            unregisterAdapterDataObserver(dataObserver!!)
            lifecycle.removeObserver(lifecycleObserver!!)
            this.recyclerView = null
            gridLayoutManager = null
        }

        // 纠正这些 Fragment 的状态
        fun updateFragmentMaxLifecycle(dataSetChanged: Boolean) {

            // Skipped while saved state blocks transactions. A later lifecycle event runs the
            // update again.
            if (shouldDelayFragmentTransactions()) {
                return
            }

            // 仅在 RecyclerView 停止滚动时处理
            if (recyclerView!!.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                return
            }

            // Adapter 缓存器中没有 Fragment 信息，且没有数据，无需纠正
            if (fragments.isEmpty() || this@WidgetFaceRecyclerViewAdapter.itemCount == 0) {
                return
            }

            // 获取 RecyclerView 中第一个可见 Item 的下标
            val firstVisibleItemPosition = gridLayoutManager!!.findFirstVisibleItemPosition()
            // 获取 RecyclerView 中最后一个可见 Item 的下标
            val lastVisibleItemPosition = gridLayoutManager!!.findLastVisibleItemPosition()

            // Guards against positions from a stale layout that no longer fit the current item
            // count, and against an empty layout.
            if (firstVisibleItemPosition >= this@WidgetFaceRecyclerViewAdapter.itemCount ||
                lastVisibleItemPosition >= this@WidgetFaceRecyclerViewAdapter.itemCount ||
                firstVisibleItemPosition == RecyclerView.NO_POSITION
            ) {
                return
            }

            val mayKeepIdList: MutableList<Long> = mutableListOf()
            for (index in firstVisibleItemPosition..lastVisibleItemPosition) {
                mayKeepIdList.add(this@WidgetFaceRecyclerViewAdapter.getItemId(index))
            }

            // 可见 Item 未变化且数据集未变化时，无需更新
            if (mayKeepIdList == visibleItemIdList && !dataSetChanged) {
                return
            }

            // 如果可见 Item 的 Id 集合为空，直接返回
            if (mayKeepIdList.isEmpty()) {
                return
            }

            // 说明可见 Fragment 集合发生变化
            visibleItemIdList = mayKeepIdList
            val transaction: FragmentTransaction = fragmentManager.beginTransaction()
            val toResumeFragmentList = ArrayList<Fragment>()

            // Every STARTED cap is queued before any RESUMED cap, and all of them go into one
            // transaction.
            run {
                var index = 0
                while (index < fragments.size()) {
                    val _itemId = fragments.keyAt(index)
                    val _fragment = fragments.valueAt(index) as Fragment

                    // 只处理已添加的 Fragment：可见的恢复到 RESUMED，不可见的限定在 STARTED
                    if (_fragment.isAdded) {
                        if (visibleItemIdList.contains(_itemId)) {
                            toResumeFragmentList.add(_fragment)
                        } else {
                            transaction.setMaxLifecycle(_fragment, Lifecycle.State.STARTED)
                        }
                        // Only visible fragments report a visible menu, so hidden faces add no
                        // menu items.
                        _fragment.setMenuVisibility(visibleItemIdList.contains(_itemId))
                    }
                    index++
                }
            }

            for (_fragment in toResumeFragmentList) {
                transaction.setMaxLifecycle(_fragment, Lifecycle.State.RESUMED)
            }

            // Nothing is committed if no fragment is added.
            if (!transaction.isEmpty) {
                transaction.commitNow()
            }

        }

        /**
         * Throws IllegalStateException unless the RecyclerView uses a GridLayoutManager, which is
         * needed for its visible-position lookups.
         */
        private fun inferGridLayoutManager(recyclerView: RecyclerView): GridLayoutManager {
            val layoutManager: RecyclerView.LayoutManager? = recyclerView.layoutManager
            check(layoutManager is GridLayoutManager) { "Expected GridLayoutManager instance. Got: $layoutManager" }
            return layoutManager
        }

    }

    companion object {

        /**
         * 宽限期时长
         */
        private const val GRACE_WINDOW_TIME_MS: Long = 10_000 // 10 seconds

        /**
         * Same text as the literal "f#" prefix used in saveState and restoreState.
         */
        private const val KEY_PREFIX_FRAGMENT = "f#"

        /**
         * Same text as the literal "s#" prefix used in saveState and restoreState.
         */
        private const val KEY_PREFIX_STATE = "s#"
    }

}
