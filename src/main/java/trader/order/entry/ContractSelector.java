/*
 * Tracks the contract an order-entry form points at: the stock for a symbol and, depending on the
 * configured speed type, an option (expiry, strike, category) or a future (expiry). Setters
 * compare the new value with the old one and send asynchronous security-definition requests
 * through the AppContext service; each request carries a handler built with this selector. Storing
 * a definition moves the market-data subscription to the active definition and notifies the
 * listener. Once the stock definition arrives, option or future parameters are requested, which
 * load expiry dates; strikes are then built from the option definitions for the chosen expiry.
 */
package trader.order.entry;

import feature.disaster.MarketDataListener;
import feature.roe.ContractDefItem;
import feature.roe.ContractOverlayDecorator;
import feature.roe.OrderEntryContext;
import feature.roe.SpeedType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jclient.AppContext;
import jclient.ExchangeFilter;
import jfix.OrderType;
import jfix.SecDefEntry;
import jfix.SecDefMessage;
import jfix.SecDefRequest;
import jmarketrules.MarketRule;
import jsecdef.ContractDefList;
import jsecdef.ContractDefResult;
import veldaren.overlay.OverlayDecorator;
import veldaren.overlay.OverlayListener;
import veldaren.overlay.OverlayPanel;
import veldaren.overlay.OverlayProvider;
import jutils.DateUtils;
import jutils.StringUtils;

public class ContractSelector {

	/**
	 * The yyyyMM format shows month-level expiries, yyyyMMdd is used once a month holds more than
	 * one expiry, and MMMyy parses future expiry lists.
	 */
	public static final SimpleDateFormat yearMonthFormat = new SimpleDateFormat("yyyyMM");
	public static final SimpleDateFormat compactDateFormat = new SimpleDateFormat("yyyyMMdd");
	public static final SimpleDateFormat monthYearFormat = new SimpleDateFormat("MMMyy");

	/**
	 * Holds option definition results keyed by the underlying's conid. resetOptionState checks it
	 * before sending a service request.
	 */
	private static final Map contractCache = new Hashtable();
	/**
	 * Gives a stable order to the lists built by dedupeDefs, whose HashMap gathering step has no
	 * order of its own.
	 */
	private static final Comparator defComparator = new OrderPriorityComparator();

	private final OverlayDecorator overlayHelper = new ContractOverlayDecorator();
	private final ContractSelectorListener listener;
	private final OverlayProvider overlayProvider;
	private final OrderEntryContext marketContext;

	/**
	 * Written and read through the static accessors below. While it is showing, updateExpiry
	 * ignores new expiries.
	 */
	private OverlayPanel overlayPanel;
	private final OverlayListener strikeListener = new StrikeOverlayListener(this);
	private final OverlayListener futureListener = new FutureOverlayListener(this);
	private final OverlayListener optionListener = new OptionOverlayListener(this);
	private final MarketDataListener dataListener = new DefinitionDataListener(this);

	/**
	 * Market-data key of the definition currently subscribed. It stays null until the first
	 * subscription and keeps its old value when no definition is active.
	 */
	private String definitionKey;
	private String symbol;

	private jsecdef.ContractDef stockDef;
	private jsecdef.ContractDef optionDef;
	private jsecdef.ContractDef futureDef;
	private String futureCode;
	private String optionCode;
	private String exchange;

	private String expiry;
	private List expiryDates;
	/**
	 * Set when two expiries fall in the same month, which switches getDateFormat to day precision.
	 * It is cleared only by resetFutureStateAndDefs or by an expiry that fails to parse.
	 */
	private boolean duplicateExpiry = false;

	private double strike;
	private List strikes;
	private Map strikeIndex;
	/**
	 * '2' means no category is chosen. Any other value counts as an option choice in
	 * containsOption and is required by canEnableOptions.
	 */
	private char category = '2';

	public jsecdef.ContractDef getStockDef() {
		return stockDef;
	}

	public jsecdef.ContractDef getOptionDef() {
		return optionDef;
	}

