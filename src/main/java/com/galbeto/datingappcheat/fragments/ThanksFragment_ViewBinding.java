/*
 * Binds ThanksFragment's web view and progress views to an inflated layout and clears them again.
 * The constructor keeps the fragment as target and finds each view with findRequiredViewAsType.
 * unbind nulls those four fields and the target, so a second unbind fails.
 */
package com.galbeto.datingappcheat.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbeto.datingappcheat.R;

public class ThanksFragment_ViewBinding implements Unbinder {
  private ThanksFragment target;

  @UiThread
  public ThanksFragment_ViewBinding(ThanksFragment target, View source) {
    this.target = target;

    // Fails with an error naming thanksWebView if the layout lacks this id or holds another type
    // there.
    target.thanksWebView = Utils.findRequiredViewAsType(source, R.id.thanksWebView, "field 'thanksWebView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.txtProgress = Utils.findRequiredViewAsType(source, R.id.txt_progress, "field 'txtProgress'", TextView.class);
    target.materialProgress = Utils.findRequiredViewAsType(source, R.id.material_progress, "field 'materialProgress'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThanksFragment target = this.target;
    // A binding can be released once; a repeated unbind throws here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, showLayoutProgress and hideLayoutProgress in the fragment hit null views and
    // only print a trace.
    target.thanksWebView = null;
    target.progressBar = null;
    target.txtProgress = null;
    target.materialProgress = null;
  }
}
