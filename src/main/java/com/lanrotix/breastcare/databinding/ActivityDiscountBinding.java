/*
 * Binds the discount screen's layout: it finds six named child views once and keeps them in final
 * public fields, so callers reach them directly instead of searching the tree each time. Either
 * inflate overload loads the layout and passes the root to bind. bind looks up each id in a fixed
 * order and builds the instance only when every view is present; otherwise it throws, naming the
 * first absent id. Callers then show getRoot() and work with the fields.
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

public final class ActivityDiscountBinding implements ViewBinding {
    /**
     * Root of the inflated tree, reachable only through getRoot(), which returns it typed as
     * ConstraintLayout so callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView btnClose;

    @NonNull
    public final MaterialCardView btnContinue;

    @NonNull
    public final ImageView imgDiscount;

    @NonNull
    public final TextView txtSubscribeSubtitle2;

    @NonNull
    public final TextView txtSubscribeSubtitle3;

    @NonNull
    public final TextView txtSubscribeTitle;

    /**
     * Private, so bind is the only way to get an instance; it stores the views without checks
     * because bind has already rejected nulls.
     */
    private ActivityDiscountBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView btnClose,
            @NonNull MaterialCardView btnContinue, @NonNull ImageView imgDiscount,
            @NonNull TextView txtSubscribeSubtitle2, @NonNull TextView txtSubscribeSubtitle3,
            @NonNull TextView txtSubscribeTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnContinue = btnContinue;
        this.imgDiscount = imgDiscount;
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
    public static ActivityDiscountBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent nothing is attached and the root's layout_ attributes have no container
        // to resolve against; this suits passing getRoot() to setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so it can supply LayoutParams; attaching is fixed at false so
        // the result is the layout root, which bind needs, and any add is done below under the
        // caller's flag.
        View root = inflater
                .inflate(com.lanrotix.breastcare.R.layout.activity_discount, parent, false);
        // A true flag requires a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDiscountBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress so that, after a break, the code after the block
        // knows which view was absent.
        int id;
        missingId: {
            id = com.lanrotix.breastcare.R.id.btnClose;
            // The lookup casts to the declared type on assignment, so a view with this id but of
            // another class fails with ClassCastException rather than yielding null.
            MaterialCardView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }
            id = com.lanrotix.breastcare.R.id.btnContinue;
            MaterialCardView btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }
            id = com.lanrotix.breastcare.R.id.imgDiscount;
            ImageView imgDiscount = ViewBindings.findChildViewById(rootView, id);
            if (imgDiscount == null) {
                break missingId;
            }
            id = com.lanrotix.breastcare.R.id.txtSubscribeSubtitle2;
            TextView txtSubscribeSubtitle2 = ViewBindings.findChildViewById(rootView, id);
            if (txtSubscribeSubtitle2 == null) {
                break missingId;
            }
            id = com.lanrotix.breastcare.R.id.txtSubscribeSubtitle3;
            TextView txtSubscribeSubtitle3 = ViewBindings.findChildViewById(rootView, id);
            if (txtSubscribeSubtitle3 == null) {
                break missingId;
            }
            id = com.lanrotix.breastcare.R.id.txtSubscribeTitle;
            TextView txtSubscribeTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtSubscribeTitle == null) {
                break missingId;
            }
            // The cast requires the layout root itself to be a ConstraintLayout; binding any other
            // view type throws ClassCastException.
            return new ActivityDiscountBinding((ConstraintLayout) rootView, btnClose, btnContinue, imgDiscount,
                    txtSubscribeSubtitle2, txtSubscribeSubtitle3, txtSubscribeTitle);
        }
        // Turns the integer id into a name such as "com.lanrotix.breastcare:id/btnClose" for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id in lookup order is reported: with btnClose present and
        // btnContinue absent, id still holds btnContinue's id and later views are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
