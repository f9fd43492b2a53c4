/*
 * Fetches the trains inside a map rectangle and stores them in a caller-supplied table keyed by
 * journey id, either through the HCI provider or through a configured HTTP service returning JSON.
 * The choice is fixed at construction from the configuration. Both paths skip ids already in the
 * table when noOverwrite is set, attach a Line from networks when the train name matches, and set
 * the product index from the product class. The HTTP path also builds its request from many
 * configuration keys, filters and colours each train, and turns its polygon into time-stamped path
 * points that LiveMapTrain.interpolatePosition later reads.
 */
package de.talnolor.android.livemap;

import de.talnolor.framework.AppContext;
import de.talnolor.framework.AppHelper;
import de.talnolor.framework.ServiceConnection;
import de.talnolor.hci.JourneyGeoPosProvider;
import de.talnolor.hci.model.HCIJourneyTrainPosMode;
import de.talnolor.main.AppConfig;
import de.talnolor.main.CalendarHelper;
import de.talnolor.main.Connection;
import de.talnolor.main.StringUtil;
import de.talnolor.main.UrlBuilder;

import java.util.Calendar;
import java.util.Hashtable;
import java.util.SortedMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Loads train positions for the live map.
 */
public class TrainPositionLoader {
    private AppContext context;

    private boolean useHci;

    /**
     * Create new train positions loader.
     */
    public TrainPositionLoader(AppContext context) {
        super();
        this.context = context;
        // useHci is read once, so a later change of the setting does not affect an existing
        // loader.
        useHci = context.getConfig().isHciEnabled();
    }

    /**
     * Fetch the train positions for given area.
     *
     * @param minY  minimum latitude of area
     * @param maxY  maximum latitude of area
     * @param minX  minimum longitude of area
     * @param maxX  maximum longitude of area
     * @param date  reference date
     * @param now   date and time of request
     * @param trains output hashtable
     * @throws JSONException
     */
    public void load(int minY, int maxY, int minX, int maxX, CalendarHelper date,
                     long now, Hashtable<String, LiveMapTrain> trains, boolean noOverwrite,
                     SortedMap<String, Line> networks, int maxDis, int smallDis, int maxTrains) throws JSONException {
        // Both branches take the same arguments: maxDis, smallDis and maxTrains go on to the
        // backend, and trains is filled in place rather than returned.
        if (useHci) {
            loadFromHci(minY, maxY, minX, maxX, date, now, trains, noOverwrite, networks, maxDis, smallDis, maxTrains);
        } else {
            loadFromUrl(minY, maxY, minX, maxX, date, now, trains, noOverwrite, networks, maxDis, smallDis, maxTrains);
        }
    }

    private void loadFromHci(int minY, int maxY, int minX, int maxX, CalendarHelper date,
                             long now, Hashtable<String, LiveMapTrain> trains, boolean noOverwrite,
                             SortedMap<String, Line> networks, int maxDis, int smallDis, int maxTrains) {

        LiveMapManager liveMapManager = LiveMapManager.getInstance(context);
        HCIJourneyTrainPosMode hciJourneyTrainPosMode;
        // Mode 3 maps to REPORT_ONLY and 4 to CALC_FOR_REPORT; any other value, including 0, maps
        // to CALC_REPORT.
        if (liveMapManager.getZugPosMode() == 3) {
            hciJourneyTrainPosMode = HCIJourneyTrainPosMode.REPORT_ONLY;
        } else if (liveMapManager.getZugPosMode() == 4) {
            hciJourneyTrainPosMode = HCIJourneyTrainPosMode.CALC_FOR_REPORT;
        } else {
            hciJourneyTrainPosMode = HCIJourneyTrainPosMode.CALC_REPORT;
        }

        JourneyGeoPosProvider provider = new JourneyGeoPosProvider(context);
        for (Connection c : provider.getGeoJourneys(new ServiceConnection(context), minX, maxX, minY, maxY, false, date, maxDis, smallDis, maxTrains, liveMapManager.getActiveProducts(), now, hciJourneyTrainPosMode)) {
            // The provider must hand back LiveMapTrain instances here; any other Connection
            // subtype fails the cast with ClassCastException.
            LiveMapTrain train = (LiveMapTrain) c;
            if (noOverwrite && trains.containsKey(train.getJourneyId(0))) {
                continue;
            }
            String trainname = c.getProductName(0);
            if (networks != null) {
                // Names are looked up as given first, then with all spaces removed, so "ICE 123"
                // can match a key "ICE123"; without a match the product stays unset.
                Line line = networks.get(trainname);
                if (line == null) {
                    line = networks.get(trainname.replace(" ", ""));
                }
                if (line != null) {
                    train.setProduct(line);
                }
            }
            train.setProductIndex(LiveMapManager.getInstance(context).getProductIndex(train.getProdClass()));
            // When noOverwrite is false, a train with an id already in the table replaces the
            // stored one.
            trains.put(train.getJourneyId(0), train);
        }
    }


