package de.talnolor.hci.model;

import de.talnolor.json.annotation.DefaultValue;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

public class  HCIGisProfile {
    /**
     * Gis profile type
     */
    @DefaultValue(value = "U")
    @Expose
    private HCIGisType type = HCIGisType.U;
    /**
     * En-/Disable gis profile
     *
     */
    @DefaultValue(value = "false")
    @Expose
    private boolean enabled = false;
    /**
     * Min delta distance from start
     *
     */
    @DefaultValue(value = "0")
    @Expose
    private int mindist = 0;
    /**
     * Max delta distance from start
     *
     */
    @DefaultValue(value = "0")
    @Expose
    private int maxdist = 0;
    /**
     * Max duration
     *
     */
    @DefaultValue(value = "0")
    @Expose
    private int maxdur = 0;
    /**
     * Wait time
     *
     */
    @DefaultValue(value = "0")
    @Expose
    private int waittime = 0;
    /**
     * Speed factor
     *
     */
    @DefaultValue(value = "0")
    @Expose
    private int speed = 0;
    /**
     * Geometry
     *
     */
    @DefaultValue(value = "0")
    @Expose
    private int geometry = 0;
    /**
     * Radius
     *
     */
    @DefaultValue(value = "0")
    @Expose
    private int radius = 0;
    /**
     * Max cost
     *
     */
    @DefaultValue(value = "0")
    @Expose
    private int cost = 0;
    /**
     * Attributes to include
     *
     */
    @Expose
    private String attrIncl;
    /**
     * Attributes to exclude
     *
     */
    @Expose
    private String attrExcl;
    /**
     * ID of a router
     *
     */
    @Expose
    private String router;
    /**
     * En-/Disable linear distance routing
     *
     */
    @Expose
    @Since(1.1)
    private boolean linDistRouting;

    /**
     * Gets the value of the type property.
     *
     * @return possible object is
     * {@link HCIGisType }
     */
    public HCIGisType getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     *
     * @param value allowed object is
     *              {@link HCIGisType }
     */
    public void setType(HCIGisType value) {
        // Null is accepted and replaces the U default.
        this.type = value;
    }

    /**
     * Gets the value of the enabled property.
     */
    public boolean isEnabled() {
        // Starts false, so a profile is disabled until setEnabled(true) is called.
        return enabled;
    }

    /**
     * Sets the value of the enabled property.
     */
    public void setEnabled(boolean value) {
        this.enabled = value;
    }

    /**
     * Gets the value of the mindist property.
     */
    public int getMindist() {
        // mindist and maxdist are stored independently. Nothing keeps mindist at or below maxdist,
        // and both start at 0.
        return mindist;
    }

    /**
     * Sets the value of the mindist property.
     */
    public void setMindist(int value) {
        this.mindist = value;
    }

    /**
     * Gets the value of the maxdist property.
     */
    public int getMaxdist() {
        return maxdist;
    }

    /**
     * Sets the value of the maxdist property.
     */
    public void setMaxdist(int value) {
        this.maxdist = value;
    }

    /**
     * Gets the value of the maxdur property.
     */
    public int getMaxdur() {
        // maxdur, waittime, radius and cost take any int, including negatives. No limit or unit is
        // applied here.
        return maxdur;
    }

    /**
     * Sets the value of the maxdur property.
     */
    public void setMaxdur(int value) {
        this.maxdur = value;
    }

    /**
     * Gets the value of the waittime property.
     */
    public int getWaittime() {
        return waittime;
    }

    /**
     * Sets the value of the waittime property.
     */
    public void setWaittime(int value) {
        this.waittime = value;
    }

    /**
     * Gets the value of the speed property.
     */
    public int getSpeed() {
        // Although documented as a speed factor, it is held as an int, so only whole factors are
        // stored. A value like 1.5 cannot be set.
        return speed;
    }

    /**
     * Sets the value of the speed property.
     */
    public void setSpeed(int value) {
        this.speed = value;
    }

    /**
     * Gets the value of the geometry property.
     */
    public int getGeometry() {
        // geometry is a plain int with no link to the GIS types or other fields.
        return geometry;
    }

    /**
     * Sets the value of the geometry property.
     */
    public void setGeometry(int value) {
        this.geometry = value;
    }

    /**
     * Gets the value of the radius property.
     */
    public int getRadius() {
        return radius;
    }

    /**
     * Sets the value of the radius property.
     */
    public void setRadius(int value) {
        this.radius = value;
    }

    /**
     * Gets the value of the cost property.
     */
    public int getCost() {
        return cost;
    }

    /**
     * Sets the value of the cost property.
     */
    public void setCost(int value) {
        this.cost = value;
    }

    /**
     * Gets the value of the attrIncl property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAttrIncl() {
        // attrIncl and attrExcl are free strings. Nothing here parses them or checks them for
        // overlap.
        return attrIncl;
    }

    /**
     * Sets the value of the attrIncl property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setAttrIncl(String value) {
        this.attrIncl = value;
    }

    /**
     * Gets the value of the attrExcl property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAttrExcl() {
        return attrExcl;
    }

    /**
     * Sets the value of the attrExcl property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setAttrExcl(String value) {
        this.attrExcl = value;
    }

    /**
     * Gets the value of the router property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getRouter() {
        // Null until set, and stored unchanged.
        return router;
    }

    /**
     * Sets the value of the router property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setRouter(String value) {
        this.router = value;
    }

    /**
     * Gets the value of the linDistRouting property.
     */
    public boolean isLinDistRouting() {
        // linDistRouting has neither an initializer nor @DefaultValue, so it starts false only
        // because Java zeroes boolean fields. It is the only field here marked @Since, at 1.1.
        return linDistRouting;
    }

    /**
     * Sets the value of the linDistRouting property.
     */
    public void setLinDistRouting(boolean value) {
        this.linDistRouting = value;
    }

}
