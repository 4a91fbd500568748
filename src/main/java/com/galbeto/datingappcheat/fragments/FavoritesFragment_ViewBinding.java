/*
 * Assigns FavoritesFragment's five bound view fields from the inflated layout and clears them on
 * unbind, which the fragment calls from onDestroyView.
 */
package com.galbeto.datingappcheat.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbeto.datingappcheat.R;

public class FavoritesFragment_ViewBinding implements Unbinder {

    private FavoritesFragment target;

    @UiThread
    public FavoritesFragment_ViewBinding(FavoritesFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has
        // another type, so fragment_favorites must contain all five views.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.txtProgress = Utils.findRequiredViewAsType(source, R.id.txt_progress, "field 'txtProgress'", TextView.class);
        target.materialProgress = Utils.findRequiredViewAsType(source, R.id.material_progress, "field 'materialProgress'", RelativeLayout.class);
        target.recyclerFavorites = Utils.findRequiredViewAsType(source, R.id.recycler_favorites, "field 'recyclerFavorites'", RecyclerView.class);
        target.txtError = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txtError'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FavoritesFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields, so a repeated unbind throws IllegalStateException
        // rather than clearing the fields twice.
        this.target = null;

        target.progressBar = null;
        target.txtProgress = null;
        target.materialProgress = null;
        target.recyclerFavorites = null;
        target.txtError = null;
    }
}
