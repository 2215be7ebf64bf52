package feature.mt.shared;

import java.util.Properties;

/**
 * A request to the news server: its credentials, the optional client ip, and the value it asks for,
 * sent under the request's key name.
 */
public abstract class BaseRequest {
	private final ServerKey key;
	private final String ip;

	public BaseRequest(ServerKey key) {
		this(key, null);
	}

	public BaseRequest(ServerKey key, String ip) {
		this.key = key == null ? ServerKey.DEFAULT : key;
		this.ip = ip;
	}

	/** The value the request asks for. */
	public abstract String getId();

	/** The property name the id is sent under. */
	protected abstract String getKeyName();

	public ServerKey getCredentials() {
		return key;
	}

	/** The query parameter of the request: the key name and the id, as key=id. */
	public String getQuery() {
		return getKeyName() + "=" + getId();
	}

	public Properties toProperties() {
		return fillProperties(new Properties());
	}

	/** Writes the properties the request is read back from: url_key, fingerprint, ip and the id. */
	public Properties fillProperties(Properties props) {
		props.setProperty("url_key", key.getUrlKey());
		props.setProperty("fingerprint", key.getFingerprint());
		if (ip != null)
			props.setProperty("ip", ip);
		props.setProperty(getKeyName(), getId());
		return props;
	}
}
