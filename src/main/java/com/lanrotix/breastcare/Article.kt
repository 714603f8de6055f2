/*
 * Nullable string fields and a no-argument constructor let FirebaseRecyclerOptions build one
 * instance per child of the queried node.
 */
package com.lanrotix.breastcare

/** A topic or an article as FirebaseUI reads it from the database; absent keys stay null. */
class Article {
    var topicTitle: String? = null
    var articleTitle: String? = null
    var articleImage: String? = null
    var articleDescription: String? = null
    var articleTopic: String? = null
    var free: String? = null
}
