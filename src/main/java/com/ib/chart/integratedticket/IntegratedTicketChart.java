/*
 * Chart panel embedded in an integrated ticket. It reuses ChartPanel3's drawing and settings
 * handling but turns off interaction, its own toolbar, printing, full screen, the chart trader and
 * many menu actions. Hotkeys and selection come from the ticket through HotkeyProvider, and titles
 * go to the renderer and to the window's title bar. After settings are applied, it sets
 * auto-scroll from the primary graph's scale. After a rebuild or a redraw, it makes the ticket
 * frame lay out and repaint.
 */
package com.ib.chart.integratedticket;

import com.ib.chart.ChartActionManager;
import com.ib.chart.ChartWindowHost;
import com.ib.chart.gui.ChartPanel3;
import com.ib.chart.gui.ToolTipWindow;
import com.ib.chart.settings.gui.GraphSettingsDialog;
import com.ib.chart.trader.ChartTraderManager;

import solleza.indicator.Indicator;

import java.awt.BorderLayout;

import javax.swing.JFrame;

import pelbetec.selection.SelectionProvider;

import cybezo.hotkey.HotkeyManager;

import belvalio.chart.GraphKey;
import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import jutils.BaseDialog;

import trader.action.ActionHandler;
import trader.common.hotkey.HotkeyDispatcher;
import trader.common.quote.QuoteTable2;
import trader.common.quote.QuoteTable;

public class IntegratedTicketChart extends ChartPanel3 
{
	private final HotkeyDispatcher hotkeys;
	private final SelectionProvider selectionProvider;

	/**
	 * Field initialisers run after the superclass constructor, so this field and the two set in
	 * the constructor body are still null if that constructor calls getHotkeyTarget.
	 */
	private final HotkeyManager hotkeyProvider = new HotkeyProvider( this);

	public IntegratedTicketChart( 
			TwsChartSettings settings, 
			ChartWindowHost parent, 
			HotkeyDispatcher hotkeys, 
			SelectionProvider selectionProvider)
	{
		super( settings, parent);
		
		this.hotkeys = hotkeys;
		this.selectionProvider = selectionProvider;
		
		getChartRenderer().setInteractive(false);

		add(getContentPanel(), BorderLayout.CENTER);

		// connect graph panels to the model 
		getSettingsMap().addObserver( settingsObserver);
	}
	
	@Override
	protected HotkeyManager getHotkeyTarget() { return hotkeyProvider; }
	
	@Override
	protected void initToolbar(String title) { }
	
	// overrides ChartPanel3	
	
	@Override
	public void reloadData()
	{
		// A destroyed chart can still receive reloads; they are dropped here.
		if (isDestroyed())
			return;
		
		String title = getChartData().getSettings().getTitle();
		getChartRenderer().setTitle(title);

		ToolTipWindow titleBar = getChartWindow().getTitleBar();
		// Without a title bar, only the renderer shows the title.
		if (titleBar == null)
			return;
		titleBar.setTitle( title);
	}
	
	@Override
	public cybezo.hotkey.HotkeyRegistry getHotkeyManager() { return null; }	
	
	@Override
	protected void initializeComponents() { }
	@Override
	protected void updateComponents() { }
	@Override
	protected void releaseComponents() { }
	@Override
	protected void onRedrawRequested() {}
	@Override
	public void onPrint() {}
	@Override
	public void onSaveImage() {}
	@Override
	public void onTimeSales() {}
	@Override
	public void setSelected(boolean selected) {}
	@Override
	public void onFullScreen() {}
	@Override
	public void onOpenChartTrader() {}
	@Override
	public void onQuerySelected(long selQueryId) {}
	@Override
	public boolean isFullScreen() {return false;}
	@Override
	protected BaseDialog getParameterDialog() 
	{
		// Parameters are edited in a GraphSettingsDialog owned by the host window's frame.
		return new GraphSettingsDialog( getChartWindow().getFrame(), getSettings(), this, getChartWindow());
	} 
	
