/*
 * Adapter over a plain list of Articles, swapped wholesale by update. A click reads the stored
 * subscription flag at that moment and opens either ArticleActivity with the article's fields or
 * the locked-article offer. Both branches use the same slide-up transition on the hosting
 * activity.
 */
package com.lanrotix.breastcare

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView

/** The search results: one card_rectangle row an article, opened as TopicActivity opens one. */
class ArticleAdapter(private var list: List<Articles>, private val context: Activity) :
    RecyclerView.Adapter<ArticleHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.card_rectangle, parent, false)
        return ArticleHolder(view)
    }

    override fun onBindViewHolder(holder: ArticleHolder, position: Int) {
        val article = list[position]
        holder.txtArticleTitle.text = article.articleTitle
        holder.itemView.setOnClickListener {
            // Read on each click, not at bind time, so a subscription change applies to rows
            // already shown without rebinding.
            val subscription = PreferenceManager.getDefaultSharedPreferences(context)
            val isSubscribed = subscription.getBoolean("VHSubscriptionStatus", false)
            // Exact, case-sensitive match: an unsubscribed user with free "yes" gets the article,
            // while free "no" or "Yes" gets the offer screen.
            if (isSubscribed || article.free == "yes") {
                val intent = Intent(context, ArticleActivity::class.java)
                intent.putExtra("articleImage", article.articleImage)
                intent.putExtra("articleTitle", article.articleTitle)
                intent.putExtra("articleDescription", article.articleDescription)
                context.startActivity(intent)
            } else {
                context.startActivity(Intent(context, AccessAllArticlesActivity::class.java))
            }
            // Called on the activity passed in, because the transition belongs to the activity
            // that started the screen.
            context.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.fade_to_dark)
        }
    }

    override fun getItemCount(): Int = list.size

    /** Shows that list from now on; the caller's full list is left as it is. */
    @SuppressLint("NotifyDataSetChanged")
    fun update(list: List<Articles>?) {
        // A null list becomes empty, so getItemCount returns 0 and nothing is shown.
        this.list = list.orEmpty()
        notifyDataSetChanged()
    }
}
