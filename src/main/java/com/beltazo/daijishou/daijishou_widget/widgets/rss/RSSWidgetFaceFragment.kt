package com.beltazo.daijishou.daijishou_widget.widgets.rss

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.R
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetFaceFragment
import com.prof18.rssparser.RssParser
import com.prof18.rssparser.model.RssChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * * Shows 2 rows of texts preloaded from parsed rss links.
 * * See [RSSWidgetInstanceEntity]
 */
class RSSWidgetFaceFragment : WidgetFaceFragment() {

    companion object {
        fun newInstance(widgetInstanceId: Long): RSSWidgetFaceFragment {

            val fragment = RSSWidgetFaceFragment()
            val arguments = Bundle()

            // This key must match the one read back in onPreload and onCreateView.
            arguments.putLong("widgetInstanceId", widgetInstanceId)
            fragment.arguments = arguments

            return fragment
        }
    }

    // The parser which is responsible for parsing xml feeds.
    private val parser = RssParser()

    // Last fetched channel, shown first while a fresh one is loaded
    private var cachedChannel: RssChannel? = null

    private var fetchJob: Job? = null

    override fun onPreload() {
        super.onPreload()

        val widgetInstanceId = requireArguments().getLong("widgetInstanceId")
        // The feed is fetched off the main thread. A missing instance or a null url returns
        // without touching the cache.
        lifecycleScope.launch(Dispatchers.IO) {
            // In case that widget instance was removed, or text may not yet be saved to the db.
            val rssWidgetInstance = daijishouWidgetRepository.getRSSWidgetInstanceByIdStatically(widgetInstanceId)
                ?: return@launch

            try {
                // Link is null: means unconfigured, and show originally.
                val url = rssWidgetInstance.url ?: return@launch

                cachedChannel = parser.getRssChannel(url)
            } catch (e: Exception) {
                logger.warn(this@RSSWidgetFaceFragment, e.stackTraceToString())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application = requireActivity().application as DaijishouApplication
        daijishouWidgetRepository = application.daijishouWidgetRepository
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val widgetInstanceId = requireArguments().getLong("widgetInstanceId")

        // Not attached here; the returned view is attached by the fragment's container.
        val view = inflater.inflate(R.layout.widget_face_rss, container, false)
        val titleTextView = view.findViewById<TextView>(R.id.widget_face_rss_title)
        val subtitleTextView = view.findViewById<TextView>(R.id.widget_face_rss_subtitle)

        // Runs again on every change of the stored instance, and each run with a link cancels the
        // previous fetch and starts a new one. A null instance leaves the face untouched.
        daijishouWidgetRepository.getRSSWidgetInstanceById(widgetInstanceId).observe(viewLifecycleOwner) { rssWidgetInstance ->
            if (rssWidgetInstance != null) {

                try {
                    val link = rssWidgetInstance.url
                    if (link == null) {
                        // Show originally if the link is empty
                        titleTextView.text = getString(R.string.widget_face_rss_title)
                        subtitleTextView.text = getString(R.string.widget_face_rss_subtitle)
                    } else {
                        // ------------------------------------------------------------------------------------
                        // First, setup info from existing rss channel
                        // ------------------------------------------------------------------------------------
                        val channel = cachedChannel
                        // The cache filled by onPreload lets the face show text at once, before
                        // the fresh fetch below completes.
                        if (channel != null) {
                            // With no items the channel description becomes the subtitle;
                            // otherwise the first item's title does. Either value may be null.
                            val (title, subtitleTemp) = if (channel.items.isEmpty()) {
                                // Empty channel, get channel description as subtitle
                                Pair(channel.title, channel.description)
                            } else {
                                // Non-empty, setup title and subtitle text in face
                                Pair(channel.title, channel.items[0].title)
                            }

                            titleTextView.text = title
                            subtitleTextView.text = subtitleTemp
                        }

                        // ------------------------------------------------------------------------------------
                        // Then, update channel and its info
                        // ------------------------------------------------------------------------------------
                        fetchJob?.cancel()
                        fetchJob = lifecycleScope.launch(Dispatchers.IO) {
                            try {
                                val newChannel = parser.getRssChannel(link)
                                // A fetch equal to the channel shown above returns early, so the texts
                                // already on the face stay as they are.
                                if (newChannel == channel) {
                                    return@launch
                                }

                                // Same title and subtitle rule as for the cached channel, so the
                                // fresh result replaces it consistently.
                                val (title, subtitleTemp) = if (newChannel.items.isEmpty()) {
                                    // Empty channel, get channel description as subtitle
                                    Pair(newChannel.title, newChannel.description)
                                } else {
                                    // Non-empty, setup title and subtitle text in face
                                    Pair(newChannel.title, newChannel.items[0].title)
                                }

                                // Update current ui
                                withContext(Dispatchers.Main) {
                                    cachedChannel = newChannel
                                    titleTextView.text = title
                                    subtitleTextView.text = subtitleTemp
                                }

                            } catch (unable: Exception) {
                                logger.warn(this, unable.stackTraceToString())

                                // Reflect on face by setting text
                                withContext(Dispatchers.Main) {
                                    titleTextView.text = getString(R.string.widget_face_rss_title)
                                    // Falls back from the exception message to its cause's
                                    // message, then to the "none" string, so the subtitle is never
                                    // left blank.
                                    subtitleTextView.text = unable.message
                                        // Get message of the cause if no message included.
                                        ?: unable.cause?.message
                                        // Reflect none if still not provided.
                                        ?: getString(R.string.none)
                                }
                            }
                        }
                    }
                } catch (unable: Exception) {
                    logger.warn(this@RSSWidgetFaceFragment, unable.stackTraceToString())
                }

            }
        }


        return view
    }

}
