/*
 * Builds and carries the scanner-service request for one market scan. The static create methods
 * turn scan settings, or an instrument with a scan code, into the request's instrument, locations,
 * exchanges, item limit, filter and scan code. They throw RequestException when the location tree
 * yields no matching locations or exchanges, or no instrument code. The two-argument constructor
 * instead wraps a Scanner for a ScanClient; start, stop, cancel and getRequest forward to that
 * scanner and to the session's scanner manager. clone and copy duplicate the filter and setting
 * list instead of sharing them.
 */
package scanner;

import java.util.List;

import solleza.xml.XmlRequest;
import jclient.AppContext;
import jconnection.service.ServiceType;
import jfix.OrderType;
import belvalio.ScannerContent;
import jutils.StringUtils;
import jxmlable.DontObfuscate;
import trader.common.RequestException;
import trader.common.tag.TagConstants;

public class ScanSubscription implements XmlRequest, Cloneable, DontObfuscate {
	///////////////////////////////////////////////////////////////////////////
	// Constants
	///////////////////////////////////////////////////////////////////////////
	public static final int UNSET = -1;
	/**
	 * Used as the item count when the scan type reports no real limit. Snapshots without extended
	 * results are capped here, and MAX_ITEMS_LIMIT is the snapshot cap with extended results.
	 */
	public static final int DEFAULT_MAX_ITEMS = 50;
	public static final int MAX_ITEMS_LIMIT = 250;
	public static final int UNSET_MAX = -1;
	private static final String YES = "yes";
	private static final String NO = "no";
	/**
	 * m_snapshot holds this value for a one-off snapshot; any other value, null included, makes
	 * isSnapshot false.
	 */
	private static final String SNAPSHOT = "1";
	private static final String INCL_YES = YES;
	private static final String INCL_NO = NO;

	///////////////////////////////////////////////////////////////////////////
	// Data Members of the Object
	///////////////////////////////////////////////////////////////////////////
	private String m_id;
	private String m_snapshot;
	private String m_instrument;
	private String m_locations;
	private String m_scanCode;
	private String m_source;
	private String m_secType;
	/**
	 * Starts at DEFAULT_MAX_ITEMS; the settings-based create overwrites it with the requested
	 * count clipped to the scan type's limit.
	 */
	private int m_maxItems = DEFAULT_MAX_ITEMS;
	private Filter m_filter;
	private String m_delayedLocations;
	/**
	 * Holds YES or NO once setSuspended has run and is null before; isSuspended treats null as not
	 * suspended.
	 */
	private String m_suspend;
	private SettingValueList m_settingList;
	private Integer m_locationContractID;
	private String m_inclAllDelayed;
	private String m_inclRestrictedLocations;

	// transient data
	private transient String m_exchanges;
	/**
	 * These three are transient, so Java serialization skips them; m_exchanges and m_synthetic
	 * still take part in equals.
	 */
	private transient boolean m_synthetic;
	private transient boolean m_flag;

	// the scanner that sends a subscription made for a scan client (see the constructor below)
	private transient Scanner m_scanner;

	public ScanSubscription() {
	}

	/**
	 * The content's scan for the client, sent by a scanner of its own: the client names its scans
	 * ("SCANNER:name:n", its window kept under "SCANNER:name") and turns their responses into contracts.
	 */
	public ScanSubscription(ScannerContent content, final ScanClient client) {
		// The listener ties the scanner to the client. Each new scan is named with the client's
		// next request id, and responses and updated contracts are passed straight to the client.
		m_scanner = new Scanner(content, new ScannerListener() {
			private String lastKey;

			public String getScannerName() {
				// Drops the last ':'-separated part of the latest id, so "SCANNER:name:3" gives
				// "SCANNER:name"; it is null until nextScanName has run once.
				return (lastKey == null) ? null : lastKey.substring(0, lastKey.lastIndexOf(':'));
			}

			public String nextScanName() {
				lastKey = client.nextRequestId();
				return lastKey;
			}

			public Contracts handleResponse(ScanResponse response) {
				return client.onScanResponse(response);
			}

			public void onContracts(Contracts contracts) {
				client.onContractsUpdated(contracts);
			}
		});
	}

	/** Sends the scan. */
	public void start() {
		// Relies on m_scanner, which only the two-argument constructor sets; subscriptions from
		// the no-argument constructor or from create have no scanner to forward to.
		m_scanner.start();
	}