	public jsecdef.ContractDef getFutureDef() {
		return futureDef;
	}
	/**
	 * Returns null when no definition is active yet.
	 */
	public MarketRule getMarketRules() {
		jsecdef.ContractDef active = getActiveDef();
		return active == null ? null : getActiveDef().getMarketRule();
	}

	public List getExpiryDates() {
		return expiryDates;
	}

	public List getStrikes() {
		return strikes;
	}

	/**
	 * Ready once the stock definition has arrived, or when there is no symbol to wait for.
	 */
	public boolean isReady() {
		return stockDef != null || StringUtils.isEmpty(symbol);
	}

	public String getDefinitionKey() {
		return definitionKey;
	}

	public boolean getDuplicateExpiry() {
		return duplicateExpiry;
	}
	private SpeedType getSpeedType() {
		return marketContext.getConfig().getSpeedType();
	}

	private static AppContext getClientApi() {
		return AppContext.getInstance();
	}
	/**
	 * Looks up the market-rule id that buildStrikes recorded for this strike and converts the
	 * strike with that rule. Without an index, or for a strike not in it, the input is returned
	 * unchanged. The Double key must match exactly, so 150.0 finds an entry stored as 150.0 but
	 * not one stored as 150.0000001.
	 */
	public double toDisplayPrice(OrderType orderType, double strike) {
		if (strikeIndex == null)
			return strike;
		if (strikeIndex.get(strike) != null) {
			return trader.common.PriceConverter.toPrice(orderType,
					getClientApi().getMarketRuleCatalog().getRule(((Integer) strikeIndex.get(strike)).intValue()), strike);
		} else
			return strike;
	}
	public ContractSelector(OrderEntryContext marketContext, ContractSelectorListener listener, OverlayProvider overlayProvider) {
		this.marketContext = marketContext;
		this.listener = listener;
		this.overlayProvider = overlayProvider;
	}

	/**
	 * The symbol is trimmed, and a blank one becomes null. An unchanged symbol does nothing once a
	 * stock definition or overlay exists, unless seedExchange is set. Otherwise exchange, option
	 * code, expiry, definitions and strikes are all cleared and the stock definition is requested
	 * again.
	 */
	public void setSymbol(String symbol, boolean seedExchange) {
		symbol = StringUtils.isNotEmpty(symbol) ? symbol.trim() : null;

		boolean changed = !StringUtils.areEqual(this.symbol, symbol);
		this.symbol = symbol;

		if (!changed) {
			if (stockDef != null || overlayPanel != null) {
				if (!seedExchange) {
					return;
				}
			}
		}
		resetFutureStateAndDefs();
		requestStockDef();
	}

	/**
	 * A change counts only when a code was already set. Going from null to "X" stores the code
	 * without a refresh, while going from "X" to "Y" refreshes.
	 */
	public void setFutureCode(String futureCode) {
		boolean changed = StringUtils.isNotEmpty(this.futureCode) ? !StringUtils.areEqual(this.futureCode, futureCode) : false;
		this.futureCode = futureCode;
		if (changed) {
			refreshDefinitions();
		}
	}

	public void setOptionCode(String optionCode) {
		boolean changed = StringUtils.isNotEmpty(this.optionCode) ? !StringUtils.areEqual(this.optionCode, optionCode) : false;
		this.optionCode = optionCode;
		if (changed) {
			refreshDefinitions();
		}
	}

	public void setExchange(String exchange) {
		boolean changed = StringUtils.isNotEmpty(this.exchange) ? !StringUtils.areEqual(this.exchange, exchange) : false;
		this.exchange = exchange;
		if (changed) {
			refreshDefinitions();
		}
	}

	/**
	 * The expiry is stored before any branch, except while the overlay is showing. In futures
	 * mode, a seed with no future definition clears the future state and requests a new future
	 * definition, and an empty expiry clears only the future state. Without seed the method
	 * returns after storing. With seed, stock-options mode rebuilds the strikes and futures mode
	 * requests the future again.
	 */
	public void updateExpiry(String expiry, boolean seed) {
		if (overlayPanel != null && overlayPanel.isShowing())
			return;
		this.expiry = expiry;

		if (seed && futOptions() && futureDef == null) {
			resetAll();
			return;
		}
		if (futOptions() && StringUtils.isEmpty(expiry)) {
			resetFutureState();
			return;
		}
		boolean expiryChanged = !StringUtils.areEqual(this.expiry, expiry);
		if (!expiryChanged && !seed)
			return;
		if (!seed)
			return;
		if (stockDOptions())
			resetOptions();
		else if (futOptions())
			resetAll();
	}

