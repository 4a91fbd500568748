/*
 * Connects CategoriesFragment's flow layout, progress bar, progress text and progress container to
 * views in the inflated layout, and clears those fields again on unbind. Each lookup requires the
 * id to exist with the expected type, so a bad layout fails when binding rather than later.
 */
package com.galbeto.datingappcheat.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbeto.datingappcheat.R;
import com.galbeto.datingappcheat.widgets.HorizontalFlowLayout;

public class CategoriesFragment_ViewBinding implements Unbinder {
  private CategoriesFragment target;

  @UiThread
  public CategoriesFragment_ViewBinding(CategoriesFragment target, View source) {
    this.target = target;

    // The flow layout is looked up as the app's HorizontalFlowLayout; a view of another type under
    // this id makes binding throw.
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", HorizontalFlowLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.txtProgress = Utils.findRequiredViewAsType(source, R.id.txt_progress, "field 'txtProgress'", TextView.class);
    target.materialProgress = Utils.findRequiredViewAsType(source, R.id.material_progress, "field 'materialProgress'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoriesFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws IllegalStateException rather
    // than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, CategoriesFragment sees null view fields; addDynamicTags checks flowLayout for
    // null for this reason.
    target.flowLayout = null;
    target.progressBar = null;
    target.txtProgress = null;
    target.materialProgress = null;
  }
}
