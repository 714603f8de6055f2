/*
 * Holds one list row's views for a RecyclerView adapter: the constructor looks up the topic title,
 * article image, article title and description once, so later binding of that row reuses these
 * fields instead of searching the row again.
 */
package com.lanrotix.breastcare;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ArticleHolder extends RecyclerView.ViewHolder {

    TextView txtTopicTitle, txtArticleDescription, txtArticleTitle;
    ImageView imgArticleImage;

    public ArticleHolder(@NonNull View itemView) {
        super(itemView);

        txtTopicTitle = itemView.findViewById(R.id.txtTopicTitle);

        imgArticleImage = itemView.findViewById(R.id.imgArticleImage);

        txtArticleTitle = itemView.findViewById(R.id.txtArticleTitle);
        txtArticleDescription = itemView.findViewById(R.id.txtArticleDescription);

    }
}