	/**
	 * Clears the future definition, option code and exchange, then asks for the future definition,
	 * which is sent only when a symbol and an expiry are set.
	 */
	public void resetAll() {
		resetFutureState();
		requestFutureDef();
	}

	/**
	 * Clears strike, category and option definition first, so the strike list that follows is
	 * rebuilt from scratch for the current expiry.
	 */
	public void resetOptions() {
		resetOptionStateFull();
		resetOptionState();
	}

	public boolean stockDOptions() {
		return getSpeedType().supportOptions();
	}

	public boolean futOptions() {
		return getSpeedType().supportFutures();
	}

	/**
	 * A null argument throws when it is unboxed. An exactly equal value sends no request.
	 */
	public void setStrike(Double strike) {
		boolean changed = !(this.strike == strike.doubleValue());
		this.strike = strike.doubleValue();
		if (changed) {
			requestOptionDef();
		}
	}

	public void setCategory(char category) {
		boolean changed = !(this.category == category);
		this.category = category;
		if (changed) {
			requestOptionDef();
		}
	}

	/**
	 * A future takes priority when futures are supported and an expiry is set. Next comes an
	 * option, when the speed type is OPTIONS or any option field is filled. Otherwise the stock
	 * definition is returned.
	 */
	public jsecdef.ContractDef getActiveDef() {
		return future() ? futureDef : stockOption() ? optionDef : stockDef;
	}

	public boolean future() {
		return futOptions() && StringUtils.isNotEmpty(expiry);
	}

	public boolean stockOption() {
		return getSpeedType() == SpeedType.OPTIONS ? true : containsOption();
	}

	private boolean containsOption() {
		return StringUtils.isNotEmpty(expiry) || strike != 0 || category != '2';
	}

	public SimpleDateFormat getDateFormat() {
		return duplicateExpiry ? compactDateFormat : yearMonthFormat;
	}

	/**
	 * Sends the most specific request whose inputs are complete: option first, then future, then
	 * stock.
	 */
	private void refreshDefinitions() {
		if (canEnableOptions()) {
			requestOptionDef();

		} else if (canEnableFutures()) {
			requestFutureDef();

		} else if (hasSymbol()) {
			requestStockDef();
		}
	}

	/**
	 * The listener is told before the request goes out. When futures cannot be requested,
	 * futureDef is cleared without notifying the listener or changing the subscription.
	 */
	private void requestFutureDef() {
		if (canEnableFutures()) {
			SecDefRequest request = new SecDefRequest();
			request.setSymbol(symbol);
			request.setSecType(OrderType.FUTURE);
			request.setExpiry(expiry);
			request.setOptionCode(StringUtils.isNotEmpty(optionCode) ? optionCode : null);
			request.setExchange(StringUtils.isNotEmpty(exchange) ? exchange : null);

			listener.onFutureDefContentRequested();
			getClientApi().getSecDefService().request(request, new SelectionProcessor(this));

		} else {
			this.futureDef = null;
		}
	}

	private void requestStockDef() {
		if (!hasSymbol())
			return;

		SecDefRequest request = new SecDefRequest();
		request.setSymbol(symbol);
		request.setSecType(OrderType.STOCK);
		request.setOptionCode(StringUtils.isNotEmpty(optionCode) ? optionCode : null);
		request.setExchange(StringUtils.isNotEmpty(exchange) ? exchange : null);

		listener.onStockDefContentRequested();

		getClientApi().getSecDefService().request(request, new ProcessResultHandler(this));
	}

