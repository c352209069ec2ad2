/*
 * Builds the About screen as a list of grouped entries and handles taps on them. onCreate fills an
 * ordered map from section name to its rows and gives it to AboutUsAdapter. The adapter calls back
 * with the tapped ModelAboutUs. The callback switches on that row's pos, not on its place in the
 * list, and opens a changelog, a browser page, an email or share chooser, the store listing or the
 * dialer.
 */
package com.renrovio.selldo.home.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.ActivityAboutUsBinding
import com.renrovio.selldo.home.adapter.AboutUsAdapter
import com.renrovio.selldo.utils.AppUtils

class AboutUsActivity : AppCompatActivity() {

    lateinit var binding: ActivityAboutUsBinding
    /**
     * Insertion order is kept, so iterating the map gives the groups in the order they are put
     * below: What's New, Support, Help, Other.
     */
    val maps = LinkedHashMap<String, ArrayList<ModelAboutUs>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutUsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.imageDrawer.setOnClickListener { onBackPressed() }
        maps.put("What's New", arrayListOf(ModelAboutUs(0, "What's New", R.drawable.whats_new, "What's New")))
        maps.put(
            "Support",
            arrayListOf(
                ModelAboutUs(1, "Support", R.drawable.ic_question_mark_vector, "Frequently asked questions"),
                ModelAboutUs(2, "Support", R.drawable.ic_emails, "support@acmerealty.example"),
                ModelAboutUs(11, "Support", R.drawable.ic_calls, "+15550100100"),
                ModelAboutUs(3, "Support", R.drawable.ic_report, "Report an Issue"),
                ModelAboutUs(4, "Support", R.drawable.ic_feedback, "Submit Feedback")
            )
        )
        // The id strings here are lowercase and differ from the map key. Nothing in this activity
        // reads id.
        maps.put(
            "Help", arrayListOf(
                ModelAboutUs(5, "help", R.drawable.ic_system_update, "App Update"),
                ModelAboutUs(6, "help", R.drawable.ic_star_vector, "Rate us"),
                ModelAboutUs(7, "help", R.drawable.ic_person_add, "Invite"),
            )
        )
        maps.put(
            "Other", arrayListOf(
                ModelAboutUs(8, "other", R.drawable.ic_link_vector, "Website"),
                ModelAboutUs(9, "other", R.drawable.ic_unhide_vector, "Privacy policy"),
                ModelAboutUs(10, "other", R.drawable.ic_information, "Version: v8.1(265)"),
            )
        )
        binding.aboutUs.apply {
            layoutManager = LinearLayoutManager(this@AboutUsActivity)
            // Each entry is handled by its position id
            adapter = AboutUsAdapter(maps) {
                // Several rows share an action. Pos 2 and 3 both build the email chooser from the
                // same argument, and pos 5 and 6 both open the store intent. Pos 10, the version
                // row, has no branch, so tapping it does nothing.
                when (it.pos) {
                    0 -> AppUtils.showChangeLog(this@AboutUsActivity)
                    1 -> AppUtils.launchViewIntent(this@AboutUsActivity, "https://www.acmerealty.example/faq")
                    in 2..3 -> startActivity(Intent.createChooser(AppUtils.emailIntent("Support: "), title))
                    4 -> startActivity(Intent.createChooser(AppUtils.emailIntent("Feedback for Android Application: "), title))
                    5, 6 -> startActivity(AppUtils.playStoreAppIntent())
                    7 -> {
                        val sendIntent: Intent = Intent().apply {
                            action = Intent.ACTION_SEND
                            putExtra(
                                Intent.EXTRA_TEXT,
                                "Increase your real estate sales with Acme Realty.\nDownload now: https://play.google.com/store/apps/details?id=com.example.acmerealty"
                            )
                            type = "text/plain"
                        }

                        // A null chooser title still forces the system chooser each time instead
                        // of a remembered default app.
                        val shareIntent = Intent.createChooser(sendIntent, null)
                        startActivity(shareIntent)
                    }

                    8 -> AppUtils.launchViewIntent(this@AboutUsActivity, "https://www.acmerealty.example/")
                    9 -> AppUtils.launchViewIntent(
                        this@AboutUsActivity,
                        "https://www.acmerealty.example/privacy-policy"
                    )

                    11 -> {
                        // ACTION_DIAL only opens the dialer with the number filled in, so no
                        // call-phone permission is needed.
                        val intent = Intent(Intent.ACTION_DIAL)
                        intent.data = Uri.parse("tel:" + "+15550100100")
                        startActivity(intent)
                    }
                }
            }
        }
    }
}
