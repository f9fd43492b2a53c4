/*
 * Tests the HCI request JSON that the app builds from its configuration, and its handling of
 * replies that carry error codes. Probe builds a one-frame LOC_MATCH request and serialises it
 * with the service's own client. In setUp, the app's private config table is taken by reflection,
 * so each test can change HCI keys. A Probe created after such a change sees it. StandInServer is
 * started on a fixed port before the app for the request that goes over the network.
 */
package de.talnolor.hci;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.util.Hashtable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.talnolor.framework.AppContext;
import de.talnolor.framework.ServiceConnection;
import de.talnolor.hci.model.HCICoreError;
import de.talnolor.hci.model.HCIRequest;
import de.talnolor.hci.model.HCIResult;
import de.talnolor.hci.model.HCIServiceMethod;
import de.talnolor.hci.model.HCIServiceRequestFrame;
import de.talnolor.main.AppConfig;
import de.talnolor.main.MapLocation;
import de.talnolor.main.TalnolorApp;
import de.talnolor.server.StandInServer;

/**
 * The HCI request text per version and auth type, and replies with an error code.
 */
@RunWith(RobolectricTestRunner.class)
public class HciServiceTest
{
    private AppContext context;
    private Hashtable<String, String> config;

    /** Reads the request text the app would send. */
    static class Probe extends HciServiceBase
    {
        Probe(AppContext context)
        {
            super(context);
        }

        String requestText()
        {
            HCIRequest request = this.createRequest();
            HCIServiceRequestFrame frame = new HCIServiceRequestFrame();
            frame.setMeth(HCIServiceMethod.LOC_MATCH);
            frame.setCfg(this.createRequestConfig());
            // A single frame with the request config is enough to produce the "cfg" part, which
            // the assertions check.
            request.setSvcReqL(java.util.Collections.singletonList(frame));
            return this.client.toJson(request);
        }
    }

    @Before
    @SuppressWarnings("unchecked")
    public void setUp() throws ReflectiveOperationException
    {
        StandInServer.start(18734);
        this.context = new AppContext(Robolectric.buildActivity(TalnolorApp.class).setup().get());
        Field table = AppConfig.class.getDeclaredField("config");
        table.setAccessible(true);
        // The live table is returned, not a copy, so a put here changes what the app reads.
        this.config = (Hashtable<String, String>) table.get(this.context.getConfig());
    }

    @Test
    public void requestTextFollowsTheVersion()
    {
        String text = new Probe(this.context).requestText();
        assertTrue(text, text.startsWith("{\"ver\":\"1.10\",\"lang\":\"eng\""));
        assertTrue(text, text.contains("\"cfg\":{\"polyEnc\":\"GPA\"}"));
        // a client language without a client id is sent
        assertTrue(text, text.contains("\"l\":\"vs_kielius\""));
        this.config.put("HCI_VERSION", "1.06");
        text = new Probe(this.context).requestText();
        assertTrue(text, text.startsWith("{\"ver\":\"1.06\""));
        // Version 1.06 adds "plst":true, which is absent from the 1.10 request checked above.
        assertTrue(text, text.contains("\"plst\":true"));
    }

    @Test
    public void authTypes()
    {
        assertTrue(new Probe(this.context).requestText().contains("\"auth\":{\"type\":\"AID\",\"aid\":\"kielius-aid\"}"));
        this.config.put("HCI_AUTH_TYPE", "USER");
        this.config.put("HCI_AUTH_USER", "anna");
        this.config.put("HCI_AUTH_PW", "secret");
        assertTrue(new Probe(this.context).requestText().contains("\"auth\":{\"type\":\"USER\",\"user\":\"anna\",\"pw\":\"secret\"}"));
        // Without HCI_AUTH_PW, building a USER request must throw an IllegalArgumentException. Any
        // other result fails the test.
        this.config.remove("HCI_AUTH_PW");
        try
        {
            new Probe(this.context).requestText();
            fail("a user without password is refused");
        }
        catch (IllegalArgumentException expected)
        {
        }
    }

    @Test
    public void repliesWithAnErrorCode()
    {
        // The top-level "err" is what getErr reports, even though the service result carries its
        // own "FAIL".
        HCIResult result = new Probe(this.context).parseResult("{\"ver\":\"1.10\",\"err\":\"AUTH\",\"svcResL\":[{\"err\":\"FAIL\"}]}".getBytes());
        assertEquals(HCICoreError.AUTH, result.getErr());
        this.config.put("HCI_AUTH_AID", "wrong");
        // A wrong aid gives an empty list of locations and no exception.
        assertEquals(0, LocationFacade.findLocations(this.context, new ServiceConnection(this.context), new MapLocation("Hafen"), 0, null, 0, false, false, 0, 0, 0, 0).size());
    }
}