	/**
	 * Asks for stock details and passes the given definitions on to the response handler.
	 */
	private void requestStockContentFor(ContractDefList defs) {
		if (!hasSymbol()) {
			return;
		}

		SecDefRequest request = new SecDefRequest();
		request.setSymbol(symbol);
		request.setSecType(OrderType.STOCK_DETAILS);
		request.setOptionCode(StringUtils.isNotEmpty(optionCode) ? optionCode : null);
		request.setExchange(StringUtils.isNotEmpty(exchange) ? exchange : null);

		listener.onStockDefContentRequested();

		getClientApi().getSecDefService().request(request, new StockDefsResponseHandler(this, defs));
	}

	/**
	 * Same stock-details request as requestStockContentFor, but no definitions are passed to its
	 * handler.
	 */
	private void requestStockContentSync() {
		if (!hasSymbol()) {
			return;
		}

		SecDefRequest request = new SecDefRequest();
		request.setSymbol(symbol);
		request.setSecType(OrderType.STOCK_DETAILS);
		request.setOptionCode(StringUtils.isNotEmpty(optionCode) ? optionCode : null);
		request.setExchange(StringUtils.isNotEmpty(exchange) ? exchange : null);

		listener.onStockDefContentRequested();

		getClientApi().getSecDefService().request(request, new StockContentSyncHandler(this));
	}

	/**
	 * The strike is sent through toDisplayPrice, so it uses the market rule recorded for it.
	 * Unlike the stock and future requests, the listener is not notified here. When options cannot
	 * be requested, optionDef is cleared without notice.
	 */
	private void requestOptionDef() {
		if (canEnableOptions()) {
			SecDefRequest request = new SecDefRequest();
			request.setSymbol(symbol);
			request.setSecType(OrderType.OPTION);
			request.setOptionCode(StringUtils.isNotEmpty(optionCode) ? optionCode : null);
			request.setExpiry(expiry);
			request.setStrike(toDisplayPrice(request.getSecType(), strike));
			request.setCategory(category);
			request.setExchange(StringUtils.isNotEmpty(exchange) ? exchange : null);

			getClientApi().getSecDefService().request(request, new OrderListProcessor(this));

		} else {
			this.optionDef = null;
		}
	}

	private boolean hasSymbol() {
		return StringUtils.isNotEmpty(symbol);
	}

	private boolean canEnableFutures() {
		return getSpeedType().supportFutures() && StringUtils.isNotEmpty(symbol) && StringUtils.isNotEmpty(expiry);
	}

	private boolean hasStockDef() {
		return stockDef != null;
	}

	private boolean hasStockDefForFutures() {
		return stockDef != null;
	}

	private boolean hasStockDefAndExpiry() {
		return stockDef != null && StringUtils.isNotEmpty(expiry);
	}

	/**
	 * True only when the speed type is OPTIONS or STOCKS_OPTIONS, symbol and expiry are non-blank,
	 * the strike is above zero and the category is not '2'. For example, expiry "202406", strike
	 * 150 and category '2' give false.
	 */
	private boolean canEnableOptions() {
		return (getSpeedType() == SpeedType.OPTIONS ? true
				: getSpeedType() == SpeedType.STOCKS_OPTIONS) ? StringUtils.isNotEmpty(symbol)
						? (StringUtils.isNotEmpty(expiry) ? strike > 0 ? category != '2' : false : false)
						: false
								: false;
	}

	/**
	 * A null strike is rejected. Until a strike list exists, any strike is accepted.
	 */
	public boolean containsStrike(Double strike) {
		return strike == null ? false : (strikes == null ? true : strikes.contains(strike));
	}

	/**
	 * With no expiry list loaded, every text matches; with a list, empty text matches. Otherwise
	 * the text matches when it equals a formatted expiry, or when it is a prefix of exactly one of
	 * them. For 20240315 and 20240322 in day format, "202403" is a prefix of both and fails, while
	 * "2024031" is a prefix of one and passes.
	 */
	public boolean matchesExpiry(String optionMonth) {
		boolean exists = this.expiryDates != null ? StringUtils.isEmpty(optionMonth) : true;
		if (this.expiryDates != null && StringUtils.isNotEmpty(optionMonth)) {
			int prefixMatchCount = 0;
			for (Iterator i = expiryDates.iterator(); i.hasNext();) {
				Date d = (Date) i.next();
				String currentMatch = getDateFormat().format(d);
				if (optionMonth.equals(currentMatch)) {
					exists = true;
					break;
				}
				if (currentMatch.startsWith(optionMonth))
					prefixMatchCount++;
			}
			if (!exists)
				exists = prefixMatchCount == 1;
		}
		return exists;
	}

