/*
 * Builds the JSON for a single TRIP_SEARCH request frame from a RequestConfig, a departure or
 * arrival time, and an optional scroll context. Start, target and vias become HCI locations, and
 * the search direction and change limits are copied over. Config keys named after the profile
 * ("VAO_<profile>_RP_...") add the IV/PT flags and the journey and GIS filters, and the eco,
 * passlist, polyline and tariff flags come from HciConfig. The request is serialized with the
 * inherited client. The result is null when no RequestConfig is given.
 */
package de.talnolor.hci;

import de.talnolor.framework.AppContext;
import de.talnolor.hci.model.HCIGisFilter;
import de.talnolor.hci.model.HCIGisFilterMode;
import de.talnolor.hci.model.HCIGisFilterType;
import de.talnolor.hci.model.HCIJourneyFilter;
import de.talnolor.hci.model.HCIJourneyFilterMode;
import de.talnolor.hci.model.HCIJourneyFilterType;
import de.talnolor.hci.model.HCILocation;
import de.talnolor.hci.model.HCILocationField;
import de.talnolor.hci.model.HCILocationInput;
import de.talnolor.hci.model.HCILocationType;
import de.talnolor.hci.model.HCIRequest;
import de.talnolor.hci.model.HCIServiceMethod;
import de.talnolor.hci.model.HCIServiceRequestFrame;
import de.talnolor.hci.model.HCIServiceRequest_TripSearch;
import de.talnolor.hci.model.HCIViaLocation;
import de.talnolor.main.Settings;
import de.talnolor.main.CalendarHelper;
import de.talnolor.main.MapLocation;
import de.talnolor.main.RequestConfig;

import java.util.LinkedList;
import java.util.List;

public class TripSearchRequestBuilder extends HciServiceBase {

	public TripSearchRequestBuilder(AppContext iConfig) {
		super(iConfig);
	}

	public String buildTripSearch(RequestConfig rC, CalendarHelper iCalendarHelper) {
		// Sends no scroll context, so the search starts fresh instead of continuing from a
		// previous result.
		return buildTripSearch(rC, iCalendarHelper, null);
	}

