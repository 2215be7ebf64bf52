/*
 * Swing table for market values, built over an expandable model that wraps a MarketValueModel,
 * with its columns driven by a shared MarketValueLayout. The constructor registers the table with
 * the layout, adds the header popup menu, re-fits the table whenever the expansion state changes,
 * and subscribes to feature changes; the settings listener is added only in applySettings, and
 * destroy undoes each registration. It also closes the selected currency row, or every closable
 * row, after a confirmation dialog, and keeps the data model's columns in step with the layout
 * when the column model changes.
 */
package jalrotor.marketvalue;

import feature.messages.Messages;
import feature.selector.Runnable;
import feature.ui.TableContainer;

import jalrotor.AccountSummary;
import jalrotor.AccountTable;
import jalrotor.ColumnPopupMenu;
import jalrotor.HoverHandler;
import jalrotor.SummaryFormat;
import jalrotor.base.AccountTable2;
import jalrotor.base.ObfuscationFlags;
import jalrotor.base.TableColors;
import jalrotor.def.AccountSpec;

import java.awt.event.MouseEvent;
import java.util.LinkedHashSet;

import javax.swing.JFrame;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.TableColumnModel;

import jclient.AppContext;

import belvalio.IContentProvider;

import jtable.basic.ColumnTableModel;
import jtable.basic.JtsTableHeader;

import jutils.StringUtils;

import trader.common.buttons.ExpandButton;

public class MarketValueTable extends AccountTable {
	private static final String TITLE="Account Market Value Table";

	/**
	 * One instance shared by every market value table and handed to each wrapped model.
	 */
	public static jtable.expandable.RowKeyProvider rowKeyProvider=new MarketValueRowKeys();
	
	private static final jtable.expandable.RowColorProvider colorProvider=new MarketValueColors();	
	
	private final MarketValueLayout m_layout;
	private final belvalio.event.SettingsListener m_settingsListener;
	private final feature.selector.Runnable m_featureListenerRemover;
	
	public boolean hasCurrenciesToClose() {
		// True while the underlying model reports pending changes.
		return getPortfolioTableModel().hasPendingChanges();
	}
	
	public MarketValueLayout getMarketValueLayout() {
		return m_layout;
	}

	/**
	 * The session the table acts for, as for the portfolio table.
	 */
	static AppContext control() {
		return AppContext.instance();
	}
	
	MarketValueModel underlyingModel() {
		return (MarketValueModel)expandableModel().getUnderlyingModel();
	}
	
	public MarketValueTable(IContentProvider settings, jtable.expandable.ExpandableModel expandableModel,
							MarketValueLayout layout, String columnSettingName, SummaryFormat format) {
		// The column model comes from the expandable model's layout adapter, and the settings key
		// is built from the title and the format.
		super(expandableModel, expandableModel.getLayoutAdapter().createColumnModel(), settings,
				ObfuscationFlags.buildKey(TITLE, format), null);	
		m_layout=layout;	
		expandableModel.setExpander(new jtable.expandable.TableExpander(this));
		getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		
		this.setForeground(TableColors.FOREGROUND);
		this.setBackground(TableColors.BACKGROUND);	
		
		setStriped(false);

		// Paired with removeTable in destroy.
		m_layout.addTable(this);		
		
		getTableHeader().addMouseListener(new ColumnPopupMenu(this, m_layout, control().getConfigurationManager(),
				columnSettingName));
		// Header dragging is off, so the columns keep the layout's order on screen.
		getTableHeader().setReorderingAllowed(false);
		
		ExpandButton.install(this);

		expandableModel().getExpansionState().addChangeListener(new TableResizeListener(this));	
		
		// Created here but added to the settings notifier only in applySettings.
		m_settingsListener=new SettingsRefreshListener(this);
		
		// The returned handle is kept so destroy can drop the feature listener.
		m_featureListenerRemover=control().features().addListener(new SelectorRefreshListener(this));
	}

	@Override
	protected JtsTableHeader createTableHeader() {
		return new MarketValueTooltipTable(this);
	}

	/**
	 * m_layout is still null when the JTable constructor calls this, because the field is assigned
	 * only after super returns; the null check covers that call.
	 */
	@Override
	public void setColumnModel(final TableColumnModel tcm) {
		// The expandable model keeps its own copy of the layout's columns: once the layout has
		// changed it takes them again, so each shown column reads its own values.
		if (m_layout!=null && expandableModel()!=null && !followsLayout()) {
			((jtable.expandable.ExpandableJtsTableModel)expandableModel()).setColumns(m_layout);
		}
		super.setColumnModel(tcm);
		
		// called from the JTable constructor before the model is installed
		if (expandableModel()==null) return;
		
		// Applies the expansion state to the table again after each column model change.
		expandableModel().getExpansionState().applyTo(this);	
	}
	
	public static jtable.expandable.ExpandableModel wrapModel(IContentProvider contentProvider,
			MarketValueModel underlyingModel, SummaryFormat format) {
		// The model key adds "ExpModel" to the table's settings key, so model and table are saved
		// under different keys.
		return new MarketValueCellRenderer(contentProvider,
				ObfuscationFlags.buildKey(TITLE, format)+"ExpModel", 
				colorProvider, underlyingModel, rowKeyProvider);
	}

	public jtable.expandable.ExpandableModel expandableModel() {
		return (jtable.expandable.ExpandableModel)getModel();
	}	
	
	public MarketValueModel getPortfolioTableModel() {
		// Same object as underlyingModel returns.
		return (MarketValueModel)((jtable.expandable.ExpandableModel)getModel()).getUnderlyingModel();
	}
	
	@Override
	public void destroy() {	
		AppContext.getInstance().getSettings().getSettingsNotifier().removeListener(m_settingsListener);
		m_layout.removeTable(this);
		m_featureListenerRemover.remove();	
		super.destroy();
	}

