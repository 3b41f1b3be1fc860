/*
 * Exercises PopupActivity, which offers save-for-later, share and download for one item given as
 * WEB_URL, NAME and TYPE. Each action goes through an IabHelper purchase. By default it is
 * refused, and every button then does nothing. setPurchaseResponse(7) makes the item count as
 * already owned, so the action runs, the paid flag is set and the screen finishes. saved() reads
 * the stored rows back through DataAdapter.
 */
package com.dalvetro.ezfixit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.dalvetro.ezfixit.Database.DataAdapter;
import com.dalvetro.ezfixit.Database.ModelFileList;
import com.dalvetro.ezfixit.util.IabHelper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PopupActivityTest extends AppTestBase {

    private static PopupActivity popup(String type) {
        // The URL has a leading folder and a space, which the tests see dropped in saved names and
        // encoded as %20 in shared links.
        return start(PopupActivity.class, "WEB_URL", "/files/brake pads.pdf", "NAME", "Brake pads", "TYPE", type);
    }

    private static ArrayList saved() {
        // Opens a DataAdapter on the application context, takes every saved file row and closes it
        // before returning.
        DataAdapter db = new DataAdapter(RuntimeEnvironment.getApplication()).open();
        ArrayList files = db.getAllFiles();
        db.close();
        return files;
    }

    @Test
    public void unpaidDoesNothing() {
        PopupActivity popup = popup(".pdf");
        // While unpaid, none of the three actions stores a row, starts an activity or closes the
        // screen.
        for (int id : new int[]{R.id.later_use, R.id.share_Friend, R.id.download}) {
            click(popup, id);
        }
        assertEquals(0, saved().size());
        assertNull(nextStarted(popup));
        assertFalse(popup.isFinishing());
        AppCommon.getInstance(popup);
        assertFalse(AppCommon.isPaid());
    }

    @Test
    public void ownedItemIsSavedAndListedInDownloads() {
        // Response 7 reports the item as already owned, which the popup is expected to treat as
        // paid.
        IabHelper.setPurchaseResponse(7);
        PopupActivity popup = popup(".pdf");
        click(popup, R.id.later_use);
        assertTrue(popup.isFinishing());
        assertTrue(AppCommon.isPaid());

        DownloadActivity downloads = start(DownloadActivity.class);
        await(() -> downloads.recyclerView.getChildCount() == 1);
        TextView name = downloads.recyclerView.getChildAt(0).findViewById(R.id.fixestypeTV);
        // The saved name is the URL's base name: slashes dropped and cut at the first dot, so
        // "/files/brake pads.pdf" gives "filesbrake pads".
        assertEquals("filesbrake pads", name.getText().toString());
        ModelFileList item = (ModelFileList) saved().get(0);
        assertEquals("/files/brake pads.pdf", item.getUrl());
        assertEquals(".pdf", item.getType());
    }

    @Test
    public void ownedItemIsSharedThroughAChooser() {
        IabHelper.setPurchaseResponse(7);
        // For TYPE MEDIA the shared text is the file's URL on the video host, with the space
        // encoded. For .pdf that URL is wrapped in the Google Docs viewer address.
        PopupActivity popup = popup("MEDIA");
        click(popup, R.id.share_Friend);
        Intent chooser = nextStarted(popup);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://videoadmin.example/files/brake%20pads.pdf", send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(popup.isFinishing());

        PopupActivity document = popup(".pdf");
        click(document, R.id.share_Friend);
        Intent other = nextStarted(document).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://docs.google.com/gview?embedded=true&url=http://videoadmin.example/files/brake%20pads.pdf",
                other.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void ownedItemIsDownloadedUnderFix() throws Exception {
        // The file is fetched from files.example and saved under Fix in external storage, named
        // from NAME with .pdf after it.
        put("files.example/files/brake pads.pdf", ViewerActivitiesTest.PDF);
        IabHelper.setPurchaseResponse(7);
        PopupActivity popup = popup(".pdf");
        click(popup, R.id.download);
        await(popup::isFinishing);
        File file = new File(Environment.getExternalStorageDirectory(), "Fix/Brake pads.pdf");
        assertEquals(ViewerActivitiesTest.PDF, new String(Files.readAllBytes(file.toPath())));

        // Nothing is registered for gone.pdf, so the download fails; the screen still finishes,
        // with a "Download failed" toast.
        PopupActivity missing = start(PopupActivity.class, "WEB_URL", "/files/gone.pdf", "NAME", "Gone", "TYPE", ".pdf");
        click(missing, R.id.download);
        await(missing::isFinishing);
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelAndBackgroundClose() {
        // Both the cancel button and the background close the popup, even while unpaid.
        for (int id : new int[]{R.id.cancel, R.id.background}) {
            PopupActivity popup = popup(".pdf");
            click(popup, id);
            assertTrue(popup.isFinishing());
        }
    }
}
