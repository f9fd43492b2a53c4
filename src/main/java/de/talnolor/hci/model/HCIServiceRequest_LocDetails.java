package de.talnolor.hci.model;

import de.talnolor.a.a.a;
import de.talnolor.a.a.b;
import de.talnolor.a.a.d;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike most request classes here, this one extends no request base type. All four flags start
 * true, matching their annotation strings.
 */
@d(a = 1.08)
public class HCIServiceRequest_LocDetails {

    @b
    @d(a = 1.08)
    private List<HCILocation> locL = new ArrayList<>();

    @a(a = "true")
    @b
    @d(a = 1.08)
    private boolean getAttributes = true;

    @a(a = "true")
    @b
    @d(a = 1.08)
    private boolean getIcons = true;

    @a(a = "true")
    @b
    @d(a = 1.08)
    private boolean getInfotexts = true;

    @a(a = "true")
    @b
    @d(a = 1.08)
    private boolean getProducts = true;

    /**
     * Returns the live list, so additions made through it change this request.
     */
    public List<HCILocation> getLocL() {
        return locL;
    }

    /**
     * Null is stored as is and replaces the empty default.
     */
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
