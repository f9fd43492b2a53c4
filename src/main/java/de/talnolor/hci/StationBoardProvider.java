/*
 * Requests a departure or arrival board for one station from the HCI service and turns each
 * returned journey into a JourneyItem. getStationBoard checks the callback,
 * buildStationBoardRequest serializes one STATION_BOARD frame, the response is parsed by the base
 * class, and parseStationBoard resolves locations, products, remarks, icons and messages by index
 * into the result's common lists. A cancelled connection yields null. An error code, a frame count
 * other than one, or any exception while parsing yields an empty vector.
 */
package de.talnolor.hci;

import de.talnolor.framework.AppContext;
import de.talnolor.framework.ResourceStrings;
import de.talnolor.hci.model.HCICoreError;
import de.talnolor.hci.model.HCIHimMessage;
import de.talnolor.hci.model.HCIIcon;
import de.talnolor.hci.model.HCIJourney;
import de.talnolor.hci.model.HCIJourneyFilter;
import de.talnolor.hci.model.HCIJourneyFilterMode;
import de.talnolor.hci.model.HCIJourneyFilterType;
import de.talnolor.hci.model.HCIJourneyHimMsg;
import de.talnolor.hci.model.HCIJourneyRemark;
import de.talnolor.hci.model.HCIJourneyStop;
import de.talnolor.hci.model.HCILocation;
import de.talnolor.hci.model.HCIMessage;
import de.talnolor.hci.model.HCIMessageType;
import de.talnolor.hci.model.HCIProduct;
import de.talnolor.hci.model.HCIRemark;
import de.talnolor.hci.model.HCIRemarkType;
import de.talnolor.hci.model.HCIRequest;
import de.talnolor.hci.model.HCIResult;
import de.talnolor.hci.model.HCIServiceMethod;
import de.talnolor.hci.model.HCIServiceRequestFrame;
import de.talnolor.hci.model.HCIServiceRequest_StationBoard;
import de.talnolor.hci.model.HCIServiceResultFrame;
import de.talnolor.hci.model.HCIServiceResult_StationBoard;
import de.talnolor.hci.model.HCIStationBoardType;
import de.talnolor.main.CalendarHelper;
import de.talnolor.main.Connection;
import de.talnolor.main.JourneyItem;
import de.talnolor.main.RequestConfig;
import de.talnolor.main.ResultCallback;
import de.talnolor.main.StringUtil;
import de.talnolor.main.UrlBuilder;

import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

/**
 * StationBoard provider.
 *
 */
public class StationBoardProvider extends HciServiceBase {
    /**
     * Constructor
     */
    public StationBoardProvider(AppContext config) {
        super(config);
    }

    /**
     * Get connections
     *
     * @param request   Connection request (input)
     * @param timestamp Request time, current time if null
     * @param callback  Callback instance
     * @return Vector with connections, null if the connection is cancelled
     */
    public Vector<Connection> getStationBoard(RequestConfig request, CalendarHelper timestamp, ResultCallback callback) {

        // check input
        if (callback == null || callback.getConnection() == null) {
            // Both the callback and its connection are required, because the request is sent
            // through that connection.
            throw new IllegalArgumentException("parameter may not be null");
        }

        // Cancellation is checked only before the request; a cancelled connection returns null
        // rather than an empty vector.
        if (callback.getConnection().isCancelled()) {
            return null;
        }
        // build request
        String requestData = buildStationBoardRequest(request, timestamp);

        // create URI to fetch data
        String uri = UrlBuilder.build(config, endpoint.getPath()) + "?" + requestData;

        // send request and fetch result
        byte[] response = callback.getConnection().request(uri, getHeaders());

        // parse result
        HCIResult parsedResult = parseResult(response);

        // The cast to a StationBoard result and the whole parse run inside this try. Any
        // exception, such as a different result type or an index out of range, becomes an empty
        // board that callers cannot tell apart from a board with no journeys. Request building
        // runs before the try, so its exceptions are not caught here.
        try {

            // validate result
            if (parsedResult != null && parsedResult.getErr() == HCICoreError.OK && parsedResult.getSvcResL().size() == 1) {
                // parse StationBoard result
                return parseStationBoard((HCIServiceResult_StationBoard) ((HCIServiceResultFrame) parsedResult.getSvcResL().get(0)).getRes(), request);
            }

        } catch (Exception e) {
            return new Vector<>();
        }

        // Reached when the result is null, carries an error, or does not hold exactly one frame.
        return new Vector<>();
    }

