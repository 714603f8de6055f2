/*
 * Wraps the activity_check_subscription layout, which has no child views to look up, so the
 * binding holds only its root ConstraintLayout.
 */
package com.lanrotix.breastcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanrotix.breastcare.R;

public final class ActivityCheckSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityCheckSubscriptionBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false. A true attachToParent then adds
    // it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_check_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckSubscriptionBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this check is the only guard against a null root. A
    // null would otherwise pass the cast below without error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityCheckSubscriptionBinding((ConstraintLayout) rootView);
  }
}
