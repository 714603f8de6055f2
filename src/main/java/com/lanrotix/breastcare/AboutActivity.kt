/*
 * Shows the app's version and opens the privacy policy or terms of service in whatever app handles
 * a web address. Close and the system back button both go through onBackPressed, which finishes
 * the screen and plays the slide-out exit.
 */
package com.lanrotix.breastcare

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lanrotix.breastcare.databinding.ActivityAboutBinding

class AboutActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAboutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Fills the version string resource with BuildConfig.VERSION_NAME; AboutTest expects this
        // to read "Version 1.4".
        binding.txtVersion.text = getString(R.string.version, BuildConfig.VERSION_NAME)
        binding.btnPrivacyPolicy.setOnClickListener { openPage(R.string.privacy_policy_url) }
        binding.btnTermsOfService.setOnClickListener { openPage(R.string.terms_of_service_url) }
        binding.btnClose.setOnClickListener { onBackPressed() }
    }

    /**
     * The argument is a string resource id, not a URL: its text is resolved and parsed into the
     * ACTION_VIEW intent's data.
     */
    private fun openPage(address: Int) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(address))))
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super has finished the activity, so the fade and slide replace the default
        // exit animation.
        overridePendingTransition(R.anim.fade_to_light, R.anim.slide_out_to_right)
    }
}
