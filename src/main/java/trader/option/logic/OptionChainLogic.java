package trader.option.logic;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import jclient.AppContext;
import jclient.ComboRequest;
import jclient.ComboRow;
import jclient.Contract2;
import jclient.ProcessCallback;
import jclient.RowContext;

import jalrorio.ChainSet;

import jfix.FixMessage;

import jsecdef.SecDef;
import jsecdef.SecDefList;

import ji18n.Language;

import jutils.StringUtils;

import optionmodel.Flags;

import trader.action.ActionOwner;
import trader.action.AppAction;
import trader.action.SimpleAction;
import trader.action.TradeAction;
import trader.common.ContractGroup;
import trader.common.data.table.RowSource;
import trader.common.quote.QuoteTable;
import trader.common.quote.QuoteTable2;
import trader.common.tag.TagConstants;
import trader.option.OptionPanel;
import trader.option.action.ChainActionHandler;
import trader.option.action.QueryHotkeyAction;
import trader.option.data.ChainEntry;
import trader.option.data.ChainTableModel;
import trader.option.data.OptionChainData;
import trader.option.data.OptionPair;
import trader.option.gui.OptionDataRow;

public class OptionChainLogic implements ChainActionHandler {

	/**
	 * Chain filters with more entries than this are refused with an error instead of being
	 * applied.
	 */
	private static final int MAX_CHAIN_FILTER_SIZE = 1000;
	/**
	 * Fewest adjacent pairs with the same symbol that can share one grouped row.
	 */
	private static final int MIN_GROUP_SIZE = 3;

	private OptionPanel option;

    private final AppAction hotkeyAction;
    private final SimpleAction loadAction = new LoadChainsAction( this, Language.getString("Load_My_Chains"));
    private final SimpleAction clearAction = new ClearChainsAction( this,
    		TagConstants.CLEAR_CHAINS);
    private final SimpleAction resetAction = new ResetChainsAction( this,
    		TagConstants.RESET_CHAINS);
    private final SimpleAction expandAction = new ExpandChainsAction( this, TagConstants.EXPAND.getText(), true);
    private final SimpleAction collapseAction = new ExpandChainsAction( this, Language.getString("Collapse"), false);
    private final SimpleAction filterAction = new FilterChainsAction( this, Language.getString("Filter_Chains"));
    private final SimpleAction sortAction = new SortChainsAction( this, TagConstants.SORT.getText());


	public OptionChainLogic( OptionPanel a_option) {
		option = a_option;
        hotkeyAction = new TradeAction( a_option.getHotkeyContext(), new QueryHotkeyAction(),
        		TagConstants.QUERY_HOTKEY.getText() );
	}

	public AppAction getHotkeyAction() {
		return hotkeyAction;
	}

	public SimpleAction getClearAction() {
		return clearAction;
	}

	public SimpleAction getResetAction() {
		return resetAction;
	}

	public SimpleAction getLoadAction() {
		return loadAction;
	}

	/**
	 * If the chain filter is "large", a message will be shown and no table activity occurs.
	 */
	public void filterChains() {
		ChainSet chains = option.getChainData().getChainFilter();
		// A null filter counts as size 0. applyChains then changes no rows and only updates the
		// action states.
		int size = chains == null ? 0 : chains.size();
		if (size > MAX_CHAIN_FILTER_SIZE) {
			StringUtils.showError(
					option.getFrame(), Language.getString( "Large_chain_filter_error"));
			return;
		}
		applyChains( chains, false, false);
	}


	/**
	 * Loads the user's own chains.
	 */
	public void refreshChains() {
		// With clear set to true, an empty result warns with the load-specific message.
		applyChains( option.getChainData().getMyChains(), false, true);
	}

	/**
	 * Update chain rows per supplied chain set. */
	public void applyChains( ChainSet chainSet, boolean eval, boolean clear) {
		boolean result = false;
		ChainEntry[] entries = chainSet == null ? null : ChainEntry.of( chainSet.getEntries());
		if (entries != null) {
			result = applyEntries( entries, eval, clear);
			syncSelectedChains();
		}

		updateActionStates();
		if (!result) return;

		option.refresh();
	}

