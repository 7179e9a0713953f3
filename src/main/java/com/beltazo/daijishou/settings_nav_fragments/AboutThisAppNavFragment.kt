package com.beltazo.daijishou.settings_nav_fragments

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.activityViewModels

import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.DaijishouPreferenceFragment
import com.beltazo.daijishou.activities.MainActivity
import com.beltazo.daijishou.application_data.BooleanPreference
import com.beltazo.daijishou.dialog_fragments.AcknowledgementDialogFragment
import com.beltazo.daijishou.view_models.DaijishouViewModel
import com.beltazo.daijishou.view_models.SettingsViewModel

import java.util.Calendar

class AboutThisAppNavFragment : DaijishouPreferenceFragment()
{
    companion object
    {
        fun newInstance(): AboutThisAppNavFragment = AboutThisAppNavFragment()
    }

    /**
     * Counts icon taps for the life of this fragment instance. Every seventh tap flips the NSFW
     * preference.
     */
    private var iconClickedCount = 0
    private lateinit var scrollView: ScrollView
    /**
     * Set by onBackPressed when it starts a scroll to the top. The scroll listener clears it after
     * moving focus to the icon.
     */
    private var refocusOnScrolledToTop = false

    /**
     * Set by the back button, so the next onBackPressed returns true at once without scrolling.
     */
    private var goBack = false

    override fun onBackPressed(): Boolean
    {
        if (goBack)
            return true

        // At the top, the press goes to the base class. Otherwise this press only starts a smooth
        // scroll upward and returns false without calling the base class.
        if (scrollView.scrollY == 0)
            return super.onBackPressed()
        else
        {
            refocusOnScrolledToTop = true
            scrollView.smoothScrollTo(0, 0)
            return false
        }
    }

    private lateinit var titleString: String

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        // Resolved once here so onStart can pass the same text to both view models.
        titleString = getString(R.string.about_this_app_title)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        val view = inflater.inflate(R.layout.fragment_about_this_app, container, false)

        scrollView = view.findViewById(R.id.fragment_about_this_app_scroll_view)
        val version: TextView = view.findViewById(R.id.about_this_app_version)
        val description: TextView = view.findViewById(R.id.about_this_app_description)
        val appIcon: ImageView = view.findViewById(R.id.about_this_app_icon)
        val backButton: Button = view.findViewById(R.id.about_this_app_back_button)
        val detailButton: Button = view.findViewById(R.id.about_this_app_details_button)
        val copyright: TextView = view.findViewById(R.id.about_this_app_copyright)

        // Set copyright string.
        copyright.text = String.format(getString(R.string.copyright_statement), Calendar.getInstance().get(Calendar.YEAR))

        // Upon scrolling event.
        scrollView.setOnScrollChangeListener { _, _, _, _, _ ->
            if (refocusOnScrolledToTop && scrollView.scrollY == 0)
            {
                // Cleared before focusing, so later scrolls by the user that reach the top do not
                // move focus again.
                refocusOnScrolledToTop = false
                appIcon.requestFocus()
            }
        }

        // Build detail information string.
        version.text = "Version: 1.5.0 (416)"
        val deviceModel = Build.MODEL
        val deviceBrand = Build.BRAND
        val deviceProcessorCoresCount = Runtime.getRuntime().availableProcessors()
        // The counts start at 0 and are replaced by the observers below. The dialog reads this
        // variable when the details button is clicked, so it shows whatever counts have arrived by
        // then.
        var detailInformation = "Device model: $deviceModel ($deviceBrand)\nDevice CPU cores: $deviceProcessorCoresCount\nDaijishou UUID: ${(requireActivity().application as DaijishouApplication).daijishouUUID}\nEvents count: 0 event(s)\nPlatforms count: 0 platform(s)\nPlayers count: 0 player(s)\nPlayable items count: 0 item(s)\nTarget RAWeb version: 2.0.0\nLibrary Database version: 17\nWidget Database version: 8\nRetroAchievements Database version: 4\n"

