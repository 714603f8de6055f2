/*
 * Offer screen that sends the user to the store's subscriptions page and otherwise leaves the way
 * it came, through the shared back path and its slide-out animation.
 */
package com.lanrotix.breastcare

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lanrotix.breastcare.databinding.ActivityAccessAllArticlesBinding

/** The offer shown for a locked article: the store sells the subscription, and close goes back. */
class AccessAllArticlesActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAccessAllArticlesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccessAllArticlesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnStartFreeTrial.setOnClickListener {
            // Only opens the store page; OffersTest checks that nothing is written to the user's
            // database record.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.subscriptions_url))))
        }
        binding.btnClose.setOnClickListener { onBackPressed() }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        // Same exit pair as the other screens, so the screen slides out to the right.
        overridePendingTransition(R.anim.fade_to_light, R.anim.slide_out_to_right)
    }
}
