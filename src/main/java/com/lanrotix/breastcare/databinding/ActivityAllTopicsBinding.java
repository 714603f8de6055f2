/*
 * Binds the activity_all_topics layout: an app bar with a back card and title text, a RecyclerView
 * for the topic list, and a loader group with an image and a progress bar. inflate builds the tree
 * and bind then resolves the seven children by ID. It stops at the first one it cannot find, and
 * otherwise wraps them with the root ConstraintLayout in a binding whose fields never change.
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
import com.lanrotix.breastcare.R;

public final class ActivityAllTopicsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appBar;

  @NonNull
  public final MaterialCardView btnBack;

  @NonNull
  public final ImageView imgLoading;

  @NonNull
  public final ConstraintLayout layoutAllTopicsLoader;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewAllTopics;

  @NonNull
  public final TextView txtTopicTitle;

  private ActivityAllTopicsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appBar, @NonNull MaterialCardView btnBack,
      @NonNull ImageView imgLoading, @NonNull ConstraintLayout layoutAllTopicsLoader,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewAllTopics,
      @NonNull TextView txtTopicTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnBack = btnBack;
    this.imgLoading = imgLoading;
    this.layoutAllTopicsLoader = layoutAllTopicsLoader;
    this.progressBar = progressBar;
    this.recyclerViewAllTopics = recyclerViewAllTopics;
    this.txtTopicTitle = txtTopicTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent and no attaching, so the caller must place getRoot into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's own root, which
    // bind casts.
    View root = inflater.inflate(R.layout.activity_all_topics, parent, false);
    if (attachToParent) {
      // This needs parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllTopicsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID goes into the exception.
    int id;
    // The search goes through all descendants, so views nested inside appBar or
    // layoutAllTopicsLoader, such as btnBack or progressBar, are found from the root. Checking
    // follows field order, and the first ID that is not found is the one reported.
    missingId: {
      id = R.id.appBar;
      ConstraintLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnBack;
      MaterialCardView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.imgLoading;
      ImageView imgLoading = ViewBindings.findChildViewById(rootView, id);
      if (imgLoading == null) {
        break missingId;
      }

      id = R.id.layoutAllTopicsLoader;
      ConstraintLayout layoutAllTopicsLoader = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllTopicsLoader == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewAllTopics;
      // The generic lookup is cast to the declared type when it is assigned, so a view with this
      // ID that is not a RecyclerView throws ClassCastException rather than breaking out.
      RecyclerView recyclerViewAllTopics = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAllTopics == null) {
        break missingId;
      }

      id = R.id.txtTopicTitle;
      TextView txtTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTopicTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root itself must be a ConstraintLayout.
      return new ActivityAllTopicsBinding((ConstraintLayout) rootView, appBar, btnBack, imgLoading,
          layoutAllTopicsLoader, progressBar, recyclerViewAllTopics, txtTopicTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the saved int id into a readable name, so the message says which
    // layout entry is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
