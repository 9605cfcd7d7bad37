/*
 * Sends real HTTP requests to a local MockWebServer and checks what ApiRequest puts on the wire
 * and what its listener hears. The listener records each callback together with the thread it ran
 * on, so the tests can require delivery on the main thread. run starts a request, polls OkHttp's
 * dispatcher until no call is running, then drains the main looper, where the answer was posted.
 */
package com.app.up.upvehicleinformation_3rdcopy.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {
    /**
     * Each test gets its own server, which serves the queued answers in enqueue order, one per
     * request.
     */
    private final MockWebServer server = new MockWebServer();
    /** What the listener heard, each entry marked with whether it came on the main thread. */
    private final List<String> heard = new ArrayList<>();
    private final ResponseListener listener = new ResponseListener() {
        @Override
        public void onSuccess(String response) {
            heard.add(onMain() + " success " + response);
        }

        @Override
        public void onError(Exception error) {
            heard.add(onMain() + " error");
        }
    };

    private static String onMain() {
        // Compares loopers, since only the main thread runs the main looper.
        return Looper.myLooper() == Looper.getMainLooper() ? "main" : "background";
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Sends the request and waits until OkHttp has handed its answer on and the main thread has run it. */
    private void run(ApiRequest request) throws InterruptedException {
        request.execute();
        // The ten-second cap stops a hung call from stalling the run; after a timeout the
        // assertions fail instead.
        long deadline = System.currentTimeMillis() + 10000;
        // Polls instead of waiting on the callback, because the callback lands on the main looper,
        // which only runs when the test idles it below.
        while (request.client.dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < deadline)
            Thread.sleep(20);
        // Runs what the OkHttp thread posted to the main thread; without it heard would stay
        // empty.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void getAndPostHandAnOkAnswerToTheListenerOnTheMainThread() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":\"got\"}"));
        server.enqueue(new MockResponse().setBody("{\"status\":\"posted\"}"));

        run(new ApiRequest(RuntimeEnvironment.getApplication(), HttpMethod.GET, server.url("/status").toString(), listener));
        RecordedRequest get = server.takeRequest();
        assertEquals("GET /status HTTP/1.1", get.getRequestLine());
        assertEquals("application/json", get.getHeader("Accept"));

        ApiRequest post = new ApiRequest(RuntimeEnvironment.getApplication(), HttpMethod.POST, server.url("/save").toString(), listener);
        post.setBody("{\"reg\":\"UP32AB1234\"}");
        run(post);
        RecordedRequest sent = server.takeRequest();
        assertEquals("POST", sent.getMethod());
        assertEquals("{\"reg\":\"UP32AB1234\"}", sent.getBody().readUtf8());
        // startsWith allows for a charset parameter after the media type.
        assertTrue(sent.getHeader("Content-Type").startsWith("application/json"));

        assertEquals("[main success {\"status\":\"got\"}, main success {\"status\":\"posted\"}]", heard.toString());
    }

    @Test
    public void anotherStatusOrATransportFailureGivesOnError() throws Exception {
        // Example: a 404 reaches the server once and yields exactly one onError, never onSuccess
        // with its body.
        server.enqueue(new MockResponse().setResponseCode(404).setBody("missing"));
        run(new ApiRequest(RuntimeEnvironment.getApplication(), HttpMethod.GET, server.url("/gone").toString(), listener));
        assertEquals(1, server.getRequestCount());
        assertEquals("[main error]", heard.toString());
        heard.clear();

        String url = server.url("/down").toString();
        // Shutting the server down first makes the connection fail, which covers the
        // transport-failure path.
        server.shutdown();
        run(new ApiRequest(RuntimeEnvironment.getApplication(), HttpMethod.GET, url, listener));
        assertEquals("[main error]", heard.toString());
    }
}
