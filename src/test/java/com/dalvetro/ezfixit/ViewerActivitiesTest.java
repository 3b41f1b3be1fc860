/*
 * Tests each viewer screen started with WEB_URL and NAME. The PDF viewer downloads once into a
 * local copy and opens that copy later offline. It shows a dialog that closes the screen on a bad
 * file, a dropped download or no network. The other tests cover the document viewer's Google Docs
 * address, the video player's URL, the YouTube embed and save popup, and the Glide image screen.
 */
package com.dalvetro.ezfixit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.sun.net.httpserver.HttpContext;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ViewerActivitiesTest extends AppTestBase {
    /**
     * A minimal file with two Page objects, which the viewer reports as "1 / 2" in its title;
     * PopupActivityTest serves it too.
     */
    static final String PDF = "%PDF-1.4\n<< /Type /Pages /Count 2 >>\n<< /Type /Page >>\n<< /Type /Page >>\n%%EOF\n";

    /**
     * Reads the message of the most recent dialog, and throws NullPointerException if none has
     * been shown.
     */
    private static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Presses the positive button of the latest dialog, then calls idle() before the caller checks
     * the result.
     */
    private static void clickOk() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void pdfIsDownloadedOnceThenShown() throws Exception {
        put("manuals.example/files/engine guide.pdf", PDF);
        PDFViewerActivity viewer = start(PDFViewerActivity.class, "WEB_URL", "/files/engine guide.pdf", "NAME", "Engine");
        // "hello 1 / 2" means page 1 of 2 is shown. The copy's name is the URL without slashes and
        // spaces, plus "fix".
        await(() -> "hello 1 / 2".contentEquals(viewer.getTitle()));
        File copy = new File(PDFViewerActivity.basePath + "filesengineguide.pdffix");
        assertEquals(PDF, new String(Files.readAllBytes(copy.toPath())));

        // With the server stopped and the network off, the same title appears right after start,
        // so the saved copy must be opened without a fetch.
        server.stop(0);
        goOffline();
        PDFViewerActivity again = start(PDFViewerActivity.class, "WEB_URL", "/files/engine guide.pdf", "NAME", "Engine");
        assertEquals("hello 1 / 2", again.getTitle().toString());
    }

    @Test
    public void pdfErrorsCloseTheScreen() throws Exception {
        // An HTML body served for a .pdf must give File Error.
        put("manuals.example/files/page.pdf", "<html>not found</html>");
        PDFViewerActivity viewer = start(PDFViewerActivity.class, "WEB_URL", "/files/page.pdf", "NAME", "Page");
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("File Error", dialogMessage());
        clickOk();
        assertTrue(viewer.isFinishing());

        goOffline();
        // Offline, the dialog is there right after start without an await.
        PDFViewerActivity offline = start(PDFViewerActivity.class, "WEB_URL", "/files/other.pdf", "NAME", "Other");
        assertEquals("PLease check your internet connection", dialogMessage());
        clickOk();
        assertTrue(offline.isFinishing());
    }

    @Test
    public void droppedPdfDownloadShowsFileErrorAndIsFetchedAgain() throws Exception {
        // sendResponseHeaders with length 0 makes HttpServer send a chunked body. The handler
        // writes the first 30 bytes of PDF and then throws, so the download ends mid-file.
        HttpContext cut = server.createContext("/files/cut.pdf", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(PDF.substring(0, 30).getBytes(StandardCharsets.ISO_8859_1));
            exchange.getResponseBody().flush();
            throw new IOException("connection dropped");
        });
        start(PDFViewerActivity.class, "WEB_URL", "/files/cut.pdf", "NAME", "Cut");
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("File Error", dialogMessage());

        server.removeContext(cut);
        // Once the full file is served, the same URL must load both pages, so the cut download
        // must not be kept as a reusable copy.
        put("manuals.example/files/cut.pdf", PDF);
        PDFViewerActivity again = start(PDFViewerActivity.class, "WEB_URL", "/files/cut.pdf", "NAME", "Cut");
        await(() -> "hello 1 / 2".contentEquals(again.getTitle()));
    }

    @Test
    public void toShortFileNameKeepsTheLastEighteenOfLongNames() {
        // Started offline only to get an instance; toShortFileName is then called directly.
        goOffline();
        PDFViewerActivity viewer = start(PDFViewerActivity.class, "WEB_URL", "/a.pdf", "NAME", "A");
        // Slashes and spaces are removed. "/files/a very long manual name2.pdf" becomes the
        // 29-character "filesaverylongmanualname2.pdf", of which the last 18 are kept.
        assertEquals("manualsshort.pdf", viewer.toShortFileName("/manuals/short.pdf"));
        assertEquals("ongmanualname2.pdf", viewer.toShortFileName("/files/a very long manual name2.pdf"));
    }

    @Test
    public void documentOpensInTheOnlineViewer() {
        LoadDocumentActivity doc = start(LoadDocumentActivity.class, "WEB_URL", "/files/notes.docx", "NAME", "notes");
        // A relative WEB_URL is resolved against the backend host and passed to the Google Docs
        // viewer with embedded=true.
        assertEquals("https://docs.google.com/gview?embedded=true&url=http://backend.example/files/notes.docx",
                shadowOf((WebView) doc.findViewById(R.id.webview)).getLastLoadedUrl());

        goOffline();
        LoadDocumentActivity offline = start(LoadDocumentActivity.class, "WEB_URL", "/files/notes.docx", "NAME", "notes");
        assertEquals("Please check your network", dialogMessage());
        clickOk();
        assertTrue(offline.isFinishing());
    }

    @Test
    public void videoPlaysThroughTheCacheProxyUrl() {
        PlayerActivity player = start(PlayerActivity.class, "WEB_URL", "/videos/oil change.mp4", "NAME", "oil change");
        // A relative URL gets the video host, with its space encoded as %20, and NAME is shown in
        // title case.
        assertEquals("http://videoadmin.example/videos/oil%20change.mp4", shadowOf(player.mVideoView).getVideoURIString());
        assertEquals("Oil Change", player.title.getText().toString());

        // An absolute URL is played as given.
        PlayerActivity absolute = start(PlayerActivity.class, "WEB_URL", "http://cdn.example/v.mp4", "NAME", "v");
        assertEquals("http://cdn.example/v.mp4", shadowOf((VideoView) absolute.findViewById(R.id.mVideoView)).getVideoURIString());
    }

    @Test
    public void youTubeLinkPlaysAtTheEmbedAddressAndCanBeSaved() {
        YTPlayerActivity player = start(YTPlayerActivity.class, "WEB_URL", "https://www.youtube.com/watch?v=dQw4&t=3", "NAME", "fix");
        // The watch link's v value stops at the next &, giving dQw4. youtu.be and embed links give
        // their last path segment.
        assertEquals("https://www.youtube.com/embed/dQw4", shadowOf((WebView) player.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals("xyz", YTPlayerActivity.extractVideoId("https://youtu.be/xyz"));
        assertEquals("abc", YTPlayerActivity.extractVideoId("https://www.youtube.com/embed/abc"));

        // The home button opens the save and share popup with TYPE MEDIA and the original watch
        // link, not the embed address.
        click(player, R.id.home);
        Intent popup = nextStarted(player);
        assertEquals(PopupActivity.class.getName(), popup.getComponent().getClassName());
        assertEquals("MEDIA", popup.getStringExtra("TYPE"));
        assertEquals("https://www.youtube.com/watch?v=dQw4&t=3", popup.getStringExtra("WEB_URL"));
    }

    @Test
    public void savedImageIsShown() throws Exception {
        // The image is copied into the test's content folder under admin.example, where the
        // screen's relative URL is served from.
        Files.createDirectories(content.resolve("admin.example/images"));
        Files.copy(new File("stubs/content/admin.example/images/cover.png").toPath(), content.resolve("admin.example/images/cover.png"));
        ShowImageActivity image = start(ShowImageActivity.class, "WEB_URL", "/images/cover.png", "NAME", "back cover");
        assertEquals("Back Cover", ((TextView) image.findViewById(R.id.title)).getText().toString());
        ImageView view = image.findViewById(R.id.image);
        // Glide fades from the placeholder into the loaded image.
        await(() -> view.getDrawable() instanceof TransitionDrawable);
        // Layer 1 of the TransitionDrawable is the image Glide loaded.
        assertTrue(((TransitionDrawable) view.getDrawable()).getDrawable(1) instanceof GlideBitmapDrawable);
    }
}