	/**
	 * The subscription and listener are updated before parameters are requested. When both modes
	 * are supported, the option request wins.
	 */
	private void setStockDef(jsecdef.ContractDef def) {
		stockDef = def;

		updateDataSubscription();
		listener.onStockDefContentUpdated();
		if (shouldRequestOption()) {
			requestOptionContent();

		} else if (shouldRequestFuture())
			requestFutureContent();

	}

	private void setOptionDef(jsecdef.ContractDef def) {
		this.optionDef = def;

		updateDataSubscription();
		listener.onOptionDefContentUpdated();
	}

	private void setFutureDef(jsecdef.ContractDef def) {
		this.futureDef = def;
		updateDataSubscription();
		listener.onFutureDefContentUpdated();
	}

	/**
	 * The previous key is unsubscribed first, so a change of definition leaves at most one
	 * subscription from this selector.
	 */
	private void updateDataSubscription() {
		getClientApi().getMarketDataService().unsubscribe(definitionKey, dataListener);
		if (getActiveDef() == null)
			return;

		definitionKey = getActiveDef().getKey();
		getClientApi().getMarketDataService().subscribe(definitionKey, dataListener);
	}

	/**
	 * A single definition is taken directly. Zero or several are handed to an overlay task that
	 * runs later, for a choice to be made.
	 */
	private void handleStockDefs(ContractDefList defs) {
		List<ContractDefItem> wrappers = new ArrayList<ContractDefItem>(defs.size());
		int i = 0;
		while (i < defs.size()) {
			wrappers.add(new ContractDefItem((jsecdef.ContractDef) defs.get(i++)));
		}

		if (wrappers.size() == 1)
			setStockDef(((ContractDefItem) wrappers.get(0)).getDef());
		else
			StringUtils.invokeLater(new OverlayUpdateTask(this, wrappers));
	}

	/**
	 * A restrictive exchange filter replaces deduplication, so a filtered list is not
	 * deduplicated.
	 */
	private ContractDefList filterDefs(ContractDefList defs) {
		if (!marketContext.getConfig().getExchangeFilter().acceptsAll()) {
			return marketContext.getConfig().getExchangeFilter().filter(defs);
		}
		return defs.size() > 1 ? dedupeDefs(defs) : defs;
	}

	/**
	 * In OPTIONS mode, only optionable definitions are kept.
	 */
	private ContractDefList filterOptionDefs(ContractDefList defs) {
		ContractDefList list = defs;
		if (getSpeedType() == SpeedType.OPTIONS) {
			ContractDefList list2 = new ContractDefList();
			for (Iterator i = list.iterator(); i.hasNext();) {
				jsecdef.ContractDef def = (jsecdef.ContractDef) i.next();
				if (def.isOptionable())
					list2.add(def);
			}
			list = list2;
		}

		// the account may defer to the client-wide exchange filter
		ExchangeFilter filter;
		if (marketContext.getAccount() != null && marketContext.getAccount().useGlobalFilter())
			filter = getClientApi().getExchangeFilter();
		else
			filter = !marketContext.getConfig().getExchangeFilter().acceptsAll()
					? marketContext.getConfig().getExchangeFilter() : null;

		if (filter != null && !filter.acceptsAll())
			return filter.filter(list);
		// Deduplication here runs only when no restrictive filter was found above.
		return defs.size() > 1 ? dedupeDefs(list) : list;
	}

	/**
	 * Keeps one definition per conid. A later definition replaces the stored one only when its
	 * exchange is preferred; for example, A followed by preferred B keeps B, and B followed by A
	 * also keeps B.
	 */
	private ContractDefList dedupeDefs(ContractDefList defs) {
		Map lookup = new HashMap();
		for (Iterator i = defs.iterator(); i.hasNext();) {
			jsecdef.ContractDef def = (jsecdef.ContractDef) i.next();
			jsecdef.ContractDef existing = (jsecdef.ContractDef) lookup.get(def.getConid());
			if (existing != null) {
				if (jfix.FixUtil.isPreferredExchange(def.getExchange()))
					lookup.put(def.getConid(), def);
			} else
				lookup.put(def.getConid(), def);
		}
		ContractDefList list2 = new ContractDefList();
		for (Iterator i = lookup.values().iterator(); i.hasNext();) {
			list2.add((jsecdef.ContractDef) i.next());
		}
		list2.sortBy(defComparator);
		return list2;
	}