	/** The service stops sending the scan's results. */
	public void stop() {
		m_scanner.pause();
	}

	/** The scan's window leaves the session's scanner manager, which hands it no more results. */
	public void cancel() {
		appContext().getScannerManager().unregister(m_scanner);
	}

	/** The request the scan last sent; null before it starts. */
	public ScanSubscription getRequest() {
		return m_scanner.getRequest();
	}

	// set when the client's scan expired (ScanClient.onExpired); client side only
	private transient boolean m_expired;

	/** The request's client-side options: its own flags (setSuspended, setExpired). */
	public ScanSubscription getOptions() {
		return this;
	}

	public void setExpired(boolean expired) {
		m_expired = expired;
	}

	///////////////////////////////////////////////////////
	// Get methods
	public String getExchanges() {
		return m_exchanges;
	}

	public boolean isSynthetic() {
		return m_synthetic;
	}

	public boolean isFlag() {
		return m_flag;
	}

	public String getScanCode() {
		return m_scanCode;
	}

	public String getInstrument() {
		return m_instrument;
	}

	public boolean isSnapshot() {
		return SNAPSHOT.equals(m_snapshot);
	}

	public boolean isSuspended() {
		return YES.equals(m_suspend);
	}

	public Filter getFilter() {
		return m_filter;
	}

	/** A streaming subscription keeps sending results until it is suspended; a snapshot is done once answered. */
	public boolean isActive() {
		return !isSnapshot() && !isSuspended();
	}

	///////////////////////////////////////////////////////////////////////////
	// Set Functions
	///////////////////////////////////////////////////////////////////////////

	public void setId(String id) {
		m_id = id;
	}

	public void setMaxItems(int maxItems) {
		this.m_maxItems = maxItems;
	}

	public void setSuspended(boolean suspended) {
		// Stored as the text YES or NO, the form isSuspended reads back.
		this.m_suspend = (suspended) ? YES : NO;
	}

	public void setExchanges(String exchanges) {
		this.m_exchanges = exchanges;
	}

	private static AppContext appContext() {
		return AppContext.getInstance();
	}

	///////////////////////////////////////////////////////////////////////////
	// Get Functions
	///////////////////////////////////////////////////////////////////////////

	@Override
	public String getId() {
		return m_id;
	}

	@Override
	public ServiceType getServiceType() {
		return ServiceType.SCANNER;
	}

	@Override
	public String getTag() {
		return "*"; // no tag info
	}

	@Override
	public OrderType getOrderType() {
		return resolveOrderType(m_instrument, m_secType);
	}

	@Override
	public int getTimeout() {
		return UNSET;
	}

	@Override
	public List getExchangeList() {
		return StringUtils.toList(m_exchanges);
	}

	// CSCRN and the generic scan instrument keep the default order type; any other
	// instrument is resolved by name, falling back to the security type
	private static OrderType resolveOrderType(String instrument, String secType) {
		OrderType type = OrderType.NONE;
		if ("EFP".equals(instrument)) {
			type = OrderType.NONE;
		}
		if ("CSCRN".equals(instrument) || ScanType.GENERIC_INSTRUMENT.equals(instrument)) {
			type = OrderType.NONE;
		} else {
			type = OrderType.parse(instrument, false);
			// The security type is tried only when the instrument name parses to NONE and the
			// security type is non-empty.
			if (type == OrderType.NONE && StringUtils.isNotEmpty(secType)) {
				type = OrderType.parse(secType, false);
			}
		}
		return type;
	}

	///////////////////////////////////////////////////////////////////////////
	// Clonable Implementation
	///////////////////////////////////////////////////////////////////////////

	@Override
	public Object clone() {
		try {
			// super.clone copies every field by reference, the transient scanner and flags
			// included; only the filter and setting list are then replaced with the results of
			// copy() and clone().
			ScanSubscription rc = (ScanSubscription) super.clone();
			if (m_filter != null)
				rc.m_filter = m_filter.copy();
			if (m_settingList != null)
				rc.m_settingList = (SettingValueList) m_settingList.clone();
			return rc;
		} catch (CloneNotSupportedException e) {
			// The failure is logged and the method falls through to return null, so callers must
			// handle a null result.
			StringUtils.logError(e);
			e.printStackTrace();
		}

		return null;
	}

