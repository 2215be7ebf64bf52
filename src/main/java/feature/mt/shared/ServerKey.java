package feature.mt.shared;

/** The credentials a news request is sent with: the url key and the fingerprint. */
public class ServerKey {
	public static final ServerKey DEFAULT = new ServerKey();

	private final String urlKey;
	private final String fingerprint;

	public ServerKey() {
		this("", "");
	}

	public ServerKey(String urlKey, String fingerprint) {
		this.urlKey = urlKey == null ? "" : urlKey;
		this.fingerprint = fingerprint == null ? "" : fingerprint;
	}

	public String getUrlKey() {
		return urlKey;
	}

	public String getFingerprint() {
		return fingerprint;
	}

	@Override
	public String toString() {
		return "ServerKey: [" + urlKey + "]";
	}
}