	/**
	 * Wraps each definition and hands the array to a task that runs later.
	 */
	private void publishOptionDefs(ContractDefList defs) {
		ContractDefItem[] optionDefs = new ContractDefItem[defs.size()];
		for (int i = 0; i < optionDefs.length; i++) {
			optionDefs[i] = new ContractDefItem((jsecdef.ContractDef) defs.get(i));
		}
		StringUtils.invokeLater(new OptionDefsTask(this, optionDefs));
	}

	private void publishFutureDefs(ContractDefList defs) {
		ContractDefItem[] futureDefs = new ContractDefItem[defs.size()];
		for (int i = 0; i < futureDefs.length; i++) {
			futureDefs[i] = new ContractDefItem((jsecdef.ContractDef) defs.get(i));
		}
		StringUtils.invokeLater(new FutureDefsTask(this, futureDefs));
	}

	/**
	 * Option parameters are keyed by symbol, conid and security type of the stock definition.
	 */
	private void requestOptionContent() {
		if (!hasStockDef()) {
			return;
		}
		getClientApi().getOptionParamsService().request(symbol, stockDef.getConid(), stockDef.getSecType(),
				new OptionContentHandler(this));
	}

	/**
	 * Same request as requestOptionContent, but its reply goes to the future handler.
	 */
	private void requestFutureContent() {
		if (!hasStockDefForFutures()) {
			return;
		}
		getClientApi().getOptionParamsService().request(symbol, stockDef.getConid(), stockDef.getSecType(),
				new FutureContentHandler(this));
	}

	/**
	 * Collects option expiries from entries whose underlying conid is the stock's, skipping
	 * exchanges the configured filter rejects. Each matching entry with expiries starts a new
	 * list, so the result holds the last such entry's dates, sorted. The listener is notified even
	 * when nothing was loaded.
	 */
	public void loadExpiryDatesByDay(SecDefMessage message) {
		expiryDates = null;
		if (message != null && message.getCount() > 0 && stockDef != null) {

			SecDefEntry[] groups = message.getEntries();
			for (int i = 0; i < groups.length; i++) {

				SecDefEntry[] securities = groups[i].getDetails().getEntries();
				for (int j = 0; j < securities.length; j++) {

					SecDefEntry sec = securities[j];
					if (sec.getUnderlyingConid() != stockDef.getConid())
						continue;

					List thisExpiryDates = sec.getExpiryDates();
					if (sec.hasSecType(OrderType.OPTION) && thisExpiryDates != null) {

						if (!marketContext.getConfig().getExchangeFilter().acceptsAll()
								&& !marketContext.getConfig().getExchangeFilter().accepts(sec.getOptionExchange())) {
							continue;
						}
						int numExpiries = thisExpiryDates.size();
						if (numExpiries > 0) {
							expiryDates = new ArrayList();
						}

						// a month seen twice means expiries have to be told apart by day
						Set tmpMonths = new HashSet();
						for (Iterator k = thisExpiryDates.iterator(); k.hasNext();) {
							String currentExpiry = (String) k.next();
							try {
								Date d = compactDateFormat.parse(currentExpiry);

								Calendar cal = Calendar.getInstance();
								cal.setTime(d);

								// Adding a month key returns false on the second date in the same
								// month; for example, 20240315 then 20240322 sets duplicateExpiry.
								boolean firstMonth = tmpMonths.add(DateUtils.toMonthKey(cal));
								if (!firstMonth) {
									duplicateExpiry = true;
								}
								expiryDates.add(d);

							} catch (ParseException e) {
								StringUtils
								.logError("Invalid expiry date format: " + currentExpiry);
								expiryDates = null;
								duplicateExpiry = false;
								break;
							}
						}
					}
				}
			}
			if (expiryDates != null) {
				Collections.sort(expiryDates);
			}
		}
		listener.onExpiryDatesUpdated();
	}

