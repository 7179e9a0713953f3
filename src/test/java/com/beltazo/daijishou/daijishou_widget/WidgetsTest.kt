/*
 * Drives the widgets page of MainActivity. Widgets are created through WidgetsManager or through
 * the add chip's popup. Results are checked in three places: the manager's in-memory list, the
 * repository rows, and the faces bound in the grid's RecyclerView. Before each test the repository
 * is emptied and a new WidgetsManager replaces the application's one. An RssFeedServer built with
 * the test object serves feed URLs and is stopped afterwards. Steps are views clicked, popup items
 * and list dialog entries, with the main looper idled between them so posted work runs. Library
 * widgets read items added under one platform created on first use.
 */
package com.beltazo.daijishou.daijishou_widget

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.R
import com.beltazo.daijishou.StartApp
import com.beltazo.daijishou.forgetEarlierViewModelFactory
import com.beltazo.daijishou.activities.MainActivity
import com.beltazo.daijishou.application_data.BooleanPreference
import com.beltazo.daijishou.daijishou_library_db.EventEntity
import com.beltazo.daijishou.daijishou_library_db.PlatformEntity
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetBuilder
import com.beltazo.daijishou.daijishou_widget.widget_db.RSSWidgetInstanceEntity
import com.beltazo.daijishou.daijishou_widget.widget_db.WidgetId
import com.beltazo.daijishou.daijishou_widget.widget_db.WidgetInstanceEntity
import com.beltazo.daijishou.daijishou_widget.widget_recycler_view.WidgetFaceRecyclerViewAdapter
import com.beltazo.daijishou.daijishou_widget.widgets.activity.ActivityWidgetBuilder
import com.beltazo.daijishou.daijishou_widget.widgets.activity.ActivityWidgetGridFaceFragment
import com.beltazo.daijishou.daijishou_widget.widgets.category.CategoryWidgetBuilder
import com.beltazo.daijishou.daijishou_widget.widgets.category.CategoryWidgetNavFragment
import com.beltazo.daijishou.daijishou_widget.widgets.image_block.ImageBlockWidgetBuilder
import com.beltazo.daijishou.daijishou_widget.widgets.pin_and_play.PinAndPlayWidgetBuilder
import com.beltazo.daijishou.daijishou_widget.widgets.random.RandomWidgetBuilder
import com.beltazo.daijishou.daijishou_widget.widgets.retro_achievements.RetroAchievementsWidgetBuilder
import com.beltazo.daijishou.daijishou_widget.widgets.rss.RSSWidgetBuilder
import com.beltazo.daijishou.daijishou_widget.widgets.rss.RSSWidgetNavFragment
import com.beltazo.daijishou.dialog_fragments.EditRetroAchievementsAccountDialogFragment
import com.beltazo.daijishou.dialog_fragments.PlayableItemDetailDialogFragment
import com.beltazo.daijishou.nav_fragments.WidgetGridNavFragment
import com.beltazo.daijishou.dialog_fragments.StaticResolveInfoCollectionDialogFragment
import com.beltazo.stubs.RssFeedServer
import com.beltazo.stubs.ShadowGoogleApiAvailability
import com.beltazo.stubs.ShadowGoogleAuthUtil
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class, ShadowGoogleAuthUtil::class])
class WidgetsTest {
    private val application = RuntimeEnvironment.getApplication() as DaijishouApplication
    private val repository = application.daijishouWidgetRepository
    /**
     * A getter, because clearWidgets assigns a new manager; a stored value would keep the one from
     * before.
     */
    private val manager get() = application.widgetsManager
    private val feedServer = RssFeedServer().start()

    // Each test starts with no widgets and view models made for its own application.
    @Before
    fun clearWidgets() {
        forgetEarlierViewModelFactory()
        // The repository is cleared before the new manager is built, since a new WidgetsManager
        // restores its list from stored rows.
        repository.clearAll()
        application.widgetsManager = WidgetsManager(application)
    }

