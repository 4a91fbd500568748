/*
 * Loads the list of tags from the server and shows each one as a clickable chip in a flow layout;
 * tapping a chip opens CategoryDetailFragment for that tag's title. Loading starts the first time
 * the page becomes visible to the user, and the result is cached in the fragment, so later
 * visibility changes or recreated views rebuild the chips without another request. Progress and
 * error display go through the same RequestListener callbacks, and views are unbound in
 * onDestroyView.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galbeto.datingappcheat.R;
import com.galbeto.datingappcheat.models.APIError;
import com.galbeto.datingappcheat.models.tags.Result;
import com.galbeto.datingappcheat.models.tags.Tags;
import com.galbeto.datingappcheat.retrofit.RequestListener;
import com.galbeto.datingappcheat.retrofit.RetrofitManager;
import com.galbeto.datingappcheat.utility.Constants.API_TYPE;
import com.galbeto.datingappcheat.utility.Dialogs;
import com.galbeto.datingappcheat.utility.Util;
import com.galbeto.datingappcheat.widgets.HorizontalFlowLayout;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class CategoriesFragment extends Fragment implements RequestListener, View.OnClickListener{
    @BindView(R.id.flowLayout)
    HorizontalFlowLayout flowLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.txt_progress)
    TextView txtProgress;
    @BindView(R.id.material_progress)
    RelativeLayout materialProgress;
    Unbinder unbinder;

    private View mView;
    private RetrofitManager retrofitManager = null;
    private String TAG = getClass().getSimpleName();
    /**
     * Null until the first GET_TAG_LIST reply; this null check is what decides between fetching
     * and just rebuilding chips.
     */
    private ArrayList<Result> al_TagList = null;

    public static CategoriesFragment newInstance() {
        return new CategoriesFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        retrofitManager = RetrofitManager.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_catagories, container, false);
        unbinder = ButterKnife.bind(this, mView);
        // A new view of a page whose tags are cached gets its chips at once, since the visible
        // hint may have come before the view.
        if (al_TagList != null) {
            addDynamicTags();
        }
        return mView;
    }

    /**
     * Called by a pager when this page becomes visible or hidden; it can come before attachment,
     * which the getActivity and isAdded checks guard against.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getActivity() != null && isAdded() && isVisibleToUser) {
            if (al_TagList == null){
                fetchTags();
            } else{
                addDynamicTags();
            }
        }
    }

    /**
     * Shows progress before the request so the empty flow layout stays hidden until a callback
     * hides it.
     */
    private void fetchTags() {
        showLayoutProgress();
        retrofitManager.getTagList(this, getActivity(), API_TYPE.GET_TAG_LIST, false);
    }

    @Override
    public void onSuccess(Response<ResponseBody> response, API_TYPE apiType) {
        try {
            // Progress is hidden before parsing, so a read failure below still leaves the layout
            // visible.
            hideLayoutProgress();
            String json = response.body().string();
            Util.DEBUG_LOG(1, TAG, json);
            if (apiType==API_TYPE.GET_TAG_LIST){
                Gson gson = new Gson();
                Tags tags = gson.fromJson(json, Tags.class);
                al_TagList = (ArrayList) tags.getResult();
                // When detached, the list is still cached, and onCreateView builds the chips from
                // it later.
                if (isAdded()) {
                    addDynamicTags();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            Util.DEBUG_LOG(Log.VERBOSE, TAG, "Exception in onSuccess :" + Log.getStackTraceString(e));
        }
    }

    @Override
    public void onFailure(Response<ResponseBody> response, API_TYPE apiType) {
        hideLayoutProgress();
    }

    /**
     * Only GET_TAG_LIST errors show an alert, using the message in error.getResult().
     */
    @Override
    public void onApiException(APIError error, Response<ResponseBody> response, API_TYPE apiType) {
        hideLayoutProgress();
        if (apiType==API_TYPE.GET_TAG_LIST){
            Dialogs.showAlert(getActivity(),error.getResult());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void addDynamicTags() {
        hideLayoutProgress();
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // The views may not be bound yet or may already be unbound; in that case the data stays
        // cached and the chips are built when the view is next created.
        if (flowLayout==null){
            return;
        }
        // Clearing first keeps repeated calls, such as one per visibility change, from adding
        // duplicate chips.
        flowLayout.removeAllViews();
        for (int i = 0; i < al_TagList.size(); i++) {
            View view = inflater.inflate(R.layout.chip_layout, flowLayout, false);
            TextView txtTagName = view.findViewById(R.id.txtTagName);
            txtTagName.setText(al_TagList.get(i).getTitle());
            // The chip's view id is its list index, which the click handler reads back with
            // v.getId(); for example, the third chip has id 2 and opens al_TagList.get(2).
            txtTagName.setId(i);
            txtTagName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int id = v.getId();
                    CategoryDetailFragment fragment = CategoryDetailFragment.newInstance(al_TagList.get(id).getTitle());
                    if (fragment != null) {
                        // The replacement uses this fragment's class name as its tag, not the
                        // detail fragment's.
                        Util.replaceFragment(getActivity(), fragment, null, TAG, R.id.container);
                    }
                }
            });
            txtTagName.setTag(i);
            flowLayout.addView(view);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, so a tag reply arriving after this point caches its
        // data and skips the chips through the null check above.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Exceptions, such as views that are not bound, are caught and printed instead of being
     * thrown.
     */
    public void showLayoutProgress() {
        try {
            materialProgress.setVisibility(View.VISIBLE);
            txtProgress.setText(R.string.MSG_TAGS);
            flowLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void hideLayoutProgress() {
        try {
            materialProgress.setVisibility(View.GONE);
            flowLayout.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
