/*
 * Holds the position items of one account or account group, keyed by contract id, together with
 * symbol group entries and per-contract lending figures. The constructor decides whether items are
 * legacy calculated positions, plain account positions, or group items resolved through
 * AccountResolver, and createItem and getGroup follow that choice. Non-account books fill in
 * missing items and groups from their member accounts when asked. Most per-contract queries go
 * through getOrCreateItem, so asking about a contract can add its item, and MAX_VALUE stands for
 * an unknown figure. Visitors walk the items together with the client's cached market data to
 * collect items, rollover groups and position writers.
 */
package talrenex;

import feature.configure.AccountFilter;
import jalrotor.def.AccountSpec;
import jclient.ClientEntry;
import jclient.ClientState;
import jclient.Contract2;
import jclient.MarketData;
import jalrorio.ComboLeg;
import jutils.Logger;
import portfolio.PositionRecord;
import portfolio.SnapshotSink;
import obtator.jutils.StringSink;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import jfa.groups.Group;

public class PositionBook {
	/**
	 * This book has no spec, so it counts as an account book without legacy items.
	 */
	static final PositionBook EMPTY = new PositionBook(null, false);

	/**
	 * Maps contract id to TradeSource item. putIfAbsent in getOrCreateItem keeps one item per
	 * contract even when two callers create one at the same time.
	 */
	private final ConcurrentMap positions = new ConcurrentHashMap();

	/**
	 * Maps a group key to its SymbolEntry. The key is a symbol from loadGroups, or the name given
	 * to getGroup with null turned into the empty string.
	 */
	private final ConcurrentMap groups = new ConcurrentHashMap();

	private AccountSpec spec;
	private final boolean useLegacy;
	private final boolean isAccount;
	/**
	 * Passed to every ContractTrades and CalculatedPosition created here; clearPositions sets it
	 * back to false.
	 */
	private boolean snapshotReceived;

	public boolean isAccount() { return this.isAccount; }

	AccountSpec getSpec() { return this.spec; }

	public boolean isSnapshotReceived() {
		return this.snapshotReceived;
	}

	private ClientState client() { return ClientState.getInstance(); }

	public void setSnapshotReceived(final boolean snapshotReceived) {
		this.snapshotReceived = snapshotReceived;
	}

	PositionBook(final AccountSpec accountSpec, final boolean useCalculator) {
		this.spec = accountSpec;
		// In ClientState.alternateMode the spec's alternate legacy flag decides. With no spec the
		// book is never legacy.
		this.useLegacy = accountSpec != null
				? (ClientState.alternateMode ? accountSpec.isLegacyAlternate() : accountSpec.isLegacy())
				: false;

		// A calculator book, or one with no spec, counts as an account whatever the spec says.
		this.isAccount = useCalculator || accountSpec == null ? true : this.spec.isAccount();
	}

	PositionBook() {
		// The spec is named after the ALL account filter. This book never counts as an account, so
		// unless it is legacy, its items and groups are resolved through AccountResolver.
		final AccountSpec calculatorCandidate =
				new AccountSpec(AccountFilter.ALL.getName());
		this.spec = calculatorCandidate;
		this.useLegacy = ClientState.alternateMode
				? this.spec.isLegacyAlternate()
				: this.spec.isLegacy();
		this.isAccount = false;
	}

	TradeSource getItem(final int conId) {
		return (TradeSource) this.positions.get(conId);
	}

	public ContractTrades getPosition(final int conId) {
		final TradeSource item = this.getItem(conId);
		// Items that are not ContractTrades read as null here; getItem returns any item.
		return (item == null ? null : item instanceof ContractTrades ? (ContractTrades) item : null);
	}

	public List getGroupList() {
		// Non-account books reload their groups from the member accounts on every call, before the
		// copy is taken.
		if (!this.isAccount)
			this.loadGroups();

		return new ArrayList(this.groups.values());
	}

