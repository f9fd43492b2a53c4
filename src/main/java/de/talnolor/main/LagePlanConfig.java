/*
 * Keeps one shared JSON configuration that maps integer ids to URL strings, persisted in the store
 * "ONLINELAGEPLANLIST" under the key "LIST". The first getInstance call with a non-null context
 * creates the instance and loads any stored JSON; later calls only replace the context.
 * storeConfig replaces the configuration and clearConfig drops it. Every lookup first requires the
 * "ver" field to be "1.0" and otherwise answers false or null.
 */
package de.talnolor.main;

import de.talnolor.framework.AppContext;
import de.talnolor.framework.PersistentStore;

import org.json.JSONObject;

public class LagePlanConfig {
	private static LagePlanConfig instance = null;
	
	private AppContext ap = null;
	private JSONObject json = null;
	
	private LagePlanConfig(AppContext _ap) {
		ap = _ap;
		loadConfig();
	}
	
    /**
     * A null context returns the current instance unchanged, which is still null if none has been
     * created yet.
     */
    public synchronized static LagePlanConfig getInstance(AppContext _ap) {
        if (_ap != null) {
            if (instance == null) {
                instance = new LagePlanConfig(_ap);
            } else {
                instance.setContext(_ap);
            }
        }
        return instance;
    }	
    
    
    private void setContext(AppContext _ap)	{
    	ap = _ap;
    }
    
    
    /**
     * Stored text that fails to parse is removed from the store, so later loads do not meet it
     * again; without a stored entry json stays null.
     */
    private void loadConfig() {
    	PersistentStore queue = PersistentStore.open(ap, "ONLINELAGEPLANLIST");
		if (queue.contains("LIST")) {
			try {
				json = new JSONObject(queue.get("LIST"));
			} catch (Exception ex) {
				json=null;
				queue.remove("LIST");
			}
		}    	
    }


    private synchronized boolean hasValidVersion(){
    	boolean has = false;
		if (json!=null) {
			try {
				if ("1.0".equals(json.getString("ver"))) {
					has = true;
				}
			} catch (Exception ex) {}
		}
		return has;    	
    }
	
	
    public synchronized boolean hasMapping(int cotId) {
    	boolean has = false;
    	if (hasValidVersion()) {
    		try {
    			if (json.getJSONObject("mapping").has(""+cotId)) {
        			has = true;
    			}
    		} catch  (Exception ex){}
    	}
    	return has;
    }
    
    
    /**
     * The data is first treated as zipped text, with a plain byte-to-string conversion on any
     * exception. Only text that parses as JSON is kept in memory and in the store; otherwise both
     * are cleared.
     */
    public synchronized void storeConfig(byte[] data) {
        String result;
        try {
        	result = StringUtil.unzip(data);
        }
        catch (Exception ex) {
        	result = StringUtil.bytesToString(data);
        }
       	PersistentStore queue = PersistentStore.open(ap, "ONLINELAGEPLANLIST");
       	
       	try {
       		json = new JSONObject(result);
       		queue.put("LIST", result);
       	} catch (Exception ex) {
       		json=null;
       		queue.remove("LIST");	
       	}
    }
    
    
    public synchronized void clearConfig(){
    	PersistentStore queue = PersistentStore.open(ap, "ONLINELAGEPLANLIST");
       	json=null;
    	queue.remove("LIST");	
    }
    
    
    /**
     * The id is looked up as a decimal string key under "mapping"; any failed check or exception
     * leaves the result null.
     */
    public String getMappedUrl(int cotId) {
    	String mappedUrl = null;
    	if (hasValidVersion()) {
    		try {
    			mappedUrl = json.getJSONObject("mapping").getString(""+cotId);
    		} catch  (Exception ex){}
    	}
    	return mappedUrl;
    }
    
    
    /**
     * A trailing slash is added if missing, so a base of "maps" becomes "maps/" and callers can
     * append a path directly.
     */
    public String getBaseUrl() {
    	String baseUrl = null;
    	if (!hasValidVersion()) {
    		return null;
    	}
    	try {
    		baseUrl = json.getString("base");
			if (!baseUrl.endsWith("/")) {
				baseUrl = baseUrl + "/";
			}    		
    	} catch  (Exception ex){}
    	return baseUrl;
    }

}
