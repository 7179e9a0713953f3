package com.beltazo.daijishou.dialog_fragments

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.DaijishouDialogFragment
import com.beltazo.daijishou.activities.MainActivity
import com.beltazo.daijishou.application_data.Constants
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import com.beltazo.daijishou.daijishou_recycler_view.DaijishouRecyclerView
import java.util.Locale

class PlayableItemDetailDialogFragment : DaijishouDialogFragment(){
    inner class SimilarListAdapter(
        private val playableItemEntityList:List<PlayableItemEntity>
    ):DaijishouRecyclerView.Adapter<PlayableItemEntity>(playableItemEntityList){
        inner class ViewHolder(itemView:View): DaijishouRecyclerView.Adapter<PlayableItemEntity>.ViewHolder(itemView){
            private val firstLine: TextView = itemView.findViewById(R.id.list_item_log_record_first_line)
            private val secondLine: TextView = itemView.findViewById(R.id.list_item_log_record_second_line)
            private val recentImageView: ImageView = itemView.findViewById(R.id.similar_list_item_recent_image_view)
            private val newlyImageView: ImageView = itemView.findViewById(R.id.similar_list_item_newly_image_view)
            private val favoriteImageView: ImageView = itemView.findViewById(R.id.similar_list_item_favorite_image_view)
            override fun onBind(
                position: Int,
                item: PlayableItemEntity
            ) {
                // The theme tint is applied only when a theme colour list is present. Otherwise
                // the layout's default colours remain.
                if (colorThemeTintList!=null){
                    secondLine.backgroundTintList = colorThemeTintList!!
                    secondLine.setTextColor(colorOnThemeTintList!!)
                }
                firstLine.text = daijishouLibrary.prettifyTitleWithPreferences(item.name)
                item.attachedPlatformId?.let {attachedPlatformId->
                    daijishouLibrary.getPlatformByIdStatically(attachedPlatformId)?.let {
                        // Show the platform's full name only when it has nothing but letters,
                        // digits and whitespace and is at most 12 characters long. Otherwise show
                        // the upper-cased short name. A name with a hyphen, or one 13 characters
                        // long, falls back to the short name.
                        secondLine.text = if (
                            !"[^0-9a-zA-Z\\s]+".toRegex().containsMatchIn(it.name)
                            && it.name.length<=12
                        ) it.name else it.shortname.uppercase(Locale.ROOT)
                    }
                }
                //判断最近游玩
                val recentMilliSecondsThreshold = System.currentTimeMillis() - Constants.recentDurationDefinition.inWholeMilliseconds
                // Both branches set visibility because recycled holders keep the previous item's
                // state. A null last-played time hides the badge.
                item.lastPlayedTimestamp?.time?.let{
                    // Strictly after the threshold: a play exactly recentDurationDefinition ago
                    // does not count as recent.
                    recentImageView.visibility = if (it>recentMilliSecondsThreshold) View.VISIBLE else View.GONE
                }?:run{
                    recentImageView.visibility = View.GONE
                }

                //判断新游戏
                val newlyMilliSecondsThreshold = System.currentTimeMillis() - Constants.newlyDurationDefinition.inWholeMilliseconds
                // The added timestamp is never null here, so this badge is always decided.
                item.addedDateTimestamp.time.let {
                    newlyImageView.visibility = if (it>newlyMilliSecondsThreshold) View.VISIBLE else View.GONE
                }

                //判断收藏
                favoriteImageView.visibility = if (item.isFavorite) View.VISIBLE else View.GONE
            }

        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.list_item_similar_playable_item,viewGroup,false))
        }


        /**
         * Ids follow position, so they identify rows rather than items.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

    }
    private lateinit var backgroundSetLayout: ConstraintLayout
    private lateinit var root: ConstraintLayout
    internal lateinit var playableItemEntity: PlayableItemEntity
    private lateinit var recentImageView: ImageView
    private lateinit var newlyImageView: ImageView
    private lateinit var favoriteImageView: ImageView
    private var colorThemeTintList: ColorStateList? = null
    private var colorOnThemeTintList: ColorStateList? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = requireContext()
        val dialog = requireDialog()
        super.onViewCreated(view, savedInstanceState)
       view.requestFocus()
        (root.layoutParams as FrameLayout.LayoutParams).setMargins(
            dpToPxConverter.convert(12f),
            dpToPxConverter.convert(12f),
            dpToPxConverter.convert(12f),
            dpToPxConverter.convert(12f)
        )

        root.background = ResourcesCompat.getDrawable(resources, R.drawable.roundest_full_screen_dialog,context.theme)!!
        // A transparent window background lets only the rounded drawable on root show behind the
        // content.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        backgroundSetLayout.requestLayout()
        dialog.window?.setWindowAnimations(R.style.FullScreenDialogAnimation)
        // Focus moves to the background layout only after the system short-animation time, so the
        // entry animation can run first.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                backgroundSetLayout.requestFocus()
            },
            resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
    }




    override fun onStart() {
        super.onStart()
        val dialog = requireDialog()
        // Applied in onStart, once the dialog window exists, to stretch it over the whole screen.
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    override fun onResume() {
        super.onResume()
        val window = requireDialog().window!!
        val windowManager = window.windowManager
        // Pushes the current window attributes, including the full-screen flag, to the window
        // manager.
        windowManager.updateViewLayout(window.decorView, window.attributes)
        (activity as MainActivity).setAndroidPDialogFixStopKeyDispatching(false)
    }
    companion object{
        fun newInstance(
            playableItemEntity: PlayableItemEntity
        ):PlayableItemDetailDialogFragment{
            return PlayableItemDetailDialogFragment().also {
                it.arguments = Bundle().apply {
                    // Whatever reads this argument must use the same key.
                    putParcelable("playableItemEntity",playableItemEntity)
                }
            }
        }
    }
}
