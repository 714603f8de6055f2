/*
 * Binds the activity_article layout to eight typed fields: the article image, three gradient
 * images, a CustomScrollView, a progress bar, and the title and description text. inflate creates
 * the view tree and passes its root to bind, which finds each child by ID in field order and
 * either builds the binding or throws with the name of the first view it could not find. Every
 * field is final and non-null once built, and getRoot returns the ConstraintLayout root that was
 * passed to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotix.breastcare.CustomScrollView;
import com.lanrotix.breastcare.R;

public final class ActivityArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgArticleImage;

  @NonNull
  public final ImageView imgGradientBottom;

  @NonNull
  public final ImageView imgGradientBottom2;

  @NonNull
  public final ImageView imgGradientTop;

  @NonNull
  public final CustomScrollView mCustomScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtArticleDescription;

  @NonNull
  public final TextView txtArticleTitle;

  private ActivityArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgArticleImage, @NonNull ImageView imgGradientBottom,
      @NonNull ImageView imgGradientBottom2, @NonNull ImageView imgGradientTop,
      @NonNull CustomScrollView mCustomScrollView, @NonNull ProgressBar progressBar,
      @NonNull TextView txtArticleDescription, @NonNull TextView txtArticleTitle) {
    this.rootView = rootView;
    this.imgArticleImage = imgArticleImage;
    this.imgGradientBottom = imgGradientBottom;
    this.imgGradientBottom2 = imgGradientBottom2;
    this.imgGradientTop = imgGradientTop;
    this.mCustomScrollView = mCustomScrollView;
    this.progressBar = progressBar;
    this.txtArticleDescription = txtArticleDescription;
    this.txtArticleTitle = txtArticleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root comes back without a parent and without
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root rather than parent. That is the
    // view bind expects, and attaching is handled by the next check.
    View root = inflater.inflate(R.layout.activity_article, parent, false);
    // When this is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID goes into the exception.
    int id;
    // For example, if imgGradientTop is absent, the first three image lookups succeed, id holds
    // R.id.imgGradientTop, and the exception message ends with that entry's resource name. No
    // later view is checked.
    missingId: {
      id = R.id.imgArticleImage;
      ImageView imgArticleImage = ViewBindings.findChildViewById(rootView, id);
      if (imgArticleImage == null) {
        break missingId;
      }

      id = R.id.imgGradientBottom;
      ImageView imgGradientBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgGradientBottom == null) {
        break missingId;
      }

      id = R.id.imgGradientBottom2;
      ImageView imgGradientBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (imgGradientBottom2 == null) {
        break missingId;
      }

      id = R.id.imgGradientTop;
      ImageView imgGradientTop = ViewBindings.findChildViewById(rootView, id);
      if (imgGradientTop == null) {
        break missingId;
      }

      id = R.id.mCustomScrollView;
      // The found view is cast to CustomScrollView when it is assigned. A view with this ID of
      // another class fails here with a ClassCastException, not with the missing-view exception.
      CustomScrollView mCustomScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mCustomScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtArticleDescription;
      TextView txtArticleDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtArticleDescription == null) {
        break missingId;
      }

      id = R.id.txtArticleTitle;
      TextView txtArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtArticleTitle == null) {
        break missingId;
      }

      // All eight children were found by this point. The cast requires the root to be a
      // ConstraintLayout.
      return new ActivityArticleBinding((ConstraintLayout) rootView, imgArticleImage,
          imgGradientBottom, imgGradientBottom2, imgGradientTop, mCustomScrollView, progressBar,
          txtArticleDescription, txtArticleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here, when the binding is created, as a NullPointerException whose
    // message carries the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
