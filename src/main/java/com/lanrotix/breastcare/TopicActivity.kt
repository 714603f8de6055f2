/*
 * Lists the articles of one topic. The topic title arrives as the topicTitle intent extra and is
 * shown in the header. loadArticles builds a FirebaseUI adapter over the Realtime Database
 * articles node, filtered to children whose articleTopic equals that title. onCreate starts the
 * adapter listening right after it is built, and onDestroy stops it. Tapping a row opens
 * ArticleActivity with the row's image, title and description, or AccessAllArticlesActivity,
 * depending on the stored subscription flag and the article's free value.
 */
package com.lanrotix.breastcare

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.firebase.ui.database.FirebaseRecyclerAdapter
import com.firebase.ui.database.FirebaseRecyclerOptions
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.lanrotix.breastcare.databinding.ActivityTopicBinding

class TopicActivity : AppCompatActivity() {
    lateinit var binding: ActivityTopicBinding
    /**
     * Assigned only in loadArticles. startListening in onCreate and stopListening in onDestroy use
     * !!, so loadArticles must run first.
     */
    private var mAdapter: FirebaseRecyclerAdapter<*, *>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTopicBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // Logs the device's Android ID at debug level.
        Log.d(TAG, "Android ID: $androidID")
        binding.layoutTopicLoader.visibility = View.VISIBLE

        val receivedIntent = intent
        val receivedTopicTitle = receivedIntent.getStringExtra("topicTitle")
        binding.txtTopicTitle.text = receivedTopicTitle
        loadArticles()
        // Rows arrive only after listening starts. They then follow live changes to the matching
        // database children.
        mAdapter!!.startListening()
        binding.btnBack.setOnClickListener { onBackPressed() }
    }

    /**
     * The annotation suppresses the hardware-ID lint warning on the getter. Each access reads the
     * value again from Settings.Secure.
     */
    @get:SuppressLint("HardwareIds")
    private val androidID: String
        get() = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

    private fun loadArticles() {
        val receivedIntent = intent
        // If the extra is absent, topic is null and topic.toString() yields the text "null". The
        // query then matches articles whose articleTopic is literally "null".
        val topic = receivedIntent.getStringExtra("topicTitle")
        val query = Firebase.database.getReference("articles").orderByChild("articleTopic")
            .equalTo(topic.toString())
        // Each matching child snapshot is deserialized into an Article.
        val options = FirebaseRecyclerOptions.Builder<Article>().setQuery(query, Article::class.java).build()
        mAdapter = object : FirebaseRecyclerAdapter<Article, ArticleHolder>(options) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.card_rectangle, parent, false)
                // A fade starts each time a holder is created, so the loader fades only once at
                // least one row exists. Later fades run on an already transparent view and change
                // nothing visible.
                val loaderVisibility = ObjectAnimator.ofFloat(binding.layoutTopicLoader, "alpha", 0f)
                loaderVisibility.duration = 500 // Half a second
                loaderVisibility.startDelay = 500
                loaderVisibility.start()
                return ArticleHolder(view)
            }

            @SuppressLint("SetTextI18n")
            override fun onBindViewHolder(holder: ArticleHolder, position: Int, model: Article) {
                holder.txtArticleTitle.text = model.articleTitle
                // The free value is captured at bind time. The existing note below relies on this
                // capture.
                val free = model.free
                holder.itemView.setOnClickListener {
                    val context: Context = this@TopicActivity
                    val subscription = PreferenceManager.getDefaultSharedPreferences(context)
                    val isSubscribed = subscription.getBoolean("VHSubscriptionStatus", false)
                    // Access order: subscribers open any article. Otherwise only articles with a
                    // non-null free value open, and all others lead to AccessAllArticlesActivity.
                    // The free value and the article fields are those bound to this row, so a row
                    // that moves without a rebind still opens the article that it shows.
                    if (isSubscribed) {
                        val articleImage = model.articleImage
                        val articleTitle = model.articleTitle
                        val articleDescription = model.articleDescription
                        val intent = Intent(context, ArticleActivity::class.java)
                        intent.putExtra("articleImage", articleImage)
                        intent.putExtra("articleTitle", articleTitle)
                        intent.putExtra("articleDescription", articleDescription)
                        startActivity(intent)
                        overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.fade_to_dark)
                    } else if (free != null) {
                        val articleImage = model.articleImage
                        val articleTitle = model.articleTitle
                        val articleDescription = model.articleDescription
                        val intent = Intent(context, ArticleActivity::class.java)
                        intent.putExtra("articleImage", articleImage)
                        intent.putExtra("articleTitle", articleTitle)
                        intent.putExtra("articleDescription", articleDescription)
                        startActivity(intent)
                        overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.fade_to_dark)
                    } else {
                        startActivity(Intent(context, AccessAllArticlesActivity::class.java))
                        overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.fade_to_dark)
                    }
                }
            }
        }
        binding.recyclerViewArticles.adapter = mAdapter
        // A grid with span count 1 and vertical orientation lays the articles out as a
        // single-column list.
        val layoutManager = GridLayoutManager(this.applicationContext, 1)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.recyclerViewArticles.layoutManager = layoutManager
        // Turns off nested scrolling for the list.
        binding.recyclerViewArticles.isNestedScrollingEnabled = false
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops the database listener so no more updates reach the adapter after the activity is
        // gone.
        mAdapter!!.stopListening()
    }

    @Deprecated("This method has been deprecated in favor of using the\n      {@link OnBackPressedDispatcher} via {@link #getOnBackPressedDispatcher()}.\n      The OnBackPressedDispatcher controls how back button events are dispatched\n      to one or more {@link OnBackPressedCallback} objects.")
    override fun onBackPressed() {
        super.onBackPressed()
        // Plays the exit transition after the activity finishes.
        overridePendingTransition(R.anim.fade_to_light, R.anim.slide_out_to_right)
    }

    companion object {
        private const val TAG = "ActivityTopic"
    }
}
