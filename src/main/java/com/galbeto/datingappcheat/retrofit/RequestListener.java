package com.galbeto.datingappcheat.retrofit;

import com.galbeto.datingappcheat.models.APIError;
import com.galbeto.datingappcheat.utility.Constants.API_TYPE;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Receives the outcome of one RetrofitManager call, once, on the main thread.
 */
public interface RequestListener {

    /**
     * The server answered with status true; the body can still be read.
     */
    void onSuccess(Response<ResponseBody> response, API_TYPE apiType);

    /**
     * The server answered with an HTTP error.
     */
    void onFailure(Response<ResponseBody> response, API_TYPE apiType);

    /**
     * The server answered with status false, or no reply came (then response is null).
     */
    void onApiException(APIError error, Response<ResponseBody> response, API_TYPE apiType);
}
