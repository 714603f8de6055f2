/*
 * Shows one article from the extras it was started with: title, description and an image fetched
 * over the network with Volley. A progress bar covers the wait and is hidden on both success and
 * failure. The request queue is kept so onDestroy can stop it.
 */
package com.lanrotix.breastcare

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.RequestQueue
import com.android.volley.toolbox.ImageRequest
import com.android.volley.toolbox.Volley
import com.lanrotix.breastcare.databinding.ActivityArticleBinding

class ArticleActivity : AppCompatActivity() {
    private lateinit var binding: ActivityArticleBinding
    private var queue: RequestQueue? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityArticleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.txtArticleTitle.text = intent.getStringExtra("articleTitle")
        binding.txtArticleDescription.text = intent.getStringExtra("articleDescription")
        // The extra keys must match those written by ArticleAdapter and the home screen's featured
        // cards.
        loadImage(intent.getStringExtra("articleImage"))
    }

    /** The progress bar shows until the image arrives or fails. */
    private fun loadImage(url: String?) {
        binding.progressBar.visibility = View.VISIBLE
        // Width and height 0 ask Volley for no downscaling; RGB_565 uses two bytes a pixel instead
        // of four, with no alpha.
        val request = ImageRequest(url, { bitmap ->
            binding.imgArticleImage.setImageBitmap(bitmap)
            binding.progressBar.visibility = View.GONE
        }, 0, 0, ImageView.ScaleType.CENTER_CROP, Bitmap.Config.RGB_565, {
            Log.d(TAG, "Failed to load the image")
            binding.progressBar.visibility = View.GONE
        })
        // A new queue is made for each load and kept in the field that onDestroy stops.
        queue = Volley.newRequestQueue(this).apply { add(request) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping the queue halts its dispatching; the safe call covers a queue that was never
        // created.
        queue?.stop()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.fade_to_light, R.anim.slide_out_to_right)
    }

    companion object {
        private const val TAG = "ActivityArticle"
    }
}
