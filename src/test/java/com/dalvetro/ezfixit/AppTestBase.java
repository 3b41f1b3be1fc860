/*
 * Gives every test a fresh content directory, served by a local HTTP server that the app reaches
 * as its HTTP proxy for every request. A file written with put under host/path answers a request
 * for that URL. start, click, idle and await drive Robolectric's paused main looper. After each
 * test the server stops and the purchase state resets.
 */
package com.dalvetro.ezfixit;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.android.volley.NetworkDispatcher;
import com.dalvetro.ezfixit.util.IabHelper;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ContentServer;

/**
 * Runs each test against the content server from stubs/, which the app reaches as every backend
 * through the JVM's proxy setting, serving files that the test writes.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    HttpServer server;
    Path content;

    @Before
    public void startBackend() throws IOException {
        // A new temp directory per test keeps one test's files from answering another test's
        // requests.
        content = Files.createTempDirectory("content");
        // Port 0 lets the system pick a free port, which is then read back from the server address
        // for the proxy setting.
        server = ContentServer.start(0, content);
        proxyTo(server.getAddress().getPort());
    }

    @After
    public void stopBackend() {
        // Lets ButterKnife's debounced clicks, which stay off until the main looper runs, work again.
        idle();
        server.stop(0);
        // Resets the shared purchase response so that a test which marked the user as paid does
        // not carry over into the next one.
        IabHelper.setPurchaseResponse(IabHelper.UNPAID);
    }

    static void proxyTo(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /** Points the proxy setting at a loopback port where nothing listens. */
    static void proxyToNothing() throws IOException {
        // Binding port 0 reserves a free port, and closing the socket frees it again, so
        // connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            proxyTo(socket.getLocalPort());
        }
    }

    void put(String hostAndPath, String body) throws IOException {
        Path file = content.resolve(hostAndPath);
        // Creates the host and path folders first, because Files.write does not create parent
        // directories.
        Files.createDirectories(file.getParent());
        Files.write(file, body.getBytes(StandardCharsets.UTF_8));
    }

    /** No network reports itself connected (the shadow keeps this for the whole test). */
    static void goOffline() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
    }

    static <T extends Activity> T start(Class<T> cls, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        // Extras come as key and value pairs, so ("A","1","B","2") puts A=1 and B=2; an odd count
        // throws on the missing value.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        // Idles once up front so a condition already met after queued work passes without
        // sleeping.
        idle();
        while (!condition.getAsBoolean()) {
            // Fails once ten seconds have passed, checked before each 20 ms sleep.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    /** Volley's network threads alive now, of every request queue started and not stopped. */
    static long networkThreads() {
        // Counts NetworkDispatcher threads across the whole JVM, so any queue started in this JVM
        // and not stopped counts too.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static String location(String id, String name, int manualCount) {
        // Counts are written as quoted strings, as the location JSON carries them, and the icon
        // path is built from the id.
        return "{\"Location\":{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"manual_count\":\"" + manualCount
                + "\",\"icon\":\"/icons/" + id + ".png\",\"sub_cat_count\":\"0\"}}";
    }
}