	public List getPositionList() {
		final Collection c = this.positions.values();
		final List result = new ArrayList();
		for (final Iterator i = c.iterator(); i.hasNext();) {
			final TradeSource item = (TradeSource) i.next();
			// Only ContractTrades items are listed; other TradeSource items are left out.
			if (item instanceof ContractTrades)
				result.add((ContractTrades) item);
		}

		return result;
	}

	public List getItemList() {
		return new ArrayList(this.positions.values());
	}

	public Set getGroupKeys() {
		// This is a live key view of the map, not a copy.
		return this.groups.keySet();
	}

	public ContractTrades getOrCreatePosition(final int conId) {
		// The cast needs the item to be a ContractTrades, which holds for legacy and account
		// books.
		return (ContractTrades) this.getOrCreateItem(conId);
	}

	public TradeSource getOrCreateItem(final int conId) {
		TradeSource item = (TradeSource) this.positions.get(conId);
		if (item == null) {
			item = this.createItem(conId);
			// When no item type can be resolved, a throwaway ContractTrades is returned. It is
			// neither stored nor given client market data.
			if (item == null)
				return new ContractTrades(this.spec, conId, this.snapshotReceived);

			// If another thread stored an item first, putIfAbsent keeps that one and the re-read
			// returns it, so all callers share one item per contract.
			this.positions.putIfAbsent(conId, item);
			item = (TradeSource) this.positions.get(conId);
		}

		// Runs on found and new items alike; it only sets market data on positions that still have
		// none.
		this.attachClientInfo(item);
		return item;
	}

	public SymbolEntry getGroup(final String groupName) {
		// A null name and the empty string name the same entry.
		final String key = (groupName == null ? "" : groupName);
		SymbolEntry symbolEntry = (SymbolEntry) this.groups.get(key);
		if (symbolEntry == null) {
			// Legacy and account books create and store the entry. putIfAbsent followed by a
			// re-read keeps one entry per key even under concurrent calls.
			if (this.useLegacy)
				this.groups.putIfAbsent(key,
						new LegacySymbolEntry(this.spec, key));
			else if (this.isAccount)
				this.groups.putIfAbsent(key,
						new SymbolEntryImpl(this.spec, key));
			else {
				// Other books build their entries from the member accounts. A name that none of
				// them holds gets a fresh entry that is not stored.
				this.loadGroups();
				symbolEntry = (SymbolEntry) this.groups.get(key);
				return symbolEntry == null ? new SymbolEntryImpl(this.spec, key) : symbolEntry;
			}
			symbolEntry = (SymbolEntry) this.groups.get(key);
		}

		return symbolEntry;
	}

	private void attachClientInfo(final TradeSource item) {
		/*
		 * A position without market data gets it from the client's cache
		 * entry for its contract, if there is one.
		 */
		if (item instanceof ContractTrades) {
			final ContractTrades position = (ContractTrades) item;
			if (position.getEcData() == null) {
				final ClientEntry cacheEntry = client().getEntry(position.getConId());
				if (cacheEntry != null) {
					final MarketData bar = cacheEntry.getMarketData();
					if (bar != null)
						position.setMarketData(bar);
				}
			}
		}
	}

	TradeSource createItem(final int conId) {
		// Order matters here: the legacy flag is checked before isAccount, so a legacy account
		// book still gets CalculatedPosition items.
		if (this.useLegacy)
			return new CalculatedPosition(this.spec, conId, this.snapshotReceived);
		else if (this.isAccount)
			return new ContractTrades(this.spec, conId, this.snapshotReceived);
		else {
			final AccountResolver resolution =
					new AccountResolver(this.spec);
			// A virtual account is tried first, then a model, then a broker group. A spec that
			// matches none of them gives null, and getOrCreateItem then falls back to an unstored
			// ContractTrades.
			if (resolution.isVirtual())
				return new PositionItem(conId, this.spec,
						true, null);
			else if (resolution.getModel() != null)
				return new PositionItem(conId, this.spec,
						resolution.getModel().isShared(), false,
						false);
			else if (resolution.getGroup() != null)
				return new PositionItem(conId, this.spec,
						false, resolution.getGroup());

			return null;
		}
	}

