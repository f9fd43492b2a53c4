package de.talnolor.hci.model;

import de.talnolor.a.a.a;
import de.talnolor.a.a.b;
import de.talnolor.a.a.d;

@d(a = 1.09)
public class HCISubscrHysteresisCon {

    @a(a = "0")
    @b
    @d(a = 1.09)
    private int minDeviationInterval;
    @a(a = "0")
    @b
    @d(a = 1.09)
    private int minDeviationFollowing;
    @a(a = "0")
    @b
    @d(a = 1.09)
    private int notificationStart;
    @b
    @d(a = 1.1)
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
