/*
 * Connects ConversationFragment's four view fields to views in the inflated layout, and clears
 * them when the fragment calls unbind from onDestroyView.
 */
package com.galbeto.datingappcheat.fragments;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbeto.datingappcheat.R;

public class ConversationFragment_ViewBinding implements Unbinder {

    private ConversationFragment target;

    @UiThread
    public ConversationFragment_ViewBinding(ConversationFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has
        // another type, so the layout must contain all four views.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.txtProgress = Utils.findRequiredViewAsType(source, R.id.txt_progress, "field 'txtProgress'", TextView.class);
        target.materialProgress = Utils.findRequiredViewAsType(source, R.id.material_progress, "field 'materialProgress'", RelativeLayout.class);
        target.expandConversationList = Utils.findRequiredViewAsType(source, R.id.expandConverList, "field 'expandConversationList'", ExpandableListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConversationFragment target = this.target;
        // target is cleared on the first call, so a second unbind throws rather than clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.txtProgress = null;
        target.materialProgress = null;
        target.expandConversationList = null;
    }
}
