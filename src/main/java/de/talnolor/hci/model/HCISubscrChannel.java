package de.talnolor.hci.model;

import de.talnolor.a.a.a;
import de.talnolor.a.a.b;
import de.talnolor.a.a.d;

import java.util.ArrayList;
import java.util.List;

@d(a = 1.09)
public class HCISubscrChannel {

    @b
    @d(a = 1.09)
    private String address;
    @b
    @d(a = 1.1)
    private List<HCISubscrChannelOption> options = new ArrayList<>();
    @a(a = "UNDEF")
    @b
    @d(a = 1.09)
    private HCISubscrChannelType type = HCISubscrChannelType.UNDEF;

    public HCISubscrChannelType getType() {
        return type;
    }

    public void setType(HCISubscrChannelType type) {
        this.type = type;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<HCISubscrChannelOption> getOptions() {
        return options;
    }

    /**
     * Replaces the list reference outright. Passing null leaves getOptions returning null.
     */
    public void setOptions(List<HCISubscrChannelOption> options) {
        this.options = options;
    }
}
