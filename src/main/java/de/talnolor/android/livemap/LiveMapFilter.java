/*
 * Builds the option list for the live map's filter screen and reads the chosen options back. The
 * constructor collects rows into one vector in display order, guided by configuration keys, and
 * passes the finished array to setItems from FilterBase. The boolean getters read their item's
 * value array, where index 1 holding "1" means checked. Items left null because their
 * configuration key is absent turn the matching setters into no-ops, and the getters then return
 * false, the configured default or 0. Product filtering takes one of two shapes: one item per
 * live-map line, which backs the bit mask methods, or the inherited product items with images and
 * visibility marks.
 */
package de.talnolor.android.livemap;

import de.talnolor.framework.AppContext;
import de.talnolor.framework.BitmapLoader;
import de.talnolor.framework.FilterItem;
import de.talnolor.framework.FilterListener;
import de.talnolor.framework.ResourceStrings;
import de.talnolor.framework.SelectFilterItem;
import de.talnolor.framework.StopEntry;
import de.talnolor.main.FilterBase;
import de.talnolor.main.SettingChangeListener;
import de.talnolor.main.StringUtil;

import java.util.Iterator;
import java.util.Vector;

public class LiveMapFilter extends FilterBase {
    private FilterItem lineNetwork;

    private FilterItem liveTrainFilter;

    private FilterItem journeysWithoutRt;

    private SelectFilterItem zugPosMode;

    private Vector<FilterItem> productFilters;


    public LiveMapFilter(AppContext appContext, SettingChangeListener listener,
                         int maxFiledirs, FilterListener filterListener, boolean sort) {
        super(appContext, listener, maxFiledirs, filterListener, sort);

        // Rows are appended in the order they appear on screen; separator rows are StopEntry
        // objects tagged "no select".
        Vector<StopEntry> vec = new Vector<StopEntry>();

        if (context.getConfig().has("URL_LIVEMAP_OVERLAY")) {
            lineNetwork = new FilterItem(appContext, ResourceStrings
                    .get("PROD_STRECKENNETZ"), "", "0");
            lineNetwork.setStyle("TA_PRODUCTS");
            vec.add(lineNetwork);
        }

        journeysWithoutRt = new FilterItem(appContext, ResourceStrings.get("PROD_LIVEMAP_JOUNEYS_WITHOUT_RT"), "", "0");
        journeysWithoutRt.setStyle("TA_PRODUCTS");

        // The item is always created so its state can be read, but it is only listed when
        // configuration asks for it; otherwise it stays hidden and is preset to checked.
        if (appContext.getConfig().showLivemapJourneysWithoutRt()) {
            vec.add(journeysWithoutRt);
        } else {
            journeysWithoutRt.setChecked(true);
        }

        // The data-source selector exists only when a default mode is configured; otherwise
        // zugPosMode stays null and getZugPosMode falls back to the configuration.
        if (context.getConfig().has("DEF_ZUGPOSMODE")) {
            Vector<String> labels = new Vector<String>();
            Vector<String> values = new Vector<String>();
            // Entries are read as ZUGPOSMODE0, ZUGPOSMODE1 and so on until the first missing
            // index, so a gap hides all later entries. Each entry is "value:labelKey": "3:SOMEKEY"
            // gives value "3" labelled with the resource text of SOMEKEY. An entry without exactly
            // one colon is skipped after a console message.
            for (int i = 0; context.getConfig().has("ZUGPOSMODE" + i); i++) {
                String zugposmode = context.getConfig().get(
                        "ZUGPOSMODE" + i);
                String[] zugposmode_split = StringUtil.split(zugposmode, ":");
                if (zugposmode_split.length == 2) {
                    labels.addElement(ResourceStrings
                            .get(zugposmode_split[1]));
                    values.addElement(zugposmode_split[0]);
                } else {
                    System.out
                            .print("ZUGPOSMODE-Eintrag in config.properties fehlerhaft");
                }
            }
            String[] labelarray = new String[labels.size()];
            labels.copyInto(labelarray);
            String[] valuearray = new String[values.size()];
            values.copyInto(valuearray);
            zugPosMode = new SelectFilterItem(context, ResourceStrings
                    .get("ZUGPOS_DATENGRUNDLAGE"), "", labelarray, valuearray,
                    context.getConfig().get("DEF_ZUGPOSMODE"), this);
            zugPosMode.setStyle("TA_PRODUCTS");
            vec.add(zugPosMode);
        }

        StopEntry se = new StopEntry(appContext, "");
        se.setTag("no select");
        se.setStyle("TA_SEPARATOR");
        vec.add(se);

        // Product filtering is only offered with at least two inherited product items; setproducts
        // also decides whether the asterisk legend is added further down.
        boolean setproducts = productItems.size() > 1;
        // Line mode: one checkbox per line from LiveMapManager, each with the line's own icon. The
        // same items are kept in productFilters, so list index i maps to bit i of the product
        // mask.
        if (context.getConfig().showLineLiveMaps()) {
            productFilters = new Vector<FilterItem>();
            LiveMapManager m = LiveMapManager.getInstance(context);

            Iterator<Line> it = m.getLineIterator();

            while (it.hasNext()) {
                Line line = it.next();
                FilterItem filter;
                filter = new FilterItem(context, line.getName(), "", "0");
                filter.setImage(new BitmapLoader(context,
                        "haf_linelivemaptrainicons", line.getName()));
                filter.setStyle("TA_PRODUCTS");
                vec.add(filter);
                productFilters.add(filter);
            }
        } else if (setproducts) {
            // Inherited items whose type is not "filter" are carried over ahead of the product
            // items.
            for (int i = 0; i < getItemCount(); i++) {
                if (!"filter".equals(getItem(i).getType())) {
                    vec.addElement(getItem(i));
                }
            }
            int count = 0;
            for (int i = 0; i < productItems.size(); i++) {
                FilterItem filter = (FilterItem) productItems.elementAt(i);
                vec.addElement(filter);
                filter.setImage(new BitmapLoader(context,
                        "haf_products", LiveMapManager.getInstance(context)
                        .getProductName(i), false));
                // Extended products are hidden and not counted; count tracks how many product
                // items remain visible so far.
                if (LiveMapManager.getInstance(context).isProductExtended(i)) {
                    filter.setVisible(false);
                } else {
                    count++;
                }
                // Products the map does not show get a trailing asterisk, which the legend row
                // below explains.
                if (!LiveMapManager.getInstance(appContext)
                        .isProductVisible(i)) {
                    filter.setText(filter.getTexts()[0] + " *");
                }
                // When the loop reaches the last product and only one visible product was counted,
                // that last item is hidden and setproducts is cleared, which also drops the
                // legend. Example: with three products of which the first two are extended, count
                // is 1 at i = 2.
                if (count == 1 && i == productItems.size() - 1) {
                    filter.setVisible(false);
                    setproducts = false;
                }
            }
        }

        // The asterisk legend only appears in product mode, and only if setproducts survived the
        // loop above.
        if (!context.getConfig().showLineLiveMaps() && setproducts) {
            StopEntry line2 = new StopEntry(appContext, "");
            line2.setTag("no select");
            line2.setStyle("TA_SEPARATOR");
            vec.add(line2);
            StopEntry line = new StopEntry(appContext, "* "
                    + ResourceStrings.get("PROD_LIVEMAP_NOTVISIBLE"));
            line.setTag("no select");
            line.setStyle("TA_SEPARATOR");
            line.setAttributes(new String[]{" L"});
            vec.add(line);
        }

        if (context.getConfig().showLivemapWithoutRtLegend()) {
            StopEntry line2 = new StopEntry(appContext, "");
            line2.setTag("no select");
            line2.setStyle("TA_SEPARATOR");
            vec.add(line2);

            // The legend icon reuses the first product's image name with the "wort" suffix, the
            // same naming that LiveMapTrain.getIcon uses for trains without a delay value.
            StopEntry journeyWithoutRtLegend = new StopEntry(appContext, ResourceStrings.get("LIVEMAP_JOURNEY_WITHOUT_RT_LEGEND"));
            journeyWithoutRtLegend.setIcon(new BitmapLoader(context, "haf_products",
                    LiveMapManager.getInstance(context).getProductName(0) + "wort", false));
            journeyWithoutRtLegend.setTag("no select");
            journeyWithoutRtLegend.setStyle("TA_PRODUCTS");
            vec.add(journeyWithoutRtLegend);
        }

        StopEntry[] filters = new StopEntry[vec.size()];
        vec.copyInto(filters);
        setItems(filters);
    }