	private void loadGroups() {
		/*
		 * Builds the group entries from the accounts behind this book:
		 * the configured account names for a virtual account, otherwise
		 * the members of the broker group.
		 * */
		final AccountResolver resolution = new AccountResolver(this.spec);
		// This stays null when the spec is neither virtual nor a group, and then the load ends
		// with nothing added.
		List groupOrAccountNames = null;
		if (resolution.isVirtual())
			groupOrAccountNames =
					client().getAccountConfig().names();
		else {
			final Group group = resolution.getGroup();
			if (group != null)
				groupOrAccountNames = resolution.getGroup().getMembers();
		}

		if (groupOrAccountNames == null
				|| groupOrAccountNames.size() == 0)
			return;

		// Collected in a set, so a symbol held in several member accounts gets one entry.
		final Set accounts = new HashSet();
		for (final Iterator n = groupOrAccountNames.iterator();
				n.hasNext();) {
			final String name = (String) n.next();
			accounts.addAll(client().getAccountStore().getAccount(
					new AccountSpec(name), true).getSymbols());
		}

		for (final Iterator a = accounts.iterator(); a.hasNext();) {
			final String account = (String) a.next();
			GroupSymbolEntry symbolEntry = null;
			if (resolution.isVirtual())
				symbolEntry = new GroupSymbolEntry(this.spec.getAcctOrGroup(),
						account, true, null);
			else if (resolution.getGroup() != null)
				symbolEntry = new GroupSymbolEntry(this.spec.getAcctOrGroup(),
						account, false, resolution.getGroup());

			// Uses put, not putIfAbsent, so each load replaces the existing entries for these
			// symbols with new ones.
			if (symbolEntry != null)
				this.groups.put(account, symbolEntry);
		}
	}

	private void loadPositions() {
		/*
		 * Builds the missing position items from the accounts behind this
		 * book: the configured account names for a virtual account,
		 * otherwise the members of the broker group.
		 * */
		if (this.isAccount)
			return;

		// Unlike createItem, only virtual and group specs are handled here; a model spec adds no
		// items.
		final AccountResolver resolution = new AccountResolver(this.spec);
		List groupOrAccountNames = null;
		if (resolution.isVirtual())
			groupOrAccountNames =
					client().getAccountConfig().names();
		else {
			final Group group = resolution.getGroup();
			if (group != null)
				groupOrAccountNames = resolution.getGroup().getMembers();
		}

		if (groupOrAccountNames == null
				|| groupOrAccountNames.size() == 0)
			return;

		final Set conIds = new HashSet();
		for (final Iterator n = groupOrAccountNames.iterator();
				n.hasNext();) {
			final String name = (String) n.next();
			conIds.addAll(client().getAccountStore().getAccount(
					new AccountSpec(name), true).getConIds());
		}

		for (final Iterator i = conIds.iterator(); i.hasNext();) {
			final int conId = ((Integer) i.next()).intValue();
			// Existing items are kept as they are; only contracts without an item get a new
			// PositionItem.
			if (this.getItem(conId) != null)
				continue;

			PositionItem position = null;
			if (resolution.isVirtual())
				position = new PositionItem(conId, this.spec,
						true, null);
			else if (resolution.getGroup() != null)
				position = new PositionItem(conId, this.spec,
						false, resolution.getGroup());

			if (position != null)
				this.positions.put(conId, position);
		}
	}

	public Set getPositionKeys() {
		return this.positions.keySet();
	}

	public double getTodaysSizeByType(final int conId, final char tradeType) {
		// MAX_VALUE is returned when no item comes back; the per-contract queries below follow the
		// same rule.
		final TradeSource item = this.getOrCreateItem(conId);
		return item == null ? Double.MAX_VALUE : item.getTodaysSizeByType(tradeType);
	}

