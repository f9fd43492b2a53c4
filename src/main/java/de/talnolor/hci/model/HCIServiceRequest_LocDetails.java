/*
 * Holds a list of locations plus four flags, all true at start, for Gson to serialise. Unlike its
 * sibling request classes it extends nothing, so only these fields are written. The class and
 * every field carry @Since(1.08), so a Gson instance set to a lower version skips the whole type.
 */
package de.talnolor.hci.model;

import de.talnolor.json.annotation.DefaultValue;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

import java.util.ArrayList;
import java.util.List;

@Since(1.08)
public class HCIServiceRequest_LocDetails {

    /**
     * Empty but non-null at start. getLocL hands out this same list, so callers may fill it in
     * place.
     */
    @Expose
    @Since(1.08)
    private List<HCILocation> locL = new ArrayList<>();

    @DefaultValue("true")
    @Expose
    @Since(1.08)
    private boolean getAttributes = true;

    @DefaultValue("true")
    @Expose
    @Since(1.08)
    private boolean getIcons = true;

    @DefaultValue("true")
    @Expose
    @Since(1.08)
    private boolean getInfotexts = true;

    @DefaultValue("true")
    @Expose
    @Since(1.08)
    private boolean getProducts = true;

    public List<HCILocation> getLocL() {
        return locL;
    }

    public void setLocL(List<HCILocation> locL) {
        this.locL = locL;
    }

    public boolean isGetAttributes() {
        return getAttributes;
    }

    public void setGetAttributes(boolean getAttributes) {
        this.getAttributes = getAttributes;
    }

    public boolean isGetIcons() {
        return getIcons;
    }

    public void setGetIcons(boolean getIcons) {
        this.getIcons = getIcons;
    }

    public boolean isGetInfotexts() {
        return getInfotexts;
    }

    public void setGetInfotexts(boolean getInfotexts) {
        this.getInfotexts = getInfotexts;
    }

    public boolean isGetProducts() {
        return getProducts;
    }

    public void setGetProducts(boolean getProducts) {
        this.getProducts = getProducts;
    }
}
