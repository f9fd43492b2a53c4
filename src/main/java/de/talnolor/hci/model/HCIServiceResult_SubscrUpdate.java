package de.talnolor.hci.model;

import de.talnolor.a.a.b;
import de.talnolor.a.a.d;

@d(a = 1.09)
public class HCIServiceResult_SubscrUpdate extends HCIServiceResult {

    /**
     * Same shape as HCIServiceResult_SubscrCreate: a status plus subscrId, both null until set.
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
