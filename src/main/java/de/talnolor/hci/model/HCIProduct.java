package de.talnolor.hci.model;

import de.talnolor.json.annotation.DefaultValue;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

/**
 * Product entry of a response. oprX and icoX are indices into lists held elsewhere in the
 * response, and -1 means none. number and catc exist since 1.08, prodCtx since 1.10.
 */
public class HCIProduct {

	/**
	 * Product name typically used on a board.
	 */
	@Expose
	private String name;

	/**
	 * Product number typically necessary to differentiate different products with
	 * same name.
	 */
	@Expose
	@Since(1.08)
	private String number;

	/**
	 * Index to operator. -1 if no operator set.
	 * V1.09		oprX
	 */
	@DefaultValue("-1")
	@Expose
	@Since(1.09)
	private int oprX = -1;

	/**
	 * Index to productclass icon resource.
	 */
	@DefaultValue("-1")
	@Expose
	private int icoX = -1;

	/**
	 * Product class as bitfield flag
	 */
	@DefaultValue("0")
	@Expose
	private int cls = 0;

	/**
	 * Line name of product mainly used for display.
	 */
	@Expose
	private String line;

	/**
	 * Additional product categorization.
	 * V1.08	Product.catc
	 */
	@Expose
	@Since(1.08)
	private String catc;

	/**
	 * Specification of the context in which the current product is used.
	 */
	@Expose
    @Since(1.10)
	private HCIContextProduct prodCtx;

	/**
	 * Product name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Product name
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Product number
	 */
	public String getNumber() {
		return number;
	}

	/**
	 * Product number
	 */
	public void setNumber(String value) {
		this.number = value;
	}

	/**
	 * Line name of product
	 */
	public String getLine() {
		return line;
	}

	/**
	 * Line name of product
	 */
	public void setLine(String value) {
		this.line = value;
	}

	/**
	 * Id of product icon
	 */
	public int getIcoX() {
		return icoX;
	}

	/**
	 * Id of product icon
	 */
	public void setIcoX(int value) {
		// -1 means no icon, and no range check is made.
		this.icoX = value;
	}

	/**
	 * Product class as bit mask
	 */
	public int getCls() {
		return cls;
	}

	/**
	 * Product class as bit mask
	 */
	public void setCls(int value) {
		// Bitfield: several class bits may be set at once, and 0 means no class bit.
		this.cls = value;
	}

	/**
	 * Additional product categorization
	 */
	public String getCatc() {
		return catc;
	}

	/**
	 * Additional product categorization
	 */
	public void setCatc(String value) {
		this.catc = value;
	}

    public int getOprX() {
        return oprX;
    }

    /**
     * -1 means no operator. Values are stored unchecked.
     */
    public void setOprX(int oprX) {
        this.oprX = oprX;
    }

    /**
     * Specification of the context in which the current product is used.
     */
    public HCIContextProduct getProdCtx() {
        return prodCtx;
    }

    /**
     * @see #getProdCtx
     */
    public void setProdCtx(HCIContextProduct prodCtx) {
        // Null is stored as given, so the product then has no context.
        this.prodCtx = prodCtx;
    }
}