        // Replacements keep the placeholder wording so later updates still match.
        daijishouLibrary.getAllEventsCount().observe(viewLifecycleOwner) {
            // The pattern matches any run of digits, so "Events count: 0 event(s)\n" becomes
            // "Events count: 12 event(s)\n", and a later value of 13 replaces the 12.
            detailInformation = detailInformation!!.replace(Regex("Events count: \\d+ event\\(s\\)\n"), "Events count: $it event(s)\n")
        }
        daijishouLibrary.getAllPlatformsCount().observe(viewLifecycleOwner) {
            detailInformation = detailInformation!!.replace(Regex("Platforms count: \\d+ platform\\(s\\)\n"), "Platforms count: $it platform(s)\n")
        }
        daijishouLibrary.getAllPlayersCount().observe(viewLifecycleOwner) {
            detailInformation = detailInformation!!.replace(Regex("Players count: \\d+ player\\(s\\)\n"), "Players count: $it player(s)\n")
        }
        daijishouLibrary.getAllPlayableItemCount().observe(viewLifecycleOwner) {
            detailInformation = detailInformation!!.replace(Regex("Playable items count: \\d+ item\\(s\\)\n"), "Playable items count: $it item(s)\n")
        }

        appIcon.setOnClickListener {
            // Taps 7, 14, 21 and so on each flip the stored flag. Tap 35 is also a multiple of
            // seven, so it flips the flag and shows both toasts.
            iconClickedCount++
            if (iconClickedCount % 7 == 0)
            {
                // Falls back to the default from BooleanPreference. The toast reports the negated
                // value that is about to be written.
                val nstatusNSFW = defaultSharedPreferences.getBoolean(BooleanPreference.USE_NSFW.key, BooleanPreference.USE_NSFW.defaultValue)

                Toast.makeText(requireContext(), "Set \"useNSFW\" to \"${!nstatusNSFW}\".", Toast.LENGTH_SHORT).show()
                defaultSharedPreferences.edit().putBoolean("use_nsfw", !nstatusNSFW).apply()
            }

            // Fires only on exactly the 35th tap. The counter keeps rising, so this message never
            // repeats.
            if (iconClickedCount == 35)
            {
                Toast.makeText(requireContext(), "Taiwanese independent!\n台灣獨立萬歲！", Toast.LENGTH_SHORT).show()
            }
        }
        // Tapping the description opens the project page through an ACTION_VIEW intent.
        description.setOnClickListener {
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://project-repository.example/launcher")
            ).let { intent ->
                startActivity(intent)
            }
        }

        // Click to show details.
        detailButton.setOnClickListener {
            // The dialog's neutral button opens the donation section of the same page. The dialog
            // is shown through childFragmentManager, tagged with its class name.
            AcknowledgementDialogFragment
                .newInstance(
                    title = getString(R.string.more_detail),
                    message = detailInformation,
                    neutralText = getString(R.string.donation_title)
                ).setOnNeutralButtonClickedListener {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://project-repository.example/launcher#donation")
                    )
                    startActivity(intent)
                }.show(childFragmentManager, AcknowledgementDialogFragment::class.java.name)
        }

        // Back button
        backButton.setOnClickListener {
            // Set before calling the activity's callback, so the onBackPressed it triggers returns
            // true instead of scrolling.
            goBack = true
            (requireActivity() as MainActivity).onBackPressedCallback()
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // Starting focus goes to the icon, the same view the scroll-to-top refocus targets.
        view.findViewById<ImageView>(R.id.about_this_app_icon).requestFocus()
    }

    override fun onStart()
    {
        super.onStart()
        // The view models are scoped to the activity, so the title and tips are shared with it.
        // They are set again each time the fragment starts.
        val settingsViewModel: SettingsViewModel by activityViewModels()
        settingsViewModel.setTitle(titleString)
        val viewModel: DaijishouViewModel by activityViewModels()
        viewModel.setTips(titleString)
    }
}
