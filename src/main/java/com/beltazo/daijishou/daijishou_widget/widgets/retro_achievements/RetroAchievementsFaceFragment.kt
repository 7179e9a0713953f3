/*
 * Shows a widget face with the signed-in user's RetroAchievements avatar and total points. On view
 * creation it first paints any profile kept from an earlier view, then observes the username
 * LiveData, switching to the repository's profile LiveData for that name and redrawing on each
 * emission. A second observer shows a loading label while the user's name is in the refreshing
 * set. A background coroutine either shows the login label or asks the manager to refresh the
 * profile if it has expired.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.retro_achievements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.switchMap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.imageview.ShapeableImageView
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.R
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetFaceFragment
import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsUserProfileEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RetroAchievementsFaceFragment : WidgetFaceFragment() {
    private lateinit var thumbnail: ShapeableImageView
    internal lateinit var points: TextView
    /**
     * Last non-null profile from the observer. It lives on the fragment instance, so a recreated
     * view can show points and avatar before the LiveData emits again.
     */
    private var cachedUserProfile : RetroAchievementsUserProfileEntity? = null
    private var cachedProfileImageUrl: String? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.widget_face_retro_achievements_user_profile, container, false)

        thumbnail = view.findViewById(R.id.widget_nav_retro_achievements_user_profile_thumbnail)
        points = view.findViewById(R.id.widget_face_retro_achievements_user_profile_points)

        // Must be set before the observers and coroutines below, which all go through the manager.
        retroAchievementsManager = (requireContext().applicationContext as DaijishouApplication).retroAchievementsManager

        // The shown total is softcore plus hardcore, so 120 and 30 display as 150 through the
        // format string.
        cachedUserProfile?.let {
            points.text = getString(R.string.achievement_points_format, it.softcorePoints + it.hardcorePoints)
            // Skips Glide's disk cache, so the avatar is not stored on disk; the cross-fade
            // softens the swap when the image loads.
            Glide.with(this)
                .load(it.imageUrl)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(thumbnail)
        }

        // switchMap drops the old repository query and subscribes to a new one each time the
        // username changes. A null name maps to a LiveData holding null, which the observer treats
        // as logged out.
        val retroAchievementsUserProfile =
            retroAchievementsManager.myUsernameLiveData
            .switchMap {username->
                username ?: return@switchMap MutableLiveData(null)
                retroAchievementsManager.retroAchievementsRepository.getRetroAchievementsUserProfileById(username)
            }

        // Bound to viewLifecycleOwner, so updates stop once this view is destroyed even if the
        // fragment lives on.
        retroAchievementsUserProfile.observe(viewLifecycleOwner) { userProfile->
            if (userProfile==null) {
                // A null profile clears the avatar and shows the login label; the return below
                // then skips the rest.
                Glide.with(this)
                    .clear(thumbnail)
                points.text = getString(R.string.login)
            }
            if (userProfile == null) return@observe
            cachedUserProfile = userProfile
            points.text =
                getString(R.string.achievement_points_format, userProfile.softcorePoints + userProfile.hardcorePoints)

            // A profile without an image keeps its points but clears any avatar left from a
            // previous emission.
            if (userProfile.imageUrl == null) {
                Glide.with(this)
                    .clear(thumbnail)
                return@observe
            }
            cachedProfileImageUrl = userProfile.imageUrl
            Glide.with(this)
                .load(userProfile.imageUrl)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(thumbnail)
        }

        // On each change to the refreshing set, the own username is read off the main thread. The
        // label switches to loading only when that name is in the set, and the text is set on
        // Main.
        retroAchievementsManager.refreshingUsernamesLiveData.observe(viewLifecycleOwner) { refreshingUsernames ->
            lifecycleScope.launch(Dispatchers.IO) {
                val myUsername = retroAchievementsManager.getMyRetroAchievementsUsername()?:return@launch
                if (refreshingUsernames.contains(myUsername)){
                    withContext(Dispatchers.Main){
                        points.text = getString(R.string.loading)
                    }
                }
            }
        }

        // Initial check on IO: no username shows login, otherwise a refresh runs only if stored
        // data has expired.
        lifecycleScope.launch(Dispatchers.IO) {
            val myUsername = retroAchievementsManager.getMyRetroAchievementsUsername()
            if (myUsername == null){
                withContext(Dispatchers.Main){
                    points.text = getString(R.string.login)
                }
            }else {
                retroAchievementsManager.refreshRetroAchievementsUserProfileDataIfExpired(myUsername)
            }
        }

        return view
    }

    companion object {
        /**
         * The id goes into the arguments bundle under "widgetInstanceId", which the system
         * restores when it recreates the fragment.
         */
        fun newInstance(widgetInstanceId: Long): RetroAchievementsFaceFragment {
            val fragment = RetroAchievementsFaceFragment()
            val args = Bundle()
            args.putLong("widgetInstanceId", widgetInstanceId)
            fragment.arguments = args
            return fragment
        }
    }
}
