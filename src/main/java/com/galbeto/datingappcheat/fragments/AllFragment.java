/*
 * Shows a list of opener items fetched from the server, lets the user open one in
 * MessagesFragment, and asks for a purchase when the item is locked. The list is requested when
 * the view is created with no cached items, then sorted and handed to AllOpenersAdapter; later
 * view recreations reuse the cached list without a new request. Tapping a locked row while cheats
 * are unpurchased loads the dialog text once, then shows a purchase dialog that calls into the
 * host BaseActivity. Both server calls report back through the single onSuccess/onFailure pair,
 * told apart by API_TYPE.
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
import com.galbeto.datingappcheat.adapters.AllOpenersAdapter;
import com.galbeto.datingappcheat.interfaces.OnDialogDismiss;
import com.galbeto.datingappcheat.models.APIError;
import com.galbeto.datingappcheat.models.DummyModel;
import com.galbeto.datingappcheat.models.all.AllOpenersModel;
import com.galbeto.datingappcheat.models.dialog.DialogMsgModel;
import com.galbeto.datingappcheat.models.dialog.Result;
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
import java.util.Collections;
import java.util.Comparator;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class AllFragment extends Fragment implements RequestListener, BaseActivity.OnNotifyPurchaseListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.material_progress)
    RelativeLayout materialProgress;
    @BindView(R.id.txt_progress)
    TextView txtProgress;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    Unbinder unbinder;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String BUNDLE_RECYCLER_LAYOUT = "classname.recycler.layout";
    private RetrofitManager retrofitManager = null;
    private AllOpenersAdapter mAdapter;
    private String TAG = getClass().getSimpleName();
    private String mParam1;
    private String mParam2;
    /**
     * Sorted items from the last successful GET_ALL_ITEMS reply; null until then, which is what
     * makes onCreateView start a request.
     */
    private ArrayList<com.galbeto.datingappcheat.models.all.Result> al_AllItems = null;
    private ArrayList<DummyModel> dummyModelList;
    /**
     * Lock codes compared against each item's trimmed luid, ignoring case; "2" and "0" both count
     * as open, and any other value means locked.
     */
    private final String LOCK = "1";
    private final String UNLOCK = "2";
    private final String UNLOCK_TEMP = "0";
    private Fragment fragment = null;
    /**
     * Dialog text from GET_DIALOG_MSG, kept so that later locked taps show the dialog at once
     * instead of requesting it again.
     */
    private ArrayList<Result> dialogMsgList;
    private String strDialogMsg = null;
    private String strDialogTitle = null;

    /**
     * Both strings travel in the arguments Bundle, so the framework can restore them when it
     * recreates the fragment.
     */
    public static AllFragment newInstance(String param1, String param2) {
        AllFragment fragment = new AllFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Registers for purchase callbacks before any view exists; the host must be a BaseActivity, or
     * the cast throws ClassCastException.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        ((BaseActivity) getActivity()).setOnPurchaseCompleteListener(this);
        retrofitManager = RetrofitManager.getInstance();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * A completed purchase rebinds every row, so the adapter can draw the new state; a false
     * result or a missing adapter changes nothing.
     */
    @Override
    public void onPurchased(boolean isPurchased) {
        if (isPurchased) {
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_all, container, false);
        ButterKnife.bind(this, rootView);
        // Touch handling is attached to the RecyclerView itself, so the tapped position indexes
        // straight into al_AllItems.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // For example, luid " 0 " trims to "0", matches UNLOCK_TEMP, and opens at once;
                // "1" falls through to the purchase check.
                if (al_AllItems.get(position).getLuid().trim().equalsIgnoreCase(UNLOCK) || al_AllItems.get(position).getLuid().trim().equalsIgnoreCase(UNLOCK_TEMP)) {
                    fragment = MessagesFragment.newInstance(al_AllItems, position);
                    launchFragment(fragment);
                } else {
                    if (PurchaseConstants.isCheatsPurchased) {
                        fragment = MessagesFragment.newInstance(al_AllItems, position);
                        launchFragment(fragment);
                    } else {
                        // Both strings are still null only when no dialog reply has arrived yet;
                        // the reply then shows the dialog itself through getMsgFromList.
                        if (strDialogMsg == null && strDialogTitle == null) {
                            fetchDialogMsg();
                        } else {
                            showMessageDialog();
                        }
                    }

                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // The fragment instance can outlive its view, so a cached list is rebound to the new
        // RecyclerView without another request.
        if (al_AllItems == null) {
            fetchAllItems();
        } else {
            setupAdapter();
        }

        return rootView;
    }

    /**
     * Uses the fragment's class name as the tag for the replacement in R.id.container.
     */
    private void launchFragment(Fragment fragment) {
        if (fragment != null) {
            Util.replaceFragment(getActivity(), fragment, null, fragment.getClass().getSimpleName(), R.id.container);
        }
    }

    private void showMessageDialog() {
        // Only the positive button starts the purchase; after it finishes, onPurchased refreshes
        // the list.
        OnDialogDismiss dialogDismiss = new OnDialogDismiss() {
            @Override
            public void OnDismissed(boolean isPositiveBtnClick) {
                if (isPositiveBtnClick) {
                    ((BaseActivity) getActivity()).purchaseCheats();
                }
            }
        };
        Dialogs.purchaseContinueWithListener(getActivity(), strDialogTitle, strDialogMsg, dialogDismiss);
    }

    private void fetchDialogMsg() {
        retrofitManager.getDialogMessage(this, getActivity(), API_TYPE.GET_DIALOG_MSG, true);
    }

    /**
     * Shows the progress layout first so the empty list is hidden until onSuccess or onFailure
     * hides it again.
     */
    private void fetchAllItems() {
        if (retrofitManager != null) {
            showLayoutProgress();
            retrofitManager.getAllOpenerItems("0", "0", "1", "0", this, getContext(), API_TYPE.GET_ALL_ITEMS, false);
        }
    }

    public void setupAdapter() {

        // Also reached from the network callback, which can arrive after the fragment has been
        // detached.
        if (!isAdded()) {
            return;
        }

        if (getActivity() == null) {
            ((BaseActivity) getActivity()).showToast("getActivity is null");
            return;
        }

        // A new adapter, layout manager and divider are set up on each call, since a recreated
        // view comes with a fresh RecyclerView.
        mAdapter = new AllOpenersAdapter(al_AllItems);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(mAdapter);
        hideLayoutProgress();
    }

    @Override
    public void onSuccess(Response<ResponseBody> response, API_TYPE apiType) {
        try {
            // The body is read once into a string; an IOException here is only logged, and for
            // GET_ALL_ITEMS the progress layout then stays visible.
            String json = response.body().string();
            if (apiType == API_TYPE.GET_ALL_ITEMS) {
                Gson gson = new Gson();
                AllOpenersModel allOpenersModel = gson.fromJson(json, AllOpenersModel.class);

                // The unchecked cast assumes Gson produced an ArrayList for the result list.
                al_AllItems = (ArrayList) allOpenersModel.getResult();
                sortArraylist(al_AllItems);
                // A reply that arrives while detached still caches the sorted list, and the next
                // onCreateView binds it.
                if (isAdded()) {
                    hideLayoutProgress();
                    setupAdapter();
                }
            } else if (apiType == API_TYPE.GET_DIALOG_MSG) {
                Gson gson = new Gson();
                DialogMsgModel model = gson.fromJson(json, DialogMsgModel.class);
                // When detached, the list is stored but the dialog fields stay null, so the next
                // locked tap requests the text again.
                dialogMsgList = (ArrayList) model.getResult();
                if (isAdded()) {
                    getMsgFromList();
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
            Util.DEBUG_LOG(Log.VERBOSE, TAG, "Exception in onSuccess :" + Log.getStackTraceString(e));
        }

    }

    /**
     * Sorts in place by sortOrder compared as text, ignoring case, so "10" comes before "2"; a
     * null sortOrder on the left item throws NullPointerException.
     */
    private void sortArraylist(ArrayList<com.galbeto.datingappcheat.models.all.Result> al_AllItems) {
        Collections.sort(al_AllItems, new Comparator<com.galbeto.datingappcheat.models.all.Result>() {
            public int compare(com.galbeto.datingappcheat.models.all.Result s1, com.galbeto.datingappcheat.models.all.Result s2) {
                return s1.getSortOrder().compareToIgnoreCase(s2.getSortOrder());
            }
        });
    }

    /**
     * Only the progress layout is hidden, leaving an empty list; the next view creation retries
     * because al_AllItems is still null.
     */
    @Override
    public void onFailure(Response<ResponseBody> response, API_TYPE apiType) {
        hideLayoutProgress();
    }

    @Override
    public void onApiException(APIError error, Response<ResponseBody> response, API_TYPE apiType) {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Any exception, such as views that were never bound, is caught and logged rather than thrown.
     */
    public void showLayoutProgress() {
        try {
            materialProgress.setVisibility(View.VISIBLE);
            txtProgress.setText(R.string.MSG_ITEMS);
            recyclerView.setVisibility(View.GONE);
        } catch (Exception e) {
            Util.DEBUG_LOG(1, TAG, "Exception showProgress AllFrag :" + Log.getStackTraceString(e));
        }

    }

    public void hideLayoutProgress() {
        try {
            materialProgress.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            Util.DEBUG_LOG(1, TAG, "Exception hidPprogress AllFrag :" + Log.getStackTraceString(e));
        }

    }

    /**
     * The loop overwrites the fields on each pass, so the last entry's title and message win; an
     * empty list leaves them as they were, and the dialog is still shown.
     */
    public void getMsgFromList() {
        for (int i = 0; i < dialogMsgList.size(); i++) {
            strDialogMsg = dialogMsgList.get(i).getMessage();
            strDialogTitle = dialogMsgList.get(i).getTitle();
        }
        showMessageDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
