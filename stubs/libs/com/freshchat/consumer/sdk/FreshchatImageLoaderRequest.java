/*
 * Stand-in for the Freshchat SDK (com.freshchat.consumer.sdk): an image the chat screens want
 * loaded.
 */
package com.freshchat.consumer.sdk;

import android.net.Uri;

public class FreshchatImageLoaderRequest {

    private final Uri uri;

    public FreshchatImageLoaderRequest(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
