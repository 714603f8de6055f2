/*
 * Binds the main screen's layout, with its app bar, action cards, upgrade panel, loader, two lists
 * and titles, to sixteen typed references held in final fields. Both inflate overloads end in
 * bind. bind searches for each required id beneath the root in a fixed order and stops at the
 * first absent one, throwing with its resource name. An instance can only come from bind, so
 * callers can use every field without null checks, through the same binding, for as long as the
 * inflated tree lives.
 */
package com.lanrotix.breastcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * Layout root returned by getRoot(); it is the view passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout appBar;

    @NonNull
    public final MaterialCardView btnAllArticles;

    @NonNull
    public final MaterialCardView btnAllTopics;

    @NonNull
    public final MaterialCardView btnMore;

    @NonNull
    public final MaterialCardView btnSearch;

    @NonNull
    public final MaterialCardView crdUpgrade;

    @NonNull
    public final ImageView imgLoader;

    @NonNull
    public final ImageView imgSubscribe;

    /**
     * Declared as MotionLayout, so the layout element with this id must be a MotionLayout or a
     * subclass; a plain ConstraintLayout there fails bind with ClassCastException.
     */
    @NonNull
    public final MotionLayout layoutMainLoader;

    /**
     * Both list fields are only found here; each RecyclerView still needs an adapter and layout
     * manager from the caller before it shows anything.
     */
    @NonNull
    public final RecyclerView recyclerViewFeaturedArticles;

    @NonNull
    public final RecyclerView recyclerViewTopics;

    @NonNull
    public final TextView txtFeaturedTopic;

    @NonNull
    public final TextView txtSubscribe;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final TextView txtTopics;

    @NonNull
    public final ConstraintLayout viewUpgrade;

    /**
     * Private and unchecked: bind passes views it has already confirmed as non-null, in the same
     * order as the field declarations.
     */
    private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout appBar,
            @NonNull MaterialCardView btnAllArticles, @NonNull MaterialCardView btnAllTopics,
            @NonNull MaterialCardView btnMore, @NonNull MaterialCardView btnSearch,
            @NonNull MaterialCardView crdUpgrade, @NonNull ImageView imgLoader, @NonNull ImageView imgSubscribe,
            @NonNull MotionLayout layoutMainLoader, @NonNull RecyclerView recyclerViewFeaturedArticles,
            @NonNull RecyclerView recyclerViewTopics, @NonNull TextView txtFeaturedTopic,
            @NonNull TextView txtSubscribe, @NonNull TextView txtTitle, @NonNull TextView txtTopics,
            @NonNull ConstraintLayout viewUpgrade) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.btnAllArticles = btnAllArticles;
        this.btnAllTopics = btnAllTopics;
        this.btnMore = btnMore;
        this.btnSearch = btnSearch;
        this.crdUpgrade = crdUpgrade;
        this.imgLoader = imgLoader;
        this.imgSubscribe = imgSubscribe;
        this.layoutMainLoader = layoutMainLoader;
        this.recyclerViewFeaturedArticles = recyclerViewFeaturedArticles;
        this.recyclerViewTopics = recyclerViewTopics;
        this.txtFeaturedTopic = txtFeaturedTopic;
        this.txtSubscribe = txtSubscribe;
        this.txtTitle = txtTitle;
        this.txtTopics = txtTopics;
        this.viewUpgrade = viewUpgrade;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the root has no LayoutParams from a container, as expected
        // when it becomes an activity's content view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false keeps the return value as the layout root; the
        // parent, when given, only supplies LayoutParams for it.
        View root = inflater.inflate(com.lanrotix.breastcare.R.layout.activity_main, parent, false);
        // Attaching happens manually so bind still receives the layout root; a true flag with a
        // null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Tracks the id being searched; the break targets the block below, and the code after it
        // uses this value for the error message.
        int id;
        missingId: {
            // Every lookup searches the views beneath rootView; any of the sixteen coming back
            // null ends binding at once, and later ids are never checked.
            id = com.lanrotix.breastcare.R.id.appBar;
            ConstraintLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = com.lanrotix.breastcare.R.id.btnAllArticles;
            MaterialCardView btnAllArticles = ViewBindings.findChildViewById(rootView, id);
            if (btnAllArticles == null) {
                break missingId;
            }

            id = com.lanrotix.breastcare.R.id.btnAllTopics;
            MaterialCardView btnAllTopics = ViewBindings.findChildViewById(rootView, id);
            if (btnAllTopics == null) {
                break missingId;
            }

            id = com.lanrotix.breastcare.R.id.btnMore;
            MaterialCardView btnMore = ViewBindings.findChildViewById(rootView, id);
            if (btnMore == null) {
                break missingId;
            }

            id = com.lanrotix.breastcare.R.id.btnSearch;
            MaterialCardView btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = com.lanrotix.breastcare.R.id.crdUpgrade;
            MaterialCardView crdUpgrade = ViewBindings.findChildViewById(rootView, id);
            if (crdUpgrade == null) {
                break missingId;
            }

            id = com.lanrotix.breastcare.R.id.imgLoader;
            ImageView imgLoader = ViewBindings.findChildViewById(rootView, id);
            if (imgLoader == null) {
                break missingId;
            }

            id = com.lanrotix.breastcare.R.id.imgSubscribe;
            ImageView imgSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (imgSubscribe == null) {
                break missingId;
            }

            // The lookup's result is cast to MotionLayout on assignment, so a mismatched view
            // class throws ClassCastException here rather than reaching the missing-id path.
            id = com.lanrotix.breastcare.R.id.layoutMainLoader;
            MotionLayout layoutMainLoader = ViewBindings.findChildViewById(rootView, id);
            if (layoutMainLoader == null) {
                break missingId;
            }

            // The two RecyclerViews are found by separate ids; if both ids were missing, only
            // recyclerViewFeaturedArticles would be reported because it is checked first.
            id = com.lanrotix.breastcare.R.id.recyclerViewFeaturedArticles;
            RecyclerView recyclerViewFeaturedArticles = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewFeaturedArticles == null) {
                break missingId;
            }

            id = com.lanrotix.breastcare.R.id.recyclerViewTopics;
            RecyclerView recyclerViewTopics = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewTopics == null) {
                break missingId;
            }

            id = com.lanrotix.breastcare.R.id.txtFeaturedTopic;
            TextView txtFeaturedTopic = ViewBindings.findChildViewById(rootView, id);
            if (txtFeaturedTopic == null) {
                break missingId;
            }

            id = com.lanrotix.breastcare.R.id.txtSubscribe;
            TextView txtSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (txtSubscribe == null) {
                break missingId;
            }

            id = com.lanrotix.breastcare.R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = com.lanrotix.breastcare.R.id.txtTopics;
            TextView txtTopics = ViewBindings.findChildViewById(rootView, id);
            if (txtTopics == null) {
                break missingId;
            }

            id = com.lanrotix.breastcare.R.id.viewUpgrade;
            ConstraintLayout viewUpgrade = ViewBindings.findChildViewById(rootView, id);
            if (viewUpgrade == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups returned views; the cast of rootView requires
            // the layout's top element to be a ConstraintLayout.
            return new ActivityMainBinding((ConstraintLayout) rootView, appBar, btnAllArticles, btnAllTopics, btnMore,
                    btnSearch, crdUpgrade, imgLoader, imgSubscribe, layoutMainLoader, recyclerViewFeaturedArticles,
                    recyclerViewTopics, txtFeaturedTopic, txtSubscribe, txtTitle, txtTopics, viewUpgrade);
        }
        // Gives a readable name such as "com.lanrotix.breastcare:id/appBar" instead of the
        // integer id.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries only one name: if appBar and txtTitle were both missing, id would
        // still hold appBar's id because its check breaks out first.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
