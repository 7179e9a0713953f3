/*
 * Shows a web page on the platforms collection screen and moves to another collection layout when
 * the stored view mode asks for it. onCreateView inflates the layout and sets up a WebViewClient
 * that shows the progress bar while a page loads. It then enables JavaScript, starts the load and
 * watches the "platforms_collection_view_mode" preference. When that value becomes "0" or "1", the
 * observer resets the graph's start destination and navigates away, dropping this fragment from
 * the back stack.
 */
package com.beltazo.daijishou.nav_fragments

import android.graphics.Bitmap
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
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.PlatformNavFragment
import com.beltazo.daijishou.live_data.SharedPreferenceStringLiveData
import com.beltazo.daijishou.view_models.DaijishouViewModel
import com.beltazo.daijishou.view_models.PlatformLibraryViewModel

class PlatformsCollectionWebViewViewNavFragment : PlatformNavFragment() {
    override fun onKioskMode() {
        super.onKioskMode()
    }

    override fun onNoneKioskMode() {
        super.onNoneKioskMode()
    }

    /**
     * Runs the base hotkey handling, then returns false whatever that call decided.
     */
    override fun onHotKeyPressed(hotkeyCode: Int, keyCode: Int, keyEvent: KeyEvent): Boolean {
        super.onHotKeyPressed(hotkeyCode, keyCode, keyEvent)
        return false
    }

    override fun onBackPressed(): Boolean {
        return super.onBackPressed()
    }

    /**
     * Both view models are scoped to the host activity, so these are the same instances that other
     * fragments of this activity get through activityViewModels.
     */
    private val platformLibraryViewModel: PlatformLibraryViewModel by activityViewModels()
    private val model: DaijishouViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mainActivity = requireActivity()
        val context = requireContext()
    }

    /**
     * Assigned in onCreateView before the client and observer that read them are created, so those
     * callbacks never see them unset.
     */
    private lateinit var webView: WebView
    private lateinit var progressBar: ProgressBar
    private lateinit var navController: NavController
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_platforms_collection_web_view_view, container, false)

        navController = findNavController()
        webView = view.findViewById(R.id.platforms_collection_web_view_view_web_view)
        progressBar = view.findViewById(R.id.platforms_collection_web_view_view_progress_bar)
        val webViewClient: WebViewClient = object : WebViewClient() {
            // Returning the base result lets links load inside this WebView instead of being
            // passed to another app.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Shown at every page start; onPageFinished hides it again.
                progressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                progressBar.visibility = View.GONE
            }
        }
        
        // Apply settings.
        webView.setBackgroundColor(0);
        // The client is attached before loadUrl so that the first page's start and finish already
        // drive the progress bar, and the background set just above is 0, a fully transparent
        // color.
        webView.webViewClient = webViewClient;
        webView.settings.javaScriptEnabled = true;
        // Loading starts before the view mode is checked, so the page may begin loading even when
        // the observer below then leaves this screen.
        webView.loadUrl("https://html5test.com/");



        // An unset key falls back to "0", so with no stored value the first delivered value sends
        // the fragment to the wallpaper view.
        val data = SharedPreferenceStringLiveData(defaultSharedPreferences, "platforms_collection_view_mode", "0")
        // Bound to viewLifecycleOwner, so observation stops when this view is destroyed. Example:
        // "1" makes the thumbnails fragment the start destination and, if this fragment is
        // current, navigates there while popping it. Any other value, such as "2", leaves the web
        // view shown.
        data.observe(viewLifecycleOwner, Observer { viewMode ->
            if (viewMode == "0") {
                // Remove this fragment from the back stack.
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.platformsCollectionWebViewViewNavFragment, true)
                    .build()
                // Change the start destination first.
                navController.graph.setStartDestination(R.id.platformsCollectionWallpaperViewNavFragment)
                // Check if we're still on this destination, navigate if necessary.
                navController.currentDestination?.also {
                    // The action is defined on this destination, and Navigation throws if it is
                    // used while another destination is current, so the call is skipped in that
                    // case.
                    if (it.id == R.id.platformsCollectionWebViewViewNavFragment) {
                        navController.navigate(
                            PlatformsCollectionWebViewViewNavFragmentDirections.platformsCollectionWebViewViewToPlatformsCollectionWallpaperViewAction(),
                            navOptions)
                    }
                }
            }
            else if (viewMode == "1") {
                // Remove this fragment from the back stack.
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.platformsCollectionWebViewViewNavFragment, true)
                    .build()
                // Change the start destination first.
                navController.graph.setStartDestination(R.id.platformsCollectionThumbnailsViewNavFragment)
                // Check if we're still on this destination, navigate if necessary.
                navController.currentDestination?.also {
                    // Same guard as the wallpaper branch; only the new start destination and the
                    // action differ.
                    if (it.id == R.id.platformsCollectionWebViewViewNavFragment) {
                        navController.navigate(
                            PlatformsCollectionWebViewViewNavFragmentDirections.platformsCollectionWebViewViewToPlatformsCollectionThumbnailsViewAction(),
                            navOptions)
                    }
                }
            }
        })


        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        /**
         * Builds the fragment with no arguments bundle.
         */
        fun newInstance() =
            PlatformsCollectionWebViewViewNavFragment()

        const val RECYCLER_VIEW_SCROLL_OFFSET = 32.0f

        const val PLATFORM_LIBRARY_LIST_VIEW_MODE = 0
        const val PLATFORM_LIBRARY_GRID_VIEW_MODE = 1

        /**
         * On API 28 and above this builds a non-italic weight-750 variant of the default family.
         * Older versions fall back to the default bold style.
         */
        private val typeface =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                Typeface.create(null as Typeface?, 750, false)
            else Typeface.defaultFromStyle(Typeface.BOLD)
    }

    private fun switchNext() {

    }

    private fun switchPrevious() {

    }
}
