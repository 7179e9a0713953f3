/*
 * Shows the articles of one RSS feed inside a widget navigation fragment. onCreate caches the UI
 * strings and the widget repository. onCreateView builds the list and then observes the widget
 * instance entity; each emission that carries a URL cancels any earlier fetch, parses the feed on
 * the IO dispatcher and switches to Main to store the channel, set the title and count, and refill
 * the articleList that the inner adapter reads. Item clicks open the article in an external
 * viewer, and back presses first scroll the list to the top.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.rss

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.chip.Chip
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.R
import com.beltazo.daijishou.activities.MainActivity
import com.beltazo.daijishou.daijishou_recycler_view.DaijishouLinearLayoutManager
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetNavFragment
import com.beltazo.daijishou.repositories.DaijishouWidgetRepository
import com.prof18.rssparser.RssParser
import com.prof18.rssparser.model.RssChannel
import com.prof18.rssparser.model.RssItem
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RSSWidgetNavFragment : WidgetNavFragment() {
    /**
     * Set when a back press starts a smooth scroll to the top, and cleared by the scroll listener
     * once scrolling goes idle, so that a second press during that animation skips the animation
     * and is passed on.
     */
    private var scrollingOnBackPressed: Boolean = false

    val parser = RssParser()
    private lateinit var titleLayout: ConstraintLayout
    private lateinit var refreshButton: Chip
    lateinit var articlesCountButton: Chip
    lateinit var progressbar: LinearProgressIndicator
    private lateinit var recyclerView: RecyclerView
    /**
     * The adapter holds this same list, so it is only cleared and refilled in place on the main
     * thread, followed by notifyDataSetChanged.
     */
    val articleList = mutableListOf<RssItem>()
    lateinit var recyclerViewAdapter: RSSArticleListAdapter
    lateinit var titleTextView: TextView

    lateinit var daijishouWidgetRepository: DaijishouWidgetRepository
    lateinit var rSSFeedString:String
    lateinit var noTitleString:String
    lateinit var articlesFormatString:String

    // 当前加载的频道，用于补全相对链接和显示文章列表
    lateinit var channel: RssChannel

    /**
     * Holds the running parse coroutine so that a newer entity emission can cancel it before a
     * stale feed overwrites the newer one.
     */
    private var fetchJob: Job? = null

    /**
     * Returns false when the press was used to start scrolling to the top, and true otherwise. For
     * example, at offset 300 the first press starts a smooth scroll and returns false; a second
     * press while that scroll is still settling jumps straight to position 0 and returns true.
     */
    override fun onBackPressed(): Boolean {
        super.onBackPressed()
        if (!(scrollingOnBackPressed && recyclerView.scrollState == RecyclerView.SCROLL_STATE_SETTLING)
            && recyclerView.computeVerticalScrollOffset() != 0) {
            scrollingOnBackPressed = true
            // Moves focus to the title row so it does not stay on a list item while the list
            // scrolls back up.
            titleLayout.requestFocus()
            recyclerView.smoothScrollToPosition(0)
            return false
        } else {
            recyclerView.scrollToPosition(0)
            return true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rSSFeedString = resources.getString(R.string.widget_nav_rss_rss_feed)
        noTitleString = resources.getString(R.string.widget_nav_rss_to_title)
        articlesFormatString = resources.getString(R.string.widget_nav_rss_articles_format)
        val application = requireActivity().application
        daijishouWidgetRepository = (application as DaijishouApplication).daijishouWidgetRepository
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The key matches the one written by newInstance; requireArguments throws if the fragment
        // was created without arguments.
        val widgetInstanceId = requireArguments().getLong("widgetInstanceId")

        val layout = inflater.inflate(R.layout.widget_nav_fragment_rss, container, false)

        titleLayout = layout.findViewById(R.id.widget_nav_fragment_rss_title_layout)
        titleTextView = layout.findViewById(R.id.widget_nav_fragment_rss_title_text_view)
        refreshButton = layout.findViewById(R.id.widget_nav_fragment_rss_refresh_button)
        articlesCountButton = layout.findViewById(R.id.widget_nav_fragment_rss_articles_count_button)
        progressbar = layout.findViewById(R.id.widget_nav_fragment_rss_progressbar)
        recyclerView = layout.findViewById(R.id.widget_nav_fragment_rss_recycler_view)
        recyclerView.layoutManager = DaijishouLinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        recyclerViewAdapter = RSSArticleListAdapter(requireContext(), articleList)
        recyclerView.adapter = recyclerViewAdapter

        // Clears the back-press flag once the list stops moving, so the next back press may start
        // a new smooth scroll.
        recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollingOnBackPressed = false
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })

        refreshButton.typeface = typeface
        articlesCountButton.setTypeface(null, Typeface.BOLD)

        // Tapping the title acts like back; the cast requires the host activity to be
        // MainActivity.
        titleLayout.setOnClickListener {
            (requireActivity() as MainActivity).onBackPressedCallback()
        }

        // Prefers sourceUrl over link, and does nothing for an item that has neither.
        recyclerViewAdapter.setOnItemClicked {item ->
            val url: String? = item.sourceUrl ?: item.link
            if (url != null) {
                try {
                    // A root-relative link is appended to the loaded channel's link, so "/post/1"
                    // becomes channel.link followed by "/post/1".
                    val resolvedUrl = if (url.startsWith("/")) channel.link + url else url
                    val intent = Intent(Intent.ACTION_VIEW,
                        Uri.parse(resolvedUrl))
                    requireActivity().startActivity(intent)
                } catch (e: Exception) {
                    logger.warn(this, e.stackTraceToString())
                    Toast.makeText(requireContext(), e.message, Toast.LENGTH_SHORT).show()
                }
            }
        }

        // A null entity is ignored, so whatever was shown before stays on screen.
        daijishouWidgetRepository.getRSSWidgetInstanceById(widgetInstanceId).observe(viewLifecycleOwner) { entity ->
            if (entity != null) {
                val feedUrl = entity.url
                // When the instance has no feed URL, the view shows the default title, hides the
                // progress bar and empties the list.
                if (feedUrl == null) {
                    titleTextView.text = rSSFeedString
                    progressbar.isIndeterminate = false
                    progressbar.visibility = View.GONE
                    articleList.clear()
                    recyclerViewAdapter.notifyDataSetChanged()
                    return@observe
                }

                // Rebound on every emission so the refresh writes back the entity from the latest
                // emission.
                refreshButton.setOnClickListener {
                    lifecycleScope.launch(Dispatchers.IO) {
                        daijishouWidgetRepository.updateRSSWidgetInstance(entity)
                    }
                }

                progressbar.isIndeterminate = true
                progressbar.visibility = View.VISIBLE
                fetchJob?.cancel()
                fetchJob = lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        // Fetches and parses the feed off the main thread; any failure thrown here
                        // is handled by the catch below.
                        val channel = parser.getRssChannel(feedUrl)
                        val feedTitle = channel.title
                        val title = feedTitle ?: noTitleString
                        // Views and the shared list are touched only on the main thread.
                        withContext(Dispatchers.Main) {
                            // Saved for resolving relative article links in the click handler.
                            this@RSSWidgetNavFragment.channel = channel
                            progressbar.isIndeterminate = false
                            progressbar.visibility = View.GONE
                            // Titles longer than 24 characters are cut to their first 24 plus
                            // "..", so a 30-character title shows as 26 characters.
                            titleTextView.text = if (title.length > 24) "${title.substring(0, 24)}.." else title
                            articlesCountButton.text = String.format(articlesFormatString, channel.items.size)
                            articleList.clear()
                            articleList.addAll(channel.items)
                            recyclerViewAdapter.notifyDataSetChanged()
                        }
                    } catch (e: Exception) {
                        // On a failed fetch the title goes back to the default text and the list
                        // is emptied, so no articles from an earlier feed stay visible.
                        logger.warn(this, e.stackTraceToString())
                        withContext(Dispatchers.Main) {
                            progressbar.isIndeterminate = false
                            progressbar.visibility = View.GONE
                            titleTextView.text = rSSFeedString
                            articleList.clear()
                            recyclerViewAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }

        return layout
    }

    companion object {
        /**
         * Passes the id through arguments, where onCreateView reads it back.
         */
        fun newInstance(widgetInstanceId: Long): RSSWidgetNavFragment {
            val fragment = RSSWidgetNavFragment()
            val bundle = Bundle()
            bundle.putLong("widgetInstanceId", widgetInstanceId)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * On API 28 and later this asks for weight 750 of the default family, which lies between
         * bold (700) and 800; older versions fall back to plain bold.
         */
        val typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Typeface.create(null, 750, false)
        } else {
            Typeface.defaultFromStyle(Typeface.BOLD)
        }
    }

    /**
     * Reads from values, which is the fragment's articleList passed by reference. As an inner
     * class it can hand the fragment to Glide so image loads follow the fragment's lifecycle.
     */
    inner class RSSArticleListAdapter(private val context: Context, private val values: List<RssItem>) : RecyclerView.Adapter<RSSArticleListAdapter.ViewHolder>(){
        /**
         * Each listener is optional and is skipped while null; this fragment only sets the click
         * listener.
         */
        private var onItemClickedListener: ((RssItem) -> Unit)? = null
        private var onItemLongClickedListener: ((RssItem) -> Unit)? = null
        private var onItemSelectedListener: ((Int, RssItem) -> Unit)? = null

        fun setOnItemClicked(onItemClickedListener: (RssItem) -> Unit) {
            this.onItemClickedListener = onItemClickedListener
        }

        fun setOnItemLongClicked(onItemLongClickedListener: (RssItem) -> Unit) {
            this.onItemLongClickedListener = onItemLongClickedListener
        }

        fun setOnItemSelected(onItemSelectedListener: (Int, RssItem) -> Unit) {
            this.onItemSelectedListener = onItemSelectedListener
        }

        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val imageView: ImageView = view.findViewById(R.id.grid_item_rss_article_image_view)
            val title: TextView = view.findViewById(R.id.grid_item_rss_article_title_text_view)
            val content: TextView = view.findViewById(R.id.grid_item_rss_article_content_text_view)
            val date: TextView = view.findViewById(R.id.grid_item_rss_article_date_text_view)

            /**
             * Each listener looks up the item at the holder's current absoluteAdapterPosition when
             * the event happens, not at bind time. The long-click handler returns true, which
             * consumes the event.
             */
            init {
                itemView.setOnClickListener {
                    onItemClickedListener?.invoke(values[absoluteAdapterPosition])
                }
                itemView.setOnLongClickListener {
                    onItemLongClickedListener?.invoke(values[absoluteAdapterPosition])
                    true
                }
                // Reports the newly focused position and item, for example when moving through the
                // list with a D-pad.
                itemView.setOnFocusChangeListener { _, focused ->
                    if (focused) {
                        onItemSelectedListener?.invoke(absoluteAdapterPosition, values[absoluteAdapterPosition])
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            return values.size
        }
        /**
         * An item with a guid gets the most significant 64 bits of that guid read as a UUID. The
         * mask clears the sign bit, so -1 becomes 0x7FFFFFFFFFFFFFFF. An item without a guid falls
         * back to its position.
         */
        override fun getItemId(pos: Int): Long {
            val guid = values[pos].guid
            return if (guid == null) {
                pos.toLong()
            } else {
                UUID.fromString(guid).mostSignificantBits and 0x7FFFFFFFFFFFFFFFL
            }
        }


        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.grid_item_rss_article, viewGroup, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
            val item = values[position]
            viewHolder.title.text = item.title
            // Uses the first non-null of content, description and title, or an empty string. It
            // then strips img tags with a lazy regex, renders the HTML compactly and trims the
            // ends, so "<p>Hi<img src=x></p>" shows as "Hi".
            viewHolder.content.text = Html.fromHtml((item.content ?: item.description ?: item.title ?: "").replace("<img.+?>".toRegex(),""), Html.FROM_HTML_MODE_COMPACT).trimStart().trimEnd()
            viewHolder.date.text = item.pubDate
            // Clearing the view keeps a recycled holder from showing the previous item's image.
            if (item.image == null) {
                Glide.with(this@RSSWidgetNavFragment).clear(viewHolder.imageView)
            } else {
                Glide.with(this@RSSWidgetNavFragment)
                    .load(item.image)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(viewHolder.imageView)
            }
        }
    }
}
