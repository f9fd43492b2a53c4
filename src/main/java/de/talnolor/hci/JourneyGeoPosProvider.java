/*
 * Fetches the journeys inside a coordinate rectangle from the HCI service and turns them into
 * Connection items. getGeoJourneys checks the ServiceConnection, buildGeoPosRequest serializes one
 * JOURNEY_GEO_POS request frame, the built URI is requested, and parseGeoJourneys converts the
 * response. In geo mode (a positive prefRadius) each journey becomes a LiveMapTrain, and
 * addAnimation fills its path using a reference time of mtime minus geoRefreshMillis. Otherwise
 * plain JourneyItems are built and sorted through the ItemComparator field. Locations, products
 * and icons are resolved by index into the lists of the result's common section.
 */
package de.talnolor.hci;

import de.talnolor.framework.AppContext;
import de.talnolor.framework.ResourceStrings;
import de.talnolor.framework.ServiceConnection;
import de.talnolor.hci.model.HCICommon;
import de.talnolor.hci.model.HCICoord;
import de.talnolor.hci.model.HCIGeoRect;
import de.talnolor.hci.model.HCIIcon;
import de.talnolor.hci.model.HCIJourney;
import de.talnolor.hci.model.HCIJourneyFilter;
import de.talnolor.hci.model.HCIJourneyFilterMode;
import de.talnolor.hci.model.HCIJourneyFilterType;
import de.talnolor.hci.model.HCIJourneyPath;
import de.talnolor.hci.model.HCIJourneyStop;
import de.talnolor.hci.model.HCIJourneyTrainPosMode;
import de.talnolor.hci.model.HCILocation;
import de.talnolor.hci.model.HCIPolyline;
import de.talnolor.hci.model.HCIProduct;
import de.talnolor.hci.model.HCIRequest;
import de.talnolor.hci.model.HCIResult;
import de.talnolor.hci.model.HCIServiceDays;
import de.talnolor.hci.model.HCIServiceMethod;
import de.talnolor.hci.model.HCIServiceRequestFrame;
import de.talnolor.hci.model.HCIServiceRequest_JourneyGeoPos;
import de.talnolor.hci.model.HCIServiceResultFrame;
import de.talnolor.hci.model.HCIServiceResult_JourneyGeoPos;
import de.talnolor.hci.model.HCIServiceResult_JourneyMatch;
import de.talnolor.android.livemap.LiveMapManager;
import de.talnolor.android.livemap.LiveMapTrain;
import de.talnolor.main.CalendarHelper;
import de.talnolor.main.Connection;
import de.talnolor.main.JourneyItem;
import de.talnolor.main.StringUtil;
import de.talnolor.main.UrlBuilder;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

/**
 * JourneyGeoPos provider.
 *
 */
public class JourneyGeoPosProvider extends HciServiceBase {

    /**
     * Fahrtenkomparator.
     */
    private Comparator<Connection> journeyComparator = new ItemComparator(this);

    /**
     * Constructor
     */
    public JourneyGeoPosProvider(AppContext config) {
        super(config);
    }

    /**
     * Get connections
     *
     * @param connection Service connection
     * @return Vector with connections, null if the connection is cancelled
     */
    public Vector<Connection> getGeoJourneys(ServiceConnection connection, int ll_x, int ur_x, int ll_y, int ur_y, boolean geoMode, CalendarHelper mtime, int prefRadius, int prefMinDistance, int maxJny, int prodMask, long geoRefreshMillis, HCIJourneyTrainPosMode aniMode) {

        // check input
        if (connection == null) {
            // A null connection is a caller error and is rejected before any request is built.
            throw new IllegalArgumentException("parameter may not be null");
        }

        // A cancelled connection returns null, unlike a failed parse, which returns an empty
        // vector, so callers must test for null separately.
        if (connection.isCancelled()) {
            return null;
        }
        // build request
        String requestData = buildGeoPosRequest(ll_x, ur_x, ll_y, ur_y, mtime, prefRadius, prefMinDistance, maxJny, prodMask, aniMode);

        // create URI to fetch data
        String uri = UrlBuilder.build(config, endpoint.getPath()) + "?" + requestData;

        // send request and fetch result
        byte[] response = connection.request(uri);

        // parse result; geo mode is used whenever a period size is requested
        return parseGeoJourneys(response, prefRadius > 0, mtime != null ? mtime.getTimeMillis() - geoRefreshMillis : 0);
    }

