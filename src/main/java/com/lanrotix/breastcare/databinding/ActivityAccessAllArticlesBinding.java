/*
 * Binds the activity_access_all_articles layout, exposing a close card, a start-free-trial card,
 * an icon and four text views (a title and three subtitles) as final public fields. inflate
 * produces the view tree and hands its root to bind. bind finds each child by ID under that root
 * and throws when one is missing; otherwise it builds the binding around the root
 * ConstraintLayout, which getRoot returns.
 */
package com.lanrotix.breastcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lanrotix.breastcare.R;

public final class ActivityAccessAllArticlesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView btnClose;

  @NonNull
  public final MaterialCardView btnStartFreeTrial;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtSubscribeSubtitle1;

  @NonNull
  public final TextView txtSubscribeSubtitle2;

  @NonNull
  public final TextView txtSubscribeSubtitle3;

  @NonNull
  public final TextView txtSubscribeTitle;

  private ActivityAccessAllArticlesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView btnClose, @NonNull MaterialCardView btnStartFreeTrial,
      @NonNull ImageView imgIcon, @NonNull TextView txtSubscribeSubtitle1,
      @NonNull TextView txtSubscribeSubtitle2, @NonNull TextView txtSubscribeSubtitle3,
      @NonNull TextView txtSubscribeTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnStartFreeTrial = btnStartFreeTrial;
    this.imgIcon = imgIcon;
    this.txtSubscribeSubtitle1 = txtSubscribeSubtitle1;
    this.txtSubscribeSubtitle2 = txtSubscribeSubtitle2;
    this.txtSubscribeSubtitle3 = txtSubscribeSubtitle3;
    this.txtSubscribeTitle = txtSubscribeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccessAllArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and the root gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccessAllArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is this layout's root and not
    // parent. When a parent is given, the inflater still builds layout parameters to suit it.
    View root = inflater.inflate(R.layout.activity_access_all_articles, parent, false);
    // Attaching happens only after inflation. A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccessAllArticlesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID goes into the exception.
    int id;
    // Each findChildViewById call searches the descendants of rootView. For example, if
    // btnStartFreeTrial is missing, the block is left right after btnClose was found, the
    // exception names the btnStartFreeTrial resource, and the later views are never looked up.
    missingId: {
      id = R.id.btnClose;
      MaterialCardView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnStartFreeTrial;
      MaterialCardView btnStartFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (btnStartFreeTrial == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.txtSubscribeSubtitle1;
      TextView txtSubscribeSubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscribeSubtitle1 == null) {
        break missingId;
      }

      id = R.id.txtSubscribeSubtitle2;
      TextView txtSubscribeSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscribeSubtitle2 == null) {
        break missingId;
      }

      id = R.id.txtSubscribeSubtitle3;
      TextView txtSubscribeSubtitle3 = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscribeSubtitle3 == null) {
        break missingId;
      }

      id = R.id.txtSubscribeTitle;
      TextView txtSubscribeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscribeTitle == null) {
        break missingId;
      }

      // At this point all seven views are non-null. rootView must be a ConstraintLayout, or this
      // cast throws.
      return new ActivityAccessAllArticlesBinding((ConstraintLayout) rootView, btnClose,
          btnStartFreeTrial, imgIcon, txtSubscribeSubtitle1, txtSubscribeSubtitle2,
          txtSubscribeSubtitle3, txtSubscribeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view shows up as a NullPointerException at bind time, not as a null field found
    // later on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
