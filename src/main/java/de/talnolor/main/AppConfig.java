/*
 * Wraps the key/value table that ResourceStrings.loadTable reads from the "haf_config" resource,
 * and answers typed questions about it; instances come only from the static create factory. Most
 * accessors follow one of three patterns: presence checks that only test whether a server URL key
 * exists, opt-in flags that are on only when the value is exactly "1", and default-on flags that
 * are off only for an exact "0" (or, for the inverted names, on unless the value is "1"). A few
 * derived checks, such as hasOnlineServer, bringMeHomeAvailable and isOfflineMode, combine other
 * accessors. Integer settings fall back to fixed defaults when their key is absent.
 */
package de.talnolor.main;

import de.talnolor.framework.AppContext;
import de.talnolor.framework.OfflineSupport;
import de.talnolor.framework.ResourceStrings;

import java.util.Hashtable;

public class AppConfig
{
    /**
     * Filled once by the constructor and read by every accessor; get casts its values to String.
     */
    private final Hashtable config;
    
    /**
     * Private so that construction goes through create.
     */
    private AppConfig(AppContext ap)
    {
        this.config = ResourceStrings.loadTable(ap, "haf_config");
    }
    
    /**
     * Returns null when the key is absent; a null key makes Hashtable.get throw
     * NullPointerException.
     */
    public String get(String key)
    {
        return (String) this.config.get(key);
    }
    
    public boolean has(String key)
    {
        return this.config.containsKey(key);
    }
    
    /**
     * Exact string comparison: an absent key (null) or any other text, such as "true" or "yes",
     * yields false.
     */
    public boolean isHciEnabled()
    {
        return "1".equals(this.config.get("HCI_ENABLED"));
    }
    
    public boolean hasOnlineServer()
    {
        // Only the P2W, TALNOLOR and EZ servers count as online, not FW, TR or the others.
        return this.hasP2wServer() || this.hasTalnolorServer() || this.hasEzServer();
    }
    
    public static final AppConfig create(AppContext ap)
    {
        return new AppConfig(ap);
    }
    
    /**
     * Only the key's presence is tested; its value is not read, and the same holds for the other
     * has...Server checks.
     */
    public boolean hasTrServer()
    {
        return this.config.containsKey("URL_TR_SERVER");
    }

    public boolean hasFwServer()
    {
        return this.config.containsKey("URL_FW_SERVER");
    }

    public boolean hasLocationServer()
    {
        return this.config.containsKey("URL_LOCATION_SERVER");
    }

    public boolean hasPoiServer()
    {
        return this.config.containsKey("URL_POI_SERVER");
    }
    
    public boolean hasTicketServer()
    {
        return this.config.containsKey("URL_TICKET_SERVER");
    }
    
    public boolean hasRealtimeServer()
    {
        return this.config.containsKey("URL_REALTIME_SERVER");
    }
    
    public boolean hasEzServer()
    {
        return this.config.containsKey("URL_EZ_SERVER");
    }
    
    public boolean hasAbfahrtstafelServer()
    {
        return this.config.containsKey("URL_ABFAHRTSTAFEL_SERVER");
    }

    public boolean hasP2wServer()
    {
        return this.config.containsKey("URL_P2W_SERVER");
    }

    public boolean hasTalnolorServer()
    {
        return this.config.containsKey("URL_TALNOLOR_SERVER");
    }

    /**
     * Both conditions are needed; because of the short circuit, OfflineSupport.isAvailable is not
     * consulted when USE_OFFLINE_DATA is not "1".
     */
    public boolean isOfflineMode()
    {
        return this.useOfflineData() && OfflineSupport.isAvailable();
    }

    public boolean hasBicycleKey()
    {
        return this.config.containsKey("URL_TALNOLOR_KEY_BICYCLE");
    }

    public boolean showLineLiveMaps()
    {
        return "1".equals(this.config.get("ACTIVATE_LINELIVEMAPS"));
    }

    public boolean loadStopoverEvenIfP2w()
    {
        return "1".equals(this.config.get("TRAININFO_LOAD_STOPOVER_EVEN_IF_P2W"));
    }