    @After
    fun stopFeedServer() = feedServer.stop()

    private fun idle() = StartApp.idleMainLooper(300)

    private fun startWidgetsPage(): Pair<MainActivity, WidgetGridNavFragment> {
        // setup takes the activity through its start; the grid is then found anywhere in the
        // nested fragment tree.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return activity to activity.findFragment(WidgetGridNavFragment::class.java)
    }

    private fun <T : Fragment> MainActivity.findFragment(type: Class<T>): T {
        // Depth first: each fragment is tested before its children, and the first match wins. The
        // !! below fails when none is found.
        fun search(fragments: List<Fragment>): Fragment? = fragments.firstNotNullOfOrNull {
            if (type.isInstance(it)) it else search(it.childFragmentManager.fragments)
        }
        return type.cast(search(supportFragmentManager.fragments))!!
    }

    private fun create(activity: MainActivity, builder: Class<out WidgetBuilder>, data: Any? = null): Boolean {
        var created = false
        // created stays false unless the callback has run by the time idle returns.
        manager.requestWidgetInstanceCreation(activity, builder, data) { created = it }
        idle()
        return created
    }

    private fun widgetIds() = manager.widgetInstanceList.map { it.widgetBuilder.widgetId }

    private fun storedWidgetIds() = repository.getAllWidgetInstancesStatically().map { it.widgetId }

    /**
     * Lazy, so a platform is added only by tests that add items, and all of a test's items share
     * it.
     */
    private val platformId by lazy { application.daijishouLibraryRepository.addPlatform(PlatformEntity(name = "Test Console")) }

    private fun addItem(name: String, favorite: Boolean = false, lastPlayed: Date? = null): PlayableItemEntity {
        val item = PlayableItemEntity(name = name, isFavorite = favorite, lastPlayedTimestamp = lastPlayed, attachedPlatformId = platformId)
        // The id returned by the insert is copied onto the entity so later assertions can compare
        // ids.
        item.id = application.daijishouLibraryRepository.addPlayableItem(item)
        return item
    }

