/*
 * Drives the location list screen against files served by the test backend. The tests check how
 * entries are shown and where a click leads, by manual count. They also check that a refresh
 * reloads without starting new request threads, the offline dialog, parsing that skips incomplete
 * entries, and that the banner hides once paid.
 */
package com.dalvetro.ezfixit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalvetro.ezfixit.Response.SubCateResponseModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ActivityListFixesTest extends AppTestBase {
    /**
     * The file is served for path id 7, keyed by host and path, and matches the "7" that open
     * passes as INTENT_KEY.
     */
    private static final String PATH = "content.service-host.example/api/paths/7/.json";

    private ActivityListFixes open() {
        return start(ActivityListFixes.class, "INTENT_KEY", "7", "TITLE", "laptop parts");
    }

    private static RecyclerView.Adapter adapter(ActivityListFixes list) {
        return list.recyclerView.getAdapter();
    }

    @Test
    public void showsEntriesAndRoutesByManualCount() throws Exception {
        put(PATH, "{\"locations\":[" + location("8", "keyboards", 2) + "," + location("9", "screens", 0) + "]}");
        ActivityListFixes list = open();
        // The "laptop parts" extra comes back title-cased, while entry names are shown
        // upper-cased.
        assertEquals("Laptop Parts", list.title.getText().toString());
        await(() -> adapter(list) != null && list.recyclerView.getChildCount() == 2);
        assertEquals(View.GONE, list.noResult.getVisibility());

        TextView first = list.recyclerView.getChildAt(0).findViewById(R.id.fixestypeTV);
        assertEquals("KEYBOARDS", first.getText().toString());
        // "keyboards" has a manual count of 2, so it leads to the manuals screen, while "screens",
        // with 0, opens another location list.
        first.performClick();
        android.content.Intent manuals = nextStarted(list);
        assertEquals(ManualsDownloadActivity.class.getName(), manuals.getComponent().getClassName());
        assertEquals("8", manuals.getStringExtra("INTENT_KEY"));
        assertEquals("KEYBOARDS", manuals.getStringExtra("TITLE"));
        list.recyclerView.getChildAt(1).findViewById(R.id.fixestypeTV).performClick();
        assertEquals(ActivityListFixes.class.getName(), nextStarted(list).getComponent().getClassName());
    }

    @Test
    public void refreshReloadsAndEmptyShowsNoResult() throws Exception {
        put(PATH, "{\"locations\":[" + location("8", "keyboards", 2) + "]}");
        ActivityListFixes list = open();
        await(() -> adapter(list) != null);
        // Threads are counted before the refresh, and a refresh must reuse the running request
        // queue rather than start another one.
        long threads = networkThreads();
        put(PATH, "{\"locations\":[]}");
        list.onRefresh();
        await(() -> list.noResult.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.recyclerView.getVisibility());
        assertTrue("a refresh starts no more request threads", networkThreads() <= threads);
    }

    @Test
    public void offlineShowsNoResultAndMessage() {
        goOffline();
        ActivityListFixes list = open();
        // When offline, the no-result view and the dialog are already in place when start returns,
        // so no await is needed.
        assertEquals(View.VISIBLE, list.noResult.getVisibility());
        assertNotNull(ShadowDialog.getLatestDialog());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Please check your network", message.getText().toString());
    }

    @Test
    public void parseLocationsSkipsAnEntryMissingAField() throws Exception {
        // Going offline keeps creation from loading anything, so only parseLocations is exercised.
        // Its second entry lacks manual_count and icon.
        goOffline();
        ArrayList<SubCateResponseModel> data = open().parseLocations(new JSONArray(
                "[" + location("1", "kept", 1) + ",{\"Location\":{\"id\":\"2\",\"name\":\"no counts\"}}]"));
        assertEquals(1, data.size());
        assertEquals("KEPT", data.get(0).getTitle());
    }

    @Test
    public void bannerHiddenOncePaid() {
        goOffline();
        ActivityListFixes list = open();
        assertEquals(View.VISIBLE, list.findViewById(R.id.adView).getVisibility());
        AppCommon.setPaid(true);
        // onResume reads the paid state again, so the banner hides without restarting the screen.
        list.onResume();
        assertEquals(View.GONE, list.findViewById(R.id.adView).getVisibility());
    }
}
