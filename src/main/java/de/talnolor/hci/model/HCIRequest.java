package de.talnolor.hci.model;

import de.talnolor.json.annotation.DefaultValue;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains the basic structure of a HCI request carrying one or more service calls.
 */
public class HCIRequest {

	public HCIRequest() {
	    super();
	}

	/**
	 * Convenience constructor for the common header fields. svcReqL still starts empty and must be
	 * filled through getSvcReqL or setSvcReqL.
	 */
	public HCIRequest(HCIVersion ver, String lang, HCIAuth auth, HCIClient client) {
        this();
	    this.ver = ver;
	    // A null lang replaces the "deu" default instead of keeping it.
	    this.lang = lang;
	    this.auth = auth;
	    this.client = client;
    }

	/**
	 * Holds the protocol version information.
	 */
	@Expose
	private HCIVersion ver;

	/**
	 * Contains the language parameter for service output.
	 */
	@DefaultValue("deu")
	@Expose
	private String lang = "deu";

	/**
	 * Contains the authorization information of the client.
	 *
	 * @see HCIAuth
	 */
	@Expose
	private HCIAuth auth;

	/**
	 * Contains the client information.
	 */
	@Expose
	private HCIClient client;

	/**
	 * Suggests formatting of output data in a human readable format.
	 * By default this is set to false.
	 */
	@Expose
	private boolean formatted = false;

	/**
	 * Extension value for data of an internal context.
	 */
	@Expose
    @Since(1.10)
	private HCIExtension ext;

	/**
	 * Context id of the request.
	 */
	@Expose
	private String id;

	/**
	 * Holds the list of service calls to be initiated on the service core.
	 */
	@Expose
	private List<HCIServiceRequestFrame> svcReqL = new ArrayList<HCIServiceRequestFrame>();

	/**
	 * Version infos used for the request.
	 *
	 * @see HCIVersion
	 */
	public HCIVersion getVer() {
		return ver;
	}

	/**
	 * Version infos used for the request.
	 *
	 * @see HCIVersion
	 */
	public void setVer(HCIVersion ver) {
		this.ver = ver;
	}

	/**
	 * Extension data of the request.
	 */
    public HCIExtension getExt() {
        return ext ;
    }

    /**
     * Extension data of the request.
     */
    public void setExt(HCIExtension value) {
        this.ext = value ;
    }

	/**
	 * Language code for output data of services.
	 */
	public String getLang() {
		return lang;
	}

	/**
	 * Language code for output data of services.
	 */
	public void setLang(String language) {
		this.lang = language;
	}

	/**
	 * Client identification in order to associate concatenated calls.
	 */
	public String getId() {
		return id;
	}

	/**
	 * Client identification in order to associate concatenated calls.
	 */
	public void setId(String id) {
		// The result echoes an id field meant to match request and response pairs.
		this.id = id;
	}

	/**
	 * Contains the authorization information of the client.
	 */
	public HCIAuth getAuth() {
		return auth;
	}

	/**
	 * Contains the authorization information of the client.
	 */
	public void setAuth(HCIAuth auth) {
		this.auth = auth;
	}

	/**
	 * Client information.
	 */
	public HCIClient getClient() {
		return client;
	}

	/**
	 * @see #getClient
	 */
	public void setClient(HCIClient client) {
		this.client = client;
	}

	/**
	 * Whether output data should be formatted.
	 */
	public boolean isFormatted() {
		return formatted;
	}

	/**
	 * @see #isFormatted
	 */
	public void setFormatted(boolean formatted) {
		this.formatted = formatted;
	}

	/**
	 * Returns the list of service calls.
	 */
	public List<HCIServiceRequestFrame> getSvcReqL() {
		// Returns the live list, so service frames can be added straight to this request.
		return svcReqL;
	}

	/**
	 * @see #getSvcReqL
	 */
	public void setSvcReqL(List<HCIServiceRequestFrame> svcReqL) {
		// Stored by reference. Null replaces the empty default.
		this.svcReqL = svcReqL;
	}

}