	///////////////////////////////////////////////////////////////////////////
	// Access Functions
	///////////////////////////////////////////////////////////////////////////
	public static ScanSubscription create(ScanParameterResponse params, ScannerContent settings, LocationTree tree) throws RequestException {
		ScanSubscription subscription = new ScanSubscription();
		// API scans carry the source "API"; all others leave it null.
		subscription.m_source = settings.isApi() ? "API" : null;
		subscription.m_instrument = settings.getInstrument().getCode(tree);
		subscription.m_secType = settings.getInstrument().getSecType();
		// A snapshot gets no subscription id; only a streaming request takes one from the
		// settings.
		if (settings.isSnapshot()) {
			subscription.m_snapshot = SNAPSHOT;
		} else
			subscription.setId(settings.getSubscriptionId());

		if (StringUtils.areEqual(subscription.m_snapshot, SNAPSHOT)) {
			// The snapshot cap comes from the scan type; if it reports Integer.MAX_VALUE, the cap
			// becomes 250 with extended results and 50 without.
			int topMaximum = settings.getScanType().getSnapshotSizeLimit();
			if (topMaximum == Integer.MAX_VALUE)
				topMaximum = settings.isExtendedResults() ? ScanSubscription.MAX_ITEMS_LIMIT : ScanSubscription.DEFAULT_MAX_ITEMS;
			else
				topMaximum = settings.getScanType().getSnapshotSizeLimit();
			// An unset request takes the whole cap, otherwise the smaller of request and cap: with
			// cap 50, a request of 80 gives 50 and a request of 20 gives 20.
			subscription.m_maxItems = (settings.getMaxItems() == UNSET_MAX) ? topMaximum : (settings.getMaxItems() < topMaximum) ? settings.getMaxItems() : topMaximum;
		} else {
			// Streaming requests fall back to DEFAULT_MAX_ITEMS when the scan type reports
			// Integer.MAX_VALUE, whatever the extended-results setting.
			int topMaximum = settings.getScanType().getRespSizeLimit();
			if (topMaximum == Integer.MAX_VALUE)
				topMaximum = ScanSubscription.DEFAULT_MAX_ITEMS;
			else
				topMaximum = settings.getScanType().getRespSizeLimit();
			subscription.m_maxItems = (settings.getMaxItems() == UNSET_MAX) ? topMaximum : (settings.getMaxItems() < topMaximum) ? settings.getMaxItems() : topMaximum;
		}

		// make sure we don't build a request that's invalid because there
		// is no permission for the delivery criteria
		boolean paid = appContext().getUser().isPaid();
		// API scans take every location for the instrument, whatever the user's data permissions.
		if (settings.isApi()) {
			subscription.m_locations = tree.getLocations(settings.getInstrument().getLocationCode(), DeliveryCriteria.ANY);
		}
		else if ((settings.getScannerType() == ScannerType.MARKET_SCANNER)) {
			// Paid users get every location; others get only realtime locations here, with
			// permissioned delayed locations kept apart in m_delayedLocations.
			String paidLocations = (paid) ? tree.getLocations(settings.getInstrument().getLocationCode(), DeliveryCriteria.ANY)
					: tree.getLocations(settings.getInstrument().getLocationCode(), DeliveryCriteria.REALTIME);
			if (!paid) {
				String delayedLocations = tree.getLocations(settings.getInstrument().getLocationCode(), DeliveryCriteria.NON_REALTIME_PERMISSIONED);

				// All three cases store the same two lists. They differ only in rejecting a
				// non-default instrument that has neither realtime nor delayed locations.
				if (Instrument.DEFAULT.equals(settings.getInstrument())) {
					subscription.m_locations = paidLocations;
					subscription.m_delayedLocations = delayedLocations;
				}
				else if (StringUtils.isEmpty(paidLocations)) {
					if (StringUtils.isEmpty(delayedLocations))
						throw new RequestException("No matching locations defined");
					subscription.m_locations = paidLocations;
					subscription.m_delayedLocations = delayedLocations;
				}
				else {
					subscription.m_locations = paidLocations;
					subscription.m_delayedLocations = delayedLocations;
				}

				// Builds the combined list stored in the settings: realtime "A" and delayed "B"
				// give "A,B", and a null or empty realtime list gives the delayed list alone.
				if (paidLocations == null)
					paidLocations = delayedLocations;
				else {
					if (paidLocations.length() > 0 && StringUtils.isNotEmpty(delayedLocations))
						paidLocations += "," + delayedLocations;
					else if (paidLocations.length() == 0)
						paidLocations = delayedLocations;
				}
				settings.setLocations(paidLocations);
			} else {
				// For paid users the default instrument may have empty locations, but any other
				// instrument must match at least one.
				if (!Instrument.DEFAULT.equals(settings.getInstrument()) && StringUtils.isEmpty(paidLocations))
					throw new RequestException("No matching locations defined");

				subscription.m_locations = paidLocations;
				settings.setLocations(paidLocations);
			}
			if (settings.getInstrument().equals(Instrument.DEFAULT)) {
				settings.setLocationLabel(settings.getDefaultLocationLabel());
			} else {
				settings.setLocationLabel(locationFor(tree, settings.getInstrument(), settings.getScanType()));
			}
		} else if ((settings.getScannerType() == ScannerType.SIMILAR_PRODUCTS) && (settings.getLocationContractId() != UNSET)) {
			subscription.m_locationContractID = settings.getLocationContractId();
			if (!paid)
				subscription.m_inclAllDelayed = (appContext().getSettings().isIncludeAllDelayed()) ? INCL_YES : INCL_NO;
		}

		// Paid users' requests include restricted locations, whichever branch ran above.
		if (paid)
			subscription.m_inclRestrictedLocations = INCL_YES;

		// a global instrument scanned over several locations uses the instrument's own exchanges
		String exchanges = settings.getInstrument().isGlobal() &&
				(StringUtils.nullToEmpty(subscription.m_locations).contains(";") ||
				StringUtils.nullToEmpty(subscription.m_delayedLocations).contains(";"))
						? settings.getInstrument().getExchanges()
						: tree.getExchanges(settings.getInstrument().getExchangeNode(tree), settings.isApi());

		subscription.m_exchanges = exchanges;

		// An empty filter is left off the request, so m_filter stays null.
		Filter filter = settings.getFilterBuilder().build(params, settings);
		if (!filter.isEmpty())
			subscription.m_filter = filter;

		// Setting values are sent only when the scan type defines settings.
		if (!settings.getScanType().getSettingList().isEmpty()) {
			subscription.m_settingList = settings.getSettingValues();
		}

		// A synthetic scan replaces the scan type's code with a fixed code.
		if (settings.isSyntheticScan()) {
			subscription.m_synthetic = true;
			subscription.m_scanCode = "HIGH_SYNTH_BID_REV_NAT_YIELD";
		} else {
			subscription.m_synthetic = false;
			subscription.m_scanCode = settings.getScanType().getScanCode();
		}

		return subscription;
	}

