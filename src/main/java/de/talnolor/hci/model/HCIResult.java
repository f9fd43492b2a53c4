package de.talnolor.hci.model;

import de.talnolor.json.annotation.DefaultValue;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;
import de.talnolor.main.ResultData;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

/**
 * The generic result envelope containing results of all service calls in the order of the
 * service call definitions.
 */
public class HCIResult implements ResultData {

    /**
     * Identification information about the called service core.
     */
    @Since(1.09)
    @Expose
    private HCIClientInfo cInfo;

	/**
	 * Service protocol version information.
	 *
	 * @see HCIVersion
	 */
	@Expose
	private HCIVersion ver;

	/**
	 * Extension data defined for general client purpose.
	 */
    @Since(1.10)
    @Expose
    private HCIExtension ext;

    /**
	 * Language information which indicates the language code in which the result contents are expected.
	 */
	@Expose
	private String lang;

	/**
	 * Service call identification to match client input/output pairs.
	 */
	@Expose
	private String id;

	/**
	 * General error status of the request.
	 */
	@DefaultValue("OK")
	@Expose
	private HCICoreError err = HCICoreError.OK;

	/**
	 * List of service results that are associated to service requests.
	 */
	@Expose
	private List<HCIServiceResultFrame> svcResL = new ArrayList<HCIServiceResultFrame>();

	/**
	 * Getter for version
	 * @see HCIVersion
	 */
	public HCIVersion getVer() {
		return ver;
	}

	/**
	 * Setter for version
	 * @see HCIVersion
	 */
	public void setVer(HCIVersion value) {
		this.ver = value;
	}

	/**
	 * Getter for extension
	 */
	public HCIExtension getExt() {
		return ext;
	}

	/**
	 * Setter for extension
	 */
    public void setExt(HCIExtension value) {
        this.ext = value;
    }

	/**
	 * Getter for language information.
	 */
	public String getLang() {
		return lang;
	}

	/**
	 * Language information which indicates the language code in which the result
	 * contents are expected.
	 */
	public void setLang(String value) {
		this.lang = value;
	}

	/**
	 * Getter for client identification in order to associate concatenated calls.
	 */
	public String getId() {
		return this.id;
	}

	/**
	 * Setter for client identification in order to associate concatenated calls.
	 */
	public void setId(String value) {
		this.id = value ;
	}

	/**
	 * Getter for the result status of the overall request.
	 */
	public HCICoreError getErr() {
		return err;
	}

	/**
	 * Setter for the result status of the overall request.
	 */
	public void setErr(HCICoreError value) {
		this.err = value;
	}

	/**
	 * Returns the list of service results.
	 */
	public List<HCIServiceResultFrame> getSvcResL() {
		return svcResL;
	}

	/**
	 * Setter - List of result values for the given request in the order of defined services
	 */
	public void setSvcResL(List<HCIServiceResultFrame> svcResL) {
		this.svcResL = svcResL;
	}

    /**
     * Identification information about the called service core.
     */
    public HCIClientInfo getCInfo() {
        return cInfo;
    }

    /**
     * @see #getCInfo
     */
    public void setCInfo(HCIClientInfo value) {
        this.cInfo = value ;
    }

    /**
     * Maps the core error to a status code, and 30 means success. 30 is also returned when err is
     * OK but there is no usable first service result. Example: PARSE gives 108, and OK with a
     * first frame error of DATE_TIME gives 101.
     */
    @Override
    public int getDirectRequestErrorCode() {
        int directErrorCode = 30;
        switch (this.getErr()) {
            // global errors first
            case AUTH:
                directErrorCode = 110;
                break;
            case ERROR:
                directErrorCode = 100;
                break;
            case MEMORY:
                directErrorCode = 100;
                break;
            case NULLPTR:
                directErrorCode = 100;
                break;
            case PARSE:
                directErrorCode = 108;
                break;
            case VERSION:
                directErrorCode = 104;
                break;
            case WRITE:
                directErrorCode = 102;
                break;
            // Only the first service frame is inspected, so errors in later frames leave the code
            // at 30.
            case OK:
                // check the first service result for errors
                if (svcResL != null && !svcResL.isEmpty() && svcResL.get(0) != null) {
                    int serviceError = parseServiceError(svcResL.get(0).getErr());
                    if (serviceError != 0) {
                        // Any nonzero service error collapses to 101, and the detail is only
                        // available from getDirectRequestTalnolorError.
                        directErrorCode = 101;
                    } else {
                        // everything fine
                        directErrorCode = 30;
                    }
                }
                break;
            default:
                break;
        }
        // put out errorcode
        return directErrorCode;
    }