	/**
	 * Passes the base contracts of the current chain rows to the chain data.
	 */
	private void syncSelectedChains() {
		ChainTableModel chainData = option.getChainPanel().getChainTable();

		Map<Object,Contract2> activeOptions = new HashMap<Object,Contract2>();
		Vector<Contract2> contractRows = new Vector<Contract2>();
		chainData.collectContracts( contractRows);
		for (Contract2 row : contractRows) {
			Contract2 cont = row.getBase();
			// Keyed by contract key, so rows that share a base contract add it only once.
			if (cont != null)
				activeOptions.put( cont.getKey(), cont );
		}

		// Active contracts stay unchanged when no row has a base contract.
		if (activeOptions.values().size() > 0) {
			ContractGroup activeGroup = new ContractGroup( activeOptions.values() );
			activeGroup.sync();
			option.getChainData().setActiveContracts( activeGroup.getContracts());
		}
	}

	/**
	 * Remove chain rows from QuoteTable */
	private void clearChains() {
		option.getChainData().clearChains();
		updateActionStates();
	}

	private void resetChains() {
		// Unlike clearChains, this empties the table but does not clear the chain data.
		Flags.getInstance().reset( option.getQuotePanel() );
		option.getChainPanel().getTableView().removeOverline();
		ChainTableModel chainData = option.getChainPanel().getChainTable();
		chainData.clearRows();
		updateActionStates();
	}

	/**
	 * Enables the chain actions according to the current state. */
	public void updateActionStates() {
		// Hotkey and load need an active contract, clear needs chain rows in the data, and reset
		// needs table rows. All four also need the option to be active.
		getHotkeyAction().setEnabled( option.isActive() && option.getChainData().getActiveContract() != null);
		getLoadAction().setEnabled( option.isActive() && option.getChainData().getActiveContract() != null);
		getClearAction().setEnabled( option.isActive() && option.getChainData().getChainRows().isEmpty()==false);
		getResetAction().setEnabled( option.isActive() ? option.getChainPanel().getChainTable().getRowCount()!=0 : false);
	}


	private boolean applyEntries( ChainEntry[] a_entries
			, boolean a_eval, boolean a_clear) {
		// A null or empty entry array adds nothing. It warns only when eval is false.
		boolean result = a_entries != null && a_entries.length >= 1;
		if ( !result) {
			if ( !a_eval) {
				String alertMsg = a_clear ? Language.getString( "OptChainReqGUIComponents_Err2") :
						TagConstants.NO_CHAINS.getText();
				StringUtils.showWarning(
						option.getDialogParent(), alertMsg);
			}
			return false;
		}

		ChainTableModel rows = option.getChainPanel().getChainTable();

		// In case of multiple Load, create set of non-duplicates.
		Set<OptionPair> entrySet = new HashSet<OptionPair>();
		// Existing table pairs are merged with the new entries before the table is cleared, so
		// loading again keeps the earlier rows.
		rows.collectPairs( entrySet);

		for (ChainEntry entry : a_entries) {
			OptionPair pair = pairOf( entry);
			// A pair whose other side came since the last load replaces the half pair it was.
			for (Iterator<OptionPair> it = entrySet.iterator(); it.hasNext();) {
				if (pair.completes( it.next())) it.remove();
			}
			entrySet.add( pair);
		}
		return layOut( rows, entrySet);
	}