    /**
     * Fetch train positions from http service.
     *
     * @param minY  minimum latitude of area
     * @param maxY  maximum latitude of area
     * @param minX  minimum longitude of area
     * @param maxX  maximum longitude of area
     * @param date  reference date
     * @param now   date and time of request
     * @param trains output hashtable
     * @throws JSONException
     */
    private void loadFromUrl(int minY, int maxY, int minX, int maxX, CalendarHelper date,
                             long now, Hashtable<String, LiveMapTrain> trains, boolean noOverwrite, SortedMap<String, Line> networks, int maxDis, int smallDis, int maxTrains)
            throws JSONException {

        /*
         * Build request URL.
         */
        AppConfig conf = context.getConfig();
        LiveMapManager liveMapManager = LiveMapManager.getInstance(context);
        UrlBuilder urlBuilder = new UrlBuilder(conf
                .get("URL_LIVEMAPTRAINS_SERVER"), conf.get("URL_LIVEMAPTRAINS_DOCUMENT"));
        urlBuilder.setContext(context);
        int mv = 0;
        // Prefix parameters come in numbered pairs PRE_KEY_n and PRE_VAL_n, read from 0 up to the
        // first missing key.
        while (conf.has("URL_LIVEMAPTRAINS_PRE_KEY_" + mv)) {
            urlBuilder.addParameter(conf.get("URL_LIVEMAPTRAINS_PRE_KEY_" + mv),
                    conf.get("URL_LIVEMAPTRAINS_PRE_VAL_" + mv));
            mv = mv + 1;
        }
        // The rectangle bounds are sent under configured parameter names in the order minX, maxY,
        // maxX, minY.
        urlBuilder.addParameter(conf.get("URL_LIVEMAPTRAINS_MINX"),
                "" + minX);
        urlBuilder.addParameter(conf.get("URL_LIVEMAPTRAINS_MAXY"),
                "" + maxY);
        urlBuilder.addParameter(conf.get("URL_LIVEMAPTRAINS_MAXX"),
                "" + maxX);
        urlBuilder.addParameter(conf.get("URL_LIVEMAPTRAINS_MINY"),
                "" + minY);
        // Live mode sends a fixed class value. Otherwise the request carries the reference time
        // and date, where configured, and the active product mask from LiveMapManager.
        if (liveMapManager.isLiveMode()) {
            urlBuilder.addParameter(conf.get("URL_LIVEMAPTRAINS_CLASS_KEY"), conf.get("URL_LIVEMAPTRAINS_CLASS_DEFAULT"));
        } else {
            if (conf.has("URL_LIVEMAPTRAINS_TIME")) {
                urlBuilder.addParameter(conf.get("URL_LIVEMAPTRAINS_TIME"), date
                        .formatTime(true));
            }
            if (conf.has("URL_LIVEMAPTRAINS_DATE")) {
                urlBuilder.addParameter(conf.get("URL_LIVEMAPTRAINS_DATE"), date
                        .formatDate(context));
            }
            urlBuilder.addParameter(conf.get("URL_LIVEMAPTRAINS_CLASS_KEY"), ""
                    + liveMapManager.getActiveProducts());
        }
        if (conf.has("URL_LIVEMAPTRAINS_NV_KEY")) {
            // The value is a chain of key|value pairs behind an optional configured base: base
            // "B", mode key "zp" with mode 3, and interval key "iv" with maxDis 60 give
            // "B|zp|3|iv|60". The interval, step and train-limit pairs are left out when their
            // number is 0 or below.
            String newValue = conf.get("URL_LIVEMAPTRAINS_NV_VAL");
            String tmp = "";
            if (conf.has("URL_LIVEMAPTRAINS_NVZUGPOSMODE_KEY")) {
                tmp += "|" + conf.get("URL_LIVEMAPTRAINS_NVZUGPOSMODE_KEY")
                        + "|";
                tmp += liveMapManager.getZugPosMode();
            }
            if (conf.has("URL_LIVEMAPTRAINS_INTERVAL_KEY") && maxDis > 0) {
                tmp += "|" + conf.get("URL_LIVEMAPTRAINS_INTERVAL_KEY") + "|";
                tmp += maxDis;
            }
            if (conf.has("URL_LIVEMAPTRAINS_INTERVALSTEP_KEY") && smallDis > 0) {
                tmp += "|" + conf.get("URL_LIVEMAPTRAINS_INTERVALSTEP_KEY")
                        + "|";
                tmp += smallDis;
            }
            if (conf.has("URL_LIVEMAPTRAINS_MAXTRAINS_KEY") && maxTrains > 0) {
                tmp += "|" + conf.get("URL_LIVEMAPTRAINS_MAXTRAINS_KEY") + "|";
                tmp += maxTrains;
            }
            // Without a base value the leading pipe is cut off, which gives "zp|3" for the example
            // above; with no options either the value stays empty.
            if (newValue != null && newValue.length() != 0) {
                tmp = newValue + tmp;
            } else if (tmp.length() != 0) {
                tmp = tmp.substring(1);
            }
            urlBuilder.addParameter(conf.get("URL_LIVEMAPTRAINS_NV_KEY"), tmp);
        }
        if (conf.has("URL_LIVEMAPTRAINS_CHECKSUM")) {
            // The checksum is computed over the formatted time and date of the reference date, so
            // it changes with the requested moment.
            urlBuilder.addParameter(conf.get("URL_LIVEMAPTRAINS_CHECKSUM").toString(),
                    AppHelper.checksum(date.formatTime(true) + date.formatDate(context)
                            + "CHECKSUM_SALT_PLACEHOLDER"));
        }
        mv = 0;
        // Suffix pairs work like the prefix pairs and are appended last.
        while (conf.has("URL_LIVEMAPTRAINS_SUF_KEY_" + mv)) {
            urlBuilder.addParameter(conf.get("URL_LIVEMAPTRAINS_SUF_KEY_" + mv),
                    conf.get("URL_LIVEMAPTRAINS_SUF_VAL_" + mv));
            mv = mv + 1;
        }

        /*
         * Load data.
         */
        long serverDiff = date.getTimeMillis() - now;
        String req = urlBuilder.build();
        req = UrlBuilder.build(context, req);
        // The response bytes are decoded and parsed. A body that is not a JSON object fails the
        // cast, and malformed JSON throws JSONException out of load.
        byte[] data = new ServiceConnection(context).request(
                req);
        JSONObject json = (JSONObject) new JSONTokener(StringUtil.bytesToString(data))
                .nextValue();
        JSONArray jaTrains;
        try {
            // A response without "look", or without its "trains" array, counts as no trains and
            // leaves the table untouched.
            final JSONObject jsonObject = json.getJSONObject("look");
            jaTrains = jsonObject.getJSONArray("trains");
        } catch (JSONException e) {
            // no trains;
            return;
        }

        // The id field follows the HCI setting: "jid" when it is enabled, otherwise "trainid".
        boolean hci = context.getConfig().isHciEnabled();

        for (int i = 0; i < jaTrains.length(); i++) {
            String trainid;
            try {
                JSONObject jTrain = jaTrains.getJSONObject(i);

                if (hci) {
                    trainid = jTrain.getString("jid");
                } else {
                    trainid = jTrain.getString("trainid");
                }
                if (noOverwrite && trains.containsKey(trainid)) {
                    continue;
                }

                // "hname" is preferred over "name". Each run of two spaces is then removed
                // entirely, so "RE  5" becomes "RE5".
                String trainname = jTrain.optString("hname", null);
                if (trainname == null) {
                    trainname = jTrain.getString("name");
                }

                trainname = trainname.replace("  ", "");
                LiveMapTrain train = new LiveMapTrain(trainname);
                if (networks != null) {
                    Line line = networks.get(trainname);
                    if (line == null) {
                        line = networks.get(trainname.replace(" ", ""));
                    }
                    if (line != null) {
                        train.setProduct(line);
                    }
                }
                train.setJourneyId(trainid, 0);
                train.setDirectionText(jTrain.getString("lstopname"));

                // optString yields "" for a missing delay, which counts as no real-time data; such
                // trains are dropped unless LiveMapManager's without-RT setting is on.
                String delay = jTrain.optString("delay");
                train.setDelay(delay);

                if (!liveMapManager.getWithoutRt()
                        && (delay == null || delay.length() == 0)) {
                    continue;
                }
                train.setDirection(jTrain.optInt("direction"));

                // A prodclass that cannot be read or mapped skips the whole train; without the
                // field, class and index stay 0.
                if (jTrain.has("prodclass")) {
                    try {
                        train.setProdClass(jTrain.getInt("prodclass"));
                        train.setProductIndex(liveMapManager.getProductIndex(train
                                .getProdClass()));
                    } catch (Exception e) {
                        continue;
                    }
                }

                // In live mode a train takes its line colour when a line was matched. Otherwise
                // "lcolor" and "bcolor" are read as "#RRGGBB": the first character is dropped, the
                // rest is parsed as hex, and full alpha is added, so "#ff0000" becomes 0xffff0000.
                // A value that fails to parse keeps the default.
                if (liveMapManager.isLiveMode()) {
                    if (train.getProduct() != null) {
                        train.setFillColor(train.getProduct().getColor());
                        train.setStrokeColor(train.getProduct().getColor());
                    }
                    train.setDashed(false);
                } else {
                    try {
                        String colorCode = jTrain.optString("lcolor", null);
                        if (colorCode != null) {
                            train.setFillColor(Integer.parseInt(colorCode
                                    .substring(1), 16)
                                    | 0xff000000);
                        }
                    } catch (Exception e) {
                    }
                    try {
                        String colorCode = jTrain
                                .optString("bcolor", null);
                        if (colorCode != null) {
                            train.setStrokeColor(Integer
                                    .parseInt(colorCode.substring(1), 16)
                                    | 0xff000000);
                        }
                    } catch (Exception e) {
                    }
                    try {
                        String stroke = jTrain.optString("stroke", null);
                        if (stroke != null && stroke.equals("Dashed")) {
                            train.setDashed(true);
                        }
                    } catch (Exception e) {
                    }
                }

                // The reference date falls back from trainrefdate to pdepdate to fdepdate, and the
                // time from pdep to fdep; both must be present to set a departure time.
                String trainrefdate = jTrain.optString("trainrefdate", null);
                if (trainrefdate == null)
                    trainrefdate = jTrain.optString("pdepdate", null);
                if (trainrefdate == null)
                    trainrefdate = jTrain.optString("fdepdate", null);

                String trainreftime = jTrain.optString("pdep", null);
                if (trainreftime == null)
                    trainreftime = jTrain.optString("fdep", null);
                train.setLastStopName(jTrain.optString("pstopname"));

                // The time is "HH:MM" and the date "DD.MM.YY" or "DD.MM.YYYY". A year below 2000
                // gets 2000 added, so a two-digit year yy becomes 2000 + yy, and the month is
                // lowered by one for Calendar. A bad number here throws NumberFormatException,
                // which the JSONException catch below does not handle, so it leaves load.
                if (trainrefdate != null && trainreftime != null) {
                    CalendarHelper dep = new CalendarHelper();
                    String[] parts;
                    parts = StringUtil.split(trainreftime, ":");
                    dep.set(Calendar.HOUR_OF_DAY, Integer
                            .parseInt(parts[0]));
                    dep.set(Calendar.MINUTE, Integer.parseInt(parts[1]));
                    parts = StringUtil.split(trainrefdate, ".");
                    dep.set(Calendar.DAY_OF_MONTH, Integer
                            .parseInt(parts[0]));
                    dep.set(Calendar.MONTH,
                            Integer.parseInt(parts[1]) - 1);
                    int year = Integer.parseInt(parts[2]);
                    if (year < 2000) {
                        year += 2000;
                    }
                    dep.set(Calendar.YEAR, year);

                    train.setDepartureTime(dep);
                }

                train.setFlags(jTrain.optInt("zp_flags"));

                // Streckenpolygon
                JSONArray jaPoly = jTrain.optJSONArray("poly");
                // Only trains that carry a "poly" array are stored, and "passproc" defaults to -1
                // when absent.
                if (jaPoly != null) {
                    int time;
                    for (int j = 0; j < jaPoly.length(); j++) {
                        JSONObject polys = jaPoly.getJSONObject(j);
                        time = polys.getInt("msec");
                        // serverDiff, the reference date minus the request time, shifts every
                        // point and also serves as the update stamp. With the reference five
                        // minutes ahead, serverDiff is 300000, and a point with msec 1000 gets
                        // time 301000.
                        train.addPathPoint(serverDiff, polys.getInt("y"), polys
                                .getInt("x"), polys.optInt("passproc", -1),
                                time + serverDiff);
                    }
                    trains.put(trainid, train);
                }
            } catch (JSONException e) {
                continue;
            }
        }
    }


}