	public double getSnapshotSizeByType(final int conId, final char tradeType) {
		final TradeSource item = this.getOrCreateItem(conId);
		return item == null ? Double.MAX_VALUE :
			item.getSnapshotSizeByType(tradeType);
	}

	public double getRealizedPnl(final int conId) {
		final TradeSource item = this.getOrCreateItem(conId);
		return item == null ? Double.MAX_VALUE : item.getRealizedPnl();
	}

	public double getPnl(final int conId, final double last, final boolean includeBroker) {
		final TradeSource item = this.getOrCreateItem(conId);
		return item == null ? Double.MAX_VALUE :
			item.getPnl(last, includeBroker);
	}

	public double getPnlAt(final int conId, final double stockPrice) {
		final TradeSource item = this.getOrCreateItem(conId);
		return item == null ? Double.MAX_VALUE :
			item.getPnlAt(stockPrice);
	}

	public double getPnlFor(final int conId, final double stockPrice) {
		final TradeSource item = this.getOrCreateItem(conId);
		return item == null ? Double.MAX_VALUE : item.getPnlFor(stockPrice);
	}

	public double getPositionTotal(final int conId) {
		final TradeSource item = this.getOrCreateItem(conId);
		double result = item == null ? Double.MAX_VALUE : item.getPositionTotal();
		// A zero total on an item that has trades is reported as unknown. An item with trades and
		// a total of 0 returns MAX_VALUE, while a total of 0 with no trades stays 0.
		if (Logger.isZero(result) && !item.hasNoTrades())
			result = Double.MAX_VALUE;

		return result;
	}

	public double getGroupValue(final String symbol) {
		final SymbolEntry group = this.getGroup(symbol);
		return group == null ? 0.0 : group.getValue();
	}

	public boolean hasPosition(final MarketData bar) {
		final double total = this.getMarketValue(bar);
		// A contract or combo counts as held when its market value passes PositionRecord.isValid.
		return PositionRecord.isValid(total);
	}

	public double getValue(final int conId) {
		final TradeSource item = this.getOrCreateItem(conId);
		// Unlike getPositionTotal, this returns a zero total as it is; getComboValue treats zero
		// as no position.
		return item == null ? Double.MAX_VALUE : item.getPositionTotal();
	}

	public double getMarketValue(final MarketData bar) {
		// A combo is valued from its legs; anything else uses its own contract's position total.
		return (bar.isCombo() ? this.getComboValue(bar) : this.getPositionTotal(bar.getConId()));
	}

	public double getPositionLimit(final int conId) {
		final TradeSource item = this.getOrCreateItem(conId);
		return item == null ? Double.MAX_VALUE :
			item.getPositionLimit();
	}

	private double getComboValue(final MarketData bar) {
		// Starts at the sentinel, so a combo with no legs returns it.
		double result = Double.MAX_VALUE;
		for (int i = 0; i < bar.getLegs().size(); i++) {
			final ComboLeg leg = bar.getLegs().get(i);
			final double value = this.getValue(leg.getConId());
			/*
			 * Without a usable position for a leg the combo position cannot
			 * be calculated, so give up and return the sentinel value.
			 */
			if (!Logger.isValid(value)
					|| Logger.isZero(value)) {
				result = Double.MAX_VALUE;
				break;
			}

			// A zero ratio counts as 1. A leg's units are its position divided by its ratio, cut
			// toward zero: 3 with ratio 2 gives 1, while 1 with ratio 2 gives 0 and ends the loop
			// with the sentinel.
			final int ratio = Logger.isZero((double) leg.getRatio()) ? 1 : leg.getRatio();
			final int unitsPerLeg = (int) (value / ratio);
			if (unitsPerLeg == 0) {
				result = Double.MAX_VALUE;
				break;
			}

			// The combo size is that of the leg with the fewest units. Legs of 10 (ratio 1) and 30
			// (ratio 2, so 15 units) give 10, and a leg of -4 after a positive leg gives the
			// sentinel.
			if (result == Double.MAX_VALUE)
				result = unitsPerLeg;
			else if (result * unitsPerLeg < 0.0) {
				// Legs held on opposite sides give no combo position.
				result = Double.MAX_VALUE;
				break;
			} else if (Math.abs(result) > Math.abs(unitsPerLeg))
				result = unitsPerLeg;
		}

		return result;
	}

