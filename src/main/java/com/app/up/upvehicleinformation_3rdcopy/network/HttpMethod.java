/*
 * The request kinds that ApiRequest.execute switches on to choose how to send.
 */
package com.app.up.upvehicleinformation_3rdcopy.network;

public enum HttpMethod {
    GET, POST, MULTIPART
}
