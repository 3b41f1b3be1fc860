/*
 * Keeps one video cache proxy per application process, created the first time any context asks for
 * it.
 */
package com.dalvetro.ezfixit;

import android.app.Application;
import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

public class FixitApp extends Application {
    private HttpProxyCacheServer proxy;

    /**
     * The app's one video cache proxy, made on first use.
     */
    public static HttpProxyCacheServer getProxyCacheServer(Context context) {
        // Assumes the application object is a FixitApp; any other Application class fails this
        // cast.
        FixitApp app = (FixitApp) context.getApplicationContext();
        if (app.proxy == null) {
            app.proxy = new HttpProxyCacheServer(app);
        }
        return app.proxy;
    }
}