	public double getPositionRisk(final int conId) {
		final TradeSource item = this.getOrCreateItem(conId);
		// The risk figure is the item's value per unit.
		return item == null ? Double.MAX_VALUE :
			item.getValuePerUnit();
	}

	public void resetZeroMax() {
		for (final ContractTrades position : (List<ContractTrades>) this.getPositionList()) {
			// Only positions whose opening is still unknown are changed. They get a flat snapshot
			// with zero total, zero limit and an unknown average cost.
			if (position.getOpeningPosition() != Double.MAX_VALUE)
				continue;

			position.applySnapshot(0.0, 0.0,
					Double.MAX_VALUE);
		}
	}

	public void applyFilter(final SnapshotSink sink) {
		for (final ContractTrades position : (List<ContractTrades>) this.getPositionList()) {
			// Each ContractTrades writes its own snapshot into the sink.
			position.fillSnapshot(sink);
		}
	}

	public void collectKeys(final Set conIds) {
		for (final Iterator p = this.positions.values().iterator();
				p.hasNext();) {
			final TradeSource item = (TradeSource) p.next();
			// Contracts whose total counts as zero under Logger.isZero are not collected.
			final double total = item.getPositionTotal();
			if (Logger.isZero(total))
				continue;

			conIds.add(item.getConId());
		}
	}

	public void dump(final StringSink out) {
		final String type = (this.isAccount ? "Account" : "Group");
		out.println("-----" + type + " " + this.spec
				+ "  snapshotReceived=" + this.snapshotReceived + "-----");
		for (final Iterator p = this.positions.entrySet().iterator();
				p.hasNext();) {
			final Map.Entry entry = (Map.Entry) p.next();
			final TradeSource item = (TradeSource) entry.getValue();
			item.dump(out);
		}
	}

	public void clearPositions() {
		this.positions.clear();
		// Reset so that items created after clearing start without a snapshot. The lending and
		// borrow figures are kept.
		this.snapshotReceived = false;
	}

	public void clearAll() {
		this.clearPositions();
		// Groups are cleared as well; the lending and borrow figures are still kept.
		this.groups.clear();
	}

	private boolean hasPositiveValue(final int conId) {
		// Uses getItem, so checking a contract never creates its item.
		final TradeSource item = this.getItem(conId);
		if (item != null) {
			final boolean result = Logger.isPositive(item.getPositionTotal());
			if (result)
				return result;
		}

		return false;
	}

	public boolean hasAnyPositive(final int conId1, final int conId2) {
		boolean result = this.hasPositiveValue(conId1);
		// The second contract is checked only when the first has no positive total.
		if (!result) {
			result = this.hasPositiveValue(conId2);
			if (!result)
				return false;
		}

		return true;
	}

	private void forEachClientItem(final ClientVisitor visitor) {
		for (final Iterator p = this.positions.entrySet().iterator();
				p.hasNext();) {
			final Map.Entry entry = (Map.Entry) p.next();
			final int conId = ((Integer) entry.getKey());
			final ClientEntry cacheEntry = client().getEntry(conId);
			// A contract missing from the client cache is visited with the placeholder market
			// data. A cache entry without market data skips the item.
			final MarketData bar = (cacheEntry == null ? MarketData.PLACEHOLDER : cacheEntry.getMarketData());
			if (bar != null)
				visitor.visit(bar, (TradeSource) entry.getValue());
		}
	}

	public List collectItems(final ItemFilter filter) {
		// Member-account items are filled in first, so a group book's result covers contracts it
		// was never asked about.
		this.loadPositions();

		final List result = new ArrayList();
		forEachClientItem(new ItemCollector(this, filter, result));
		return result;
	}

