/*
 * Binds the topic screen's layout, with its app bar, back card, loader, progress bar, article list
 * and title, to seven typed references held in final fields. Callers inflate through either
 * overload, which ends in bind, or call bind on a root they already have. bind checks each
 * required id in a fixed order and either builds a complete binding or throws for the first absent
 * view. A returned instance therefore never has a null field.
 */
package com.lanrotix.breastcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class ActivityTopicBinding implements ViewBinding {
    /**
     * The layout root passed to bind and handed back by getRoot(); its own id is never looked up.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout appBar;

    @NonNull
    public final MaterialCardView btnBack;

    @NonNull
    public final ImageView imgLoading;

    @NonNull
    public final ConstraintLayout layoutTopicLoader;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerViewArticles;

    @NonNull
    public final TextView txtTopicTitle;

    /**
     * Reachable only through bind, which passes the views it found in field order, each already
     * checked for null.
     */
    private ActivityTopicBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout appBar,
            @NonNull MaterialCardView btnBack, @NonNull ImageView imgLoading,
            @NonNull ConstraintLayout layoutTopicLoader, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerViewArticles, @NonNull TextView txtTopicTitle) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.btnBack = btnBack;
        this.imgLoading = imgLoading;
        this.layoutTopicLoader = layoutTopicLoader;
        this.progressBar = progressBar;
        this.recyclerViewArticles = recyclerViewArticles;
        this.txtTopicTitle = txtTopicTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the full overload with a null parent and false: the root is neither
        // attached nor given container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is always false here, so the inflater returns the layout root rather than
        // the parent, keeping bind's input correct.
        View root = inflater.inflate(com.lanrotix.breastcare.R.layout.activity_topic, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException; the add happens
        // before any view is bound.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTopicBinding bind(@NonNull View rootView) {
        // Names the current lookup; after a break, the code following the block reads it to build
        // the message.
        int id;
        missingId: {
            id = com.lanrotix.breastcare.R.id.appBar;
            // A null result breaks straight out of the labeled block, skipping the remaining
            // lookups and the constructor call.
            ConstraintLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            id = com.lanrotix.breastcare.R.id.btnBack;
            MaterialCardView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = com.lanrotix.breastcare.R.id.imgLoading;
            ImageView imgLoading = ViewBindings.findChildViewById(rootView, id);
            if (imgLoading == null) {
                break missingId;
            }
            id = com.lanrotix.breastcare.R.id.layoutTopicLoader;
            ConstraintLayout layoutTopicLoader = ViewBindings.findChildViewById(rootView, id);
            if (layoutTopicLoader == null) {
                break missingId;
            }
            id = com.lanrotix.breastcare.R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = com.lanrotix.breastcare.R.id.recyclerViewArticles;
            RecyclerView recyclerViewArticles = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewArticles == null) {
                break missingId;
            }
            id = com.lanrotix.breastcare.R.id.txtTopicTitle;
            TextView txtTopicTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTopicTitle == null) {
                break missingId;
            }
            // Reached only when all six child lookups succeeded; the cast fails with
            // ClassCastException unless the layout's top element is a ConstraintLayout.
            return new ActivityTopicBinding((ConstraintLayout) rootView, appBar, btnBack, imgLoading, layoutTopicLoader,
                    progressBar, recyclerViewArticles, txtTopicTitle);
        }
        // Produces a name such as "com.lanrotix.breastcare:id/txtTopicTitle" for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Exactly one id is reported per failure: with btnBack and txtTopicTitle both missing,
        // btnBack is checked first, so its name appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
