/*
 * Wraps one Retrofit ApiService behind a lazily created singleton; each public method builds a
 * fresh call and passes it to enqueue together with the caller's listener, context, API_TYPE and
 * progress flag. enqueue may show a ProgressDialog, sends the call asynchronously and, when a
 * reply comes, dismisses the dialog and hands the response to route. route reads the body once,
 * parses it as a JSON object and picks the listener method from its status field.
 */
package com.galbeto.datingappcheat.retrofit;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.galbeto.datingappcheat.R;
import com.galbeto.datingappcheat.models.APIError;
import com.galbeto.datingappcheat.utility.Constants;
import com.galbeto.datingappcheat.utility.Constants.API_TYPE;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Makes the calls to the API server and routes each reply to its RequestListener on the main
 * thread: JSON status true to onSuccess, status false to onApiException, an HTTP error to
 * onFailure, and no reply at all to onApiException with a message.
 */
public class RetrofitManager {

    /**
     * The one instance; getInstance creates it on first use.
     */
    public static RetrofitManager retrofitManager;

    /**
     * Built once in the constructor; every request goes through it.
     */
    private final ApiService apiService;
    /**
     * Used only to turn a status-false reply into an APIError from its result field.
     */
    private final Gson gson = new Gson();

    interface ApiService {
        @GET("api/items")
        Call<ResponseBody> getAllItems(@Query("cat_id") String catId, @Query("start") String start,
                                       @Query("sort") String sort, @Query("paid") String paid);

        @GET("api/dialog_message")
        Call<ResponseBody> getDialogMessage();

        @GET("api/tags")
        Call<ResponseBody> getTags();

        @GET("api/conversations")
        Call<ResponseBody> getConversations();

        @GET("api/favorites")
        Call<ResponseBody> getFavorites(@Query("type") String type);

        @GET("api/search")
        Call<ResponseBody> search(@Query("keyword") String keyword);

        @FormUrlEncoded
        @POST("api/copy")
        Call<ResponseBody> copy(@Field("id") String id);

        @FormUrlEncoded
        @POST("api/favorite")
        Call<ResponseBody> toggleFavorite(@Field("id") String id);
    }

    private RetrofitManager() {
        // Replies are posted to the main looper so that listeners can touch views directly.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        Executor mainThread = new Executor() {
            @Override
            public void execute(Runnable command) {
                mainHandler.post(command);
            }
        };
        // Retrofit rejects a BASE_URL that does not end in "/", so this throws at first
        // getInstance if the constant is malformed.
        apiService = new Retrofit.Builder()
                .baseUrl(Constants.BASE_URL)
                .callbackExecutor(mainThread)
                .build()
                .create(ApiService.class);
    }

    /**
     * Synchronized so that two threads calling this at once cannot create two instances.
     */
    public static synchronized RetrofitManager getInstance() {
        if (retrofitManager == null) {
            retrofitManager = new RetrofitManager();
        }
        return retrofitManager;
    }

    /**
     * Each public method creates a new Call, since a Retrofit Call can be enqueued only once.
     */
    public void getAllOpenerItems(String catId, String start, String sort, String paid, RequestListener listener, Context context, API_TYPE apiType, boolean showProgress) {
        enqueue(apiService.getAllItems(catId, start, sort, paid), listener, context, apiType, showProgress);
    }

    public void getDialogMessage(RequestListener listener, Context context, API_TYPE apiType, boolean showProgress) {
        enqueue(apiService.getDialogMessage(), listener, context, apiType, showProgress);
    }

    public void getTagList(RequestListener listener, Context context, API_TYPE apiType, boolean showProgress) {
        enqueue(apiService.getTags(), listener, context, apiType, showProgress);
    }

    public void getConversationList(RequestListener listener, Context context, API_TYPE apiType, boolean showProgress) {
        enqueue(apiService.getConversations(), listener, context, apiType, showProgress);
    }

    public void getFavItems(String type, RequestListener listener, Context context, API_TYPE apiType, boolean showProgress) {
        enqueue(apiService.getFavorites(type), listener, context, apiType, showProgress);
    }

    public void getSearchedItems(String keyword, RequestListener listener, Context context, API_TYPE apiType, boolean showProgress) {
        enqueue(apiService.search(keyword), listener, context, apiType, showProgress);
    }

    public void getCopiedItem(String id, RequestListener listener, Context context, API_TYPE apiType, boolean showProgress) {
        enqueue(apiService.copy(id), listener, context, apiType, showProgress);
    }

    public void setFavoriteItem(String id, RequestListener listener, Context context, API_TYPE apiType, boolean showProgress) {
        enqueue(apiService.toggleFavorite(id), listener, context, apiType, showProgress);
    }

    /**
     * Sends the call; while it runs a progress dialog shows on the context when asked for.
     */
    private void enqueue(Call<ResponseBody> call, final RequestListener listener, final Context context, final API_TYPE apiType, boolean showProgress) {
        // A dialog is shown only when showProgress is true and the context is an Activity that is
        // not finishing: CategoryDetailFragment passing its activity with true gets one, while
        // false or a non-Activity context gives null, which dismiss ignores.
        final ProgressDialog progress = showProgress && context instanceof Activity && !((Activity) context).isFinishing()
                ? ProgressDialog.show(context, null, context.getString(R.string.WAIT), true)
                : null;
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The dialog is dismissed before routing so it is gone before a listener opens its
                // own dialog.
                dismiss(progress);
                route(response, listener, apiType);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dismiss(progress);
                // No HTTP reply came at all, so the listener gets a null response; the message is
                // the app's string when a context was given, otherwise the throwable's text.
                String message = context != null ? context.getString(R.string.MSG_NO_REPLY) : t.toString();
                listener.onApiException(new APIError(message), null, apiType);
            }
        });
    }

    private void route(Response<ResponseBody> response, RequestListener listener, API_TYPE apiType) {
        // A non-2xx code or an empty body, a 404 for example, goes to onFailure with the original
        // response, and the status field is never read.
        if (!response.isSuccessful() || response.body() == null) {
            listener.onFailure(response, apiType);
            return;
        }
        ResponseBody body = response.body();
        String json;
        JsonObject reply;
        // A ResponseBody can be read only once; malformed JSON or a top-level array throws a
        // RuntimeException, which reaches onApiException with the exception text and the original,
        // already-read response.
        try {
            json = body.string();
            reply = JsonParser.parseString(json).getAsJsonObject();
        } catch (IOException | RuntimeException e) {
            listener.onApiException(new APIError(e.toString()), response, apiType);
            return;
        }
        // The body was read here, so the listener gets a copy that it can still read.
        Response<ResponseBody> copy = Response.success(ResponseBody.create(body.contentType(), json), response.raw());
        // {"status":true,...} goes to onSuccess and {"status":false,"result":"No items"} gives
        // APIError("No items"); a missing status counts as false, and the string "true" is
        // accepted because getAsBoolean parses strings, while 1 is not.
        JsonElement status = reply.get("status");
        if (status != null && status.getAsBoolean()) {
            listener.onSuccess(copy, apiType);
        } else {
            listener.onApiException(gson.fromJson(reply, APIError.class), copy, apiType);
        }
    }

    private static void dismiss(ProgressDialog progress) {
        // Only a dialog still on screen is dismissed; a null or already-closed one is left alone.
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
    }
}
