/*
 * Fills the two view fields of a DummyAdapter.ViewHolder from one item view and can clear them
 * again. The constructor finds each view by id in source, and unbind nulls both fields. A second
 * unbind call throws.
 */
package com.galbeto.datingappcheat.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbeto.datingappcheat.R;

public class DummyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind nulls this, and that null is how a repeated unbind is
   * detected.
   */
  private DummyAdapter.ViewHolder target;

  @UiThread
  public DummyAdapter$ViewHolder_ViewBinding(DummyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtCheatLines = Utils.findRequiredViewAsType(source, R.id.txtCheatLines, "field 'txtCheatLines'", TextView.class);
    target.imgLocked = Utils.findRequiredViewAsType(source, R.id.imgLocked, "field 'imgLocked'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DummyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCheatLines = null;
    target.imgLocked = null;
  }
}
