/*
 * Runs a text search against the server and lists the results; tapping a row opens
 * MessagesFragment for that row. The flow is: the keyboard's search action calls
 * fetchSearchedData, RetrofitManager calls back into onSuccess, onFailure or onApiException, and
 * onSuccess fills searchList and rebuilds the adapter. A row whose luid is neither UNLOCK nor
 * UNLOCK_TEMP opens only once PurchaseConstants.isCheatsPurchased is set. Otherwise a purchase
 * dialog is shown, and its title and text are fetched from the server on first use and then cached
 * in strDialogTitle and strDialogMsg. The host activity must be a BaseActivity, which reports
 * purchases back through onPurchased.
 */
package com.galbeto.datingappcheat.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.galbeto.datingappcheat.models.dialog.Result;
import com.galbeto.datingappcheat.models.search.SearchModel;
import com.galbeto.datingappcheat.retrofit.RequestListener;
import com.galbeto.datingappcheat.retrofit.RetrofitManager;
import com.galbeto.datingappcheat.utility.Constants;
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
 * {@link SearchFragment} a simple {@link Fragment} subclass.
 * Use the {@link SearchFragment#newInstance} factory method to
 * create an instance of this fragment.
 */

public class SearchFragment extends Fragment
        implements RequestListener, View.OnClickListener, TextView.OnEditorActionListener,
        View.OnFocusChangeListener, TextWatcher, BaseActivity.OnNotifyPurchaseListener {
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.inputSearch)
    EditText inputSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.txt_progress)
    TextView txtProgress;
    @BindView(R.id.material_progress)
    RelativeLayout materialProgress;
    @BindView(R.id.recycler_search)
    RecyclerView recyclerSearch;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; a second unbind on
     * the same binding throws IllegalStateException.
     */
    Unbinder unbinder;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Never read or set in this class. setupAdapter() adds the divider decoration only to a list
     * that has none.
     */
    boolean isItemDecorationAdded = false;
    private SearchAdapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Raw dialog entries from the GET_DIALOG_MSG response; getMsgFromList reduces them to the two
     * cached strings below.
     */
    private ArrayList<Result> dialogMsgList;
    private ArrayList<com.galbeto.datingappcheat.models.search.Result> searchList;
    private final String LOCK = "1";
    /**
     * Compared with a row's luid after trim() and ignoring case, so a luid of " 2 " matches; rows
     * matching this or UNLOCK_TEMP open without a purchase.
     */
    private final String UNLOCK = "2";
    private final String UNLOCK_TEMP = "0";
    private String TAG = getClass().getSimpleName();
    /**
     * Both stay null until the first dialog-message response arrives; a tap on a locked row
     * fetches them while both are null and reuses them afterwards.
     */
    private String strDialogMsg = null, strDialogTitle = null;

    public SearchFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment SearchFragment.
     */
    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the shared static field that fetchSearchedData and fetchDialogMsg call through, so
        // it must be set before either request is made.
        RetrofitManager.retrofitManager = RetrofitManager.getInstance();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // After this, the host is cast to BaseActivity and gets this fragment as its purchase
        // listener; a host of any other type throws ClassCastException here.
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).setOnPurchaseCompleteListener(this);
    }

    @Override
    public void onPurchased(boolean isPurchased) {
        // Only a successful purchase redraws the current rows; mAdapter is null until the first
        // search result has been shown.
        if (isPurchased) {
            if (mAdapter != null)
                mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        // Binds the annotated view fields before any of them are used below; hideLayoutProgress
        // starts the screen with the list shown and the progress overlay hidden.
        unbinder = ButterKnife.bind(this, view);
        hideLayoutProgress();
        imgSearch.setOnClickListener(this);
        inputSearch.setOnEditorActionListener(this);
        inputSearch.setOnFocusChangeListener(this);
        // Lets onTextChanged switch the search icon between a search glass and a clear button as
        // text comes and goes.
        inputSearch.addTextChangedListener(this);
        mLayoutManager = new LinearLayoutManager(getActivity());
        // Rows exist only after setupAdapter has run, so searchList is filled whenever a click
        // reaches this listener.
        recyclerSearch.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerSearch, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                {
                    // Opening Messages Page; locked entries need the cheats purchase
                    if (!searchList.get(position).getLuid().trim().equalsIgnoreCase(UNLOCK) &&
                            !searchList.get(position).getLuid().trim().equalsIgnoreCase(UNLOCK_TEMP)) {
                        // Worked case: luid "1" is locked. If the cheats are bought, the messages
                        // page replaces the container; if not, the purchase dialog is shown, or
                        // its text is first fetched and the dialog opened from onSuccess.
                        Fragment fragmentMessages = MessagesFragment.newInstance(searchList, position);
                        if (PurchaseConstants.isCheatsPurchased) {
                            Util.replaceFragment(getActivity(), fragmentMessages, null, fragmentMessages.getClass().getSimpleName(), R.id.container);
                        } else {
                            // A first tap fetches the dialog text, and getMsgFromList opens the
                            // dialog when the response arrives; later taps show the cached text at
                            // once.
                            if (strDialogMsg == null && strDialogTitle == null) {
                                fetchDialogMsg();
                            } else {
                                showMessageDialog();
                            }
                        }
                    } else {
                        // Unlocked rows ("2" or "0") open the messages page with no purchase
                        // check.
                        Fragment fragmentMessages = MessagesFragment.newInstance(searchList, position);
                        if (fragmentMessages != null) {
                            Util.replaceFragment(getActivity(), fragmentMessages, null, fragmentMessages.getClass().getSimpleName(), R.id.container);
                        }
                    }
                }
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_search:
                // Clearing the text fires onTextChanged with length 0, which turns the icon back
                // into the search glass.
                inputSearch.setText("");
                break;
        }
    }

    private void fetchSearchedData(String strSearchedItem) {
        // Hides the keyboard and shows the overlay before the request; setupAdapter or an error
        // callback hides the overlay again.
        Util.hideInputKeypad(inputSearch);
        showLayoutProgress();
        // The response comes back through the RequestListener methods of this fragment, tagged
        // GET_SEARCH_ITEMS.
        RetrofitManager.retrofitManager.getSearchedItems(strSearchedItem, SearchFragment.this,
                getActivity(), Constants.API_TYPE.GET_SEARCH_ITEMS, false);
    }

    /**
     * Sets adapter on recyclerView to show list of searched items.
     **/
    private void setupAdapter() {
        // Guards against a response arriving after the fragment has left its activity or its views
        // have been unbound.
        if (!isAdded())
            return;
        if (recyclerSearch == null) {
            return;
        }
        // A fresh adapter is built over the current searchList on every call, including after
        // clearSearchList has emptied it.
        mAdapter = new SearchAdapter(searchList);
        recyclerSearch.setHasFixedSize(true);
        recyclerSearch.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        // The divider is added once per list view, so repeated searches do not stack decorations.
        if (recyclerSearch.getItemDecorationCount() == 0)
            recyclerSearch.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recyclerSearch.setItemAnimator(new DefaultItemAnimator());
        recyclerSearch.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        // Ends the loading state that fetchSearchedData started.
        hideLayoutProgress();
    }

    @Override
    public void onSuccess(Response<ResponseBody> response, Constants.API_TYPE api_type) {
        String strResponse = null;
        try {
            // The body can be read only once, so it is read into a string before the request type
            // picks the model to parse.
            strResponse = response.body().string();
            if (api_type == Constants.API_TYPE.GET_SEARCH_ITEMS) {
                SearchModel searchModel = new Gson().fromJson(strResponse, SearchModel.class);
                searchList = (ArrayList<com.galbeto.datingappcheat.models.search.Result>) searchModel.getResult();
                // The list is stored even when detached, but the views are touched only while the
                // fragment is added.
                if (isAdded())
                    setupAdapter();
            } else if (api_type == Constants.API_TYPE.GET_DIALOG_MSG) {
                DialogMsgModel dialogMsgModel = new Gson().fromJson(strResponse, DialogMsgModel.class);
                dialogMsgList = (ArrayList<com.galbeto.datingappcheat.models.dialog.Result>) dialogMsgModel.getResult();
                // Opening the purchase dialog needs an attached activity, so a late response only
                // stores the list.
                if (isAdded()) {
                    getMsgFromList();
                }
            }
        } catch (IOException e) {
            // A failed body read still ends the loading state so the overlay does not stay up.
            hideLayoutProgress();
            e.printStackTrace();
            Util.DEBUG_LOG(Log.VERBOSE, TAG, "Exception in onSuccess :" + Log.getStackTraceString(e));
        }
    }

    @Override
    public void onFailure(Response<ResponseBody> response, Constants.API_TYPE api_type) {
        hideLayoutProgress();
        // Shows the HTTP status message from the response, whichever request failed.
        Dialogs.showAlert(getActivity(), response.message());
    }

    @Override
    public void onApiException(APIError error, Response<ResponseBody> response, Constants.API_TYPE api_type) {
        hideLayoutProgress();
        // Only a failed search clears the old results and shows the server's error text; a failed
        // dialog-message request just hides the overlay.
        if (api_type == Constants.API_TYPE.GET_SEARCH_ITEMS) {
            clearSearchList();
            Dialogs.showAlert(getActivity(), error.getResult());
        }
    }

    private void clearSearchList() {
        // Before any search has succeeded there is no list and nothing to clear.
        if (searchList != null) {
            searchList.clear();
            setupAdapter();
        }
    }

    /**
     * <p>Shows progress bar and hides search results list.</p>
     */
    public void showLayoutProgress() {
        // After onDestroyView the bound fields are null; the resulting exception is caught and
        // only its trace is printed.
        try {
            materialProgress.setVisibility(View.VISIBLE);
            txtProgress.setText(R.string.MSG_SEARCH);
            recyclerSearch.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides progressbar and shows search results list.
     */
    public void hideLayoutProgress() {
        // As with showLayoutProgress, a call after the views are unbound is caught instead of
        // crashing.
        try {
            materialProgress.setVisibility(View.GONE);
            recyclerSearch.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field, after which showLayoutProgress and hideLayoutProgress only
        // print a stack trace.
        unbinder.unbind();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is consumed; any other action returns false and is
        // handled elsewhere.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String strSearchedItem = inputSearch.getText().toString();
            // Text that Util.checkEmptyString rejects sends no request and only closes the
            // keyboard.
            if (!(Util.checkEmptyString(strSearchedItem)))
                fetchSearchedData(strSearchedItem);
            else
                Util.hideInputKeypad(v);
            return true;
        }
        return false;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Closes the keyboard whenever the search field loses focus.
        if (!hasFocus) {
            Util.hideInputKeypad(v);
        }
    }


    /**
     * Fetches dialog message/title which is displayed to user while purchasing
     * premium cheats.
     */
    private void fetchDialogMsg() {
        // The reply arrives in onSuccess as GET_DIALOG_MSG, which then calls getMsgFromList.
        RetrofitManager.retrofitManager.getDialogMessage(SearchFragment.this, getActivity(),
                Constants.API_TYPE.GET_DIALOG_MSG, true);
    }

    public void getMsgFromList() {
        // Each pass overwrites the two strings, so with entries A and B the dialog shows B's title
        // and message; an empty list leaves them as they were, and the dialog still opens.
        for (int i = 0; i < dialogMsgList.size(); i++) {
            strDialogMsg = dialogMsgList.get(i).getMessage();
            strDialogTitle = dialogMsgList.get(i).getTitle();
        }
        showMessageDialog();
    }

    private void showMessageDialog() {
        OnDialogDismiss onDialogDismiss = new OnDialogDismiss() {
            @Override
            public void OnDismissed(boolean decision) {
                // Only a positive choice starts the purchase, whose result comes back through
                // onPurchased.
                if (decision) {
                    ((BaseActivity) getActivity()).purchaseCheats();
                }
            }
        };
        Dialogs.purchaseContinueWithListener(getActivity(), strDialogTitle, strDialogMsg, onDialogDismiss);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An empty field shows the search icon and any text shows the clear icon, which onClick
        // uses to empty the field.
        if (s.length() == 0)
            imgSearch.setImageResource(android.R.drawable.ic_menu_search);
        else
            imgSearch.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
