/*
 * Loads the user's favorite items from the server each time the fragment becomes visible and lists
 * them in a RecyclerView; tapping a row opens a message screen. fetchFavorites shows a progress
 * panel and sends a GET_FAV request. onSuccess parses the reply into favList and setupAdapter
 * rebuilds the list, while onApiException shows the server's error text. favList is shared between
 * parsing and the tap handler, which passes it to MessagesFragment with the tapped position.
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

import com.galbeto.datingappcheat.R;
import com.galbeto.datingappcheat.adapters.FavoritesAdapter;
import com.galbeto.datingappcheat.models.APIError;
import com.galbeto.datingappcheat.models.favorites.FavoritesListModel;
import com.galbeto.datingappcheat.models.favorites.Result;
import com.galbeto.datingappcheat.retrofit.RequestListener;
import com.galbeto.datingappcheat.retrofit.RetrofitManager;
import com.galbeto.datingappcheat.utility.Constants;
import com.galbeto.datingappcheat.utility.RecyclerTouchListener;
import com.galbeto.datingappcheat.utility.Util;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class FavoritesFragment extends Fragment implements RequestListener {

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.txt_progress)
    TextView txtProgress;
    @BindView(R.id.material_progress)
    RelativeLayout materialProgress;
    @BindView(R.id.recycler_favorites)
    RecyclerView recyclerFavorites;
    @BindView(R.id.txtError)
    TextView txtError;
    Unbinder unbinder;
    private String mParam1;
    private String mParam2;
    private RetrofitManager retrofitManager = null;
    private FavoritesAdapter mAdapter;
    private ArrayList<Result> favList;
    private String TAG = getClass().getSimpleName();
    /**
     * Holds the last MessagesFragment opened by a tap.
     */
    private MessagesFragment fragment;
    private final String LOCK = "1";
    private final String UNLOCK = "2";
    private final String UNLOCK_TEMP = "0";


    public FavoritesFragment() {
        // Required empty public constructor
    }

    /**
     * Arguments go into a Bundle because Android recreates fragments through the empty
     * constructor, and the Bundle survives that recreation.
     */
    public static FavoritesFragment newInstance(String param1, String param2) {
        FavoritesFragment fragment = new FavoritesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        retrofitManager = RetrofitManager.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_favorites, container, false);
        unbinder = ButterKnife.bind(this, view);
        // A tap that comes before the first successful fetch passes a null favList to
        // MessagesFragment.
        recyclerFavorites.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerFavorites, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                fragment = MessagesFragment.newInstance( favList, position);
                if (fragment != null) {
                    Util.replaceFragment(getActivity(), fragment, null, fragment.getClass().getSimpleName(), R.id.container);
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        return view;
    }

    /**
     * This can be called before the fragment is attached, so a fetch starts only when it is
     * attached and visible; each time it becomes visible, the old error is cleared and the list is
     * loaded again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (getActivity() != null && isAdded() && isVisibleToUser) {
            hideError();
            fetchFavorites();
        }
    }

    private void fetchFavorites() {
        // retrofitManager is set in onCreate, so a visibility change that comes before onCreate
        // skips the fetch.
        if (retrofitManager != null) {
            showLayoutProgress();
            // The reply comes back to this fragment's RequestListener methods tagged GET_FAV.
            retrofitManager.getFavItems("favorite", this, getContext(), Constants.API_TYPE.GET_FAV, false);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onSuccess(Response<ResponseBody> response, Constants.API_TYPE apiType) {
        try {
            // The progress panel is hidden before the body is read, so it clears even if reading
            // fails; only IOException is caught, and parse errors propagate.
            hideLayoutProgress();
            String json = response.body().string();
            Util.DEBUG_LOG(1, TAG, json);
            if (apiType == Constants.API_TYPE.GET_FAV) {
                FavoritesListModel favResponse = new Gson().fromJson(json, FavoritesListModel.class);
                favList = (ArrayList<Result>) favResponse.getResult();
                // If the reply arrives after the fragment is detached, favList is kept but the
                // view is left untouched.
                if (isAdded()) {
                    setupAdapter();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            Util.DEBUG_LOG(Log.VERBOSE, TAG, "Exception in onSuccess :" + Log.getStackTraceString(e));
        }
    }

    @Override
    public void onFailure(Response<ResponseBody> response, Constants.API_TYPE apiType) {
        // A failure only hides the progress panel; the list and the error text stay as they were.
        hideLayoutProgress();
    }

    @Override
    public void onApiException(APIError error, Response<ResponseBody> response, Constants.API_TYPE apiType) {
        hideLayoutProgress();
        // The server's error text is shown only for GET_FAV and only while the fragment is
        // attached.
        if (apiType == Constants.API_TYPE.GET_FAV && isAdded()) {
            showError(error.getResult());
        }
    }

    private void setupAdapter() {
        // Stops if the fragment has been detached or its views unbound, because both would break
        // the setup below.
        if (!isAdded()) return;
        if (recyclerFavorites == null) return;

        // Each fetch builds a new adapter and layout manager. The divider decoration is added only
        // to a list that has none, so repeated visits do not stack dividers.
        recyclerFavorites.invalidate();
        mAdapter = new FavoritesAdapter(favList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerFavorites.setLayoutManager(mLayoutManager);
        DividerItemDecoration itemDecor = new DividerItemDecoration(recyclerFavorites.getContext(), mLayoutManager.getOrientation());
        recyclerFavorites.setItemAnimator(new DefaultItemAnimator());
        if (recyclerFavorites.getItemDecorationCount() == 0) {
            recyclerFavorites.addItemDecoration(itemDecor);
        }
        recyclerFavorites.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        hideLayoutProgress();
    }

    /**
     * The try block keeps a call made before binding, while the fields are null, from crashing;
     * the exception is only printed.
     */
    public void showLayoutProgress() {
        try {
            materialProgress.setVisibility(View.VISIBLE);
            txtProgress.setText("Fetching Favorites");
            recyclerFavorites.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideLayoutProgress() {
        try {
            materialProgress.setVisibility(View.GONE);
            recyclerFavorites.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike hideError, this has no try block, so txtError must already be bound.
     */
    private void showError(String msg) {
        txtError.setText(msg);
        txtError.setVisibility(View.VISIBLE);
    }

    private void hideError() {
        try {
            txtError.setText("");
            txtError.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