	public static ScanSubscription create(Instrument instrument, String scanCode, Filter filter, LocationTree tree, boolean realtime, boolean scanError,
			boolean delay) throws RequestException {
		ScanSubscription subscription = new ScanSubscription();
		subscription.m_source = null;
		// This form always builds a snapshot with no source and no subscription id, and keeps the
		// default item count.
		subscription.m_snapshot = SNAPSHOT;
		subscription.m_instrument = instrument.getCode(tree);
		if (StringUtils.isEmpty(subscription.m_instrument)) {
			throw new RequestException("No matching instruments defined");
		}

		subscription.m_secType = instrument.getSecType();
		// Paid users get a single list, delayed-permissioned or any depending on delay, and it
		// must be non-empty.
		if (appContext().getUser().isPaid()) {
			String locations;
			if (delay) {
				locations = tree.getLocations(instrument.getLocationCode(), DeliveryCriteria.NON_REALTIME_PERMISSIONED);
				if (StringUtils.isEmpty(locations))
					throw new RequestException("No matching locations defined");
				subscription.m_locations = locations;
			} else {
				locations = tree.getLocations(instrument.getLocationCode(), DeliveryCriteria.ANY);
				if (StringUtils.isEmpty(locations))
					throw new RequestException("No matching locations defined");
				subscription.m_locations = locations;
			}
			subscription.m_inclRestrictedLocations = INCL_YES;
		} else if (delay) {
			// Non-paid delayed scans send only delayed locations, with m_locations set to null.
			String locations = tree.getLocations(instrument.getLocationCode(), DeliveryCriteria.NON_REALTIME_PERMISSIONED);
			if (StringUtils.isEmpty(locations))
				throw new RequestException("No matching locations defined");
			subscription.m_locations = null;
			subscription.m_delayedLocations = locations;
		} else {
			String locations =  tree.getLocations(instrument.getLocationCode(), DeliveryCriteria.REALTIME);
			String delayedLocations = tree.getLocations(instrument.getLocationCode(), DeliveryCriteria.NON_REALTIME_PERMISSIONED);

			// Non-paid realtime scans fail only when both lists are empty; either list alone is
			// enough.
			if (StringUtils.isEmpty(locations) && StringUtils.isEmpty(delayedLocations))
				throw new RequestException("No matching locations defined");

			subscription.m_locations = locations;
			subscription.m_delayedLocations = delayedLocations;
		}

		// Exchanges are looked up with the API flag false here, and an empty result rejects the
		// request.
		subscription.m_exchanges = tree.getExchanges(instrument.getExchangeNode(tree), false);
		if (StringUtils.isEmpty(subscription.m_exchanges))
			throw new RequestException("No matching exchanges defined");

		// The filter is stored as given, without the empty check the settings-based create
		// applies.
		subscription.m_filter = filter;
		if (scanError) {
			subscription.m_synthetic = true;
			subscription.m_scanCode = "HIGH_SYNTH_BID_REV_NAT_YIELD";
		} else {
			subscription.m_synthetic = false;
		}

		// The synthetic scan code set above is kept when scanError is set; otherwise the given
		// scan code is used.
		if (!scanError)
			subscription.m_scanCode = scanCode;
		// m_flag records the realtime argument; it is transient and not compared in equals.
		subscription.m_flag = realtime;
		return subscription;
	}

