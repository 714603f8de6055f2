/*
 * Offer screen whose store button opens the subscriptions page and whose close button starts
 * MainActivity and then finishes itself. Unlike the locked-article offer, leaving goes forward to
 * home, not back.
 */
package com.lanrotix.breastcare

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lanrotix.breastcare.databinding.ActivityFreeFullAccessBinding

/** The first screen of a user without a subscription: the store sells it, close goes home. */
class FreeFullAccessActivity : AppCompatActivity() {
    private lateinit var binding: ActivityFreeFullAccessBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFreeFullAccessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnStartFreeTrial.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.subscriptions_url))))
        }
        binding.btnClose.setOnClickListener {
            // Starting home before finish means back from MainActivity does not return to this
            // offer.
            startActivity(Intent(this, MainActivity::class.java))
            // The platform's own fades, not the app's slide pair.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            finish()
        }
    }
}