	public String buildTripSearch(RequestConfig rC, CalendarHelper iCalendarHelper, String iCtxScr) {
		String resultString = null;

		if (rC == null) return null;
		HCIRequest request = createRequest();

		/*
		 * ServiceRequest
		 */
		List<HCIServiceRequestFrame> serviceRequestList = new LinkedList<HCIServiceRequestFrame>();

		HCIServiceRequestFrame requestFrame = new HCIServiceRequestFrame();
		requestFrame.setCfg(createRequestConfig());
		requestFrame.setMeth(HCIServiceMethod.TRIP_SEARCH);

		HCIServiceRequest_TripSearch serviceRequest = new HCIServiceRequest_TripSearch();

		HCILocationInput arrLocInput = new HCILocationInput();
		arrLocInput.setField(HCILocationField.S);

		/*
		 * depLocation
		 */
		List<HCILocation> depLocLs = new LinkedList<HCILocation>();
		HCILocation depLoc = toHciLocation(rC.getStart());

		// for the profiles PR, BR and KR the start location is sent with type "A"
		if (rC.getProfile() != null && java.util.Arrays.asList("PR,BR,KR".split(",")).contains(rC.getProfile())) {
			depLoc.setType(HCILocationType.A);
		}

		depLocLs.add(depLoc);
		serviceRequest.setDepLocL(depLocLs);

		/*
		 * arrLocation
		 */
		List<HCILocation> arrLocLs = new LinkedList<HCILocation>();
		arrLocLs.add(toHciLocation(rC.getTarget()));
		serviceRequest.setArrLocL(arrLocLs);

		/*
		 * other parameter
		 */
		serviceRequest.setFrwd(rC.isDeparture());
		// Without a given time, a default CalendarHelper is used.
		if (iCalendarHelper == null) iCalendarHelper = new CalendarHelper();

		// Both formats depend on the HCI version held in HciFormatter's static context, so that
		// context must be set before this call.
		serviceRequest.setOutDate(de.talnolor.hci.HciFormatter.formatDate(iCalendarHelper));
		serviceRequest.setOutTime(de.talnolor.hci.HciFormatter.formatTime(iCalendarHelper));


		// vias, both as HCILocation and as HCIViaLocation
		List<HCILocation> viasLs = new LinkedList<HCILocation>();
		List<HCIViaLocation> viasForVersion130Ls = new LinkedList<HCIViaLocation>();

		// Checks every via slot up to MAX_VIAS and skips empty ones. For example, vias in slots 0
		// and 2 give two entries. Each via is converted twice, once for each list.
		for (int i = 0; i < Settings.MAX_VIAS; i++) {
			MapLocation via = rC.getVia(i);
			if (via != null) {
				// HCILocation
				viasLs.add(toHciLocation(via));

				// HCIViaLocation
				HCIViaLocation hciViaLocation = new HCIViaLocation();
				hciViaLocation.setLoc(toHciLocation(via));
				viasForVersion130Ls.add(hciViaLocation);
			}
		}

		// set
		if (viasLs.size() > 0) serviceRequest.setViaLocL(viasLs);
		if (viasForVersion130Ls.size() > 0) serviceRequest.setHCIViaLocL(viasForVersion130Ls);

		/*
		 * other parameter
		 */
		if (rC.getMinChangeTime() != 0) serviceRequest.setMinChgTime(rC.getMinChangeTime());
		if (rC.getMaxChanges() != -1) serviceRequest.setMaxChg(rC.getMaxChanges());
		if (rC.isDirectOnly()) serviceRequest.setMaxChg(0);

		// The IV and PT flags are set only when their profile key exists. The value "1" means
		// true, and any other value means false.
		if (rC.getProfile() != null && config.getConfig().has("VAO_" + rC.getProfile() + "_RP_IV"))
			serviceRequest.setGetIV("1".equals(config.getConfig().get("VAO_" + rC.getProfile() + "_RP_IV")));

		if (rC.getProfile() != null && config.getConfig().has("VAO_" + rC.getProfile() + "_RP_PT"))
			serviceRequest.setGetPT("1".equals(config.getConfig().get("VAO_" + rC.getProfile() + "_RP_PT")));

		/*
		 * HCIJournyFilter
		 */
		List<HCIJourneyFilter> jnyFltrLs = new LinkedList<HCIJourneyFilter>();
		// The products string is sent as a single bitmask product filter.
		if (rC.getProducts() != null && rC.getProducts().length() > 0) {
			HCIJourneyFilter jnyFltr = new HCIJourneyFilter();
			jnyFltr.setType(HCIJourneyFilterType.PROD);
			jnyFltr.setMode(HCIJourneyFilterMode.BIT);
			jnyFltr.setValue(rC.getProducts());
			jnyFltrLs.add(jnyFltr);
		}

		// configured journey filters replace the product filter
		if (rC.getProfile() != null && config.getConfig().has("VAO_" + rC.getProfile() + "_RP_JNY_FILTER_TYPE_" + 0)) {
			jnyFltrLs.clear();
			int i = 0;
			while (config.getConfig().has("VAO_" + rC.getProfile() + "_RP_JNY_FILTER_TYPE_" + i)) {
				HCIJourneyFilter filter = new HCIJourneyFilter();
				filter.setType(HCIJourneyFilterType.fromValue(config.getConfig().get("VAO_" + rC.getProfile() + "_RP_JNY_FILTER_TYPE_" + i)));
				filter.setMode(HCIJourneyFilterMode.fromValue(config.getConfig().get("VAO_" + rC.getProfile() + "_RP_JNY_FILTER_MODE_" + i)));
				filter.setValue(config.getConfig().get("VAO_" + rC.getProfile() + "_RP_JNY_FILTER_VALUE_" + i));
				jnyFltrLs.add(filter);

				i++;
			}
		}

		// The journey filter list is always set, even when it is empty.
		serviceRequest.setJnyFltrL(jnyFltrLs);

		/*
		 * HCIGISFilter
		 */
		List<HCIGisFilter> gisFltrLs = new LinkedList<HCIGisFilter>();

		// Follows the same numbering as the journey filters, starting at 0 and stopping at the
		// first missing TYPE key.
		if (rC.getProfile() != null && config.getConfig().has("VAO_" + rC.getProfile() + "_RP_FILTER_TYPE_" + 0)) {
			int i = 0;
			while (config.getConfig().has("VAO_" + rC.getProfile() + "_RP_FILTER_TYPE_" + i)) {
				HCIGisFilter filter = new HCIGisFilter();
				filter.setType(HCIGisFilterType.fromValue(config.getConfig().get("VAO_" + rC.getProfile() + "_RP_FILTER_TYPE_" + i)));
				filter.setMode(HCIGisFilterMode.fromValue(config.getConfig().get("VAO_" + rC.getProfile() + "_RP_FILTER_MODE_" + i)));
				filter.setMeta(config.getConfig().get("VAO_" + rC.getProfile() + "_RP_FILTER_META_" + i));
				gisFltrLs.add(filter);

				i++;
			}
		}
		serviceRequest.setGisFltrL(gisFltrLs);

		applyOptionsA(serviceRequest, rC);
		applyOptionsB(serviceRequest, rC);
		applyOptionsC(serviceRequest, rC);
		applyOptionsD(serviceRequest, rC);

		// config specific parameter
		serviceRequest.setGetEco(HciConfig.isEcoEnabled(config));
		serviceRequest.setGetPasslist(HciConfig.isPasslistEnabled(config));
		serviceRequest.setGetPolyline(HciConfig.isPolylineEnabled(config));
		serviceRequest.setGetTariff(HciConfig.isTariffEnabled(config));

		// optional: scroll context
		if (iCtxScr != null) serviceRequest.setCtxScr(iCtxScr);

		requestFrame.setReq(serviceRequest);
		serviceRequestList.add(requestFrame);
		request.setSvcReqL(serviceRequestList);
		resultString = client.toJson(request);


		return resultString;
	}

	private void applyOptionsA(HCIServiceRequest_TripSearch request, RequestConfig params) {

	}

	private void applyOptionsB(HCIServiceRequest_TripSearch request, RequestConfig params) {

	}

	private void applyOptionsC(HCIServiceRequest_TripSearch request, RequestConfig params) {

	}

	private void applyOptionsD(HCIServiceRequest_TripSearch request, RequestConfig params) {

	}


}
