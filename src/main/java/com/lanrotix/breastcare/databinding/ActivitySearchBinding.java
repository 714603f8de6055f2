/*
 * Binds the search screen's layout, with its back and search cards, text field, loader, progress
 * bar, results list and backdrop, to typed references held in final fields. inflate loads the
 * layout and passes the root to bind. bind resolves each required id in a fixed order and throws,
 * naming the first absent one. One field, layoutSearch, is the root itself rather than a child, so
 * it and getRoot() refer to the same view. A returned instance has no null fields.
 */
package com.lanrotix.breastcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class ActivitySearchBinding implements ViewBinding {
    /**
     * The view passed to bind; getRoot() returns it, and layoutSearch holds the same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout appBar;

    @NonNull
    public final MaterialCardView btnBack;

    @NonNull
    public final MaterialCardView crdTextSearch;

    @NonNull
    public final EditText editTextSearch;

    @NonNull
    public final ImageView imgLoading;

    /**
     * Same object as rootView, taken by casting the root rather than by a lookup, so it never
     * fails as missing.
     */
    @NonNull
    public final ConstraintLayout layoutSearch;

    @NonNull
    public final ConstraintLayout layoutSearchLoader;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerViewSearch;

    /**
     * Typed as plain View, so the layout element with this id may be of any view class without a
     * cast failure.
     */
    @NonNull
    public final View viewBackdrop;

    /**
     * Only bind calls this, after every lookup has succeeded; rootView and layoutSearch arrive as
     * the same object.
     */
    private ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout appBar,
            @NonNull MaterialCardView btnBack, @NonNull MaterialCardView crdTextSearch, @NonNull EditText editTextSearch,
            @NonNull ImageView imgLoading, @NonNull ConstraintLayout layoutSearch,
            @NonNull ConstraintLayout layoutSearchLoader, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerViewSearch, @NonNull View viewBackdrop) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.btnBack = btnBack;
        this.crdTextSearch = crdTextSearch;
        this.editTextSearch = editTextSearch;
        this.imgLoading = imgLoading;
        this.layoutSearch = layoutSearch;
        this.layoutSearchLoader = layoutSearchLoader;
        this.progressBar = progressBar;
        this.recyclerViewSearch = recyclerViewSearch;
        this.viewBackdrop = viewBackdrop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, leaving the caller to place getRoot() where it
        // belongs.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is always false here, so the inflater returns the layout root; a given
        // parent only provides LayoutParams.
        View root = inflater.inflate(com.lanrotix.breastcare.R.layout.activity_search, parent, false);
        // Manual attach keeps bind working on the layout root; a true flag requires a non-null
        // parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View rootView) {
        // Always set before a lookup, so after a break it names the view that was absent.
        int id;
        missingId: {
            id = com.lanrotix.breastcare.R.id.appBar;
            ConstraintLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            id = com.lanrotix.breastcare.R.id.btnBack;
            MaterialCardView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = com.lanrotix.breastcare.R.id.crdTextSearch;
            MaterialCardView crdTextSearch = ViewBindings.findChildViewById(rootView, id);
            if (crdTextSearch == null) {
                break missingId;
            }
            id = com.lanrotix.breastcare.R.id.editTextSearch;
            // The result must be an EditText or a subclass; a differently typed view with this id
            // throws ClassCastException on assignment.
            EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
            if (editTextSearch == null) {
                break missingId;
            }
            id = com.lanrotix.breastcare.R.id.imgLoading;
            ImageView imgLoading = ViewBindings.findChildViewById(rootView, id);
            if (imgLoading == null) {
                break missingId;
            }
            // The root is itself the search layout, so it is cast rather than searched for; id
            // still holds imgLoading's id here but is reassigned before the next check, so
            // messages stay correct.
            ConstraintLayout layoutSearch = (ConstraintLayout) rootView;
            // Searching resumes below the root; layoutSearchLoader is a separate child from
            // layoutSearch and can be missing on its own.
            id = com.lanrotix.breastcare.R.id.layoutSearchLoader;
            ConstraintLayout layoutSearchLoader = ViewBindings.findChildViewById(rootView, id);
            if (layoutSearchLoader == null) {
                break missingId;
            }
            id = com.lanrotix.breastcare.R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = com.lanrotix.breastcare.R.id.recyclerViewSearch;
            RecyclerView recyclerViewSearch = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewSearch == null) {
                break missingId;
            }
            id = com.lanrotix.breastcare.R.id.viewBackdrop;
            View viewBackdrop = ViewBindings.findChildViewById(rootView, id);
            if (viewBackdrop == null) {
                break missingId;
            }
            // The root is passed twice, as rootView and as layoutSearch, which assigns the same
            // view to both fields.
            return new ActivitySearchBinding((ConstraintLayout) rootView, appBar, btnBack, crdTextSearch,
                    editTextSearch, imgLoading, layoutSearch, layoutSearchLoader, progressBar, recyclerViewSearch,
                    viewBackdrop);
        }
        // Yields a name such as "com.lanrotix.breastcare:id/editTextSearch" for the message
        // rather than the raw id.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first failure in lookup order is reported; with editTextSearch and progressBar
        // both absent, the message names editTextSearch.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