    @Override
    public int getDirectRequestTalnolorError() {
        // 0 means no error. ERROR, NULLPTR and VERSION leave 0 here, although
        // getDirectRequestErrorCode maps them to 100 or 104.
        int error = 0;
        switch (getErr()) {
            // global errors first
            case MEMORY:
                error = 1;
                break;
            case AUTH:
                error = 2;
                break;
            case PARSE:
                error = 108;
                break;
            case WRITE:
                error = 18;
                break;
            case ERROR:
            case NULLPTR:
            case VERSION:
                break;
            case OK:
                // check the first service result for errors
                if (svcResL != null && !svcResL.isEmpty() && svcResL.get(0) != null) {
                    error = parseServiceError(svcResL.get(0).getErr());
                }
                break;
            default:
                // Core errors not listed above give 30 here, unlike the 30 success value of
                // getDirectRequestErrorCode.
                error = 30;
                break;
        }
        return error;
    }

	/**
	 * Returns 0 for null, OK and H_890. Several generic failures share 9240.
	 */
	private int parseServiceError(HCIServiceError err) {
		int error = 0;
		if (err == null)
			return error;
		switch (err) {
		case OK:
		    break;
		case FAIL:
		case LOCATION:
		case METHOD:
    	case NULLPTR:
    	case PROBLEMS:
    	case NETWORK:
    	case P_BITFIELD:
        case TARIFF:
        case UNDEF:
            error = 9240;
            break;
        case CONTEXT:
            error = 208;
            break;
        case DATE_TIME:
            error = 9360;
            break;
        case MEMORY:
            error = 205;
            break;
        case PARAMETER:
            error = 206;
            break;
        case ARRIVAL:
            error = 9300;
            break;
        case DEPARTURE:
            error = 9260;
            break;
			case H_890:
				break;
            default:
                // Both callers pass the first frame's error, so this string belongs to the same
                // value as err.
                String htmlErr = svcResL.get(0).getErr().toString();
                // constants named "H<number>" carry the TALNOLOR error number
                if (htmlErr.startsWith("H")) {
                    try {
                        // Example: a string "H_123" becomes "_123", then "123", then 123.
                        String remText = htmlErr.substring(1);
                        remText = remText.replace("_", "");
                        error = Integer.parseInt(remText);
                    } catch (Exception e) {
                        // Any parse failure, such as letters after the H, gives 999. A string not
                        // starting with H gives 999 too.
                        error = 999;
                    }
                }
                else {
                    error = 999;
                }
                break;
		}
		return error;
	}
        
    @Override
    public byte[] getData() {
        // These ResultData members return fixed values. No raw data, session ident or named values
        // are kept.
        return null;
    }

    @Override
    public String getDirectRequestLoadBalance() {
        return "---";
    }

    @Override
    public String getDirectRequestSessionIdent() {
        return null;
    }

    @Override
    public int getDirectRequestSessionSeqNr() {
        return 0;
    }

    public boolean hasFoundHimMessages() {
        return false;
    }

    @Override
    public Hashtable getGeneralNamedValues() {
        return null;
    }

    public String getHimMsgHeadText(int i) {
        return null;
    }

    public String getHimMsgLeadText(int i) {
        return null;
    }

    public Enumeration getPrimaryHimMessages() {
        // Returns an empty enumeration rather than null, so callers can iterate without a null
        // check.
        return new Hashtable().elements();
    }
    
    
}