    /**
     * Build StationBoard request
     *
     * @param request   Connection request
     * @param timestamp Timestamp (input only)
     * @return serialized request
     */
    private String buildStationBoardRequest(RequestConfig request, CalendarHelper timestamp) {

        // objects & lists
        HCIRequest requestObj = createRequest();
        List<HCIServiceRequestFrame> reqL = new LinkedList<>();
        HCIServiceRequestFrame singleReq = new HCIServiceRequestFrame();
        singleReq.setCfg(createRequestConfig());
        singleReq.setMeth(HCIServiceMethod.STATION_BOARD);
        HCIServiceRequest_StationBoard stationBoardReq = new HCIServiceRequest_StationBoard();

        // current date
        if (timestamp == null) {
            // A missing timestamp is replaced once by the current time, so date and time describe
            // the same instant.
            timestamp = new CalendarHelper();
        }

        stationBoardReq.setDate(HciFormatter.formatDate(timestamp));
        stationBoardReq.setTime(HciFormatter.formatTime(timestamp));
        // The departure flag picks the board type here, and the parse uses the same flag to choose
        // platforms, delays and station ids.
        stationBoardReq.setType(request.isDeparture() ? HCIStationBoardType.DEP : HCIStationBoardType.ARR);

        // station board location
        if (request.getStart() != null && request.getStart().getName() != null) {
            // A board location is sent only when the start has a name; otherwise none is set.
            stationBoardReq.setStbLoc(toHciLocation(request.getStart()));
        }

        // filter
        List<HCIJourneyFilter> filterL = new LinkedList<>();
        HCIJourneyFilter filter = new HCIJourneyFilter();
        filter.setType(HCIJourneyFilterType.PROD);
        filter.setMode(HCIJourneyFilterMode.BIT);
        // The product filter value comes first from the request's own non-empty products, then
        // from the ANAB_DEF setting, and only then from the fixed default string.
        if (request.getProducts() != null && !request.getProducts().equals("")) {
            filter.setValue(request.getProducts());
        } else {
            if (config.getSettings().contains("ANAB_DEF")) {
                filter.setValue(config.getSettings().get("ANAB_DEF"));
            } else {
                filter.setValue("11111111111111");
            }
        }
        filterL.add(filter);
        stationBoardReq.setJnyFltrL(filterL);

        // direction
        if (request.getDestinations() != null) {
            // Only the first destination is used as the direction; an empty array throws
            // ArrayIndexOutOfBoundsException.
            stationBoardReq.setDirLoc(toHciLocation(request.getDestinations()[0]));
        }

        // QRCode
        if (request.getQrCode() != null) {
            stationBoardReq.setQrCode(request.getQrCode());
        }

        // assemble object tree
        singleReq.setReq(stationBoardReq);
        reqL.add(singleReq);
        requestObj.setSvcReqL(reqL);

        // serialize request
        return client.toJson(requestObj);
    }

