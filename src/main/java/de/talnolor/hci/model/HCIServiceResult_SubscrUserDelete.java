package de.talnolor.hci.model;

import de.talnolor.a.a.b;
import de.talnolor.a.a.d;

@d(a = 1.09)
public class HCIServiceResult_SubscrUserDelete extends HCIServiceResult {

    /**
     * The only field. It stays null until setResult is called.
     */
    @b @d(a = 1.09) private HCISubscrResultStatus result;

    public HCISubscrResultStatus getResult() {
        return result;
    }

    public void setResult(HCISubscrResultStatus result) {
        this.result = result;
    }

}
