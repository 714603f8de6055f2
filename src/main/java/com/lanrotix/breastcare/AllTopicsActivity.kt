/*
 * Lists every topic whose topicType is "general" in a three-column grid, filled live from the
 * database through a FirebaseUI adapter. onCreate shows a loader, builds the adapter in loadTopics
 * and only then starts listening. onDestroy stops listening again. Each card opens TopicActivity
 * with the topic's title. The loader is faded out, never removed, once the first card is created.
 */
package com.lanrotix.breastcare

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.firebase.ui.database.FirebaseRecyclerAdapter
import com.firebase.ui.database.FirebaseRecyclerOptions
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.lanrotix.breastcare.databinding.ActivityAllTopicsBinding

class AllTopicsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAllTopicsBinding
    private var mAdapter: FirebaseRecyclerAdapter<*, *>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAllTopicsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The loader is shown before any data arrives and is only faded through its alpha later,
        // so it stays VISIBLE in layout.
        binding.layoutAllTopicsLoader.visibility = View.VISIBLE
        loadTopics()
        // loadTopics must run first because it assigns mAdapter; startListening is what begins the
        // query and the live updates.
        mAdapter!!.startListening()
        binding.btnBack.setOnClickListener { onBackPressed() }
    }

    /** Every general topic: MainActivity's query without its limit. */
    private fun loadTopics() {
        // Exact match on topicType: in AllTopicsTest five topics with one "seasonal" give a grid
        // of four.
        val query = Firebase.database.getReference("topic").orderByChild("topicType")
            .equalTo("general")
        val options = FirebaseRecyclerOptions.Builder<Article>().setQuery(query, Article::class.java).build()
        mAdapter = object : FirebaseRecyclerAdapter<Article, ArticleHolder>(options) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.card_square, parent, false)
                // Each new holder starts another 500 ms alpha fade to 0 after a 500 ms delay, so
                // the loader fades about a second after the first card appears and later fades
                // find it already at 0.
                val loaderVisibility = ObjectAnimator.ofFloat(binding.layoutAllTopicsLoader, "alpha", 0f)
                loaderVisibility.duration = 500
                loaderVisibility.startDelay = 500
                loaderVisibility.start()
                return ArticleHolder(view)
            }

            override fun onBindViewHolder(holder: ArticleHolder, position: Int, model: Article) {
                holder.txtTopicTitle.text = model.topicTitle
                holder.itemView.setOnClickListener {
                    // Only the title is passed, so TopicActivity has to find the topic's content
                    // from that string.
                    val intent = Intent(this@AllTopicsActivity, TopicActivity::class.java)
                    intent.putExtra("topicTitle", model.topicTitle)
                    startActivity(intent)
                    overridePendingTransition(R.anim.slide_in_from_right, R.anim.fade_to_dark)
                }
            }
        }
        binding.recyclerViewAllTopics.adapter = mAdapter
        // Three columns: the test's four topics fill one row of three and a second row of one.
        binding.recyclerViewAllTopics.layoutManager = GridLayoutManager(this.applicationContext, 3)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with startListening in onCreate so the adapter no longer receives database events
        // after the screen is gone.
        mAdapter!!.stopListening()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.fade_to_light, R.anim.slide_out_to_right)
    }
}