    public void setJourneysWithoutRt(boolean checked) {
        journeysWithoutRt.setChecked(checked);
    }

    public boolean isJourneysWithoutRt() {
        // Index 1 of the item's value array holds "1" when checked; any other text reads as false.
        String[] output = (String[]) journeysWithoutRt.getValue();
        boolean value = output[1].equals("1");
        return value;
    }

    public void setZugPosMode(int mode) {
        if (zugPosMode != null) {
            // The mode is passed as its decimal text, matching the values taken from the
            // ZUGPOSMODE entries.
            zugPosMode.setSelectedValue("" + mode);
        }
    }

    public int getZugPosMode() {
        if (zugPosMode != null) {
            // Without a selector, or with a value that does not parse as an integer, the result
            // falls back to DEF_ZUGPOSMODE, or to 0 when that key is absent.
            try {
                return Integer.parseInt((String) zugPosMode.getValue());
            } catch (Exception e) {
            }
        }
        return context.getConfig().has("DEF_ZUGPOSMODE") ? Integer
                .parseInt(context.getConfig().get("DEF_ZUGPOSMODE")) : 0;
    }

    public void setLineNetwork(boolean checked) {
        if (lineNetwork != null)
            lineNetwork.setChecked(checked);
    }

    public boolean isLineNetwork() {
        boolean value = false;
        if (lineNetwork != null) {
            String[] output = (String[]) lineNetwork.getValue();
            value = output[1].equals("1");
        }
        return value;
    }

    public void setLiveTrainFilter(boolean checked) {
        if (liveTrainFilter != null)
            liveTrainFilter.setChecked(checked);
    }

    public boolean isLiveTrainFilter() {
        if (liveTrainFilter == null) {
            return false;
        }
        String[] output = (String[]) liveTrainFilter.getValue();
        boolean value = output[1].equals("1");
        return value;
    }


    /**
     * Bit i of the mask sets the i-th line item, with m stepping through 1, 2, 4, and so on;
     * without line items the call does nothing.
     */
    public void setProductMask(long mask) {
        if (productFilters != null) {
            long m = 1;
            for (int i = 0; i < productFilters.size(); ++i) {
                FilterItem filter = productFilters.elementAt(i);
                filter.setChecked((mask & m) == m);
                m *= 2;
            }
        }
    }


    /**
     * Inverse of setProductMask: with items 0 and 2 checked the result is 1 + 4 = 5, and without
     * line items it is 0.
     */
    public long getProductMask() {
        long mask = 0;
        if (productFilters != null) {
            long m = 1;
            for (int i = 0; i < productFilters.size(); ++i) {
                FilterItem filter = productFilters.elementAt(i);
                String[] out = (String[]) filter.getValue();
                if (out[1].equals("1")) {
                    mask += m;
                }
                m *= 2;
            }
        }
        return mask;
    }
}
