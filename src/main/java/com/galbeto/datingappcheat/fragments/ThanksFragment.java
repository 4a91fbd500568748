/*
 * Shows a thanks web page in a WebView, with a progress overlay while each page loads. The page is
 * loaded in onCreateView, and the overlay is shown in onPageStarted and hidden in onPageFinished
 * of the inner WebViewClient. Links to any other address are handed to another app. The fragment
 * also sets up the toolbar, hides two menu items, pops the back stack on home, and requires its
 * host to implement OnActivityNotified.
 */
package com.galbeto.datingappcheat.fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galbeto.datingappcheat.R;
import com.galbeto.datingappcheat.interfaces.OnActivityNotified;

/**
 * {@link ThanksFragment} a simple {@link Fragment} subclass.
 * Use the {@link ThanksFragment#newInstance} factory method to
 * create an instance of this fragment.
 */

public class ThanksFragment extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.thanksWebView)
    WebView thanksWebView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.txt_progress)
    TextView txtProgress;
    @BindView(R.id.material_progress)
    RelativeLayout materialProgress;
    /**
     * Taken from the host in onAttach; attaching to a host that does not implement the interface
     * throws RuntimeException.
     */
    private OnActivityNotified mNotifyListener;

    public ThanksFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment ThanksFragment.
     */
    public static ThanksFragment newInstance() {
        return new ThanksFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes onPrepareOptionsMenu and onOptionsItemSelected get called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_thanks, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Runs right after binding, so thanksWebView is non-null for the whole setup.
        showWebView();
        return view;
    }

    private void showWebView() {
        // Mixed-content settings exist only from API 21. Plain-HTTP content on a secure page is
        // blocked, since the page runs JavaScript.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            thanksWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // The client must be set before loadUrl so the first page load already drives the progress
        // overlay.
        thanksWebView.setWebViewClient(new myWebClient());
        // Uses a cached copy even if it has expired and goes to the network only when nothing is
        // cached.
        thanksWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        thanksWebView.getSettings().setJavaScriptEnabled(true);
        // The same string resource is what shouldOverrideUrlLoading compares against to keep
        // navigation inside the view.
        thanksWebView.loadUrl(getActivity().getString(R.string.THANKS_URL));
        thanksWebView.getSettings().setBuiltInZoomControls(true);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Assumes the host's menu contains both items; findItem returns null for a missing id and
        // the call would throw.
        menu.findItem(R.id.action_copy).setVisible(false);
        menu.findItem(R.id.action_favorite).setVisible(false);
    }

    /**
     * Shows progress bar before webview loads url.
     */
    public void showLayoutProgress() {
        // The try/catch covers calls after onDestroyView, when the bound views are null.
        try {
            materialProgress.setVisibility(View.VISIBLE);
            txtProgress.setText(R.string.WAIT);
            thanksWebView.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides progress bar after webview loads url.
     */
    public void hideLayoutProgress() {
        try {
            materialProgress.setVisibility(View.GONE);
            thanksWebView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Every item is reported as handled by returning true, but only home does anything: it
        // pops the back stack.
        if (id == android.R.id.home) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Above API 22 this returns early and leaves the check to onAttach(Context).
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1)
            return;
        if (activity instanceof OnActivityNotified) {
            mNotifyListener = (OnActivityNotified) activity;
        } else {
            throw new RuntimeException(activity.toString()
                    + " must implement OnActivityNotified");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Same contract as the Activity overload: the host must implement OnActivityNotified.
        if (context instanceof OnActivityNotified) {
            mNotifyListener = (OnActivityNotified) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnActivityNotified");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Installs the activity's toolbar as the action bar and titles it; the host must be an
        // AppCompatActivity with a toolbarMain view.
        Toolbar toolbarMain = getActivity().findViewById(R.id.toolbarMain);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbarMain);
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.THANKS));
    }

    /**
     * Routes navigation and drives the progress overlay during page loads.
     */
    public class myWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Any url other than the thanks page is opened outside the app, when an app handles it
            if (url == null || !url.equalsIgnoreCase(getString(R.string.THANKS_URL))) {
                // Any address other than the thanks URL (compared ignoring case) goes to a viewing
                // app. If none is installed the ActivityNotFoundException is swallowed, and
                // returning true still keeps the WebView from loading it.
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            } else {
                // The thanks URL itself is loaded into this same view.
                view.loadUrl(url);
            }
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Every page load, including the first, hides the WebView behind the wait message
            // until onPageFinished.
            showLayoutProgress();
            super.onPageStarted(view, url, favicon);
        }


        @Override
        public void onPageFinished(WebView view, String url) {

            // Reveals the page once loading ends.
            hideLayoutProgress();
            super.onPageFinished(view, url);
        }

    }
}
