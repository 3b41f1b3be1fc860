/*
 * Runs the home screen against a local content server and prints the first page's titles with the
 * page count, without asserting anything.
 */
package com.dalvetro.ezfixit;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ContentServer;

/**
 * The app's start (not one of the tests): the content stand-in from stubs/ serves the sample
 * content in stubs/content, and HomeActivity, the launcher, runs under Robolectric with the proxy
 * setting pointed at it. Prints what the home screen shows once the paths have arrived.
 * Run: mvn -q test -Dtest=StartHome
 */
@RunWith(RobolectricTestRunner.class)
public class StartHome {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system choose a free port. The real port is read back from the server's
        // address and passed to proxyTo.
        HttpServer server = ContentServer.start(0, Paths.get("stubs/content"));
        AppTestBase.proxyTo(server.getAddress().getPort());
        HomeActivity home = AppTestBase.start(HomeActivity.class);
        AppTestBase.await(() -> home.pagerAdapter != null);
        // Page 0 is built through the adapter, the same way the tests do it, and each cell's
        // fixestypeTV text is collected.
        ViewGroup firstPage = (ViewGroup) home.pagerAdapter.instantiateItem(new FrameLayout(home), 0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < firstPage.getChildCount(); i++) {
            names.add(((TextView) firstPage.getChildAt(i).findViewById(R.id.fixestypeTV)).getText().toString());
        }
        System.out.println("Home, page 1 of " + home.pagerAdapter.getCount() + ": " + String.join(", ", names));
        // stop(0) closes the server without waiting for open exchanges; it is not reached if any
        // step above throws.
        server.stop(0);
    }
}
