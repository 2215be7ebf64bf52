package com.ib.chart.gui;

import com.ib.chart.ChartWindowHost;
import com.ib.chart.charting.gui.InteractiveChartPanel;
import com.ib.chart.charting.tooltip.TooltipHandler;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;

import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.html.HTMLEditorKit;

import jclient.AppContext;
import jclient.PersistentFrame;

import ji18n.Language;

import jutils.StringUtils;

import trader.common.IconRegistry;

/** The tool tip window used in the chart.
 */
public class ToolTipWindow
	extends PersistentFrame
	implements TooltipHandler {

	public static final double	SPACING_RATIO 		= 0.025;
	public static final double 	MAX_SPACING_RATIO 	= 0.15;

	/** Translation key for tooltip title */
	private static final String TOOLTIP_KEY = "Tool_tips";
	
	/** Window title (not translated) */
	private static final String WINDOW_TITLE = "Chart ToolTip Window";
	
	private static final Dimension DEFAULT_SIZE = new Dimension( 300, 280);
	
	/** Handle to chart */
	private ChartWindowHost chart;
	
	/** The main content panel, all components go here */
	private final JPanel contentPanel;
	/** Label for displaying the tool tip text */
	private final JLabel label = new JLabel();
	/** Text pane for the HTML text */
	private final JTextPane textPane = new JTextPane();

	/** The listener for hyperlinks within the HTML text */
	private static final HyperlinkListener hyperlinkListener = new HyperlinkOpener();
	
	/**
	 * Constructor
	 * 
	 * @param appContext
	 * @param filePrefix
	 * @param chart
	 */
	public ToolTipWindow( AppContext appContext, final String filePrefix, final ChartWindowHost chart) {
		// The title passed here goes through the overridden setTitle, so it gets the translated
		// tool tip keyword appended.
		super(appContext, WINDOW_TITLE, filePrefix, IconRegistry.CHART);
		this.chart = chart;
		// setup all components here
		// this panel will alternately hold the label or text pane, replacing
		// as needed.
		contentPanel = new JPanel( new BorderLayout());
		// The label is shown first; showTip swaps it for the text pane when the text is HTML.
		contentPanel.add(label, BorderLayout.NORTH);
		// finish filling the main panel
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(contentPanel, BorderLayout.CENTER);

		contentPanel.setBackground( veldaren.plaf.Flags.getInstance().getPanelBackground());
		setBackground( veldaren.plaf.Flags.getInstance().getPanelBackground());
		// The HTML kit lets text starting with "<html>" render as markup, with links passed to the
		// shared hyperlink listener.
		textPane.setEditorKit(new HTMLEditorKit());
		textPane.setEditable(false);
		textPane.setBorder(null);
		textPane.setOpaque(false);
		textPane.addHyperlinkListener(hyperlinkListener);
		// Makes the pane use the component font and colour instead of the HTML kit defaults, so
		// both display modes look alike.
		textPane.putClientProperty(
		    JEditorPane.HONOR_DISPLAY_PROPERTIES, Boolean.TRUE );

		// turn the crosshair off when this window is closed
		addWindowListener(new CrosshairCloseListener( this));
	}
	
	/* (non-Javadoc)
	 * @see java.awt.Frame#setTitle(java.lang.String)
	 */
	@Override
	public void setTitle(String title) {
		// append translated keyword
		String translated = Language.getText(TOOLTIP_KEY);
		
		// An empty or null title leaves just the translated keyword; otherwise it becomes "title -
		// keyword".
		if ( StringUtils.isNotEmpty(title) )
			title += " - " + translated;
		else
			title = translated;
		super.setTitle(title);
	}

	/* (non-Javadoc)
	 * @see java.awt.Frame#setExtendedState(int)
	 */
	@Override
	public void setExtendedState(int state) {
		// ignore state changes while the window is kept on top
		if ( onTop() )
			return;
		// Reached only when the window is not kept on top; otherwise state changes are dropped.
		super.setExtendedState(state);
	}

	@Override
	public final Dimension getDefaultSize() {
		return DEFAULT_SIZE;
	}

	/** {@inheritDoc} */
	@Override
	public Point getAnchorLocation() {
		// The tool tip is placed relative to the chart window; this fails once destroyTip has
		// cleared the chart.
		return chart.getWindow().getLocation();	
	}

	/**
	 * Set the size to match the preferred size, but use existing width
	 */
	private void resizeToContent() {
		// Keeps the user's width and fits only the height to the content.
		setSize( new Dimension( getWidth(), getPreferredSize().height));
	}

	/* (non-Javadoc)
	 * @see java.awt.Component#setVisible(boolean)
	 */
	@Override
	public void setVisible(boolean visible) {
		if (visible) {
			// Placement is updated before the size is fitted, and both happen before the frame is
			// shown.
			updatePlacement();

			resizeToContent();
		}
		
		super.setVisible(visible);
	}

	/**
	 * Handle the display of the tool tip
	 * @param text
	 * @param title
	 * @param alwaysDisplay 'true' if the tool tip should be shown even
	 * if the window is not currently visible
	 */
	public void showTip(final String text, final String title, final boolean alwaysDisplay) {
		// if we are not supposed to be showing, then don't
		if ( (alwaysDisplay == false) && !isVisible() )
			return;
		
		// The panel holds either the label or the text pane, never both, so it is cleared before
		// each tip.
		contentPanel.removeAll();
		
		// set the text on the text pane (HTML) or on the label
		if ( text != null && text.startsWith( "<html>" ) ) {
			textPane.setText( text);
			contentPanel.add(textPane, BorderLayout.CENTER);			

		} else {
			label.setText(text);
			contentPanel.add( label, BorderLayout.NORTH);
		}
		// Revalidate lays out the swapped component so the preferred height used by
		// resizeToContent is current.
		contentPanel.repaint();
		contentPanel.revalidate();
		
		// set the title
		setTitle( title);
		// Showing the window here also runs placement and resizing in setVisible.
		if ( !isVisible() )
			setVisible(true);
		
		// identity check against the shared "not available" text
		if ( text != InteractiveChartPanel.notAvailableText )
			resizeToContent();

		// Only forced tips are raised over other windows.
		if ( alwaysDisplay )
			toFront();
	}
	
	/**
	 * Hide this tip window
	 */
	public void hideTip() {
		setVisible(false);
	}

	/**
	 * Close and clean up this window
	 */
	public void destroyTip() {
		// Placement is released before hiding and disposing; the chart is cleared last because
		// placement uses it.
		releasePlacement();

		hideTip();
		dispose();
		chart = null;
	}

	static ChartWindowHost getChart(ToolTipWindow window) {
		return window.chart;
	}
}
