package com.lanrotix.breastcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lanrotix.breastcare.R;

/**
 * A view binding class for the layout/card_rectangle.xml layout file.
 */
public final class CardRectangleBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imgTopic;

  @NonNull
  public final TextView txtArticleTitle;

  private CardRectangleBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imgTopic,
      @NonNull TextView txtArticleTitle) {
    this.rootView = rootView;
    this.imgTopic = imgTopic;
    this.txtArticleTitle = txtArticleTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of CardRectangleBinding from the given LayoutInflater.
   *
   * @param layoutInflater LayoutInflater to used to inflate the binding.
   * @return A new fully initialized instance of CardRectangleBinding for use in the
   * current context.
   */
  @NonNull
  public static CardRectangleBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // With no parent, the root's layout_ attributes are not applied and the card stays detached.
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflate a new instance of CardRectangleBinding from the given LayoutInflater as a child of the
   * given ViewGroup.
   *
   * @param layoutInflater LayoutInflater to used to inflate the binding.
   * @param parent Optional view to be the parent of the generated hierarchy or null.
   * @param attachToParent Whether to attach the inflated hierarchy to the parent view.
   * @return A new fully initialized instance of CardRectangleBinding for use in the
   * current context.
   */
  @NonNull
  public static CardRectangleBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below, so root is always the
    // card itself and never the parent.
    View root = layoutInflater.inflate(R.layout.card_rectangle, parent, false);
    if (attachToParent) {
      // Fails with a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given View to a new instance of CardRectangleBinding.
   *
   * @param rootView The root of the resource hierarchy that will be bound to the return, which is
   * expected to be a MaterialCardView.
   * @return A new fully initialized instance of CardRectangleBinding for use in the
   * current context.
   */
  @NonNull
  public static CardRectangleBinding bind(@NonNull View rootView) {
    // id holds the id of the view being looked up, reported if it is missing.
    int id;
    // A failed lookup breaks out with id still naming that view, so the error reports the first
    // missing one. imgTopic is checked before txtArticleTitle.
    missingId: {
      id = R.id.imgTopic;
      ImageView imgTopic = ViewBindings.findChildViewById(rootView, id);
      if (imgTopic == null) {
        break missingId;
      }

      id = R.id.txtArticleTitle;
      TextView txtArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtArticleTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a MaterialCardView.
      return new CardRectangleBinding((MaterialCardView) rootView, imgTopic, txtArticleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
