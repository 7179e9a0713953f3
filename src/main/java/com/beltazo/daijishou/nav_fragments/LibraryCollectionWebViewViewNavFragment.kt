/*
 * Shows the library collection as a web page inside a WebView, and leaves for another collection
 * fragment when the stored view-mode preference asks for one. onCreate takes the URI handler from
 * the application object. The WebViewClient built in onCreateView then uses it to turn app file
 * URIs into loadable paths, while every other link is reloaded in the same WebView. A progress bar
 * is visible from page start to page finish. The preference observer rewrites the navigation
 * graph's start destination and navigates away, removing this fragment's entry, but only while
 * this fragment is the current destination.
 */
package com.beltazo.daijishou.nav_fragments

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.PlatformNavFragment
import com.beltazo.daijishou.application_data.StringPreference
import com.beltazo.daijishou.daijishou_uri.DaijishouUriHandler
import com.beltazo.daijishou.live_data.SharedPreferenceStringLiveData
import com.beltazo.daijishou.view_models.DaijishouViewModel
import com.beltazo.daijishou.view_models.LibraryViewModel
import androidx.navigation.NavController

class LibraryCollectionWebViewViewNavFragment : PlatformNavFragment () {

    private val model: DaijishouViewModel by activityViewModels()
    private val libraryViewModel: LibraryViewModel by activityViewModels()
    /**
     * Set in onCreateView before the preference observer is registered, because that observer
     * reads it on every emitted value.
     */
    private lateinit var navController: NavController

    private lateinit var webView: WebView
    private lateinit var progressBar: ProgressBar
    /**
     * Assigned in onCreate, which runs before onCreateView creates the WebViewClient that calls
     * it.
     */
    lateinit var daijishouUriHandler: DaijishouUriHandler

    companion object {
        /**
         * On API 28 and later this is the default family at weight 750, not italic; older versions
         * fall back to the plain bold default.
         */
        private val typeface: Typeface =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Typeface.create(null, 750, false)
            else Typeface.defaultFromStyle(Typeface.BOLD)

        fun newInstance() = LibraryCollectionWebViewViewNavFragment()
        const val RECYCLER_VIEW_SCROLL_OFFSET = 32f

        /**
         * These codes are compared with the preference string through toString, so the stored
         * values must be "0" for list mode and "1" for grid mode.
         */
        const val PLATFORM_LIBRARY_LIST_VIEW_MODE = 0
        const val PLATFORM_LIBRARY_GRID_VIEW_MODE = 1

    }

    private fun switchNext() {
    }

    private fun switchPrevious() {
    }

    override fun onKioskMode() {
        super.onKioskMode()
    }

    override fun onNoneKioskMode() {

        super.onNoneKioskMode()

    }

    /**
     * The base class result is discarded, so this method always reports the hotkey as not
     * consumed.
     */
    override fun onHotKeyPressed(hotkeyCode: Int, keyCode: Int, keyEvent: KeyEvent): Boolean {
        super.onHotKeyPressed(hotkeyCode, keyCode, keyEvent)

        return false
    }

    override fun onBackPressed(): Boolean {

        return super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fetched once for each fragment instance, from the application object rather than from
        // the activity or view model.
        daijishouUriHandler =
            (requireActivity().application as DaijishouApplication).daijishouUriHandler

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(
            R.layout.fragment_library_collection_web_view_view, container, false
        )

        navController = findNavController()

        webView = view.findViewById(R.id.library_collection_web_view_view_web_view)
        progressBar = view.findViewById(R.id.library_collection_web_view_view_progress_bar)

        // Routes link clicks inside the page and toggles the progress bar around each page load.
        val client = object: WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val requestUriString = request.url.toString()
                // A file URI is decoded to a path. If decoding yields null, returning false lets
                // the WebView load the original URI itself.
                if(daijishouUriHandler.isDaijishouFileUri(requestUriString)) {
                    val filePath = daijishouUriHandler.decodeFromDaijishouFileUri(requestUriString)
                    if(filePath != null) {
                        webView.loadUrl(filePath)
                        return true
                    }
                    return false
                } else {
                    // Any other URL is loaded explicitly into this same WebView. Returning true
                    // cancels the original request so the link is not loaded twice.
                    webView.loadUrl(requestUriString)
                    return true
                }
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Shown at each page start and hidden again only by onPageFinished, so a load that
                // never finishes leaves it visible.
                progressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                progressBar.visibility = View.GONE
            }
        }

        // A transparent background lets whatever lies behind the WebView show through wherever the
        // page paints nothing.
        webView.setBackgroundColor(Color.TRANSPARENT)
        webView.webViewClient = client
        webView.settings.javaScriptEnabled = true
        // The first page comes from the device's own local host. Later pages arrive through the
        // client's link routing.
        webView.loadUrl("http://localhost:1787")

        // change to another view
        val collectionViewModePreference = SharedPreferenceStringLiveData(
            defaultSharedPreferences,
            StringPreference.LIBRARY_COLLECTION_VIEW_MODE.key,
            StringPreference.LIBRARY_COLLECTION_VIEW_MODE.defaultValue
        )

        // The observer is tied to the view lifecycle, so it stops when the view is destroyed. Any
        // value other than "0" or "1" matches no branch, and the web view stays.
        collectionViewModePreference.observe(viewLifecycleOwner) {
            when (it) {
                PLATFORM_LIBRARY_LIST_VIEW_MODE.toString() -> {
                    // An inclusive popUpTo removes this fragment from the back stack, so Back does
                    // not return to the web view.
                    val navOptions = NavOptions.Builder().setPopUpTo(
                        R.id.libraryCollectionWebViewViewNavFragment,
                        true
                    ).build()
                    // The graph's start destination is updated even when the navigation below is
                    // skipped, so later starts of the graph open the matching view.
                    navController.graph.setStartDestination(R.id.libraryCollectionWallpaperViewNavFragment)
                    // The action ids belong to this destination, so navigation only happens while
                    // this fragment is current, for example not after an earlier emission has
                    // already moved away.
                    if (navController.currentDestination?.id == R.id.libraryCollectionWebViewViewNavFragment) {
                        navController.navigate(
                            LibraryCollectionWebViewViewNavFragmentDirections.libraryCollectionWebViewViewToLibraryCollectionWallpaperViewAction(),
                            navOptions
                        )
                    }
                }
                PLATFORM_LIBRARY_GRID_VIEW_MODE.toString() -> {
                    val navOptions = NavOptions.Builder().setPopUpTo(
                        R.id.libraryCollectionWebViewViewNavFragment,
                        true
                    ).build()
                    // Grid mode follows the same steps, with the thumbnails fragment as the start
                    // destination and the navigation target.
                    navController.graph.setStartDestination(R.id.libraryCollectionThumbnailsViewNavFragment)
                    if (navController.currentDestination?.id == R.id.libraryCollectionWebViewViewNavFragment) {
                        navController.navigate(
                            LibraryCollectionWebViewViewNavFragmentDirections.libraryCollectionWebViewViewToLibraryCollectionThumbnailsViewAction(),
                            navOptions
                        )
                    }
                }
            }
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

}
