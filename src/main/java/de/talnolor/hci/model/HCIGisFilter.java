package de.talnolor.hci.model;

import de.talnolor.json.annotation.DefaultValue;
import com.google.gson.annotations.Expose;

public class  HCIGisFilter {
    @DefaultValue(value = "U")
    @Expose
    private HCIGisFilterType type = HCIGisFilterType.U;
    @DefaultValue(value = "U")
    @Expose
    private HCIGisFilterMode mode = HCIGisFilterMode.U;
    /**
     * Meta Profile
     */
    @Expose
    private String meta;
    @Expose
    private HCIGisProfile profile;

    public HCIGisFilterType getType() {
        // Returns whatever was last set. This is U only until setType is called, and it may then
        // be null.
        return type;
    }

    /**
     * Sets the value of the type property.
     *
     * @param value allowed object is
     *              {@link HCIGisFilterType }
     */
    public void setType(HCIGisFilterType value) {
        // Null is accepted and replaces the U default.
        this.type = value;
    }

    /**
     * Gets the value of the mode property.
     *
     * @return possible object is
     * {@link HCIGisFilterMode }
     */
    public HCIGisFilterMode getMode() {
        return mode;
    }

    /**
     * Sets the value of the mode property.
     *
     * @param value allowed object is
     *              {@link HCIGisFilterMode }
     */
    public void setMode(HCIGisFilterMode value) {
        this.mode = value;
    }

    /**
     * Gets the value of the meta property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getMeta() {
        return meta;
    }

    /**
     * Sets the value of the meta property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setMeta(String value) {
        this.meta = value;
    }

    /**
     * Gets the value of the profile property.
     *
     * @return possible object is
     * {@link HCIGisProfile }
     */
    public HCIGisProfile getProfile() {
        return profile;
    }

    /**
     * Sets the value of the profile property.
     *
     * @param value allowed object is
     *              {@link HCIGisProfile }
     */
    public void setProfile(HCIGisProfile value) {
        // Stores the profile reference as given, so later changes to that profile show through
        // here.
        this.profile = value;
    }

}