	@Override
	public String getToolTipText(final MouseEvent e) {
		// The isTooltipEnabled check decides per mouse event whether a tooltip is shown; null
		// shows none.
		if (!ObfuscationFlags.isTooltipEnabled(e)) return null;
		
		return super.getToolTipText(e);
	}
	
	public AccountSummary getSelectedMarketRow() {		
		int row=getSelectedRow();
		// -1 means no selection; otherwise the node is read from column 0 of the expandable model.
		return row!=-1?(AccountSummary)expandableModel().getNodeAt(row, 0):null;
	}
	
	public void onCloseCurrencyPosition() {	
		AccountSummary currencyRow=getSelectedMarketRow();
		
		if (currencyRow!=null) {
			if (!currencyRow.isClosable()) {
				StringUtils.log("this row can't be closed ["+currencyRow+"]");
				return;
			}
			
			String base=control().getPortfolio().getBaseCurrency();
			String currency=currencyRow.getCurrency();			
			
			// The template receives currency, base currency and currency in that order, e.g. EUR,
			// USD, EUR.
			String confirmationText=Messages.closeCurrencyMessage.getTemplate().format(
					new String[]{currency, base, currency});
			
			if (Messages.closeCurrencyMessage.confirm(confirmationText)) {
				// The owning frame is found by walking up the parents; it is null when the table
				// is not inside a JFrame.
				control().getPositionCloser().closeCurrency(
						(JFrame)SwingUtilities.getAncestorOfClass(
								JFrame.class, MarketValueTable.this),
						currencyRow);
				
			}
		}
	}
	
	public void onCloseAllNonBaseCurrencies() {	
		// LinkedHashSet keeps the model's row order and drops a summary that appears twice.
		java.util.Set<AccountSummary> allNonBaseCashPositions=new LinkedHashSet<AccountSummary>();

		// Rows are read from the underlying model rather than from the view.
		for (int i=0; i<getPortfolioTableModel().getRowCount(); i++) {
			AccountSummary row=getPortfolioTableModel().getPosition(i);

			if (row.isClosable()) {
				allNonBaseCashPositions.add(row);
			}
		}
		
		AccountSummary[] array=allNonBaseCashPositions.toArray(new AccountSummary[]{});

		if (array.length>0) {
			String confirmationText=Messages.closeAllMessage.getTemplate().format(
					new String[]{control().getPortfolio().getBaseCurrency()});

			if (Messages.closeAllMessage.confirm(confirmationText)) {
				control().getPositionCloser().closeCurrencies(
						(JFrame)SwingUtilities.getAncestorOfClass(
								JFrame.class, MarketValueTable.this),
										array);
			}
		} else {
			// No dialog is shown when no row is closable.
			StringUtils.log("nothing to close");
		}
	}
	
	@Override
	public void scrapeSettings() {	
		super.scrapeSettings();		
		
		// Expansion is saved after the base class has saved its settings.
		expandableModel().saveExpansion();
	}
	
	@Override
	public void applySettings() {		
		// Paired with removeListener in destroy.
		AppContext.getInstance().getSettings().getSettingsNotifier().addListener(m_settingsListener);
		
		// Expansion is restored and applied before the layout rebuilds the columns.
		expandableModel().restoreExpansion(true, true);		
		
		expandableModel().getExpansionState().applyTo(this);	
		
		m_layout.refresh();	
		// after the layout has made the columns again, they take their kept order and widths
		super.applySettings();
	}
	
	public void optimizeSize() {	
		// The numbers are passed to AccountTable2.adjustTableSize as given.
		AccountTable2.adjustTableSize(MarketValueTable.this,
				2, 12, (TableContainer)
				SwingUtilities.getAncestorOfClass(TableContainer.class, this), 25);
	}	
	
	static String genRowValueKey(final String data, final AccountSpec spec) {
		// e.g. currency "EUR" with model "M1" gives "EURM1"; without a spec or a model the key is
		// just the currency.
		if (spec==null) return data;
		
		String model=spec.getModel();
		return model==null?data:data+spec.getModel();
	}

	public void reset() {
		expandableModel().getExpansionState().setExpanded(null, false);
		
		m_layout.refresh();
		
		checkSegments();
	}
	
	public void checkSegments(){
		// The segments flag in HoverHandler's mask decides whether the layout shows or hides
		// segments; layout listeners are told in both cases.
		int mask=HoverHandler.getFlags();
		
		if ((mask & HoverHandler.SEGMENTS_FLAG)!=0) {
			m_layout.showSegments();
			m_layout.fireLayoutChanged();
		} else {
			m_layout.hideSegments();

			m_layout.fireLayoutChanged();
		}			
	}
	
	/**
	 * True while the data model's columns are the layout's, in its order (the marker column may
	 * follow them).
	 */
	private boolean followsLayout() {
		// e.g. a 21-column layout with a marker column needs 22 adapter columns whose first 21 are
		// the layout's own column objects, compared by identity.
		jtable.basic.ColumnList columns=expandableModel().getLayoutAdapter();
		int marker=expandableModel().getMarkerColumnIndex()>=0?1:0;
		if (columns.size()-marker!=m_layout.size()) return false;
		for (int i=0; i<m_layout.size(); i++) {
			if (columns.get(i)!=m_layout.get(i)) return false;
		}
		return true;
	}
	
	/**
	 * Lets the base class reach this table's layout; the next override does the same for the
	 * underlying model.
	 */
	@Override
	public jtable.row.JtsTableLayout tableLayout() {
		return getMarketValueLayout();
	}
	
	@Override
	public ColumnTableModel portfolioTableModel() {
		return getPortfolioTableModel();
	}
}