	public static String locationFor(LocationTree locTree, Instrument instrument, ScanType scanType) {
		if (scanType != null) {
			// The scan type's location filter is applied to the tree before any lookup, so names
			// come from the filtered tree; a null scan type skips this step.
			locTree.applyFilter(scanType.getLocationFilter());
		}

		String loc;
		// The label is "Global" only when both the instrument and its tree node are global.
		// Otherwise the name of the instrument's location code is used, and an empty name falls
		// back to the default location text.
		if (instrument.isGlobal() && locTree.findNode(instrument, false).isGlobal()) {
			loc = "Global";
		} else {
			loc = locTree.getLocationName(instrument.getLocationCode());
		}

		if (StringUtils.isEmpty(loc)) {
			loc = TagConstants.DEFAULT_LOCATION.getText();
		}

		return loc;
	}

	@Override
	public boolean equals(Object rhs) {
		if (rhs == this)
			return true;
		if (rhs instanceof ScanSubscription) {
			ScanSubscription record = (ScanSubscription) rhs;
			// Compares id, instrument, security type, both location lists, scan code, filter,
			// exchanges, source, settings, item count, synthetic flag and snapshot marker. Suspend
			// state, m_flag, the location contract id and the include options are not compared, so
			// two requests that differ only in those are equal.
			return (StringUtils.areEqual(m_id, record.m_id)) && (StringUtils.areEqual(m_instrument, record.m_instrument)) && (StringUtils.areEqual(m_secType, record.m_secType))
					&& (StringUtils.areEqual(m_locations, record.m_locations)) && (StringUtils.areEqual(m_delayedLocations, record.m_delayedLocations))
					&& (StringUtils.areEqual(m_scanCode, record.m_scanCode)) && (StringUtils.areEqual(m_filter, record.m_filter))
					&& (StringUtils.areEqual(m_exchanges, record.m_exchanges)) && (StringUtils.areEqual(m_source, record.m_source)) && (StringUtils.areEqual(m_settingList, record.m_settingList))
					&& (StringUtils.areEqual(m_maxItems, record.m_maxItems)) && (m_synthetic == record.m_synthetic) && (StringUtils.areEqual(m_snapshot, record.m_snapshot));
		}

		return false;
	}

	@Override
	public XmlRequest copy() {
		// Builds a new request from selected fields, taking copy() of the filter and clone() of
		// the setting list. Item count, snapshot marker, suspend state, exchanges and include
		// options are not carried over, so the result has the default item count and reads as
		// streaming.
		ScanSubscription subscription = new ScanSubscription();

		subscription.m_id = this.m_id;
		subscription.m_instrument = this.m_instrument;
		subscription.m_locations = this.m_locations;
		subscription.m_scanCode = this.m_scanCode;
		subscription.m_source = this.m_source;
		subscription.m_secType = this.m_secType;
		if (this.m_filter != null)
			subscription.m_filter = this.m_filter.copy();
		if (this.m_settingList != null)
			subscription.m_settingList = (SettingValueList) this.m_settingList.clone();
		subscription.m_synthetic = this.m_synthetic;
		subscription.m_delayedLocations = this.m_delayedLocations;
		return subscription;
	}
}
