/*
 * Sends one JSON HTTP request with OkHttp and reports the outcome to a ResponseListener. The
 * caller constructs it with a method, URL and listener, calls setBody for a POST, then calls
 * execute, which picks sendGet or sendPost. Calls are enqueued, so they run off the calling
 * thread. OkHttp then calls back into onResponse or onFailure, and both post to a main-looper
 * Handler so listener methods run on the UI thread.
 */
package com.app.up.upvehicleinformation_3rdcopy.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.app.up.upvehicleinformation_3rdcopy.util.AppContextHolder;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class ApiRequest implements Callback {
    public static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType IMAGE_TYPE = MediaType.parse("image/jpg");
    /**
     * This builder is shared by every instance. Each constructor builds its client from it with a
     * 60 s connect, 90 s read and 180 s write timeout.
     */
    private static OkHttpClient.Builder CLIENT_BUILDER = new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).readTimeout(90, TimeUnit.SECONDS).writeTimeout(180, TimeUnit.SECONDS);
    Context context;
    HttpMethod method;
    ResponseListener listener;
    String url;
    Handler handler;
    String body;
    ApiRequest self;
    OkHttpClient client = new OkHttpClient();
    AppContextHolder session;

    public ApiRequest(Context context, HttpMethod method, String url, ResponseListener listener) {
        this.context = context;
        this.method = method;
        this.url = url;
        this.listener = listener;
        session = AppContextHolder.getInstance(context);
        self = this;
        // Replaces the client made by the field initializer, so requests use the timeouts from
        // CLIENT_BUILDER.
        client = CLIENT_BUILDER.build();
        // The Handler is bound to the main looper whichever thread constructs the request, and
        // that is what puts listener callbacks on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        Log.e("URL=",url);
    }

    public void sendGet() throws IOException {
        final Request request = new Request.Builder().url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Content-type", "application/json")
                .build();

        client.newCall(request)
                .enqueue(this);
    }

    // Response callback; status 200 goes to onSuccess, any other to onError, on the main thread
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Runs on an OkHttp worker thread. The body is read in full before the status check, so
        // error responses are consumed too.
        final String result = response.body().string();
        final int statusCode = response.code();
        Log.e("statusCode", "" + statusCode);
        if(statusCode == 200) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // An IOException thrown by onSuccess is only printed and is not passed to
                    // onError.
                    try {
                        listener.onSuccess(result);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            // Non-200 statuses reuse the failure path, so a 404 reaches onError as an IOException
            // with the message "HTTP status 404". Any 2xx status other than 200 takes this path as
            // well.
            onFailure(call, new IOException("HTTP status " + statusCode));
        }
    }

    // Failure callback, passed on to the listener on the main thread
    @Override
    public void onFailure(Call call, final IOException exception) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(exception);
            }
        });
    }

    /**
     * Must be called before execute when the method is POST, because sendPost sends this string as
     * the JSON body.
     */
    public void setBody(String body) {
        this.body = body;
    }

    public void sendPost() throws IOException {
        RequestBody requestBody = RequestBody.create(JSON_TYPE, body);
        Request.Builder builder = new Request.Builder().url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Content-type", "application/json");


        builder.post(requestBody);

        Request request = builder.build();
        client.newCall(request)
                .enqueue(this);
    }
    /**
     * Dispatches on the method given to the constructor. IOExceptions declared by the send methods
     * are printed, while network failures still arrive through onFailure.
     */
    public void execute() {
        switch (method) {
            case GET:
                try {
                    sendGet();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case MULTIPART:

                break;
            case POST:
                try {
                    sendPost();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
        }
    }


}
