/*
 * Carries a single id string as a request, returned by getId under the key name "eId". Overloads
 * that omit the server key use ServerKey.DEFAULT, and those that omit the ip pass null.
 */
package feature.mt.shared.reuters;

import feature.mt.shared.BaseRequest;
import feature.mt.shared.ServerKey;

import java.util.Properties;

public class EIdMarker extends BaseRequest {
	
	private static final String ID_KEY = "eId";

	private final String eId;

	static public EIdMarker fromProperties(Properties props) {
		// Only "eId", "url_key" and "fingerprint" are read, so the ip is always null here.
		return create(props.getProperty(ID_KEY),
				new ServerKey(props.getProperty("url_key"), props.getProperty("fingerprint")));
	}

	static public EIdMarker create(String id, ServerKey key) {
		return new EIdMarker(id, key);
	}

	static public EIdMarker createWithValue(String id, ServerKey key, String ip) {
		return new EIdMarker(id, key, ip);
	}

	public EIdMarker(String id) {
		this(id, ServerKey.DEFAULT);
	}

	@Override
	public String getId() {
		return eId;
	}

	@Override
	protected String getKeyName() {
		return ID_KEY;
	}

	private EIdMarker(String id, ServerKey key) {
		this(id, key, null);
	}

	private EIdMarker(String id, ServerKey key, String ip) {
		super(key, ip);
		this.eId = id;		
	}

    static public EIdMarker fromId(String id) {
        return new EIdMarker(id);
    }
}
