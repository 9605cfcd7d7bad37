/*
 * The callbacks that ApiRequest runs on the main thread with a response body or an error.
 */
package com.app.up.upvehicleinformation_3rdcopy.network;

import java.io.IOException;

public interface ResponseListener {
    void onSuccess(String response) throws IOException;

    void onError(Exception error);
}
