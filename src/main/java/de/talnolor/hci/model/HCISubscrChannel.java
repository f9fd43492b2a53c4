/*
 * Describes a subscription channel by address, type and option list.
 */
package de.talnolor.hci.model;

import de.talnolor.json.annotation.DefaultValue;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

import java.util.ArrayList;
import java.util.List;

@Since(1.09)
public class HCISubscrChannel {

    @Expose
    @Since(1.09)
    private String address;
    /**
     * Starts as an empty list, which stays in place when JSON omits the field or Gson's version is
     * below 1.1; setOptions stores whatever it gets, null included.
     */
    @Expose
    @Since(1.1)
    private List<HCISubscrChannelOption> options = new ArrayList<>();
    /**
     * Starts at UNDEF, so a channel whose type is never set reports UNDEF rather than null.
     */
    @DefaultValue("UNDEF")
    @Expose
    @Since(1.09)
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

    public void setOptions(List<HCISubscrChannelOption> options) {
        this.options = options;
    }
}
