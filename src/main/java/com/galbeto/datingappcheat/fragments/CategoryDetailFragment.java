/*
 * Fetches the search items for the tag title given to newInstance, lists them through
 * SearchAdapter, and sends each tap either to MessagesFragment in R.id.container or into the
 * purchase flow. RetrofitManager replies come back through the RequestListener methods, split by
 * API_TYPE: GET_SEARCH_ITEMS fills itemList and builds the adapter, while GET_DIALOG_MSG caches
 * the dialog text and shows the purchase dialog. The fragment registers with BaseActivity as a
 * purchase listener so that a successful purchase redraws the list. ButterKnife binds the view
 * fields in onCreateView and clears them in onDestroyView, which is why the view helpers check for
 * null.
 */
package com.galbeto.datingappcheat.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galbeto.datingappcheat.Activities.BaseActivity;
import com.galbeto.datingappcheat.R;
import com.galbeto.datingappcheat.adapters.SearchAdapter;
import com.galbeto.datingappcheat.interfaces.OnDialogDismiss;
import com.galbeto.datingappcheat.models.APIError;
import com.galbeto.datingappcheat.models.dialog.DialogMsgModel;
import com.galbeto.datingappcheat.models.search.Result;
import com.galbeto.datingappcheat.models.search.SearchModel;
import com.galbeto.datingappcheat.retrofit.RequestListener;
import com.galbeto.datingappcheat.retrofit.RetrofitManager;
import com.galbeto.datingappcheat.utility.Constants.API_TYPE;
import com.galbeto.datingappcheat.utility.Dialogs;
import com.galbeto.datingappcheat.utility.PurchaseConstants;
import com.galbeto.datingappcheat.utility.RecyclerTouchListener;
import com.galbeto.datingappcheat.utility.Util;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Lists the items of one category, searched by the category's tag title. Tapping an open item
 * opens the messages screen; a locked one offers the purchase instead.
 */