	/**
	 * Same walk as loadExpiryDatesByDay, but for FUTURE entries, reading a ';'-separated list
	 * parsed as month and two-digit year. Each parsed date falls on the first of its month, so
	 * duplicates appear only when a month is listed twice.
	 */
	public void loadExpiryDatesByMonth(SecDefMessage message) {
		expiryDates = null;
		if (message != null && message.getCount() > 0 && stockDef != null) {

			SecDefEntry[] groups = message.getEntries();
			for (int i = 0; i < groups.length; i++) {

				SecDefEntry[] securities = groups[i].getDetails().getEntries();
				for (int j = 0; j < securities.length; j++) {

					SecDefEntry sec = securities[j];
					if (sec.getUnderlyingConid() != stockDef.getConid())
						continue;

					List thisExpiryDates = new ArrayList();
					String[] expiries = sec.getExpiryList(false).split(";");
					java.util.Collections.addAll(thisExpiryDates, expiries);
					if (!sec.hasSecType(OrderType.FUTURE)) {
						continue;
					}
					if (!marketContext.getConfig().getExchangeFilter().acceptsAll()
							&& !marketContext.getConfig().getExchangeFilter().accepts(sec.getFutureExchange())) {
						continue;
					}
					int numExpiries = thisExpiryDates.size();

					if (numExpiries > 0) {
						expiryDates = new ArrayList();
					}

					Set tmpMonths = new HashSet();
					for (Iterator k = thisExpiryDates.iterator(); k.hasNext();) {
						String currentExpiry = (String) k.next();
						try {
							Date d = monthYearFormat.parse(currentExpiry);
							Calendar cal = Calendar.getInstance();
							cal.setTime(d);

							boolean firstMonth = tmpMonths.add(DateUtils.toMonthKey(cal));
							if (!firstMonth) {
								duplicateExpiry = true;
							}
							expiryDates.add(d);

						} catch (ParseException e) {
							StringUtils.logError("Invalid expiry date format: " + currentExpiry);
							expiryDates = null;
							duplicateExpiry = false;
							break;
						}
					}
				}
			}
			if (expiryDates != null) {
				Collections.sort(expiryDates);
			}
		}
		listener.onExpiryDatesUpdated();
	}

	/**
	 * Needs a stock definition and an expiry. A cached result for the underlying is applied at
	 * once. Otherwise an OPTION request without strike or category asks for all strikes of the
	 * expiry.
	 */
	private void resetOptionState() {

		if (!hasStockDefAndExpiry()) {
			return;
		}

		ContractDefResult cachedResponse = (ContractDefResult) contractCache.get(stockDef.getConid());
		if (cachedResponse != null) {
			applyOptionContract(cachedResponse);
			return;
		}
		SecDefRequest request = new SecDefRequest();
		request.setSymbol(symbol);
		request.setExpiry(expiry);
		request.setSecType(OrderType.OPTION);
		request.setOptionCode(StringUtils.isNotEmpty(optionCode) ? optionCode : null);
		request.setExchange(StringUtils.isNotEmpty(exchange) ? exchange : null);

		getClientApi().getSecDefService().request(request, new OptionDefsHandler(this));
	}

	/**
	 * Only lists of two or more definitions go through filterDefs.
	 */
	private void applyOptionContract(ContractDefResult result) {
		ContractDefList allDefs = result.getDefs();
		if (allDefs.size() > 1) {
			allDefs = filterDefs(allDefs);
		}
		buildStrikes(allDefs);
	}

