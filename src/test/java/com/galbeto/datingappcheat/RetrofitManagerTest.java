/*
 * Calls RetrofitManager's request methods against the server held by the base class and records
 * each listener callback, keeping the reply and error of the last one. Each test makes one
 * request, and awaitOneCall waits for a callback, idles once more and then requires exactly one,
 * so a duplicate callback fails the test. The four tests cover four kinds of reply: status true,
 * status false, an HTTP error and no reply at all.
 */
package com.galbeto.datingappcheat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.galbeto.datingappcheat.models.APIError;
import com.galbeto.datingappcheat.retrofit.RequestListener;
import com.galbeto.datingappcheat.retrofit.RetrofitManager;
import com.galbeto.datingappcheat.utility.Constants.API_TYPE;

import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Each reply reaches the listener once, by the route its status gives.
 */
public class RetrofitManagerTest extends AppTestBase {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> calls = new ArrayList<>();
    private Response<ResponseBody> response;
    private APIError error;

    private final RequestListener listener = new RequestListener() {
        @Override
        public void onSuccess(Response<ResponseBody> reply, API_TYPE apiType) {
            record("success " + apiType, reply, null);
        }

        @Override
        public void onFailure(Response<ResponseBody> reply, API_TYPE apiType) {
            record("failure " + apiType, reply, null);
        }

        @Override
        public void onApiException(APIError apiError, Response<ResponseBody> reply, API_TYPE apiType) {
            record("exception " + apiType, reply, apiError);
        }
    };

    /**
     * Only the last call's reply and error are kept; onSuccess and onFailure set error to null.
     */
    private void record(String call, Response<ResponseBody> reply, APIError apiError) {
        calls.add(call);
        response = reply;
        error = apiError;
    }

    private void awaitOneCall() {
        waitFor(() -> !calls.isEmpty(), "the listener");
        // The extra idle lets any second, late callback arrive before the count is checked.
        idle();
        assertEquals(1, calls.size());
    }

    @Test
    public void statusTrueGoesToOnSuccessWithABodyStillReadable() throws IOException {
        RetrofitManager.getInstance().getTagList(listener, context, API_TYPE.GET_TAG_LIST, false);
        awaitOneCall();
        assertEquals("success GET_TAG_LIST", calls.get(0));
        // The body is read here, after the manager has delivered it, so the manager must not have
        // consumed it first.
        assertTrue(response.body().string().contains("\"Follow ups\""));
    }

    @Test
    public void statusFalseGoesToOnApiExceptionWithTheServersMessage() {
        RetrofitManager.getInstance().getSearchedItems("zzz", listener, context, API_TYPE.GET_SEARCH_ITEMS, false);
        awaitOneCall();
        assertEquals("exception GET_SEARCH_ITEMS", calls.get(0));
        // A status-false reply carries the server's message in the APIError result, and the raw
        // reply is still passed along.
        assertEquals("Nothing found for \"zzz\"", error.getResult());
        assertNotNull(response);
    }

    @Test
    public void httpErrorGoesToOnFailure() {
        RetrofitManager.getInstance().getCopiedItem("999", listener, context, API_TYPE.GET_COPY, false);
        awaitOneCall();
        assertEquals("failure GET_COPY", calls.get(0));
        // An unknown id gives an HTTP 404, which must reach onFailure with its code and reason
        // rather than onApiException.
        assertEquals(404, response.code());
        assertEquals("Not Found", response.message());
    }

    @Test
    public void noReplyGoesToOnApiExceptionSayingSo() {
        // With the server stopped there is no HTTP reply, so the reply passed is null and the
        // error holds the MSG_NO_REPLY text.
        server.stop();
        RetrofitManager.getInstance().getConversationList(listener, context, API_TYPE.GET_CONVERSATIONS, false);
        awaitOneCall();
        assertEquals("exception GET_CONVERSATIONS", calls.get(0));
        assertEquals(context.getString(R.string.MSG_NO_REPLY), error.getResult());
        assertNull(response);
    }
}