	private void visitTrades(final TradeSource position,
			final TradeVisitor visitor) {
		final ReportDetails details = position.getReportDetails();
		// A position without report details, such as a CalculatedPosition, gives nothing to visit.
		final List tradeDetails = (details == null ? null : details.getItems());
		if (tradeDetails == null || tradeDetails.size() <= 0)
			return;

		for (final Iterator i = tradeDetails.iterator(); i.hasNext();) {
			final ReportDetailItem detail = (ReportDetailItem) i.next();
			visitor.visit(detail);
		}
	}

	private void collectRollovers(final TradeSource position,
			final feature.optionhedger.rollover.RolloverWriter sink) {
		final List items = new ArrayList();
		this.visitTrades(position, new RolloverTradeCollector(this, items, sink));
		// Items are sorted, so they must be comparable with one another, and are handed over only
		// when there is at least one.
		if (items.size() > 0) {
			Collections.sort(items);
			sink.setItems(items);
		}
	}

	public List writeAll(final char oldPositionLetter,
			final feature.optionhedger.write.HedgeGroup editor) {
		this.loadPositions();
		// One WriteState is shared by the collector and by every stage visitor of every writer.
		final WriteState globalState = new WriteState(oldPositionLetter, null);

		final List writers = new ArrayList();
		this.forEachClientItem(new WriteCollector(this, globalState,
				oldPositionLetter, editor,
				writers));

		// Each writer runs the write stage, then the finish stage, then the last two steps.
		for (final Iterator w = writers.iterator(); w.hasNext();) {
			final feature.optionhedger.write.PositionWriter writer =
					(feature.optionhedger.write.PositionWriter) w.next();
			// Every writer finishes its write stage before any finish stage starts, and each stage
			// walks all the items again.
			this.runWriteStage(writer, globalState);
		}

		for (final Iterator i = writers.iterator(); i.hasNext();) {
			final feature.optionhedger.write.PositionWriter writer =
					(feature.optionhedger.write.PositionWriter) i.next();
			this.runFinishStage(writer, globalState);
		}

		// All writers are flushed before any of them is closed.
		for (Iterator i = writers.iterator(); i.hasNext();) {
			final feature.optionhedger.write.PositionWriter writer =
					(feature.optionhedger.write.PositionWriter) i.next();
			writer.flush();
		}

		for (Iterator i = writers.iterator(); i.hasNext();) {
			final feature.optionhedger.write.PositionWriter writer =
					(feature.optionhedger.write.PositionWriter) i.next();
			writer.close();
		}

		// The writers come back already closed.
		return writers;
	}

	void collectWrites(final TradeSource position,
			final feature.optionhedger.write.PositionWriter sink) {
		final List items = new ArrayList();
		// Follows the same pattern as collectRollovers, but for the write sink.
		this.visitTrades(position, new WriteTradeCollector(this, items, sink));
		if (items.size() > 0) {
			Collections.sort(items);
			sink.setItems(items);
		}
	}

	private void runWriteStage(final feature.optionhedger.write.PositionWriter
			writer, final WriteState globalState) {
		this.forEachClientItem(new WriteStageVisitor(this,
				globalState, writer));
		// The writer is told the stage has ended only after every item has been visited.
		writer.endWriteStage();
	}

	private void runFinishStage(final feature.optionhedger.write.PositionWriter
			writer, final WriteState globalState) {
		this.forEachClientItem(new FinishStageVisitor(this,
				globalState, writer));
		writer.endFinishStage();
	}

	/**
	 * Lending figures per contract id, as the lending view sets them: the quantity available for
	 * lending and the quantity that can be borrowed. A contract with no figure reads Double.MAX_VALUE.
	 */
	private final ConcurrentMap lendingAvailable = new ConcurrentHashMap();

	private final ConcurrentMap borrowable = new ConcurrentHashMap();

	private static double figure(final ConcurrentMap figures, final int conId) {
		final Double value = (Double) figures.get(conId);
		return value == null ? Double.MAX_VALUE : value.doubleValue();
	}

