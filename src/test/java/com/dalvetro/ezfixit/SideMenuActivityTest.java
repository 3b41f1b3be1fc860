/*
 * Checks the side menu from both ends. Every screen's settings button must start SideMenuActivity,
 * and the menu's own buttons must finish it, go home or open downloads.
 */
package com.dalvetro.ezfixit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

public class SideMenuActivityTest extends AppTestBase {

    @Test
    public void everyScreensSettingsButtonOpensTheMenu() {
        // All five screens are started offline, so none needs registered content before its
        // settings button is pressed.
        goOffline();
        Activity[] screens = {start(ActivityListFixes.class, "INTENT_KEY", "1", "TITLE", "a"),
                start(ManualsDownloadActivity.class, "INTENT_KEY", "1", "TITLE", "a"),
                start(LoadDocumentActivity.class, "WEB_URL", "/a.doc", "NAME", "a"),
                start(PlayerActivity.class, "WEB_URL", "/a.mp4", "NAME", "a"),
                start(YTPlayerActivity.class, "WEB_URL", "https://youtu.be/a", "NAME", "a")};
        for (Activity screen : screens) {
            click(screen, R.id.setting);
            assertEquals(SideMenuActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        }
    }

    @Test
    public void menuGoesBackHomeOrToDownloads() {
        SideMenuActivity back = start(SideMenuActivity.class);
        // Back only finishes the menu and starts nothing.
        click(back, R.id.back);
        assertTrue(back.isFinishing());
        assertNull(nextStarted(back));

        SideMenuActivity home = start(SideMenuActivity.class);
        click(home, R.id.home);
        Intent intent = nextStarted(home);
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        // Home must carry FLAG_ACTIVITY_CLEAR_TOP, so a HomeActivity already in the task is
        // brought forward and the screens above it are closed.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        SideMenuActivity downloads = start(SideMenuActivity.class);
        click(downloads, R.id.downloadTv);
        assertEquals(DownloadActivity.class.getName(), nextStarted(downloads).getComponent().getClassName());
    }
}
