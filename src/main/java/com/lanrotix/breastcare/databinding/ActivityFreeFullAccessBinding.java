/*
 * Binds the free-full-access screen's layout to seven typed view references held in final fields.
 * inflate loads the layout, optionally adds it to a parent, and hands the root to bind. bind
 * resolves every required id in declaration order and either returns a complete binding or throws
 * for the first one it cannot find. A returned instance therefore never has a null field, and
 * callers read the views straight from its fields.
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

public final class ActivityFreeFullAccessBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot(); the same view that was passed to bind.
     */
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

    /**
     * Reached only from bind once all seven lookups have succeeded, so each argument is already
     * non-null and of the right class.
     */
    private ActivityFreeFullAccessBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView btnClose,
            @NonNull MaterialCardView btnStartFreeTrial, @NonNull ImageView imgIcon,
            @NonNull TextView txtSubscribeSubtitle1, @NonNull TextView txtSubscribeSubtitle2,
            @NonNull TextView txtSubscribeSubtitle3, @NonNull TextView txtSubscribeTitle) {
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
    public static ActivityFreeFullAccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attaching off, so the returned root belongs to no
        // container until the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFreeFullAccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is always false at this call so the inflater returns the layout root itself;
        // with true it would return the parent, and bind would then look up ids from the wrong
        // view.
        View root = inflater
                .inflate(com.lanrotix.breastcare.R.layout.activity_free_full_access, parent, false);
        // Adding is done here, after inflation and before binding; the caller must pass a non-null
        // parent when the flag is true, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFreeFullAccessBinding bind(@NonNull View rootView) {
        // Overwritten before each lookup, so when a break leaves the block it names exactly the
        // view that came back null.
        int id;
        missingId: {
            id = com.lanrotix.breastcare.R.id.btnClose;
            // Each found view is assigned to its declared type; if the layout gives this id to a
            // view of another class, the assignment throws ClassCastException instead of breaking
            // out.
            MaterialCardView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }
            // The remaining lookups follow one pattern: set id, search below the root, and break
            // out on null; their order decides which missing view is reported when several are
            // absent.
            id = com.lanrotix.breastcare.R.id.btnStartFreeTrial;
            MaterialCardView btnStartFreeTrial = ViewBindings.findChildViewById(rootView, id);
            if (btnStartFreeTrial == null) {
                break missingId;
            }
            id = com.lanrotix.breastcare.R.id.imgIcon;
            ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }
            id = com.lanrotix.breastcare.R.id.txtSubscribeSubtitle1;
            TextView txtSubscribeSubtitle1 = ViewBindings.findChildViewById(rootView, id);
            if (txtSubscribeSubtitle1 == null) {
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
            // Reached only when all seven views were found; the cast also requires the layout root
            // to be a ConstraintLayout.
            return new ActivityFreeFullAccessBinding((ConstraintLayout) rootView, btnClose, btnStartFreeTrial,
                    imgIcon, txtSubscribeSubtitle1, txtSubscribeSubtitle2, txtSubscribeSubtitle3, txtSubscribeTitle);
        }
        // The resource name reads like "com.lanrotix.breastcare:id/btnStartFreeTrial", which
        // is clearer in a crash report than the raw id.
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName throws Resources.NotFoundException for an id unknown to the resources,
        // which would replace this exception; every id used above comes from the app's own R
        // class.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