    public boolean hideStopsWithoutTimes()
    {
        return "1".equals(this.config.get("HIDE_STOPS_WITH_NO_TIMES"));
    }

    public boolean showFirstTrainTimes()
    {
        return "1".equals(this.config.get("OVERVIEW_SHOW_FIRST_TRAIN_TIMES"));
    }

    public boolean useSimpleLineDescription()
    {
        return "1".equals(this.config.get("OVERVIEW_USE_SIMPLE_DESCRIPTION_LINE"));
    }

    public boolean showTimesOnLeftAndRight()
    {
        return "1".equals(this.config.get("OVERVIEW_SHOW_TIMES_ON_LEFT_AND_RIGHT"));
    }

    public boolean useSplitDetailArea()
    {
        return "1".equals(this.config.get("DETAILS_USE_SPLIT_AREA"));
    }

    public boolean useOfflineStationsOnly()
    {
        return "1".equals(this.config.get("USE_OFFLINE_STATIONS_ONLY"));
    }
    
    public boolean useOfflineData()
    {
        return "1".equals(this.config.get("USE_OFFLINE_DATA"));
    }

    public boolean reformatDates()
    {
        return "1".equals(this.config.get("DATE_REFORMAT"));
    }

    /**
     * Default-on flag: an absent key gives null, "0".equals(null) is false, so the result is true;
     * only an exact "0" turns it off.
     */
    public boolean speechSearchEnabled()
    {
        return (!"0".equals(this.config.get("ENABLE_SPEECH_SEARCH")));
    }

    public boolean pushEnabled()
    {
        return "1".equals(this.config.get("ENABLE_PUSH"));
    }

    /**
     * Default-on like speechSearchEnabled: only an exact "0" makes GIS unavailable.
     */
    public boolean gisAvailable()
    {
        return (!"0".equals(this.config.get("GIS_AVAIL")));
    }
    
    public boolean bringMeHomeAvailable()
    {
        // All three must hold: one of the servers counted by hasOnlineServer, GIS not switched
        // off, and BRING_ME_HOME_AVAIL not exactly "0" (absent counts as available).
        return this.hasOnlineServer() && this.gisAvailable() && !"0".equals(this.config.get("BRING_ME_HOME_AVAIL"));
    }
    
    public boolean showOperator()
    {
        return "1".equals(this.config.get("SHOW_OPERATOR"));
    }

    public boolean displayNoRtHint()
    {
        return "1".equals(this.config.get("DISPLAY_NO_RT_HINT"));
    }

    public boolean separateOptionsView()
    {
        return "1".equals(this.config.get("REQ_SEPARATE_OPTIONS_VIEW"));
    }
    
    /**
     * Returns the integer code for the current perl drawing mode from the global configuration
     * 
     * @return 2 for single color (default), 1 for separate multi color,
     *         0 for separate multi color with walk dots
     */
    public int getPerlMode()
    {
        // The default of 2 also covers an absent or unrecognised PERL_MODE; matching is
        // case-sensitive, so "multicolorseparate" in lower case still gives 2.
        int perl = 2;
        if ("SINGLECOLOR".equals(this.config.get("PERL_MODE")))
        {
            perl = 2;
        }
        else if ("MULTICOLORSEPARATE".equals(this.config.get("PERL_MODE")))
        {
            perl = 1;
        }
        else if ("MULTICOLORSEPARATEWALKDOTS".equals(this.config.get("PERL_MODE")))
        {
            perl = 0;
        }
        return perl;
    }
    
    public boolean useMapFlyout()
    {
        return "1".equals(this.config.get("USE_MAP_FLYOUT"));
    }

    public boolean useRealGraph()
    {
        return "1".equals(this.config.get("USE_REALGRAPH"));
    }

    public boolean hideAbOnHome()
    {
        return "1".equals(this.config.get("HIDE_AB_ON_HOME"));
    }

    public boolean showLocMapBottom()
    {
        return "1".equals(this.config.get("LOC_SHOW_MAP_BOTTOM"));
    }

