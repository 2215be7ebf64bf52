/*
 * Page showing the market value table with its toolbar, and revealing optional columns as account
 * data arrives. The constructor builds the table through MarketValueFactory, keeps its underlying
 * model, wraps the table in a panel for the page view and sets the toolbar buttons. onRowChanged
 * feeds each account summary to the model, records in the application's upgrade history which
 * optional columns have first received values, and queues a RowRefreshTask on the Swing event
 * thread to make them visible. Settings save and restore go to the base class first and then to
 * the table.
 */
package jalrotor.marketvalue;

import jalrotor.AccountSummary;
import jalrotor.SummaryFormat;
import jalrotor.base.ObfuscationFlags;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import jclient.AppContext;

import ji18n.Language;

import belvalio.IContentProvider;
import belvalio.UpgradeHistory;

import jtoolbar.LogicChangeListener;

import jutils.StringUtils;

import trader.action.ToolbarAction;
import trader.action.TraderAction;
import trader.common.IconRegistry;
import trader.common.SwingUtils;
import trader.common.buttons.ExpandButton;

public class MarketValuePage extends ObfuscationFlags {
	
	private static final String PAGE_NAME="MarketValue";
	private final MarketValueTable table;
	private final MarketValueModel portfolioModel;
	
	public MarketValueTable getTable() {
		return table;
	}
	
	public MarketValueModel getPortfolioModel() {
		return portfolioModel;
	}
	
	public MarketValuePage(final IContentProvider settings,
			SummaryFormat totalsCurrencyColumnType) {
		super(settings, null);		
		
		// contentProvider is the field inherited from the base class, not the settings parameter;
		// the format goes on to the table and its model.
		table=MarketValueFactory.createTable(contentProvider, totalsCurrencyColumnType);		
		portfolioModel=table.getPortfolioTableModel();

		TraderAction configureAction=new ColumnsAction(
				this, Language.get("Configure"), IconRegistry.CONFIGURE);

		JPanel tablePanel=SwingUtils.createTablePanel(table);
		
		view=new jalrotor.base.PageView(
				this, buildKey(PAGE_NAME, totalsCurrencyColumnType),
				Language.get("Market_Value_Real_FX_Balance"), null,
				tablePanel); 

		LogicChangeListener configureButton=new LogicChangeListener(configureAction, IconRegistry.CONFIGURE, configureAction.getTitle());		
        Component helpButton = createHelpButton("usersguidebook_realtimeactivitymonitoring_view_market_value_htm");
        ExpandButton expandButton = ExpandButton.create(getTable().expandableModel());
		// The help button joins the toolbar only when help is enabled; the configure and expand
		// buttons are there in both cases.
		boolean live = AppContext.getInstance().isHelpEnabled();
        Component[] components=live?(new Component[]{configureButton, helpButton, expandButton}):(new Component[]{configureButton, expandButton}) ;
        setToolbarComponents(components);
	}
	
	@Override
	public void onReset() {
		// The table is collapsed and re-laid out before the model refreshes its rows.
		table.reset();
		portfolioModel.refresh();
	}
	
	public JComponent createPanel(final JTable table) {		
		// The header is added at the top by hand because a JTable shows its header on its own only
		// inside a scroll pane.
		JPanel p = new JPanel(new BorderLayout());
		p.add(table.getTableHeader(), BorderLayout.NORTH);
		p.add(table, BorderLayout.CENTER);
		p.setBorder(border);
		p.setOpaque(false);			
		
		table.setOpaque(false);
	return p; 
	}
	
	public void onRowChanged(AccountSummary summary) {
		// The model is updated first, so the row is in place before any column is revealed.
		portfolioModel.addOrUpdate(summary);
		
		UpgradeHistory marketValues=
            AppContext.getInstance().getSettings().getUpgradeHistory();
    
    	ArrayList<Integer> rowsToUpdate=new ArrayList<Integer>();
    
    	// each optional column is revealed once, the first time a row carries a value for it
    	if (StringUtils.hasText(summary.getFundValue())) {
    		// Funds also need the funds feature; without it the flag stays unset and the check
    		// repeats on later rows.
    		if (AppContext.isFundsEnabled()) {
    			if (!marketValues.isFundsValueShown()) {
    				marketValues.setFundsValueShown(true);
    				// The numbers 10 to 17 are column positions in the layout (its expand column first) that RowRefreshTask
    				// makes visible; they must match the order in MarketValueFactory.createLayout.
    				rowsToUpdate.add(10);
    			}
    		}
    	}
    
    	// The shown flag is tested before the text, so once a column has been revealed its value
    	// is no longer inspected.
    	if (!marketValues.isNetDividendShown() && StringUtils.hasText(summary.getNetDividend())) {
    		marketValues.setNetDividendShown(true);
    		rowsToUpdate.add(11);
    	}
    
    	if (!marketValues.isMutualFundShown() && StringUtils.hasText(summary.getMutualFundValue())) {
    		marketValues.setMutualFundShown(true);
    		rowsToUpdate.add(12);
    	}
    
    	if (!marketValues.isMoneyMarketFundShown() && StringUtils.hasText(summary.getMoneyMarketValue())) {
    		marketValues.setMoneyMarketFundShown(true);
    		rowsToUpdate.add(13);
    	}
    
    	if (!marketValues.isCorpBondShown() && StringUtils.hasText(summary.getCorporateBondValue())) {
    		marketValues.setCorpBondShown(true);
    		rowsToUpdate.add(14);
    	}
    
    	if (!marketValues.isTBondShown() && StringUtils.hasText(summary.getTBondValue())) {
    		marketValues.setTBondShown(true);
    		rowsToUpdate.add(15);
    	}
    
    	if (!marketValues.isTBillShown() && StringUtils.hasText(summary.getTBillValue())) {
    		marketValues.setTBillShown(true);
    		rowsToUpdate.add(16);
    	}
    
    	if (!marketValues.isWarrantShown() && StringUtils.hasText(summary.getWarrantValue())) {
    		marketValues.setWarrantShown(true);
    		rowsToUpdate.add(17);
    	}

    	// All changes go to the event thread as one task; e.g. a first row with net dividend and
    	// T-bill values queues positions 11 and 16 together.
    	if (rowsToUpdate.size()>0) {
    		SwingUtilities.invokeLater(new RowRefreshTask(this, rowsToUpdate));
    	}
	}
	
	@Override
	public void scrapeSettings() {
		super.scrapeSettings();
		getTable().scrapeSettings();
	}

	@Override
	public void applySettings() {
		super.applySettings();
		getTable().applySettings();
	}		

	@Override
	public void applyFont(Font font) {
		// table is still null if a font is applied before the constructor assigns it, and then
		// nothing happens.
		if (table==null) return;
		table.setFont(font);
		// Row height is the font size plus 4 pixels, e.g. 16 for a 12-point font, and the table is
		// then re-fitted.
		table.setRowHeight(font.getSize() + 4);
		table.optimizeSize();
	}

	static jalrotor.base.PageView getViewOf(MarketValuePage page) {
		return page.view;
	}

	/**
	 * Package accessor that RowRefreshTask uses to reach the page's table.
	 */
	static MarketValueTable getTableOf(MarketValuePage page) {
		return page.table;
	}
}
