/*
 * Shows a searchable list of articles. onCreate binds an empty list to a RecyclerView adapter,
 * then getData fetches one JSON document with Volley and appends each entry of its articles array
 * to that shared list. While the request runs, a loader layout covers the screen. On success the
 * loader fades out and the keyboard opens on the search field; on failure the loader is hidden and
 * a toast is shown. Each edit of the search text calls filter, which gives the adapter a new list
 * of matching titles, while the full list stays intact for the next query.
 */
package com.lanrotix.breastcare

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.lanrotix.breastcare.databinding.ActivitySearchBinding
import java.util.ArrayList
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

class SearchActivity : AppCompatActivity() {
    lateinit var binding: ActivitySearchBinding
    private var requestQueue: RequestQueue? = null
    /**
     * Holds every fetched article. The adapter is built on this same instance, so entries added in
     * getData appear after notifyDataSetChanged, and filter scans this list on each query.
     */
    private var list: MutableList<Articles>? = null
    private var articleAdapter: ArticleAdapter? = null
    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // The loader stays up until the request completes. It is faded to transparent on success
        // or set to GONE on error.
        binding.layoutSearchLoader.visibility = View.VISIBLE

        // Reads the stored subscription flag, defaulting to false, and only logs it. Nothing else
        // in this screen reads the value.
        getSubscription()
        val recyclerViewSearch = binding.recyclerViewSearch
        recyclerViewSearch.setHasFixedSize(true)
        recyclerViewSearch.layoutManager = LinearLayoutManager(this)
        list = ArrayList()
        articleAdapter = ArticleAdapter(list!!, this@SearchActivity)
        recyclerViewSearch.adapter = articleAdapter
        // This must run after list and articleAdapter are assigned, because the response callback
        // dereferences both with !!.
        getData()
        binding.editTextSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Filtering runs on every keystroke, so the shown list always matches the current
            // text.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                filter(s.toString())
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding.btnBack.setOnClickListener { onBackPressed() }
    }

    private fun getSubscription() {
        val subscription = PreferenceManager.getDefaultSharedPreferences(this)
        val subscribed = subscription.getBoolean("VHSubscriptionStatus", false)
        Log.d(TAG, "Subscription = $subscribed")
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun getData() {
        // A new queue is created on each call. onDestroy stops it.
        requestQueue = Volley.newRequestQueue(this)
        val url = "https://content.example/breast-care/articles.json"
        val objectRequest = JsonObjectRequest(Request.Method.GET, url, null, { response: JSONObject ->
            try {
                // The fade waits 500 ms, then runs for 500 ms, so it ends about one second after
                // the response. The view stays VISIBLE but fully transparent.
                val animLoader = ObjectAnimator.ofFloat(binding.layoutSearchLoader, "alpha", 0f)
                animLoader.duration = 500 // half a second
                animLoader.startDelay = 500
                animLoader.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    // Focus and the soft keyboard are given only after the fade ends, so typing
                    // starts once the list is ready.
                    override fun onAnimationEnd(animation: Animator) {
                        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                        binding.editTextSearch.requestFocus()
                        imm.showSoftInput(binding.editTextSearch, 0)
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                animLoader.start()
                // The fade has already started, so the loader disappears even if parsing throws
                // here. If the articles key or any of the five string fields is missing, a
                // JSONException stops the loop, and entries added before it stay in the list.
                val jsonArray = response.getJSONArray("articles")
                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    val articleDescription = jsonObject.getString("articleDescription")
                    val articleImage = jsonObject.getString("articleImage")
                    val articleTitle = jsonObject.getString("articleTitle")
                    val articleTopic = jsonObject.getString("articleTopic")
                    val articleFree = jsonObject.getString("free")
                    val articles = Articles(
                        articleDescription,
                        articleImage,
                        articleTitle,
                        articleTopic,
                        articleFree
                    )
                    list!!.add(articles)
                    articleAdapter!!.notifyDataSetChanged()
                }
                binding.recyclerViewSearch.adapter = articleAdapter
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }) { error: VolleyError ->
            error.printStackTrace()
            // On a network error the loader is hidden at once, with no fade and no keyboard.
            binding.layoutSearchLoader.visibility = View.GONE
            Toast.makeText(this, R.string.search_failed, Toast.LENGTH_LONG).show()
        }
        requestQueue?.add(objectRequest)
    }

    /**
     * Matching is a case-insensitive substring test on the title, using Locale.ROOT. For example,
     * text "lump" matches the title "Checking for Lumps", and empty text matches every article.
     */
    fun filter(text: String?) {
        val filteredlist = ArrayList<Articles>()
        for (item in list!!) {
            if (item.articleTitle.lowercase(Locale.ROOT).contains(text?.lowercase(Locale.ROOT)!!)) {
                filteredlist.add(item)
            }
        }
        articleAdapter?.update(filteredlist)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the queue's dispatchers when the screen is destroyed.
        requestQueue?.stop()
    }

    @Deprecated("This method has been deprecated in favor of using the\n      {@link OnBackPressedDispatcher} via {@link #getOnBackPressedDispatcher()}.\n      The OnBackPressedDispatcher controls how back button events are dispatched\n      to one or more {@link OnBackPressedCallback} objects.")
    override fun onBackPressed() {
        super.onBackPressed()
        // Plays the exit transition after the activity finishes.
        overridePendingTransition(R.anim.fade_to_light, R.anim.slide_out_to_right)
    }

    companion object {
        private const val TAG = "ActivitySearch"
    }
}