    /**
     * Inverted flag: settings stay in the menu unless REMOVE_SETTINGS_FROM_MENU is exactly "1".
     */
    public boolean showSettingsInMenu()
    {
        return !"1".equals(this.config.get("REMOVE_SETTINGS_FROM_MENU"));
    }

    public boolean askForContacts()
    {
        return "1".equals(this.config.get("ASK_FOR_CONTACTS"));
    }

    public boolean groupedDepartures()
    {
        return "1".equals(this.config.get("GROUPED_DEPARTURES"));
    }

    public int getMaxVias()
    {
        String maxVias = (String)this.config.get("MAX_VIAS");
        // Absent key gives 2; a present value is parsed as given, so "3" gives 3, while
        // non-numeric text such as "two" makes Integer.parseInt throw NumberFormatException to the
        // caller.
        return (maxVias == null) ? 2 : Integer.parseInt(maxVias);
    }

    public boolean disallowAutoExpandFlyout()
    {
        return "1".equals(this.config.get("DISALLOW_AUTO_EXPAND_FLYOUT"));
    }

    /**
     * REQ_NOSCROLL holds a colon-separated list of keys that must not scroll; with "A:B" split
     * into its parts, key "B" yields false and key "C" yields true.
     */
    public boolean isScrollable(String key)
    {
        String s = (String)this.config.get("REQ_NOSCROLL");
        // Without a REQ_NOSCROLL entry every key counts as scrollable.
        if (s != null)
        {
            final String[] keyList = StringUtil.split(s, ":");
            // Not scrollable if key is in the list
            if (keyList != null)
            {
                for (int i = 0; i < keyList.length; i++)
                {
                    // Null parts are skipped, and the first exact match ends the search.
                    if ((keyList[i] != null) && (keyList[i].equals(key)))
                    {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public boolean anabRequestResponseCombined()
    {
        return "1".equals(this.config.get("ANAB_REQUEST_RESPONSE_COMBINED"));
    }

    /**
     * From here the accessors read through get, which returns the same value as reading the table
     * directly.
     */
    public boolean showLivemapCountryCenterButton()
    {
        return "1".equals(this.get("LIVEMAP_SHOW_COUNTRY_CENTER_BUTTON"));
    }

    public boolean showStationListInMap()
    {
        // Inverted flag: the station list is shown unless NO_STATION_LIST_IN_MAP is exactly "1".
        return !("1".equals(this.get("NO_STATION_LIST_IN_MAP")));
    }

    public boolean showLivemapJourneysWithoutRt()
    {
        // Inverted flag: the option is offered unless NO_LIVEMAP_JOURNEYS_WITHOUT_RT_OPTION is
        // exactly "1".
        return !("1".equals(this.get("NO_LIVEMAP_JOURNEYS_WITHOUT_RT_OPTION")));
    }

    public boolean showLivemapWithoutRtLegend()
    {
        return "1".equals(this.get("LIVEMAP_SHOW_WITHOUT_RT_LEGEND"));
    }

    public boolean hasNoOptionsView()
    {
        return "1".equals(this.get("REQ_NO_OPTIONS_VIEW"));
    }

    public boolean stopsNotClickable()
    {
        return "1".equals(this.get("TRAININFO_STOPS_NOT_CLICKABLE"));
    }

    public boolean usesGson()
    {
        return "1".equals(this.get("USES_GSON"));
    }

    public boolean useQrCodeParameter()
    {
        return "1".equals(this.get("QR_USE_CODE_PARAMETER"));
    }

    public boolean skipDepartureScreen()
    {
        return "1".equals(this.get("QR_SKIP_DEPARTURE_SCREEN"));
    }

    public boolean hasGeoDetails()
    {
        return "1".equals(this.get("LIVEMAP_GEO_DETAILS"));
    }

    public boolean isGeoPointCheckEnabled()
    {
        return "1".equals(this.get("LIVEMAP_GEO_POINT_CHECK"));
    }

    public boolean useJourneyRoute()
    {
        return "1".equals(this.get("LIVEMAP_USE_JOURNEY_ROUTE"));
    }
}
