/*
 * Builds one request holding a single HimSearch frame for today, sends it as JSON in the query of
 * a GET, and turns the answer into a vector of message maps. The request, its config, the
 * endpoint, the JSON client, the headers, the parsing and the map building all come from
 * HciServiceBase. This class only fills the frame and checks the shape of the reply.
 */
package de.talnolor.hci;

import de.talnolor.framework.AppContext;
import de.talnolor.framework.ServiceConnection;
import de.talnolor.hci.model.HCICoreError;
import de.talnolor.hci.model.HCIHimMessage;
import de.talnolor.hci.model.HCIIcon;
import de.talnolor.hci.model.HCIRequest;
import de.talnolor.hci.model.HCIResult;
import de.talnolor.hci.model.HCIServiceMethod;
import de.talnolor.hci.model.HCIServiceRequestFrame;
import de.talnolor.hci.model.HCIServiceRequest_HimSearch;
import de.talnolor.hci.model.HCIServiceResult_HimSearch;
import de.talnolor.main.CalendarHelper;
import de.talnolor.main.UrlBuilder;

import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

/**
 * Loads the current service messages: a HimSearch for the messages valid today.
 */
public class HimSearchRequest extends HciServiceBase {

    public HimSearchRequest(AppContext config) {
        super(config);
    }

    /**
     * The active messages, each as the map buildHimMessageMap makes of it (0 head, 1 text, ...);
     * null when the answer is an error. A failed request throws TalnolorException.
     */
    public Vector<Hashtable<Integer, String>> search(ServiceConnection connection) {
        HCIRequest request = createRequest();
        HCIServiceRequestFrame frame = new HCIServiceRequestFrame();
        frame.setCfg(createRequestConfig());
        frame.setMeth(HCIServiceMethod.HIM_SEARCH);
        HCIServiceRequest_HimSearch search = new HCIServiceRequest_HimSearch();
        // Begin and end date are both today, so the search covers one day.
        String today = HciFormatter.formatDate(new CalendarHelper());
        search.setDateB(today);
        search.setDateE(today);
        frame.setReq(search);
        List<HCIServiceRequestFrame> frames = new LinkedList<HCIServiceRequestFrame>();
        frames.add(frame);
        request.setSvcReqL(frames);

        // The JSON is appended raw, and ServiceConnection.request percent-encodes it, for example
        // its braces and quotes.
        byte[] data = connection.request(UrlBuilder.build(config, endpoint.getPath()) + "?" + client.toJson(request), getHeaders());
        HCIResult result = parseResult(data);
        // A null parse, a non-OK error code, or anything other than exactly one service result of
        // the HimSearch kind all count as an error.
        if (result == null || result.getErr() != HCICoreError.OK || result.getSvcResL().size() != 1
                || !(result.getSvcResL().get(0).getRes() instanceof HCIServiceResult_HimSearch)) {
            return null;
        }
        HCIServiceResult_HimSearch res = (HCIServiceResult_HimSearch) result.getSvcResL().get(0).getRes();
        // Without a common block an empty icon list is passed, so buildHimMessageMap never gets
        // null for the icons.
        List<HCIIcon> icons = (res.getCommon() == null) ? new LinkedList<HCIIcon>() : res.getCommon().getIcoL();
        Vector<Hashtable<Integer, String>> messages = new Vector<Hashtable<Integer, String>>();
        for (HCIHimMessage message : res.getMsgL()) {
            Hashtable<Integer, String> rows = buildHimMessageMap(message, icons, false);
            // Messages for which no map is made are left out. The result may be empty, but it is
            // not null here.
            if (rows != null) {
                messages.addElement(rows);
            }
        }
        return messages;
    }
}