    /**
     * Build GeoPos request
     *
     * @return serialized request
     */
    private String buildGeoPosRequest(int ll_x, int ur_x, int ll_y, int ur_y, CalendarHelper stime, int prefRadius, int prefMinDistance, int maxJny, int prodMask, HCIJourneyTrainPosMode aniMode) {

        // objects & lists
        HCIRequest requestObj = createRequest();
        // Exactly one service frame is sent, matching parseGeoJourneys, which reads only the first
        // result frame.
        List<HCIServiceRequestFrame> reqL = new LinkedList<>();
        HCIServiceRequestFrame singleReq = new HCIServiceRequestFrame();
        singleReq.setCfg(createRequestConfig());
        singleReq.setMeth(HCIServiceMethod.JOURNEY_GEO_POS);
        HCIServiceRequest_JourneyGeoPos geoReq = new HCIServiceRequest_JourneyGeoPos();
        // The rectangle is built from the lower-left (ll) and upper-right (ur) ints exactly as
        // given; no check or swap makes sure ll really lies below and left of ur.
        HCIGeoRect geoRect = new HCIGeoRect();
        HCICoord llCrd = new HCICoord();
        llCrd.setX(ll_x);
        llCrd.setY(ll_y);
        geoRect.setLlCrd(llCrd);
        HCICoord urCrd = new HCICoord();
        urCrd.setX(ur_x);
        urCrd.setY(ur_y);
        geoRect.setUrCrd(urCrd);
        geoReq.setRect(geoRect);

        // request time
        if (stime != null) {
            // A time is sent only when stime is given; with null the time field stays unset and
            // the refresh reference time becomes 0.
            geoReq.setTime(HciFormatter.formatTime(stime));
        }

        // Period size and step are sent only when both are positive; a positive radius with a zero
        // distance sends neither, yet still makes the parse run in geo mode and sets onlyRT below.
        if (prefRadius > 0 && prefMinDistance > 0) {
            geoReq.setPerSize(prefRadius);
            geoReq.setPerStep(prefMinDistance);
        }

        // filter
        if (prodMask >= 0) {
            List<HCIJourneyFilter> filterL = new LinkedList<>();
            HCIJourneyFilter filter = new HCIJourneyFilter();
            filter.setType(HCIJourneyFilterType.PROD);
            filter.setMode(HCIJourneyFilterMode.BIT);
            // The mask is written lowest bit first: prodMask 6 gives binary "110", reversed to
            // "011", so character i is bit i. A negative mask sends no product filter at all.
            filter.setValue(new StringBuffer(Integer.toBinaryString(prodMask)).reverse().toString());
            filterL.add(filter);
            geoReq.setJnyFltrL(filterL);
        }

        // limit number of journeys
        if (maxJny > 0) {
            // Zero or a negative value sends no journey limit.
            geoReq.setMaxJny(maxJny);
        }

        // The train position mode is always set, even when aniMode is null.
        geoReq.setTrainPosMode(aniMode);
        if (prefRadius > 0) {
            // Only geo requests set onlyRT, as the negation of the live map's without-RT setting.
            geoReq.setOnlyRT(!LiveMapManager.getInstance(config).getWithoutRt());
        }
        // assemble object tree
        singleReq.setReq(geoReq);
        reqL.add(singleReq);
        requestObj.setSvcReqL(reqL);
        // serialize request

        return client.toJson(requestObj);

    }

