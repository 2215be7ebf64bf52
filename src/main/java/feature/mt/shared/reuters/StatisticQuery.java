/*
 * A request with no payload of its own: its id is always "server_statistic" under the key name
 * "query", and it carries only a ServerKey and an optional ip.
 */
package feature.mt.shared.reuters;

import feature.mt.shared.BaseRequest;
import feature.mt.shared.ServerKey;

import java.util.Properties;

public class StatisticQuery extends BaseRequest {

	static public StatisticQuery fromProperties(Properties props) {
		// Only "url_key" and "fingerprint" are read, and this path goes through the constructor
		// that takes no ip.
		return create(new ServerKey(props.getProperty("url_key"), props.getProperty("fingerprint")));
	}

	static public StatisticQuery create(ServerKey key) {
		return new StatisticQuery(key);
	}

	static public StatisticQuery createWithValue(ServerKey key, String ip) {
		return new StatisticQuery(key, ip);
	}

	@Override
	public String getId() {
		return "server_statistic";
	}

	@Override
	protected String getKeyName() {
		return "query";
	}

	private StatisticQuery(ServerKey key) {
		super(key);
	}

	private StatisticQuery(ServerKey key, String ip) {
		super(key, ip);		
	}
	
}