	/** Clears the chain table and lays the pairs out in chain order, grouped by symbol. */
	private boolean layOut( ChainTableModel rows, Set<OptionPair> entrySet) {
		boolean result;
		List<OptionPair> entryList = new ArrayList<OptionPair>( entrySet);

		// hasGroupAt counts only adjacent pairs with the same symbol, so grouping follows this
		// sort order.
		Collections.sort( entryList);

		option.getChainPanel().getTableView().removeOverline();
        rows.clearRows();

		OptionChainData chainData = option.getChainData();
		String lastSymbol = null;
		OptionDataRow rowView = null;
		RowSource recipient = new ChainRowListener( this, rows);
		int startRow = rows.getFirstChainRow();

		int rowIndex = 0;
		boolean newSymbolGroup = false;
		boolean isInGroup = false;
		for (int ii=0; ii < entryList.size(); ii++) {
			// Stops at the chain data's row limit, counted from the first chain row.
			if ( chainData.isRowLimitReached( startRow + rowIndex) ) break;

			OptionPair entry = entryList.get( ii);
			// Skipped pairs do not advance rowIndex.
			if ( rows.containsPair( entry)) continue;

			// A new symbol group terminates the group of the previous rows.
			newSymbolGroup =
					( lastSymbol == null && startRow != 0)
					|| ( lastSymbol != null && !StringUtils.isEqual( entry.getSymbol(), lastSymbol));
			// The first entry also counts as new when chain rows do not start at row 0, so a break
			// is placed before it.
			if (newSymbolGroup) {
				if ( rowView != null) {
					rows.addGroupRow( rowView, -1);
					rowView.setTerminated( true);
					rowView = null;
				}
                rows.addGroupBreak( -1);
			}

			// never start a new group unless the allowed group size is at least MIN_GROUP_SIZE.
			if (newSymbolGroup || rowView == null) {
				// Rechecked whenever no group row is open, so each ungrouped entry is tested in
				// turn.
				isInGroup = hasGroupAt( entryList, ii);
			}

			if (!isInGroup) {
                rows.insertPair( entry, -1, false);
			}
			else {
				// We either are starting a group, or are in one.
				// We only use the same rowView for all entries of a group.
				if (newSymbolGroup || rowView == null) rowView = new OptionDataRow( rows,
						recipient, entry.getGroupLabel() );
				rowView.addPair( entry);
			}

			lastSymbol = entry.getSymbol();
			rowIndex += 1;
		}

		// In case the chain rows terminate with a Group
		if ( rowView != null) {
			rows.addGroupRow( rowView, -1);
			rowView.setTerminated( true);
		}

		// True only when at least one pair was placed. Skipped pairs and pairs cut off by the
		// limit do not count.
		result = rowIndex > 0;
        return result;
	}

	/**
	 * An invalid key becomes Contract2.NONE, so a pair may hold only a call or only a put.
	 */
	private OptionPair pairOf( ChainEntry a_entry) {
		Contract2 c = a_entry.getCallKey().isValid()
				? option.getClient().contractCache.lookup( a_entry.getCallKey() )
				: Contract2.NONE;
		Contract2 p = a_entry.getPutKey().isValid()
				? option.getClient().contractCache.lookup( a_entry.getPutKey() )
				: Contract2.NONE;

		return new OptionPair( c, p);
	}

	public void requestChainData() {
		// Does nothing while the option is inactive. The reply goes to a ComboRow bound to the
		// request context.
		if ( !option.isActive()	) return;

		ComboRequest request = new ComboRequest( option.getChainData().getRequestKey(),
				null, option.getChainData().getRequestParams(), 0);
		option.getClient().send( (FixMessage) request, (ProcessCallback) new ComboRow(
				request, null, false, option.getRequestContext() ));
	}

	public void addSelectedQuote() {
		QuoteTable quoteTable = option.getQuotePanel().getQuoteTable();
		QuoteTable2 quoteModel = option.getQuotePanel().getModel();

		RowContext rcx = quoteTable.getSelectedDataRow();
		// Adds a quote only when the quote model has more than one row and the selected row has a
		// snapshot.
		if (quoteModel.getRowCount() > 1
				&& rcx.getSnapshot() != null) {
			option.getChainData().addQuote(
					rcx.getSnapshot() );
		}
	}

	public ActionOwner getModel() {
		return option;
	}


