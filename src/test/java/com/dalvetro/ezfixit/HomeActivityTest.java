/*
 * Drives HomeActivity under Robolectric against replies registered with put. It checks that the
 * fetched paths are split four to a page, that the next and previous buttons move the pager, and
 * that tapping a cell starts the right screen with the path's ID and title. It also checks the
 * Retry dialog after a failed fetch, the top-bar buttons and the banner once paid. A test that
 * needs pages first awaits pagerAdapter, which stays null until a fetch has succeeded.
 */
package com.dalvetro.ezfixit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class HomeActivityTest extends AppTestBase {

    /**
     * Builds a JSON array of count locations with IDs "1" to count, titles "Path i" and a third
     * value of i % 2. For count 3 that value runs 1, 0, 1, so every list holds both kinds the
     * first test opens.
     */
    private static String locations(int count) {
        List<String> items = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            items.add(location(String.valueOf(i), "Path " + i, i % 2));
        }
        return "[" + String.join(",", items) + "]";
    }

    /**
     * Builds the given page through the adapter into a throwaway FrameLayout, then reads each
     * cell's fixestypeTV text in child order.
     */
    private static List<String> cellNames(HomeActivity home, int page) {
        ViewGroup cells = (ViewGroup) home.pagerAdapter.instantiateItem(new FrameLayout(home), page);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < cells.getChildCount(); i++) {
            names.add(((TextView) cells.getChildAt(i).findViewById(R.id.fixestypeTV)).getText().toString());
        }
        return names;
    }

    @Test
    public void showsPathsFourToAPageAndOpensThem() throws Exception {
        // Five locations give two pages: four cells on page 0 and one on page 1.
        put("backend.example/api/paths/.json", "{\"locations\":" + locations(5) + "}");
        HomeActivity home = start(HomeActivity.class);
        await(() -> home.pagerAdapter != null);

        assertEquals(2, home.pagerAdapter.getCount());
        assertEquals(List.of("Path 1", "Path 2", "Path 3", "Path 4"), cellNames(home, 0));
        // Next, then previous, brings the pager back to page 0, which checks both buttons against
        // the two-page count.
        home.btnNext.performClick();
        assertEquals(1, home.viewPager.getCurrentItem());
        home.btnPre.performClick();
        assertEquals(0, home.viewPager.getCurrentItem());

        ViewGroup cells = (ViewGroup) home.pagerAdapter.instantiateItem(new FrameLayout(home), 0);
        // Path 1 (i % 2 = 1) is expected to open ManualsDownloadActivity with its ID as INTENT_KEY
        // and its title as TITLE; Path 2 (i % 2 = 0) opens ActivityListFixes.
        cells.getChildAt(0).performClick();
        Intent manuals = nextStarted(home);
        assertEquals(ManualsDownloadActivity.class.getName(), manuals.getComponent().getClassName());
        assertEquals("1", manuals.getStringExtra("INTENT_KEY"));
        assertEquals("Path 1", manuals.getStringExtra("TITLE"));
        cells.getChildAt(1).performClick();
        assertEquals(ActivityListFixes.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void buildPagesSplitsIntoPagesOfFour() throws Exception {
        HomeActivity home = start(HomeActivity.class);
        // buildPages is called directly, so the pages come from this array: 10 locations give 3
        // pages of 4, 4 and 2.
        home.buildPages(new JSONArray(locations(10)));
        assertEquals(3, home.pagerAdapter.getCount());
        assertEquals(List.of("Path 5", "Path 6", "Path 7", "Path 8"), cellNames(home, 1));
        assertEquals(List.of("Path 9", "Path 10"), cellNames(home, 2));

        // An empty array must leave zero pages rather than one empty page.
        home.buildPages(new JSONArray());
        assertEquals(0, home.pagerAdapter.getCount());
    }

    @Test
    public void offlineOffersRetryThatFetchesAgain() throws Exception {
        // With nothing reachable, the first fetch fails and a dialog offers Retry as its negative
        // button.
        proxyToNothing();
        HomeActivity home = start(HomeActivity.class);
        await(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please check your network", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Retry", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());

        // Retry fetches again, fails again and shows a new dialog, so the test waits for the
        // latest dialog to change rather than for the first one to close.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        await(() -> ShadowDialog.getLatestDialog() != dialog);
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(dialog, again);

        ((AlertDialog) again).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button only closes the dialog, so no pages are built and pagerAdapter stays
        // null.
        await(() -> !again.isShowing());
        assertNull(home.pagerAdapter);
    }

    @Test
    public void topBarOpensMenuAndDownloads() {
        HomeActivity home = start(HomeActivity.class);
        click(home, R.id.setting);
        assertEquals(SideMenuActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        click(home, R.id.downloadTv);
        assertEquals(DownloadActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void bannerShowsUntilPaid() {
        HomeActivity home = start(HomeActivity.class);
        assertEquals(View.VISIBLE, home.findViewById(R.id.adView).getVisibility());
        // Paid state is set through a static call and the banner is expected to follow it on
        // resume, so onResume is called by hand.
        AppCommon.setPaid(true);
        home.onResume();
        assertEquals(View.GONE, home.findViewById(R.id.adView).getVisibility());
    }
}
