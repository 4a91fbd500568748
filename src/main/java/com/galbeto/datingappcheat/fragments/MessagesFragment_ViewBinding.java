/*
 * Assigns MessagesFragment's six view fields from the view it is given and sets them back to null
 * in unbind. It keeps a reference to the fragment only between those two calls, and the fields it
 * writes must not be private.
 */
package com.galbeto.datingappcheat.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbeto.datingappcheat.R;

/**
 * Binds the MessagesFragment views by id. Every view is required, so a missing id or a wrong type
 * fails at bind time.
 */
public class MessagesFragment_ViewBinding implements Unbinder {
  private MessagesFragment target;

  @UiThread
  public MessagesFragment_ViewBinding(MessagesFragment target, View source) {
    // The target is kept only so that unbind can reach the same fields later.
    this.target = target;

    target.ll_MessageRoot = Utils.findRequiredViewAsType(source, R.id.ll_MessageRoot, "field 'll_MessageRoot'", LinearLayout.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.txtCopyText = Utils.findRequiredViewAsType(source, R.id.txtCopyText, "field 'txtCopyText'", TextView.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.imgLeft, "field 'imgLeft'", ImageView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.imgRight, "field 'imgRight'", ImageView.class);
    target.webAdds = Utils.findRequiredViewAsType(source, R.id.webAdds, "field 'webAdds'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessagesFragment target = this.target;
    // Because the target is cleared on the line below, a second unbind throws
    // IllegalStateException, so callers unbind exactly once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these view fields sees null until the fragment is bound again.
    target.ll_MessageRoot = null;
    target.txtDescription = null;
    target.txtCopyText = null;
    target.imgLeft = null;
    target.imgRight = null;
    target.webAdds = null;
  }
}
