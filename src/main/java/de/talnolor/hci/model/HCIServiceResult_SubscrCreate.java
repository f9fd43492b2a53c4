package de.talnolor.hci.model;

import de.talnolor.a.a.b;
import de.talnolor.a.a.d;

@d(a = 1.09)
public class HCIServiceResult_SubscrCreate extends HCIServiceResult {

    /**
     * Both fields stay null until set, and nothing here ties one to the other.
     */
    @b @d(a = 1.09) private HCISubscrResultStatus result;
    @b @d(a = 1.09) private String subscrId;

    public HCISubscrResultStatus getResult() {
        return result;
    }

    public void setResult(HCISubscrResultStatus result) {
        this.result = result;
    }

    public String getSubscrId() {
        return subscrId;
    }

    public void setSubscrId(String subscrId) {
        this.subscrId = subscrId;
    }

}