	/**
	 * Create a group if chain grouping is enabled and there are a minimum of MIN_GROUP_SIZE
	 * contiguous symbols starting at this index (inclusive).
	 */
	private boolean hasGroupAt(List a_entryList, int idx) {
		// Scans at most MIN_GROUP_SIZE entries. For example, with size 3, if the entries at idx,
		// idx+1 and idx+2 share a symbol, then ii-idx = 3 and a group is made.
		boolean result = AppContext.getInstance().getSettings().getTradingSettings().getOptionSettings().isChainGroupingEnabled();
		if (!result) return false;

		String symbol = keyOf( (OptionPair) a_entryList.get( idx) );
		int ii = idx+1;
		while (!(
				ii >= a_entryList.size() || ii-idx >= MIN_GROUP_SIZE)) {
			String nextSymbol = keyOf( (OptionPair) a_entryList.get( ii));
			if (!StringUtils.isEqual( symbol, nextSymbol)) break;
			ii += 1;
		}

		result = ii-idx >= MIN_GROUP_SIZE;
		return result;
	}

	private String keyOf( OptionPair a_pair) {
		// Uses the call's symbol, or the put's when there is no call. The key is empty when the
		// pair has neither.
		Contract2 c = a_pair.getCall() != Contract2.NONE
				? a_pair.getCall() : a_pair.getPut();
		return c == Contract2.NONE ? ""
				: c.getDescriptor().getSymbol();
	}

	/**
	 * These static entry points let the package's actions reach the private chain operations.
	 */
	static void refreshChainsStatic( OptionChainLogic a_logic) {
		a_logic.refreshChains();
	}

	static void clearChainsStatic( OptionChainLogic a_logic) {
		a_logic.clearChains();
	}

	static void resetChainsStatic( OptionChainLogic a_logic) {
		a_logic.resetChains();
	}

	public SimpleAction getExpandAction() {
		return expandAction;
	}

	public SimpleAction getCollapseAction() {
		return collapseAction;
	}

	public SimpleAction getFilterAction() {
		return filterAction;
	}

	public SimpleAction getSortAction() {
		return sortAction;
	}

	/** Brings the chain actions up to the option trader's state, after its settings or rows changed. */
	public void refresh() {
		updateActionStates();
	}

	/** Opens or closes every group row of the chain table. */
	void expandGroups( boolean a_expand) {
		ChainTableModel rows = option.getChainPanel().getChainTable();
		List<OptionDataRow> groups = new ArrayList<OptionDataRow>();
		for (int ii = 0; ii < rows.getRowCount(); ii++) {
			if (rows.getRow( ii) instanceof OptionDataRow) groups.add( (OptionDataRow) rows.getRow( ii));
		}
		// Collected first, because opening a group inserts its pairs below it.
		for (OptionDataRow group : groups) {
			if (group.isExpanded() != a_expand) group.setExpanded( a_expand);
		}
	}

	/** Lays the pairs of the chain table out again in chain order, grouped as a load groups them. */
	void sortChains() {
		ChainTableModel rows = option.getChainPanel().getChainTable();
		Set<OptionPair> entrySet = new HashSet<OptionPair>();
		rows.collectPairs( entrySet);
		if (entrySet.isEmpty()) return;
		layOut( rows, entrySet);
		updateActionStates();
	}

	/**
	 * The answer of the chain request: the options it defines (the session's contracts) become chain
	 * rows, and the chains are loaded again on the event thread, as Load_My_Chains loads them.
	 */
	public void addDefinitions( final SecDefList a_definitions) {
		StringUtils.runLater( new Runnable() {
			public void run() {
				for (int ii = 0; ii < a_definitions.size(); ii++) {
					SecDef def = (SecDef) a_definitions.get( ii);
					Contract2 held = option.getClient().contractCache.getContract( def.getConid());
					option.getChainData().addQuote( held != null ? held : option.getClient().contractCache.lookup( def));
				}
				refreshChains();
			}
		});
	}
}
