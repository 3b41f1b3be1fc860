/*
 * Checks the manuals list for one path. open() registers seven manuals for path 5, whose URLs
 * cover every viewer kind, then starts the screen and waits for its adapter. Rows are bound
 * directly through the adapter, and ad rows are recognised by sharing row 0's view type. Each
 * manual row must start the viewer that matches its URL and pass on the URL and name. Other tests
 * cover ad rows once paid, an empty reply, a refresh and the offline case.
 */
package com.dalvetro.ezfixit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ManualsDownloadActivityTest extends AppTestBase {
    /**
     * Index-aligned with VIEWERS: .pdf goes to PDFViewerActivity, .docx and .doc to
     * LoadDocumentActivity, .mp4 to PlayerActivity, .png to ShowImageActivity and the YouTube link
     * to YTPlayerActivity. The seventh entry pushes a second ad row into the list.
     */
    private static final String[] URLS = {"/m/guide.pdf", "/m/notes.docx", "/m/clip.mp4", "/m/photo.png",
            "https://www.youtube.com/watch?v=abc", "/m/old.doc", "/m/seventh.pdf"};
    private static final Class[] VIEWERS = {PDFViewerActivity.class, LoadDocumentActivity.class, PlayerActivity.class,
            ShowImageActivity.class, YTPlayerActivity.class, LoadDocumentActivity.class, PDFViewerActivity.class};

    private ManualsDownloadActivity open() throws Exception {
        List<String> manuals = new ArrayList<>();
        for (int i = 0; i < URLS.length; i++) {
            // Each entry wraps name, description and url in a Manual object, the shape the screen
            // reads.
            manuals.add("{\"Manual\":{\"name\":\"Manual " + i + "\",\"description\":\"About " + i + "\",\"url\":\"" + URLS[i] + "\"}}");
        }
        put("manuals.example/api/paths/5/.json", "{\"manuals\":[" + String.join(",", manuals) + "]}");
        ManualsDownloadActivity screen = start(ManualsDownloadActivity.class, "INTENT_KEY", "5", "TITLE", "phones");
        await(() -> screen.recyclerView.getAdapter() != null);
        return screen;
    }

    /**
     * Creates and binds a holder for one position without laying out the RecyclerView, so any row
     * can be checked. The view type comes from the adapter, so ad and manual rows get their own
     * layouts.
     */
    private static View bind(RecyclerView.Adapter adapter, int position) {
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }


    @Test
    public void listsManualsWithAdRowsAndOpensEachViewer() throws Exception {
        ManualsDownloadActivity screen = open();
        RecyclerView.Adapter adapter = screen.recyclerView.getAdapter();
        // An ad row before the first and the seventh manual.
        assertEquals(9, adapter.getItemCount());
        // Position 0 is an ad row, visible while unpaid, which makes position 1 Manual 0.
        assertEquals(View.VISIBLE, bind(adapter, 0).getVisibility());
        View row = bind(adapter, 1);
        assertEquals("Manual 0", ((TextView) row.findViewById(R.id.fixestypeTV)).getText().toString());
        assertEquals("About 0", ((TextView) row.findViewById(R.id.description)).getText().toString());

        int manual = 0;
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // Ad rows sit at positions 0 and 7, so manuals are at 1 to 6 and 8, and manual counts
            // 0 to 6 in URL order.
            if (adapter.getItemViewType(position) != adapter.getItemViewType(0)) {
                bind(adapter, position).performClick();
                Intent viewer = nextStarted(screen);
                assertEquals(URLS[manual], VIEWERS[manual].getName(), viewer.getComponent().getClassName());
                assertEquals(URLS[manual], viewer.getStringExtra("WEB_URL"));
                assertEquals("Manual " + manual, viewer.getStringExtra("NAME"));
                // Each click must start exactly one activity.
                assertNull(nextStarted(screen));
                manual++;
            }
        }
        assertEquals(URLS.length, manual);
    }

    @Test
    public void adRowHiddenOncePaid() throws Exception {
        ManualsDownloadActivity screen = open();
        AppCommon.setPaid(true);
        // Position 7 is the second ad row; binding it after setPaid shows the paid state is read
        // at bind time.
        assertEquals(View.GONE, bind(screen.recyclerView.getAdapter(), 7).getVisibility());
    }

    @Test
    public void emptyRefreshAndOfflineShowNoResult() throws Exception {
        // Path 6 first answers an empty list, which must show noResult.
        put("manuals.example/api/paths/6/.json", "{\"manuals\":[]}");
        ManualsDownloadActivity empty = start(ManualsDownloadActivity.class, "INTENT_KEY", "6", "TITLE", "none");
        await(() -> empty.noResult.getVisibility() == View.VISIBLE);
        // The thread count is taken before the refresh and must not grow during it.
        long threads = networkThreads();
        put("manuals.example/api/paths/6/.json", "{\"manuals\":[{\"Manual\":{\"name\":\"n\",\"description\":\"d\",\"url\":\"/m/a.pdf\"}}]}");
        empty.onRefresh();
        await(() -> empty.recyclerView.getVisibility() == View.VISIBLE);
        assertTrue("a refresh starts no more request threads", networkThreads() <= threads);

        // Offline, noResult shows at once after start with no await, and the list stays hidden.
        goOffline();
        ManualsDownloadActivity offline = start(ManualsDownloadActivity.class, "INTENT_KEY", "5", "TITLE", "phones");
        assertEquals(View.VISIBLE, offline.noResult.getVisibility());
        assertEquals(View.GONE, offline.recyclerView.getVisibility());
    }
}
