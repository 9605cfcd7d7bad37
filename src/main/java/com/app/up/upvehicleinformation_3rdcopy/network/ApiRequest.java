package com.app.up.upvehicleinformation_3rdcopy.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.app.up.upvehicleinformation_3rdcopy.util.AppContextHolder;

import b.e;
import b.f;
import b.t;
import b.u;
import b.x;
import b.y;
import b.z;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * This object itself receives the callbacks for the request it sends.
 */
public class ApiRequest implements f {
    public static final t JSON_TYPE = t.a("application/json; charset=utf-8");
    private static final t IMAGE_TYPE = t.a("image/jpg");
    /**
     * Static, so every ApiRequest builds its client with these same 60, 90 and 180 second values.
     */
    private static u.a_2 CLIENT_BUILDER = new u.a_2().a(60, TimeUnit.SECONDS).b(90, TimeUnit.SECONDS).c(180, TimeUnit.SECONDS);
    Context context;
    HttpMethod method;
    ResponseListener listener;
    String url;
    Handler handler;
    String body;
    ApiRequest self;
    u client = new u();
    AppContextHolder session;

    public ApiRequest(Context context, HttpMethod method, String url, ResponseListener listener) {
        this.context = context;
        this.method = method;
        this.url = url;
        this.listener = listener;
        session = AppContextHolder.getInstance(context);
        self = this;
        client = CLIENT_BUILDER.a();
        // Callbacks arrive off the main thread; posting through this handler lets the listener
        // touch views.
        handler = new Handler(Looper.getMainLooper());
        Log.e("URL=",url);
    }

    public void sendGet() throws IOException {
        final x request = new x.a_2().a(url)
                .b("Accept", "application/json")
                .b("Content-type", "application/json")
                .a();

        client.a(request)
                .a(this);
    }

    // Response callback; only status 200 is passed on, on the main thread
    @Override
    public void a(e call, z response) throws IOException {
        final String result = response.e().d();
        final int statusCode = response.b();
        Log.e("statusCode", "" + statusCode);
        // Any other status produces no listener call at all, neither success nor error.
        if(statusCode == 200) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        listener.onSuccess(result);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    // Failure callback, passed on to the listener on the main thread
    @Override
    public void a(e call, final IOException exception) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(exception);
            }
        });
    }

    public void sendPost() throws IOException {
        // Sends whatever body holds at call time, so set it before execute.
        y requestBody = y.a(JSON_TYPE, body);
        x.a_2 builder = new x.a_2().a(url)
                .b("Accept", "application/json")
                .b("Content-type", "application/json");


        builder.a(requestBody);

        x request = builder.a();
        client.a(request)
                .a(this);
    }
    /**
     * Exceptions thrown while sending are only printed here. The listener hears only of failures
     * reported through the callback.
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