	public double getAvailableForLending(final int conId) {
		return figure(this.lendingAvailable, conId);
	}

	public double updateAvailable(final int conId, final double value) {
		// The value is stored as given, replacing any earlier figure, and returned to the caller.
		this.lendingAvailable.put(conId, value);
		return value;
	}

	public double getBorrowable(final int conId) {
		return figure(this.borrowable, conId);
	}

	public double updateBorrow(final int conId, final double value) {
		this.borrowable.put(conId, value);
		return value;
	}

	/**
	 * What can be lent: the quantity available for lending, at most the long position; the sentinel
	 * when either is unknown.
	 */
	public double getLendable(final Contract2 contract) {
		final double available = this.getAvailableForLending(contract.getConid());
		final double position = this.getPositionTotal(contract.getConid());
		if (!Logger.isValid(available) || !Logger.isValid(position))
			return Double.MAX_VALUE;
		// The result is held between zero and the position: 500 available with 300 held gives 300,
		// and with -200 held gives 0.
		return Math.max(Math.min(available, position), 0);
	}

	public boolean isLendable(final Contract2 contract) {
		return Logger.isPositive(this.getLendable(contract));
	}

	/**
	 * What can be sold short: the long position (if any) plus what can be borrowed; the sentinel
	 * while the borrowable quantity is unknown.
	 */
	public double getShortSellable(final int conId) {
		final double borrow = this.getBorrowable(conId);
		if (!Logger.isValid(borrow))
			return Double.MAX_VALUE;
		final double position = this.getPositionTotal(conId);
		// A short position adds nothing: 1000 borrowable with 300 held gives 1300, and with -50
		// held gives 1000.
		return borrow + (Logger.isPositive(position) ? position : 0);
	}

	/**
	 * A figure of the contract with its lent part taken out: with totally, the share of the position
	 * that is available for lending is removed from it. Without lending figures, or without
	 * totally, the figure stays as it is.
	 */
	public double adjustLending(final int conId, final double value, final boolean totally) {
		final double available = this.getAvailableForLending(conId);
		final double position = this.getPositionTotal(conId);
		// A position that is not positive also leaves the figure unchanged, which keeps the
		// division below from dividing by zero.
		if (!totally || !Logger.isValid(value) || !Logger.isValid(available) || !Logger.isPositive(position))
			return value;
		// The lent share is held between 0 and 1. With 150 available of 600 held the share is
		// 0.25, so 1000 becomes 750; with 900 available the result is 0.
		final double lentShare = Math.max(Math.min(available / position, 1), 0);
		return value * (1 - lentShare);
	}

	/**
	 * One rollover group for each held option the filter accepts, with the rows of its accounts;
	 * the group's index is its place in the list.
	 */
	public List findRolloverGroups(final InstrumentFilter filter) {
		// Member-account items are loaded first, as in collectItems.
		this.loadPositions();

		final List result = new ArrayList();
		forEachClientItem(new ClientVisitor() {
			public void visit(final MarketData bar, final TradeSource item) {
				final Contract2 contract = bar.getContract();
				// the session's contract as the option tools' instrument, made from its definition (InstrumentFactory)
				final jclient.Instrument instrument = contract instanceof jclient.Instrument ? (jclient.Instrument) contract
						: contract == null ? null : jclient.AppContext.getInstance().instrumentFactory.create(contract.getSecDef());
				if (instrument == null || !filter.accept(instrument))
					return;
				final double total = item.getPositionTotal();
				// Items with an unknown or zero total get no group.
				if (!Logger.isValid(total) || Logger.isZero(total))
					return;
				// The index is taken before the add, so it equals the group's place in the list.
				final feature.optionhedger.rollover.RolloverGroup group =
						new feature.optionhedger.rollover.RolloverGroup(instrument, spec, result.size());
				collectRollovers(item, group);
				result.add(group);
			}
		});
		return result;
	}

	/** The book's item of the contract (getOrCreateItem). */
	public TradeSource forAccount(final int conId) {
		return getOrCreateItem(conId);
	}
}
