/*
 * Pins by example how Utils formats titles and file names and how FileType sorts URLs.
 */
package com.dalvetro.ezfixit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalvetro.ezfixit.AppUtils.FileType;
import com.dalvetro.ezfixit.AppUtils.Utils;

import org.junit.Test;

public class UtilsTest {

    @Test
    public void toTitleCaseCapitalisesEachWord() {
        // Runs of spaces and tabs become single spaces, leading and trailing ones go, and each
        // word is capitalised with the rest lower case.
        assertEquals("Brake Pad Guide", Utils.toTitleCase("  bRAKE   pad\tGUIDE "));
        assertEquals("", Utils.toTitleCase(""));
    }

    @Test
    public void baseNameEndsAtTheFirstDotAndExtensionStartsAtTheLast() {
        assertEquals("filesbrake", Utils.getBaseName("/files/brake.v2.pdf"));
        // The extension starts at the last dot, so the ".v2" part belongs to neither result.
        assertEquals(".pdf", Utils.getExtension("/files/brake.v2.pdf"));
    }

    @Test
    public void fileTypeKnowsVideosAndImages() {
        assertTrue(FileType.isVideo("/v/a.mkv"));
        assertFalse(FileType.isVideo("/v/a.pdf"));
        assertTrue(FileType.isImage("/i/a.png"));
        // png counts as an image and gif does not.
        assertFalse(FileType.isImage("/i/a.gif"));
    }
}