	/**
	 * A new list and index are built on each call. The index maps every option strike to its
	 * market-rule id, with the last one winning. The list keeps unique strikes, sorted ascending,
	 * whose expiry starts with the chosen one, so "202406" matches "20240621".
	 */
	private void buildStrikes(ContractDefList defs) {
		strikes = new ArrayList();
		strikeIndex = new HashMap();

		for (Iterator i = defs.iterator(); i.hasNext();) {
			jsecdef.ContractDef def = (jsecdef.ContractDef) i.next();
			if (def.getSecType() != OrderType.OPTION) {
				continue;
			}

			Double strikePrice = trader.common.PriceConverter.toStrike(def.getSecType(), def.getMarketRuleId(), def.getRawStrike());

			strikeIndex.put(strikePrice, def.getMarketRuleId());
			if (StringUtils.isNotEmpty(def.getExpiry()) && def.getExpiry().startsWith(expiry)
					&& !strikes.contains(strikePrice)) {
				strikes.add(strikePrice);
			}
		}

		Collections.sort(strikes);
		listener.onStrikesUpdated();
	}

	private boolean shouldRequestOption() {
		return stockDOptions();
	}

	private boolean shouldRequestFuture() {
		return futOptions();
	}

	/**
	 * Clears everything except the symbol. It neither notifies the listener nor changes the
	 * subscription.
	 */
	public void resetFutureStateAndDefs() {
		exchange = null;
		optionCode = null;
		stockDef = null;
		expiry = null;
		duplicateExpiry = false;
		resetFutureState();
		resetOptionStateFull();
	}

	/**
	 * Also clears optionCode, which resetFutureState clears as well.
	 */
	private void resetOptionStateFull() {
		optionDef = null;
		strikes = null;
		strikeIndex = null;
		strike = 0;
		category = '2';
		optionCode = null;
	}

	private void resetFutureState() {
		futureDef = null;
		optionCode = null;
		exchange = null;
	}

	/**
	 * These static accessors expose private state and methods at package level, using the selector
	 * passed in.
	 */
	static void setStockDefOf(ContractSelector selector, jsecdef.ContractDef def) {
		selector.setStockDef(def);
	}

	static OverlayPanel setOverlayPanelOf(ContractSelector selector, OverlayPanel panel) {
		return selector.overlayPanel = panel;
	}

	static void setOptionDefOf(ContractSelector selector, jsecdef.ContractDef def) {
		selector.setOptionDef(def);
	}

	static void setFutureDefOf(ContractSelector selector, jsecdef.ContractDef def) {
		selector.setFutureDef(def);
	}

	static ContractSelectorListener getListenerOf(ContractSelector selector) {
		return selector.listener;
	}

	static ContractDefList filterDefsOf(ContractSelector selector, ContractDefList defs) {
		return selector.filterDefs(defs);
	}

	static void publishOptionDefsOf(ContractSelector selector, ContractDefList defs) {
		selector.publishOptionDefs(defs);
	}

	static ContractDefList filterOptionDefsOf(ContractSelector selector, ContractDefList defs) {
		return selector.filterOptionDefs(defs);
	}

	static void requestStockContentForOf(ContractSelector selector, ContractDefList defs) {
		selector.requestStockContentFor(defs);
	}

	static void handleStockDefsOf(ContractSelector selector, ContractDefList defs) {
		selector.handleStockDefs(defs);
	}

	static void requestStockContentSyncOf(ContractSelector selector) {
		selector.requestStockContentSync();
	}

	static void publishFutureDefsOf(ContractSelector selector, ContractDefList defs) {
		selector.publishFutureDefs(defs);
	}

	static OverlayPanel getOverlayPanelOf(ContractSelector selector) {
		return selector.overlayPanel;
	}

	static OrderEntryContext getMarketContextOf(ContractSelector selector) {
		return selector.marketContext;
	}

	static OverlayListener getStrikeListenerOf(ContractSelector selector) {
		return selector.strikeListener;
	}

	static OverlayDecorator getOverlayHelperOf(ContractSelector selector) {
		return selector.overlayHelper;
	}

	static OverlayProvider getOverlayProviderOf(ContractSelector selector) {
		return selector.overlayProvider;
	}

	static OverlayListener getOptionListenerOf(ContractSelector selector) {
		return selector.optionListener;
	}

	static OverlayListener getFutureListenerOf(ContractSelector selector) {
		return selector.futureListener;
	}

	static void applyOptionContractOf(ContractSelector selector, ContractDefResult result) {
		selector.applyOptionContract(result);
	}
}
