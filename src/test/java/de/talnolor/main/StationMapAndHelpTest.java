/*
 * Checks LagePlanConfig and HelpRequest against the app's test configuration, whose URLs use the
 * same local port as Ui.PORT. The first test stores a station map list gzipped and then as plain
 * bytes. It shows that storeConfig accepts both forms, that each store replaces the previous
 * mappings, and that clearConfig leaves no base URL. The second test builds a help request from a
 * prefix and a path, then switches it off.
 */
package de.talnolor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Station map URLs from a stored list, and the help URL of a config prefix.
 */
@RunWith(RobolectricTestRunner.class)
public class StationMapAndHelpTest
{
    @Test
    public void aStoredListGivesItsMappedUrls() throws IOException
    {
        LagePlanConfig maps = LagePlanConfig.getInstance(new Ui().app.getAppContext());
        // The single-quoted JSON maps station 8000006 to a file name. getMappedUrl gives only that
        // name, "hafen.png", and getBaseUrl ends with a slash that the stored base lacks.
        String list = "{'ver':'1.0','base':'http://127.0.0.1:18734/maps','mapping':{'8000006':'hafen.png'}}";
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (GZIPOutputStream zip = new GZIPOutputStream(zipped))
        {
            zip.write(list.getBytes());
        }
        maps.storeConfig(zipped.toByteArray());
        assertEquals("http://127.0.0.1:18734/maps/ hafen.png", maps.getBaseUrl() + " " + maps.getMappedUrl(8000006));
        assertFalse(maps.hasMapping(8000001));
        // These bytes are not gzipped and are accepted as well; the list now maps 8000001 only,
        // and the old mapping for 8000006 must be gone.
        maps.storeConfig(list.replace("8000006", "8000001").getBytes());
        assertTrue(maps.hasMapping(8000001) && !maps.hasMapping(8000006));
        maps.clearConfig();
        assertNull(maps.getBaseUrl());
    }

    @Test
    public void aPrefixWithKeyValuePairsGivesItsUrl()
    {
        HelpRequest help = new HelpRequest(new Ui().app.getAppContext(), "URL_HELP_", "/stations");
        // The expected URL joins a base on the test port with the path argument, and adds the
        // language en as the lang query parameter.
        assertEquals("http://127.0.0.1:18734/help/stations?lang=en", help.getUrl());
        assertTrue(help.isAvailable());
        // Switching the request off alone makes isAvailable false, though its URL is unchanged.
        help.setEnabled(false);
        assertFalse(help.isAvailable());
    }
}
