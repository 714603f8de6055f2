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
 * A view binding class for the layout/card_square.xml layout file.
 */
public final class CardSquareBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imgTip;

  @NonNull
  public final TextView txtTopicTitle;

  private CardSquareBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imgTip,
      @NonNull TextView txtTopicTitle) {
    this.rootView = rootView;
    this.imgTip = imgTip;
    this.txtTopicTitle = txtTopicTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of CardSquareBinding from the given LayoutInflater.
   *
   * @param layoutInflater LayoutInflater to used to inflate the binding.
   * @return A new fully initialized instance of CardSquareBinding for use in the current
   * context.
   */
  @NonNull
  public static CardSquareBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // Without a parent, the root's layout_ attributes are ignored and the card is not attached
    // anywhere.
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflate a new instance of CardSquareBinding from the given LayoutInflater as a child of the
   * given ViewGroup.
   *
   * @param layoutInflater LayoutInflater to used to inflate the binding.
   * @param parent Optional view to be the parent of the generated hierarchy or null.
   * @param attachToParent Whether to attach the inflated hierarchy to the parent view.
   * @return A new fully initialized instance of CardSquareBinding for use in the current
   * context.
   */
  @NonNull
  public static CardSquareBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching happens below, so the returned root is
    // always the card and not the parent.
    View root = layoutInflater.inflate(R.layout.card_square, parent, false);
    if (attachToParent) {
      // Fails with a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given View to a new instance of CardSquareBinding.
   *
   * @param rootView The root of the resource hierarchy that will be bound to the return, which is
   * expected to be a MaterialCardView.
   * @return A new fully initialized instance of CardSquareBinding for use in the current
   * context.
   */
  @NonNull
  public static CardSquareBinding bind(@NonNull View rootView) {
    // id holds the id of the view being looked up, reported if it is missing.
    int id;
    // Each null lookup breaks out with id left on that view, so the message names the first
    // missing one. imgTip is checked before txtTopicTitle.
    missingId: {
      id = R.id.imgTip;
      ImageView imgTip = ViewBindings.findChildViewById(rootView, id);
      if (imgTip == null) {
        break missingId;
      }

      id = R.id.txtTopicTitle;
      TextView txtTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTopicTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a MaterialCardView.
      return new CardSquareBinding((MaterialCardView) rootView, imgTip, txtTopicTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