    /**
     * Parse StationBoard result object
     *
     * @param result  HCI result object
     * @param request Connection request (input only)
     * @return Vector with connections
     */
    private Vector<Connection> parseStationBoard(HCIServiceResult_StationBoard result, RequestConfig request) {

        // instance of vector to hold components
        // objects & lists
        Vector<Connection> his = new Vector<>();

        // A result without a common section or journey list gives an empty board.
        if (result == null || result.getCommon() == null || result.getJnyL() == null) {
            return his;
        }

        List<HCILocation> locL = result.getCommon().getLocL();
        List<HCIProduct> prodL = result.getCommon().getProdL();
        List<HCIRemark> remL = result.getCommon().getRemL();
        List<HCIIcon> icoL = result.getCommon().getIcoL();
        List<HCIHimMessage> himL = result.getCommon().getHimL();

        CalendarHelper now = new CalendarHelper();
        // The NO_VT_INFO text is looked up once and shared by every item.
        String noVtInfo = ResourceStrings.get("NO_VT_INFO");
        now.getDayNumber();

        // loop through journeys
        for (HCIJourney jny : result.getJnyL()) {

            // extract information
            String prod = locL.get(jny.getStbStop().getLocX()).getName();
            String prodNum = locL.get(jny.getStbStop().getLocX()).getExtId();
            // A missing external id becomes 0; a non-numeric one throws NumberFormatException,
            // which getStationBoard turns into an empty board.
            int extId = prodNum == null ? 0 : Integer.parseInt(prodNum);
            String dir = jny.getDirTxt();
            String typ = prodL.get(jny.getProdX()).getName();
            HCIJourneyStop stbStop = jny.getStbStop();
            // The planned platform is taken for the board's direction, and a missing one shows as
            // "---".
            String platS = orDash(request.isDeparture() ? stbStop.getDPlatfS() : stbStop.getAPlatfS());
            int timeS = HciFormatter.parseTime(stbStop.getDTimeS());
            int arrTimeS = HciFormatter.parseTime(stbStop.getATimeS());
            String prodClass = "" + prodL.get(jny.getProdX()).getCls();
            // The journey date is passed through combine with time 0 and read back as a day
            // number.
            int date = CalendarHelper.combine(HciFormatter.parseDate(jny.getDate()).getDayNumber(), 0).getDayNumber();
            String prodIcon = icoL.get(prodL.get(jny.getProdX()).getIcoX()).getRes();
            String platR = orDash(request.isDeparture() ? stbStop.getDPlatfR() : stbStop.getAPlatfR());
            // The delay stays Integer.MIN_VALUE unless a realtime time exists for the board's
            // direction; otherwise it is realtime minus scheduled for that same direction, in
            // minutes.
            int delay = Integer.MIN_VALUE;
            if (request.isDeparture() && stbStop.getDTimeR() != null) {
                int timeR = HciFormatter.parseTime(stbStop.getDTimeR());
                delay = StringUtil.toMinutes(StringUtil.timeDifference(timeR, timeS));
            } else if (!request.isDeparture() && stbStop.getATimeR() != null) {
                int timeR = HciFormatter.parseTime(stbStop.getATimeR());
                delay = StringUtil.toMinutes(StringUtil.timeDifference(timeR, arrTimeS));
            }
            List<String> remsL = new LinkedList<>();

            // Only type A remarks are kept, each as "code - txtN", and duplicates are dropped. Two
            // references to the same remark give one entry.
            for (HCIJourneyRemark journeyRem : jny.getRemL()) {
                HCIRemark rem = remL.get(journeyRem.getRemX());
                if (rem.getType() == HCIRemarkType.A) {
                    if (!remsL.contains(rem.getCode() + " - " + rem.getTxtN())) {
                        remsL.add(rem.getCode() + " - " + rem.getTxtN());
                    }
                    continue;
                }
            }
            boolean isCncl = jny.isIsCncl();

            //fahrt zusammenstellen zur journeyItem
            // The board's stop is where a departure leaves and where an arrival arrives, so its id
            // is the row's departure or arrival station by the board type.
            JourneyItem availableJourney = new JourneyItem(prod, dir, typ, platS, date, timeS, arrTimeS, platR, delay, "---", noVtInfo, remsL.toArray(new String[0]), prodClass, null, prodIcon, request.isDeparture() ? extId : 0, request.isDeparture() ? 0 : extId, null, null, null, isCncl);
            availableJourney.setJourneyId(jny.getJid(), 0);
            // Journey details are marked available only for a non-empty journey id.
            boolean hasJid = jny.getJid() != null && jny.getJid().length() > 0;
            availableJourney.setJourneyDetailsAvailable(hasJid);
            //auf Him Nachrichten in jny prüfen
            for (HCIJourneyHimMsg himJny : jny.getHimL()) {
                // Messages attached to the journey are built with the flag false; null maps are
                // skipped.
                Hashtable<Integer, String> himHtbl = buildHimMessageMap(himL.get(himJny.getHimX()), icoL, false);
                if (himHtbl != null)
                    availableJourney.addHimMessage(himHtbl);
            }
            //auf Him Nachrichten in global prüfen
            for (HCIMessage himGlob : result.getGlobMsgL()) {
                // Global HIM messages are built with the flag true and added to every journey on
                // the board; other global message types are ignored.
                if (himGlob.getType() == HCIMessageType.HIM) {
                    Hashtable<Integer, String> himHtbl = buildHimMessageMap(himL.get(himGlob.getHimX()), icoL, true);
                    if (himHtbl != null)
                        availableJourney.addHimMessage(himHtbl);
                }
            }

            his.add(availableJourney);
        }

        return his;
    }

    /**
     * Only null is mapped to "---"; an empty string is kept as it is.
     */
    private String orDash(String arg) {
        if (arg == null)
            return "---";
        else
            return arg;
    }
}