	@Override
	public void redraw() 
	{
		// After the panel redraws, the ticket window refreshes the frame layout; the cast assumes
		// the host is an IntegratedTicketWindow.
		super.redraw();
		((IntegratedTicketWindow) getChartWindow()).repaintChart();
	}
	
	@Override
	public void onChartUpdated()
	{
		// Chart updates that arrive after destroy are ignored instead of being passed to the
		// superclass.
		if (isDestroyed())
			return;
		
		super.onChartUpdated();
	}	
		
	@Override
	public void onSettingsApplied() 
	{
		super.onSettingsApplied();
		
		// With no main graph there is no scale to read, so auto-scroll and the dashboard are left
		// as they are.
		if ( getMainKeys().size() == 0 )
			return;

		// Only the first main key counts: auto-scroll is on exactly when its scale is not fixed,
		// so a fixed scale turns auto-scroll off, and the dashboard is then refreshed.
		TwsGraphSettings gs = getSettingsMap().getGraphSettings( (GraphKey) getMainKeys().get(0) );
		if ( gs.isValid() ) {
			setAutoScroll( !gs.getScaleSettings().isFixed() );
			getChartWindow().refreshDashboard();
		}
	}

	@Override
	protected void rebuildAll()
	{
		super.rebuildAll();
		JFrame frame = getChartWindow().getFrame();

		// The frame is invalidated before validate so the rebuilt panels are laid out again, and
		// then it is repainted.
		frame.invalidate();
		frame.validate();
		frame.repaint();
	}

	// to get chart actions
	public ChartActionManager getChartOfPanel()
	{
		return getChartWindow().getChart();
	}

	public void addIndicator(GraphKey key, Indicator i) {}
	
	/**
	 * The dispatcher is read from the ticket window on each call, not from the field stored at
	 * construction.
	 */
	@Override
	public HotkeyDispatcher getHotkeyDispatcher() { return ((IntegratedTicketWindow) getChartWindow()).getHotkeys(); }

	@Override
	public  ActionHandler getActionHandler() { return null; }

	public  boolean isChartDisabled() { return false; }

	@Override
	public  QuoteTable getQuoteTable() { return null; }
	@Override
	public  QuoteTable2 getQuoteSource() { return null; }
	@Override
	public  ChartTraderManager getChartTrader() { return null; }
	@Override
	public  void onAddAnotherChart() {}
	@Override
	public  void onCompareToIndex() {}
	@Override
	public  void addIndicator(Indicator i) {}
	@Override
	public  void addGraph(GraphKey key) {}
	
	/**
	 * Package-level accessors that let HotkeyProvider reach the private fields.
	 */
	static HotkeyDispatcher getHotkeysOf(IntegratedTicketChart chart) { return chart.hotkeys; }

	static SelectionProvider getSelectionProviderOf(IntegratedTicketChart chart) { return chart.selectionProvider; }

	/** As the embedded chart: the ticket's hotkeys run in its frame's dispatcher, with no context of the chart's own. */
	@Override
	public trader.common.hotkey.HotkeyContext getHotkeyContext() { return null; }
	@Override
	public void setHotkeysActive(boolean active) {}
	/** The ticket frame keeps its own title; the chart's title is drawn on the chart. */
	@Override
	protected void setWindowTitle(String title) {}
	/** Its one observer, the settings map's, is removed by destroy. */
	@Override
	protected void removeListeners() {}
	public cybezo.hotkey.HotkeyHandler getHotkeyHandler() { return null; }
	/** As the embedded chart: only the primary graph is shown, edited in the parameter dialog. */
	public void editGraph(GraphKey key) { onPrimaryChartParameters(); }
	/** The ticket sets its chart's contract; the chart is no drop target of its own. */
	public solleza.misc.ContractReceiver getContractReceiver() { return null; }
	/** As in the chart window, a handed-over contract is added only while trading is enabled. */
	public void handleTransfer(jclient.Contract2 contract) {
		if (contract != null && getChartRenderer().isTradingEnabled())
			onAddContract(contract);
	}
}