    /**
     * Parse GeoPos result object
     *
     * @param resultBytes raw response
     * @param geoMode     True to switch to geo mode
     * @param refTimer    first value for delta in animation
     * @return Vector with connections
     */
    private Vector<Connection> parseGeoJourneys(byte[] resultBytes, boolean geoMode, long refTimer) {

        // The returned vector is never null here; it stays empty when parsing fails, the first
        // frame holds neither result type, or the journey list or common section is missing.
        Vector<Connection> his = new Vector<>();
        List<HCIJourney> jnyL = null;
        HCICommon common = null;
        HCIResult result = parseResult(resultBytes);
        if (result != null) {
            // Only the first result frame is read, the one built for the single request frame.
            HCIServiceResultFrame sResFrame = ((HCIServiceResultFrame) result.getSvcResL().get(0));
            if (sResFrame.getRes() instanceof HCIServiceResult_JourneyGeoPos) {
                jnyL = ((HCIServiceResult_JourneyGeoPos) sResFrame.getRes()).getJnyL();
                common = ((HCIServiceResult_JourneyGeoPos) sResFrame.getRes()).getCommon();
            } else if (sResFrame.getRes() instanceof HCIServiceResult_JourneyMatch) {
                jnyL = ((HCIServiceResult_JourneyMatch) sResFrame.getRes()).getJnyL();
                common = ((HCIServiceResult_JourneyMatch) sResFrame.getRes()).getCommon();

            }
            // Both lists are needed, since every journey refers to locations, products and icons
            // by index into common.
            if (jnyL != null && common != null) {

                CalendarHelper now = new CalendarHelper();
                String prod;
                // Only the non-geo branch assigns stopName, so in geo mode every item gets "---".
                String stopName = "---";
                String dir;
                String typ;
                String prodClass;
                String prodIcon;
                int date;
                String sDays = ResourceStrings.get("NO_VT_INFO");
                // Integer.MIN_VALUE means no realtime delay is known and turns into a null delay
                // text for trains.
                int delayS = Integer.MIN_VALUE;
                int arrStationTimeS = -1;
                // platR is never reassigned, so every item gets "---" as its real platform.
                String platR = "---";
                String delayMin;
                CalendarHelper departureTime;
                String lastStation;

                JourneyItem availableJourney;
                now.getDayNumber();

                List<HCILocation> locL = common.getLocL();
                List<HCIProduct> prodL = common.getProdL();
                List<HCIIcon> icoL = common.getIcoL();

                // loop through journeyItems
                for (HCIJourney jny : jnyL) {

                    // These three are reset for each journey so geo values from the previous
                    // journey cannot carry over; in non-geo mode they stay null.
                    delayMin = null;
                    lastStation = null;
                    departureTime = null;
                    // extract information
                    dir = jny.getDirTxt();
                    // The product index must be valid for prodL; otherwise get throws and the
                    // exception leaves this method.
                    typ = prodL.get(jny.getProdX()).getName();
                    prodL.get(jny.getProdX()).getNumber();
                    prodClass = "" + prodL.get(jny.getProdX()).getCls();
                    date = HciFormatter.parseDate(jny.getDate()).getDayNumber();
                    // The icon is found through the product's icon index into icoL.
                    prodIcon = icoL.get(prodL.get(jny.getProdX()).getIcoX()).getRes();

                    // prod ends up as the first stop's location name, or "---" when the journey
                    // has no stops.
                    prod = "---";
                    List<HCIJourneyStop> stopL = jny.getStopL();

                    if (stopL.size() > 0) {
                        HCIJourneyStop fs = stopL.get(0);
                        prod = locL.get(fs.getLocX()).getName();
                        HciFormatter.parseTime(fs.getDTimeS());
                    }

                    // The text from the first service-days entry is used only when present;
                    // otherwise the NO_VT_INFO resource string is used.
                    if (jny.getSDaysL() != null && !jny.getSDaysL().isEmpty() && ((HCIServiceDays) jny.getSDaysL().get(0)).getSDaysR() != null) {
                        sDays = ((HCIServiceDays) jny.getSDaysL().get(0)).getSDaysR();
                    } else {
                        sDays = ResourceStrings.get("NO_VT_INFO");
                    }

                    //aniMation
                    if (geoMode) {
                        // Geo-mode journeys must have exactly four stops, for the indexes 0 to 3
                        // below. Others are skipped.
                        if (stopL.size() != 4) {
                            // A skipped journey adds nothing to the result.
                            continue;
                        }
                        HCIJourneyStop first = stopL.get(0);
                        HCIJourneyStop second = stopL.get(1);
                        HCIJourneyStop third = stopL.get(2);
                        HCIJourneyStop laststop = stopL.get(3);
                        if (dir == null) {
                            // Without a direction text, the name of the fourth stop is used as the
                            // direction.
                            dir = locL.get(laststop.getLocX()).getName();
                        }
                        arrStationTimeS = HciFormatter.parseTime(third.getATimeS());
                        // A realtime arrival parsed as -1 is treated below as no realtime data.
                        int arrStationTimeR = HciFormatter.parseTime(third.getATimeR());

                        if (arrStationTimeR == -1) {
                            delayS = Integer.MIN_VALUE;
                        } else {
                            // Delay is the difference of realtime and scheduled arrival at the
                            // third stop, converted to minutes.
                            delayS = StringUtil.toMinutes(StringUtil.timeDifference(arrStationTimeR, arrStationTimeS));
                        }

                        delayMin = delayS > Integer.MIN_VALUE ? "" + delayS : null;
                        // The departure time is the journey date combined with the first stop's
                        // scheduled departure.
                        departureTime = CalendarHelper.combine(date, HciFormatter.parseTime(first.getDTimeS()));
                        // The name of the second stop (index 1) is what becomes the train's last
                        // stop name.
                        lastStation = locL.get(second.getLocX()).getName();

                    } else {
                        // Stops are walked from index 1, stopping at the first whose arrival lies
                        // after now, or at the last stop. With stops A, B, C, D, where B is passed
                        // and C is still ahead, the walk ends at C. With fewer than two stops the
                        // loop does not run, and stopName, arrival time and delay keep the values
                        // of the previous journey.
                        int i = 1;

                        for (; i < stopL.size(); i++) {
                            HCIJourneyStop mes = stopL.get(i);
                            stopName = locL.get(mes.getLocX()).getName();
                            arrStationTimeS = HciFormatter.parseTime(mes.getATimeS());
                            int arrStationTimeR = HciFormatter.parseTime(mes.getATimeR());
                            if (arrStationTimeR == -1) {
                                delayS = Integer.MIN_VALUE;
                                // Without realtime data the scheduled time stands in, so the
                                // comparison with now still works.
                                arrStationTimeR = arrStationTimeS;
                            } else {
                                delayS = StringUtil.toMinutes(StringUtil.timeDifference(arrStationTimeR, arrStationTimeS));
                            }
                            // A fresh CalendarHelper is created for each comparison, so "now" is
                            // read again on every stop.
                            CalendarHelper arrivalTime = CalendarHelper.combine(date, arrStationTimeR);
                            if (i == stopL.size() - 1) {
                                break;
                            } else if (arrivalTime.getTimestamp() > new CalendarHelper().getTimestamp()) {
                                break;
                            }

                        }

                    }
                    if (geoMode) {
                        if (typ != null) {
                            // Every pair of spaces is removed, so "ICE  123" becomes "ICE123".
                            typ = typ.replace("  ", "");
                        }
                        // The train gets the same arguments as the plain JourneyItem in the other
                        // branch, and then the geo-only fields.
                        LiveMapTrain train = new LiveMapTrain(prod, stopName, typ, "---", date, -1, arrStationTimeS, platR, delayS, "---", sDays, null, prodClass, null, prodIcon, 0, 0, null, null, null, false);
                        train.setDelay(delayMin);
                        train.setDirection(jny.getDirGeo());
                        // The numeric product class is set again, in addition to the string form
                        // passed to the constructor.
                        train.setProdClass(prodL.get(jny.getProdX()).getCls());
                        train.setDepartureTime(departureTime);
                        train.setLastStopName(lastStation);
                        // The animation path is added before the train is stored, using the
                        // reference time from getGeoJourneys.
                        addAnimation(train, jny, refTimer);
                        availableJourney = train;
                    } else {
                        availableJourney = new JourneyItem(prod, stopName, typ, "---", date, -1, arrStationTimeS, platR, delayS, "---", sDays, null, prodClass, null, prodIcon, 0, 0, null, null, null, false);
                    }
                    availableJourney.setJourneyId(jny.getJid(), 0);

                    availableJourney.setDirectionText(dir);
                    availableJourney.setDistance(jny.getDist());
                    // Every journey that was not skipped is added, in service order.
                    his.add(availableJourney);
                }

                // Only non-geo results are sorted, ascending by sort key through ItemComparator;
                // geo results keep the order from the service.
                if (!geoMode) {
                    Collections.sort(his, journeyComparator);
                }
            }
        }
        return his;
    }

    /**
     * Add animation
     *
     * @param journey The journeyItem
     * @param jny     JourneyItem data
     * @param timer   reference time of the animation
     */
    private void addAnimation(LiveMapTrain journey, HCIJourney jny, long timer) {
        // Journeys without an animation path or polyline get no path points.
        HCIJourneyPath ani = jny.getAni();
        if (ani != null) {

            HCIPolyline poly = ani.getPoly();
            if (poly != null) {

                int idx = 0;
                PolylineDecoder dec = new PolylineDecoder();
                // The encoded coordinates are decoded into int pairs, one per path point.
                List<int[]> crdL = dec.decodePolyline(poly.getCrdEncYX());
                for (int[] crd : crdL) {
                    // Each pair is read index 1 first, then index 0, matching the YX order of the
                    // encoded field. The proc and mSec lists are indexed in step with the points,
                    // so they need at least as many entries. Each point's time is timer plus its
                    // millisecond offset.
                    journey.addPathPoint(timer, crd[1], crd[0], (Integer) ani.getProc().get(idx), timer + (Integer) ani.getMSec().get(idx));
                    idx++;
                }
            }
        }

    }

}
