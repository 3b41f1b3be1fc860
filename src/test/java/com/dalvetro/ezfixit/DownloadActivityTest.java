/*
 * Checks the Downloads screen against the local database. Saved rows are listed, and each opens
 * the viewer its type calls for, with URL and name as extras. A delete removes the row from both
 * screen and database, an empty list shows no result, and insertOrUpdate keeps one row per URL.
 */
package com.dalvetro.ezfixit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dalvetro.ezfixit.Database.DataAdapter;
import com.dalvetro.ezfixit.Database.ModelFileList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DownloadActivityTest extends AppTestBase {
    /**
     * Each row holds a name, a URL, a stored type and the viewer class a click must start; the
     * YouTube row is matched by its URL rather than an extension.
     */
    private static final String[][] ITEMS = {
            {"guide", "/m/guide.pdf", ".pdf", PDFViewerActivity.class.getName()},
            {"notes", "/m/notes.doc", ".doc", LoadDocumentActivity.class.getName()},
            {"clip", "/m/clip.mp4", ".mp4", PlayerActivity.class.getName()},
            {"photo", "/m/photo.jpg", ".jpg", ShowImageActivity.class.getName()},
            {"https:www", "https://www.youtube.com/watch?v=abc", "youtube", YTPlayerActivity.class.getName()}};

    private static DataAdapter db() {
        return new DataAdapter(RuntimeEnvironment.getApplication()).open();
    }

    @Test
    public void listsOpensAndDeletesSavedItems() {
        DataAdapter db = db();
        for (String[] item : ITEMS) {
            // The name is also used as the original name, since only name and URL are checked
            // later.
            db.insertOrUpdate(item[0], item[1], item[2], item[0]);
        }
        db.close();
        DownloadActivity downloads = start(DownloadActivity.class);
        // Rows appear once the list has loaded, so the test waits for all five children.
        await(() -> downloads.recyclerView.getChildCount() == ITEMS.length);
        assertEquals(View.GONE, downloads.noResult.getVisibility());

        for (int i = 0; i < ITEMS.length; i++) {
            downloads.recyclerView.getChildAt(i).findViewById(R.id.rowClick).performClick();
            Intent viewer = nextStarted(downloads);
            assertEquals(ITEMS[i][3], viewer.getComponent().getClassName());
            assertEquals(ITEMS[i][1], viewer.getStringExtra("WEB_URL"));
            assertEquals(ITEMS[i][0], viewer.getStringExtra("NAME"));
        }

        // Deleting the first row, "guide", leaves "notes" first in both the list and the database,
        // so insertion order is kept.
        downloads.recyclerView.getChildAt(0).findViewById(R.id.click_delete).performClick();
        idle();
        assertEquals(ITEMS.length - 1, downloads.recyclerView.getChildCount());
        assertEquals("/m/notes.doc", ((ModelFileList) db().getAllFiles().get(0)).getUrl());
        assertEquals(ITEMS.length - 1, db().getAllFiles().size());
    }

    @Test
    public void emptyShowsNoResultAndHomeClearsTheStack() {
        DownloadActivity downloads = start(DownloadActivity.class);
        assertEquals(View.VISIBLE, downloads.noResult.getVisibility());
        click(downloads, R.id.home);
        Intent home = nextStarted(downloads);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Home must clear the task, as the side menu's Home does.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        click(downloads, R.id.back);
        assertTrue(downloads.isFinishing());
    }

    @Test
    public void insertOrUpdateKeepsOneRowPerUrl() {
        DataAdapter db = db();
        db.insertOrUpdate("old", "/m/a.pdf", ".pdf", "Old");
        db.insertOrUpdate("new", "/m/a.pdf", ".pdf", "New");
        db.insertOrUpdate("other", "/m/b.pdf", ".pdf", "Other");
        assertEquals(2, db.getAllFiles().size());
        // Saving again under the same URL replaces the name in place, so "new" stays first ahead
        // of "other" and the count stays at 2.
        assertEquals("new", ((ModelFileList) db.getAllFiles().get(0)).getName());
        // Deleting a URL that has no row changes nothing and must not throw.
        db.deleteByUrl("/m/missing.pdf");
        db.deleteByUrl("/m/a.pdf");
        assertEquals("other", ((ModelFileList) db.getAllFiles().get(0)).getName());
        assertEquals(1, db.getAllFiles().size());
    }
}
