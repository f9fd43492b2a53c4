package de.talnolor.hci.model;

import de.talnolor.json.annotation.DefaultValue;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Until;

/**
 * Generic HCI configuration to setup additional service information that have an influence on the result.
 */
public class HCIRequestConfig {


    public HCIRequestConfig() {
        super();
    }

	/**
	 * Turns on the named section of concatenated poly points.
	 */
    @DefaultValue("false")
    @Expose
    @Until(1.08)
    private boolean plst = false;

    /**
     * Turns on the polyline information for all resulting models.
     */
    @DefaultValue("false")
    @Expose
    @Until(1.08)
    private boolean poly = false;
    
	/**
     * Defines the encoding of the resulting polylines.
     */
    @DefaultValue("N")
    @Expose
    private HCIPolylineEncoding polyEnc = HCIPolylineEncoding.N;
    
	/**
	 * Turns on the environment information for all resulting models.
	 */
	@DefaultValue("false")
	@Expose
    @Until(1.08)
    private boolean eco = false;
    
    /**
     * Turns on the fare (tariff) information for all resulting models.
     */
    @DefaultValue("false")
    @Expose
    @Until(1.08)
    private boolean tarif = false;

    /// GETTERS AND SETTERS ///
    
    /**
     * Turns on the named section of concatenated poly points.
     */
    public boolean isPlst() {
        return plst;
    }

    /**
     * @see #isPlst
     */
    public void setPlst(boolean plst) {
        // Only this field's own flag changes. It is marked @Until(1.08).
        this.plst = plst;
    }

    /**
     * Turns on the polyline information for all resulting models.
     */
	public boolean isPoly() {
		return poly;
	}

    /**
     * @see #isPoly
     */
	public void setPoly(boolean poly) {
		this.poly = poly;
	}
    
	/**
	 * Defines the encoding of the resulting polylines.
	 */
    public HCIPolylineEncoding getPolyEnc() {
        return polyEnc;
    }

    /**
     * @see #getPolyEnc
     */
    public void setPolyEnc(HCIPolylineEncoding polyEnc) {
        // Null is stored as given and replaces the default N.
        this.polyEnc = polyEnc;
    }

    /**
     * Turns on the environment information for all resulting models.
     */
    public boolean isEco() {
        return eco;
    }

    /**
     * @see #isEco
     */
    public void setEco(boolean value) {
        this.eco = value;
    }

    /**
     * Turns on the fare (tariff) information for all resulting models.
     */
    public boolean isTarif() {
        return tarif;
    }

    /**
     * @see #isTarif
     */
    public void setTarif(boolean value) {
        this.tarif = value ;
    }

}
