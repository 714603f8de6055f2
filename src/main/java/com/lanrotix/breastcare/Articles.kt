package com.lanrotix.breastcare

/** An article of the search list, read from the content server's JSON. */
class Articles(
    val articleDescription: String,
    val articleImage: String,
    val articleTitle: String,
    val articleTopic: String,
    val free: String
)