public class CategoryDetailFragment extends Fragment implements RequestListener, BaseActivity.OnNotifyPurchaseListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.material_progress)
    RelativeLayout materialProgress;
    @BindView(R.id.txt_progress)
    TextView txtProgress;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Holds the binding made in onCreateView; onDestroyView unbinds it, which nulls the view
     * fields and throws if it runs twice.
     */
    Unbinder unbinder;
    private static final String ARG_TAG_TITLE = "tag_title";
    /**
     * An item opens without a purchase when its trimmed luid equals "2" or "0", compared ignoring
     * case.
     */
    private final String UNLOCK = "2";
    private final String UNLOCK_TEMP = "0";
    private String TAG = getClass().getSimpleName();
    private RetrofitManager retrofitManager = null;
    private SearchAdapter mAdapter;
    private String tagTitle;
    /**
     * Null until the items arrive; then kept, so that coming back to this screen does not fetch
     * again.
     */
    private ArrayList<Result> itemList = null;
    /**
     * Both stay null until the first GET_DIALOG_MSG reply; after that a locked tap shows the
     * dialog from these fields without a new request.
     */
    private String strDialogMsg = null, strDialogTitle = null;

    public static CategoryDetailFragment newInstance(String tagTitle) {
        CategoryDetailFragment fragment = new CategoryDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TAG_TITLE, tagTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tagTitle = getArguments().getString(ARG_TAG_TITLE);
        }
        // getInstance returns the shared RetrofitManager, creating it on first use.
        retrofitManager = RetrofitManager.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_all, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Taps reach this only once the list is shown, so itemList is set; the luid must
                // be non-null because it is trimmed, and a luid of " 2 " trims to "2" and opens.
                String luid = itemList.get(position).getLuid().trim();
                // The purchase flag, set by BaseActivity.purchaseCheats, opens every item whatever
                // its luid.
                if (luid.equalsIgnoreCase(UNLOCK) || luid.equalsIgnoreCase(UNLOCK_TEMP) || PurchaseConstants.isCheatsPurchased) {
                    Fragment fragment = MessagesFragment.newInstance(itemList, position);
                    Util.replaceFragment(getActivity(), fragment, null, fragment.getClass().getSimpleName(), R.id.container);
                } else if (strDialogMsg == null && strDialogTitle == null) {
                    // The first locked tap fetches the dialog text with a progress dialog
                    // (showProgress true), and onSuccess then shows the purchase dialog.
                    retrofitManager.getDialogMessage(CategoryDetailFragment.this, getActivity(), API_TYPE.GET_DIALOG_MSG, true);
                } else {
                    showMessageDialog();
                }
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
        // The first load uses the inline progress layout rather than a progress dialog, since
        // showProgress is false here.
        if (itemList == null) {
            showLayoutProgress();
            retrofitManager.getSearchedItems(tagTitle, this, getActivity(), API_TYPE.GET_SEARCH_ITEMS, false);
        } else {
            setupAdapter();
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Registration runs on each view creation; BaseActivity skips a listener already in its
        // list, so coming back to this screen does not add it twice.
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).setOnPurchaseCompleteListener(this);
    }

    @Override
    public void onPurchased(boolean isPurchased) {
        // A failed purchase changes nothing here; mAdapter is null before the items arrive, and
        // the adapter built later reads the purchase flag as it binds.
        if (isPurchased && mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void setupAdapter() {
        // The reply can arrive after the fragment is detached or its view unbound; itemList is
        // already stored by then, so the next view builds the list from it.
        if (!isAdded() || recyclerView == null) {
            return;
        }
        mAdapter = new SearchAdapter(itemList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // setupAdapter runs once per created view, on a fresh RecyclerView, so only one divider
        // decoration is added each time.
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        hideLayoutProgress();
    }

    private void showMessageDialog() {
        // Choosing to continue calls purchaseCheats, and its result comes back to onPurchased
        // through BaseActivity.
        Dialogs.purchaseContinueWithListener(getActivity(), strDialogTitle, strDialogMsg, new OnDialogDismiss() {
            @Override
            public void OnDismissed(boolean isContinue) {
                if (isContinue) {
                    ((BaseActivity) getActivity()).purchaseCheats();
                }
            }
        });
    }

    @Override
    public void onSuccess(Response<ResponseBody> response, API_TYPE apiType) {
        try {
            // RetrofitManager passes a copy of the body that can still be read, and reading it
            // consumes it, so it is read exactly once here.
            String json = response.body().string();
            if (apiType == API_TYPE.GET_SEARCH_ITEMS) {
                // Gson fills a List field with an ArrayList, which this cast relies on.
                itemList = (ArrayList<Result>) new Gson().fromJson(json, SearchModel.class).getResult();
                setupAdapter();
            } else if (apiType == API_TYPE.GET_DIALOG_MSG && isAdded()) {
                // The last entry's title and message are kept, as on the other lists.
                for (com.galbeto.datingappcheat.models.dialog.Result msg : new Gson().fromJson(json, DialogMsgModel.class).getResult()) {
                    strDialogMsg = msg.getMessage();
                    strDialogTitle = msg.getTitle();
                }
                // An empty result list leaves both fields null, so the next locked tap requests
                // the text again.
                showMessageDialog();
            }
        } catch (IOException e) {
            // A read error is only logged; the progress layout is left as it was.
            Util.DEBUG_LOG(Log.VERBOSE, TAG, "Exception in onSuccess :" + Log.getStackTraceString(e));
        }
    }

    @Override
    public void onFailure(Response<ResponseBody> response, API_TYPE apiType) {
        // An HTTP error only swaps the progress layout for the list, which stays empty when
        // nothing was loaded.
        hideLayoutProgress();
    }

    @Override
    public void onApiException(APIError error, Response<ResponseBody> response, API_TYPE apiType) {
        // Only a failed item search raises an alert; a failed dialog-text request just hides the
        // progress layout, and with no reply the message is the app's own text.
        hideLayoutProgress();
        if (apiType == API_TYPE.GET_SEARCH_ITEMS) {
            Dialogs.showAlert(getActivity(), error.getResult());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, which the progress helpers and setupAdapter check
        // for.
        unbinder.unbind();
    }

    public void showLayoutProgress() {
        // The fields are bound and cleared together, so checking materialProgress alone covers the
        // others.
        if (materialProgress != null) {
            materialProgress.setVisibility(View.VISIBLE);
            txtProgress.setText(R.string.MSG_ITEMS);
            recyclerView.setVisibility(View.GONE);
        }
    }

    public void hideLayoutProgress() {
        if (materialProgress != null) {
            materialProgress.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
