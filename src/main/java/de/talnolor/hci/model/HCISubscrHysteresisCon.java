/*
 * Holds four integer thresholds for a connection subscription, read and written by Gson; three are
 * tagged 1.09 and himNotificationStart 1.1.
 */
package de.talnolor.hci.model;

import de.talnolor.json.annotation.DefaultValue;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

@Since(1.09)
public class HCISubscrHysteresisCon {

    /**
     * Java already starts int fields at 0, which matches the declared default, so an absent JSON
     * value reads as 0.
     */
    @DefaultValue("0")
    @Expose
    @Since(1.09)
    private int minDeviationInterval;
    @DefaultValue("0")
    @Expose
    @Since(1.09)
    private int minDeviationFollowing;
    @DefaultValue("0")
    @Expose
    @Since(1.09)
    private int notificationStart;
    @Expose
    @Since(1.1)
    private int himNotificationStart;

    public int getMinDeviationInterval() {
        return minDeviationInterval;
    }

    public void setMinDeviationInterval(int minDeviationInterval) {
        this.minDeviationInterval = minDeviationInterval;
    }

    public int getMinDeviationFollowing() {
        return minDeviationFollowing;
    }

    public void setMinDeviationFollowing(int minDeviationFollowing) {
        this.minDeviationFollowing = minDeviationFollowing;
    }

    public int getNotificationStart() {
        return notificationStart;
    }

    public void setNotificationStart(int notificationStart) {
        this.notificationStart = notificationStart;
    }

    public int getHimNotificationStart() {
        return himNotificationStart;
    }

    public void setHimNotificationStart(int himNotificationStart) {
        this.himNotificationStart = himNotificationStart;
    }
}
