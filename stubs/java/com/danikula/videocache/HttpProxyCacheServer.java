// Stand-in for the video cache proxy (not served here): it caches nothing and hands back the
// source URL, so the video plays straight from its source.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {
    /**
     * Opens no local server socket, unlike the library, which starts one here.
     */
    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