    private fun WidgetGridNavFragment.itemView(position: Int): View {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.fragment_widget_grid_recycler_view)
        // Returns null for a position that is not bound, which !! turns into a failure.
        return recyclerView.findViewHolderForAdapterPosition(position)!!.itemView
    }

    // The first tap selects a widget, the second one opens it
    private fun WidgetGridNavFragment.tap(position: Int) {
        itemView(position).performClick()
        itemView(position).performClick()
        idle()
    }

    private fun WidgetGridNavFragment.faceText(position: Int, id: Int) =
        itemView(position).findViewById<TextView>(id)?.text?.toString()

    private fun WidgetGridNavFragment.awaitFaceText(position: Int, id: Int, text: String) {
        // Waits up to 20_000 for the text, and asserts afterwards, so a timeout reports the
        // expected and actual text.
        StartApp.idleMainLooper(20_000) { faceText(position, id) == text }
        assertEquals(text, faceText(position, id))
    }

    private fun popupList(): ListView {
        fun listIn(view: View): ListView? = view as? ListView
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { listIn(group.getChildAt(it)) } }
        // Searches the content of the latest popup window, depth first, for its ListView.
        return listIn(shadowOf(application).latestPopupWindow.contentView)!!
    }

    private fun popupItems(): List<MenuItem> =
        popupList().let { list -> (0 until list.adapter.count).map { list.adapter.getItem(it) as MenuItem } }

    private fun clickPopupItem(title: String) {
        val list = popupList()
        // Matching on the end of the title also finds the move and remove entries, whose titles
        // carry a prefix. No match gives -1.
        val position = popupItems().indexOfFirst { it.title.toString().endsWith(title) }
        list.performItemClick(null, position, list.adapter.getItemId(position))
        idle()
    }

    @Test
    fun managerCreatesMovesRemovesAndRestoresWidgets() {
        val (activity, _) = startWidgetsPage()
        assertTrue(create(activity, ImageBlockWidgetBuilder::class.java))
        assertTrue(create(activity, CategoryWidgetBuilder::class.java))
        assertTrue(create(activity, RSSWidgetBuilder::class.java, RSSWidgetInstanceEntity(url = feedServer.feedUrl("news.rss"))))
        // The category widget exists once only
        assertFalse(create(activity, CategoryWidgetBuilder::class.java))
        assertEquals(listOf("image_block", "category", "rss"), storedWidgetIds())

        // Moving from 0 to 2 takes image_block from the front to the end: [image_block, category,
        // rss] becomes [category, rss, image_block] in memory and in storage.
        manager.moveWidgetInstancePosition(0, 2)
        assertEquals(listOf("category", "rss", "image_block"), widgetIds())
        assertEquals(listOf("category", "rss", "image_block"), storedWidgetIds())

        val rssInstance = manager.widgetInstanceList[1]
        var removed = false
        manager.requestWidgetInstanceRemoval(activity, rssInstance) { removed = it }
        // removed is checked without idling, so the callback has already run when
        // requestWidgetInstanceRemoval returns.
        assertTrue(removed)
        assertEquals(listOf("category", "image_block"), storedWidgetIds())
        // The RSS widget's own row goes together with the shared instance row.
        assertNull(repository.getRSSWidgetInstanceByIdStatically(rssInstance.widgetInstanceId))

        // At the next start the widgets come back in their order; a row no builder knows is dropped.
        repository.addWidgetInstance(WidgetInstanceEntity(widgetId = "unknown", widgetInstanceId = 1))
        val restored = WidgetsManager(application)
        assertEquals(listOf("category", "image_block"), restored.widgetInstanceList.map { it.widgetBuilder.widgetId })
        // The unknown row is also deleted from storage, not only skipped.
        assertEquals(listOf("category", "image_block"), storedWidgetIds())
    }

    @Test
    fun addChipOffersEveryRegisteredWidgetAndTheOptionsMenuMovesAndRemoves() {
        val (activity, grid) = startWidgetsPage()
        grid.requireView().findViewById<View>(R.id.fragment_widget_grid_create_widget_button).performClick()
        val offered = popupItems().map { it.title.toString() }
        assertEquals(manager.widgetBuilders.values.map { activity.getString(it.widgetNameStringId) }.sorted(), offered.sorted())
        // One entry per registered builder, compared without regard to order; there are 8 of them.
        assertEquals(8, offered.size)

        clickPopupItem(activity.getString(R.string.image_block_widget_name))
        grid.requireView().findViewById<View>(R.id.fragment_widget_grid_create_widget_button).performClick()
        clickPopupItem(activity.getString(R.string.category_widget_name))
        assertEquals(activity.getString(R.string.widget_created_successfully), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("image_block", "category"), widgetIds())

        // Hotkey 4 opens the options of the selected widget: its own actions, then move and remove
        grid.itemView(0).performClick()
        grid.onHotKeyPressed(4, KeyEvent.KEYCODE_BUTTON_Y, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_Y))
        val move = activity.getString(R.string.move)
        val remove = activity.getString(R.string.remove)
        assertEquals(
            listOf(activity.getString(R.string.image_block_widget_choose_image_action), "\uD83D\uDCE6 $move", "\uD83D\uDDD1\uFE0F $remove"),
            popupItems().map { it.title.toString() }
        )
        clickPopupItem(move)
        grid.itemView(1).requestFocus()
        // In move mode, focusing and clicking position 1 drops the moved widget there, turning
        // [image_block, category] into [category, image_block].
        grid.itemView(1).performClick()
        idle()
        assertEquals(listOf("category", "image_block"), storedWidgetIds())

        grid.itemView(1).performLongClick()
        clickPopupItem(remove)
        assertEquals(activity.getString(R.string.widget_removed_successfully), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("category"), storedWidgetIds())
    }

    @Test
    fun kioskModeHidesAddMoveAndRemove() {
        // commit writes synchronously, so the page sees kiosk mode from its first start.
        application.defaultSharedPreferences.edit().putBoolean(BooleanPreference.KIOSK_MODE.key, true).commit()
        val (activity, grid) = startWidgetsPage()
        assertTrue(create(activity, ImageBlockWidgetBuilder::class.java))
        assertEquals(View.GONE, grid.requireView().findViewById<View>(R.id.fragment_widget_grid_create_widget_button).visibility)
        // Hotkey 1 is not handled in kiosk mode, so false is returned.
        assertFalse(grid.onHotKeyPressed(1, KeyEvent.KEYCODE_BUTTON_X, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_X)))
        grid.itemView(0).performLongClick()
        assertEquals(
            listOf(activity.getString(R.string.image_block_widget_choose_image_action)),
            popupItems().map { it.title.toString() }
        )

        application.defaultSharedPreferences.edit().putBoolean(BooleanPreference.KIOSK_MODE.key, false).commit()
        // The add chip reappears without a restart, so the page follows the preference while it
        // runs.
        idle()
        assertEquals(View.VISIBLE, grid.requireView().findViewById<View>(R.id.fragment_widget_grid_create_widget_button).visibility)
    }

    @Test
    fun libraryWidgetsShowPinAndPickItems() {
        // With this preference set, tapping an item widget opens PlayableItemDetailDialogFragment.
        application.defaultSharedPreferences.edit().putBoolean(BooleanPreference.DETAIL_VIEW_ON_CLICK.key, true).commit()
        val played = addItem("Played Game", favorite = true, lastPlayed = Date())
        val pinned = addItem("Pinned Game")
        val (activity, grid) = startWidgetsPage()

        // Activity: the continue face shows the last played item and opens it
        assertTrue(create(activity, ActivityWidgetBuilder::class.java, ActivityWidgetBuilder.CONTINUE_ID))
        grid.awaitFaceText(0, R.id.widget_face_activity_continue_widget_item_description, "Played Game")
        grid.tap(0)
        val detail = activity.findFragment(PlayableItemDetailDialogFragment::class.java)
        assertEquals(played.id, detail.requireArguments().getParcelable<PlayableItemEntity>("playableItemEntity")!!.id)
        detail.dismissNow()

        // Pin and play: pinned from the item, unpinned by the item's id
        assertTrue(create(activity, PinAndPlayWidgetBuilder::class.java, pinned.id))
        val pinAndPlay = manager.widgetBuilders[PinAndPlayWidgetBuilder::class.java] as PinAndPlayWidgetBuilder
        assertTrue(pinAndPlay.isPlayableItemIdInAPinAndPlayWidget(pinned.id))
        manager.requestWidgetInstanceRemoval(activity, PinAndPlayWidgetBuilder::class.java, pinned.id) {}
        assertFalse(pinAndPlay.isPlayableItemIdInAPinAndPlayWidget(pinned.id))
        // After the pin widget is removed by builder class and item id, only the activity widget
        // remains stored.
        assertEquals(listOf(WidgetId.ACTIVITY.id), storedWidgetIds())

        // Random: the favorite mode picks the only favorite item
        manager.requestWidgetInstanceCreation(activity, RandomWidgetBuilder::class.java, null) {}
        idle()
        // The random widget needs its mode chosen in a list dialog; Played Game is the only
        // favourite.
        clickListDialogItem(activity, activity.getString(R.string.widget_face_random_favorite_option))
        grid.tap(1)
        assertNotNull(activity.findFragment(PlayableItemDetailDialogFragment::class.java))

        // Category: its page lists the favorite, recent and newly added items
        assertTrue(create(activity, CategoryWidgetBuilder::class.java))
        grid.tap(2)
        val category = activity.findFragment(CategoryWidgetNavFragment::class.java)
        StartApp.idleMainLooper(1000) { category.playableItemEntityList.isNotEmpty() }
        assertTrue(category.playableItemEntityList.map { it.name }.containsAll(listOf("Played Game", "Pinned Game")))
    }

    @Test
    fun backFromAWidgetPageReturnsToTheGridWithItsFaces() {
        val (activity, grid) = startWidgetsPage()
        assertTrue(create(activity, ImageBlockWidgetBuilder::class.java))
        assertTrue(create(activity, CategoryWidgetBuilder::class.java))
        repeat(2) {
            grid.tap(1)
            val page = activity.findFragment(CategoryWidgetNavFragment::class.java)
            assertTrue(page.isResumed)
            // Back first takes the focus to the page's title, then leaves the page
            for (press in 1..2) if (page.isResumed) activity.onBackPressedDispatcher.onBackPressed().also { idle() }
            assertTrue(grid.isResumed)
            for (position in 0..1) {
                val holder = grid.requireView().findViewById<RecyclerView>(R.id.fragment_widget_grid_recycler_view)
                    .findViewHolderForAdapterPosition(position) as WidgetFaceRecyclerViewAdapter.WidgetViewHolder
                // Each face's view must be parented by its holder's container again after the page
                // is left.
                assertEquals(holder.fragmentContainer, manager.widgetInstanceList[position].widgetFaceFragment.requireView().parent)
            }
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun activityWidgetPeriodFaceShadesTheDaysWithPlays() {
        val played = addItem("Played Game")
        val (activity, grid) = startWidgetsPage()
        grid.requireView().findViewById<View>(R.id.fragment_widget_grid_create_widget_button).performClick()
        clickPopupItem(activity.getString(R.string.activity_widget_name))
        clickListDialogItem(activity, activity.getString(R.string.activity_widget_played_in_the_period_option))
        // The play event is recorded after the face exists, so the face has to refresh before
        // today's cell changes.
        application.daijishouLibraryRepository.addEvent(EventEntity(event = EventEntity.PLAYABLE_ITEM_PLAYED_EVENT, playableItemId = played.id))

        // One cell a day, today first: only today's is shaded
        val cells = mutableListOf<ImageView>()
        fun collect(view: View) {
            if (view is ImageView) cells.add(view) else (view as? ViewGroup)?.let { group -> (0 until group.childCount).forEach { collect(group.getChildAt(it)) } }
        }
        collect(grid.itemView(0).findViewById(R.id.widget_face_activity_grid_table_layout))
        // ImageViews are collected depth first, in table order, one per cell.
        assertEquals(ActivityWidgetGridFaceFragment.ITEM_COUNTS, cells.size)
        // Alpha of the top-left pixel, or null while the cell has no bitmap drawable.
        fun alpha(cell: ImageView) = (cell.drawable as? BitmapDrawable)?.bitmap?.getPixel(0, 0)?.let { Color.alpha(it) }
        StartApp.idleMainLooper(20_000) { alpha(cells[0]) == ActivityWidgetGridFaceFragment.BASE_ALPHA }
        assertEquals(ActivityWidgetGridFaceFragment.BASE_ALPHA, alpha(cells[0]))
        // Yesterday had no play, so its cell stays fully transparent.
        assertEquals(0, alpha(cells[1]))
    }

    private fun clickListDialogItem(activity: MainActivity, title: String) {
        // Takes the last fragment of the activity as the list dialog; first throws
        // NoSuchElementException if no entry matches.
        val list = (activity.supportFragmentManager.fragments.last() as DialogFragment).requireDialog().findViewById<ListView>(R.id.fragment_select_list_dialog_list_view)
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == title }
        list.performItemClick(null, position, 0)
        idle()
    }

    @Test
    fun rssWidgetReadsRss2AndAtomFeeds() {
        val (activity, grid) = startWidgetsPage()
        assertTrue(create(activity, RSSWidgetBuilder::class.java, RSSWidgetInstanceEntity(url = feedServer.feedUrl("news.rss"))))
        assertTrue(create(activity, RSSWidgetBuilder::class.java, RSSWidgetInstanceEntity(url = feedServer.feedUrl("news.atom"))))
        grid.awaitFaceText(0, R.id.widget_face_rss_title, "Launcher News")
        grid.awaitFaceText(0, R.id.widget_face_rss_subtitle, "Widgets page arrives")
        grid.awaitFaceText(1, R.id.widget_face_rss_title, "Emulator Updates")
        grid.awaitFaceText(1, R.id.widget_face_rss_subtitle, "Player 2.1 released")

        // The page lists the articles; a relative link opens under the channel's link
        grid.tap(0)
        val page = activity.findFragment(RSSWidgetNavFragment::class.java)
        StartApp.idleMainLooper(3000) { page.articleList.size == 2 }
        val articles = page.requireView().findViewById<RecyclerView>(R.id.widget_nav_fragment_rss_recycler_view)
        // Measuring and laying out the list by hand binds its rows, so position 1 has a view
        // holder to click.
        articles.measure(0, 0)
        articles.layout(0, 0, 1920, 2000)
        articles.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(Uri.parse("http://127.0.0.1//posts/sorting"), shadowOf(activity).nextStartedActivity.data)
    }

    @Test
    fun imageBlockAppShortcutAndRetroAchievementsWidgetsDoTheirActions() {
        val game = ComponentName("com.example.game", "com.example.game.Main")
        shadowOf(application.packageManager).apply {
            // Registers a package with a launcher activity, so the app shortcut list can offer it.
            installPackage(PackageInfo().apply { packageName = game.packageName })
            addActivityIfNotPresent(game)
            addIntentFilterForActivity(game, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        val (activity, grid) = startWidgetsPage()

        // Image block: the picked image is stored for the widget
        assertTrue(create(activity, ImageBlockWidgetBuilder::class.java))
        // The first action of an image block starts an ACTION_GET_CONTENT request for a result.
        manager.widgetInstanceList[0].actions[0].second(activity)
        val picture = File(application.cacheDir, "picked.png")
        // A real 64 by 32 PNG is written, so the returned Uri points at a decodable image.
        picture.outputStream().use { Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        idle()
        // The stored path must name a file that exists.
        assertTrue(File(repository.getImageBlockWidgetInstanceByIdStatically(manager.widgetInstanceList[0].widgetInstanceId)!!.imagePath!!).isFile)

        // App shortcut: the app picked from the add chip's list is launched by a tap
        grid.requireView().findViewById<View>(R.id.fragment_widget_grid_create_widget_button).performClick()
        clickPopupItem(activity.getString(R.string.app_shortcut_widget_name))
        val apps = activity.findFragment(StaticResolveInfoCollectionDialogFragment::class.java).requireView()
            .findViewById<RecyclerView>(R.id.fragment_app_collection_dialog_recycler_view)
        val label = application.packageManager.getActivityInfo(game, 0).loadLabel(application.packageManager)
        // Rows are matched by the label the package manager loads; first throws if no bound row
        // shows it.
        val gamePosition = (0 until apps.adapter!!.itemCount).first {
            apps.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.app_label).text == label
        }
        apps.findViewHolderForAdapterPosition(gamePosition)!!.itemView.performClick()
        idle()
        // The shortcut lands after the image block, at position 1.
        assertEquals(WidgetId.APP_SHORTCUT.id, widgetIds()[1])
        grid.tap(1)
        assertEquals(ComponentName(game.packageName, game.className), shadowOf(activity).nextStartedActivity.component)

        // RetroAchievements: a single widget whose action edits the account
        assertTrue(create(activity, RetroAchievementsWidgetBuilder::class.java))
        // A second RetroAchievements widget is refused, as with the category widget.
        assertFalse(create(activity, RetroAchievementsWidgetBuilder::class.java))
        // The list is now image block, app shortcut and RetroAchievements, so its action is run at
        // index 2.
        manager.widgetInstanceList[2].actions[0].second(activity)
        idle()
        assertNotNull(activity.findFragment(EditRetroAchievementsAccountDialogFragment::class.java))
    }
}
