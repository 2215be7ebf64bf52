package feature.company;

import java.util.HashMap;
import java.util.Map;

import jclient.AppContext;
import jclient.Command;

import jfix.ClassificationRequest;
import jfix.ClassificationResponse;
import jfix.OrderType;

import jsecdef.ContractList;

import jutils.RequestTracker;
import jutils.StringUtils;

/**
 * Singleton that caches classification responses per key and mode, and contract lists per trimmed
 * key; every requestData call checks both.
 */
public class CompanyDataCache {

	private static final int MAX_CACHED_ITEMS = 100;
	
	public static final ContractList EMPTY_RESULT = new ContractList();
	
	private static final CompanyDataCache INSTANCE = new CompanyDataCache();

	public static CompanyDataCache getInstance() {
		return INSTANCE;
	}

	private static AppContext api() {
		return AppContext.get();
	}

	/**
	 * Latest loaded responses keyed by request key and live flag
	 */
	private final Map cache;

	/**
	 * Classification request callbacks pending results
	 */
	private final RequestTracker pendingTracker;

	/**
	 * Classification request id paired with request key. This map enables access between
	 * fetch request and results sent in response message
	 */
	private final Map pendingKeys;

	private boolean live;

	private final Map results;

	private CompanyDataCache() {
		super();
		pendingTracker = new RequestTracker();
		cache = new HashMap();
		results = new HashMap();
		pendingKeys = new HashMap();
	}

	public void setLive(boolean live) {
		this.live = live;
	}

	public boolean isConnected() {
		return api().isConnected();
	}

	/**
	 * Requests classification data when not found in cache and product
	 * info when no result is stored for the key.
	 * @return id of the classification request
	 */
	public String requestData(final String key, RequestCallback callback) {
		// key must be non-null because buildKey upper-cases it. Live and non-live modes cache
		// separately: "abc" in live mode becomes "ABC_1".
		String cacheKey = buildKey(key, live);

		ClassificationResponse data = (ClassificationResponse) cache.get(cacheKey);
		String id = null;

		if (data == null) {
			
			ClassificationRequest request = new ClassificationRequest(normalizeKey(key), live);
			id = request.getRequestId();
			// When register returns true nothing is sent here, and the callback waits for a result
			// to complete it.
			boolean registered = pendingTracker.register(cacheKey, callback);
			if (registered) {
				// expect result
			} else {
				// Mapped before sending so that onResponse can find the key; both the mapping and
				// the registration are undone if sending fails.
				pendingKeys.put(id, cacheKey);
				boolean sent = api().connection.send(request);
				if (!sent) {
					pendingTracker.cancel(cacheKey);
					pendingKeys.remove(id);
					callback.onError(cacheKey, "Sending message failed");
				}
			}
		} else {
			id = data.getRequestId();
			callback.onClassification(data);
		}
		// Contract lists use the trimmed key as given, with no upper-casing or mode tag, so " abc"
		// and "ABC" are separate entries.
		String symbolKey = StringUtils.nullToEmpty(key).trim();
		ContractList response = (ContractList) results.get(symbolKey);
		// An empty stored list counts as missing and triggers a new request.
		if (response != null && !response.isEmpty()) {
			callback.onResponse(null, response, null);
		} else {
			Command command = new Command();
			command.setType(2);
			command.setSymbol(symbolKey);
			command.setOrderType(OrderType.DEFAULT);
			api().sendRequest(null, command,
					new CompanyRequestCallback(this, symbolKey, callback, null),
					new CompanyRequestFactory(this));
		}
		// The id of the new request, or of the cached response when one was found.
		return id;
	}

	private String buildKey(final String key, boolean live) {
		return new StringBuilder().append(key.toUpperCase()).append(
				live ? "_1" : "_0").toString();
	}

	public void onResponse(ClassificationResponse data) {
		// Removing the id means a second response with the same id finds no key.
		String key = (String) pendingKeys.remove(data.getRequestId());
		if (key == null) {
			// no request found
		} else {
			// Responses over 100 entries are delivered but not cached, so the next request for
			// that key fetches again.
			if (data.size() <= MAX_CACHED_ITEMS) {
				cache.put(key, data);
			}
			data.setKey(key);
		}
		// The tracker is completed even when no pending key was found.
		pendingTracker.complete(data);
	}

	/**
	 * Upper-cases the key, collapses double spaces and replaces spaces with backslashes.
	 * @return normalized key
	 */
	public static String normalizeKey(String key) {
		// Example: " ab  cd e " becomes "AB\CD\E".
		String normalized = StringUtils.nullToEmpty(key).trim().toUpperCase();
		while (normalized.indexOf("  ") > 0) {
			normalized = normalized.replaceAll("  ", " ");
		}
		return normalized.replace(' ', '\\');
	}

	/**
	 * Lets callbacks store fetched contract lists in this cache.
	 */
	static Map resultsOf(CompanyDataCache owner) {
		return owner.results;
	}

}
