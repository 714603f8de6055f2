/*
 * Turns the activity_about layout into an object with one typed field for each required child
 * view. inflate builds the view tree and passes its root to bind, which looks up each child by ID
 * and then either builds the binding or throws, naming the first missing view. The fields are
 * final and set only by the private constructor, so a built binding never holds a null view.
 * getRoot returns the same ConstraintLayout that bind received.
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

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView btnClose;

  @NonNull
  public final MaterialCardView btnPrivacyPolicy;

  @NonNull
  public final MaterialCardView btnTermsOfService;

  @NonNull
  public final ImageView imgAppIcon;

  @NonNull
  public final TextView txtCopyright;

  @NonNull
  public final TextView txtTrademark;

  @NonNull
  public final TextView txtVersion;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView btnClose,
      @NonNull MaterialCardView btnPrivacyPolicy, @NonNull MaterialCardView btnTermsOfService,
      @NonNull ImageView imgAppIcon, @NonNull TextView txtCopyright, @NonNull TextView txtTrademark,
      @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnTermsOfService = btnTermsOfService;
    this.imgAppIcon = imgAppIcon;
    this.txtCopyright = txtCopyright;
    this.txtTrademark = txtTrademark;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is left unattached and takes no layout parameters
   * from a container.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's own root rather than parent, and
    // bind needs that root. A non-null parent still supplies matching layout parameters, and the
    // view is attached by hand below.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // Passing true for attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID goes into the exception.
    int id;
    // The lookups run in field order, so the view reported is the first missing one in that order.
    // For example, if only txtCopyright is absent, the four earlier lookups succeed, id is left at
    // R.id.txtCopyright, and the message ends with a resource name of the form
    // package:id/txtCopyright.
    missingId: {
      id = R.id.btnClose;
      MaterialCardView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnPrivacyPolicy;
      MaterialCardView btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btnTermsOfService;
      MaterialCardView btnTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (btnTermsOfService == null) {
        break missingId;
      }

      id = R.id.imgAppIcon;
      ImageView imgAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAppIcon == null) {
        break missingId;
      }

      id = R.id.txtCopyright;
      TextView txtCopyright = ViewBindings.findChildViewById(rootView, id);
      if (txtCopyright == null) {
        break missingId;
      }

      id = R.id.txtTrademark;
      TextView txtTrademark = ViewBindings.findChildViewById(rootView, id);
      if (txtTrademark == null) {
        break missingId;
      }

      id = R.id.txtVersion;
      TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityAboutBinding((ConstraintLayout) rootView, btnClose, btnPrivacyPolicy,
          btnTermsOfService, imgAppIcon, txtCopyright, txtTrademark, txtVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
