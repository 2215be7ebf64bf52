package com.ib.chart.gui;

import com.ib.chart.ChartWindow;

import java.awt.Dimension;
import java.awt.Point;
import java.beans.PropertyVetoException;

import javax.swing.JInternalFrame;
import javax.swing.plaf.basic.BasicInternalFrameUI;

import belvalio.chart.TwsChartSettings;

import jutils.StringUtils;

import trader.common.IconRegistry;

/**
 * A {@link JInternalFrame} that is associated with a {@link ChartPanel4}.  The
 * client portion of this window is simply the {@link ChartPanel4}.
 */
public class ChartInternalFrame extends JInternalFrame {

	/**
	 * Starting size, used until restoreBounds applies saved bounds.
	 */
	private final Dimension DEFAULT_SIZE = new Dimension( 300, 250);
	
	/** The parent chart window */
	private final ChartWindow m_chartWindow;
	
	/** The chart panel within the frame */
	private final ChartPanel4 m_chartPanel;

	/**
	 * Set while the frame is being dragged; makes mouse release snap the location.
	 */
	private boolean wasSelected;

	/**
	 * Set while the frame is being resized; makes mouse release snap the size.
	 */
	private boolean resizing;

	private boolean closing;

	/** Set while a mouse button is held on the frame or its title bar. */
	private boolean pressed;
	
	private static final int MIN_GRID = 10;
	
	private static final int HALF_GRID = MIN_GRID / 2;
	
	/**
	 * @return the chart panel
	 */
	public ChartPanel4 getChartPanel() {
		return m_chartPanel;
	}

	/**
	 * Constructor
	 * @param chartWindow
	 * @param settings
	 */
	public ChartInternalFrame(ChartWindow chartWindow, TwsChartSettings settings) {
		super( settings.getTitle(), true, true, true, true);
		setFrameIcon( IconRegistry.CHART.getIcon());
		m_chartWindow = chartWindow;
		// The panel is built before the title is set, since the window title comes from the panel.
		m_chartPanel = ChartFactory.createWindowController(settings, m_chartWindow);
		
		// add the chart panel
		getContentPane().add( m_chartPanel);
		
		// set a default size
		setSize( DEFAULT_SIZE);

		m_chartPanel.setFrame(this);
		
		// set the title property on the parent window
		m_chartWindow.setTitle( m_chartPanel.toString());

		// add listeners
		addComponentListener( new FrameBoundsListener( this));
		addInternalFrameListener( new FrameDeiconifiedListener( this));
		PressHoldListener pressListener = new PressHoldListener( this);
		((BasicInternalFrameUI)getUI()).getNorthPane().addMouseListener(pressListener);
		this.addMouseListener(pressListener );
	}

	/**
	 * Take action when the mouse button is released after a move or resize
	 */
	private void onMouseReleased() {
		// Any mouse release ends a pending close.
		closing = false;
		pressed = false;
		
		// nothing to snap when this is the only frame
		if (isOnlyFrame() )
			return;
		
		// A move takes priority: if both flags are set only the location is snapped.
		if ( wasSelected ) {
			Point p = (Point)getLocation().clone();
			p.setLocation( snapToGrid( p.x), snapToGrid( p.y));
			// setLocation is skipped when snapping changes nothing, avoiding needless move events.
			if ( !p.equals( getLocation()) )
				setLocation( p);
		} else if ( resizing) {
			int newWidth = snapToGrid( getWidth());
			int newHeight = snapToGrid( getHeight());
			
			
			if ( newWidth != getWidth() || newHeight != getHeight() )
				setSize( newWidth, newHeight);
		}
		
		// Tiling runs after snapping so it sees the final bounds.
		if ( wasSelected || resizing) {
			// fire the method at the end so the tile method uses all of 
			// the new settings
			m_chartWindow.onTileSubchartsCustom();				
			
		} 	
		// Both flags are cleared even when this is the only frame.
		resizing = false;
		wasSelected = false;
	}

	/**
	 * Adjust the coordinate so it lines up to the nearest snap to grid position
	 * @param value
	 * @return the snapped coordinate
	 */
	public static int snapToGrid( int value) {
		// Rounds to the nearest multiple of 10, with 5 rounding down: 23 to 20, 25 to 20, 26 to
		// 30. For negatives the remainder is negative, so -7 gives 0.
		int remainder = value % MIN_GRID;
		value -= remainder;
		
		if ( remainder > HALF_GRID)
			value += MIN_GRID;
		return value;
	}

	/**
	 * Remove the chart panel
	 */
	public void removeChartPanel() {
		getContentPane().remove( m_chartPanel);
	}
	
	/**
	 * Reattach the chart panel
	 */
	public void reattachChartPanel() {
		// Removing first keeps the panel from being added twice.
		getContentPane().remove( m_chartPanel);
		getContentPane().add( m_chartPanel);
	}
	
	/* (non-Javadoc)
	 * @see javax.swing.JInternalFrame#setSelected(boolean)
	 */
	@Override
	public void setSelected(boolean selected) throws PropertyVetoException {
		super.setSelected(selected);
		// Only selection is passed on to the parent window; deselection is not.
		if ( !selected )
			return;
		
		// also select the parent window
		m_chartWindow.setActiveFrame( this);
			
		String title = getTitle();
		
		// The parent title is set only when it differs, avoiding redundant title events.
		if ( !StringUtils.areEqual( m_chartWindow.getTitle(), title) )
			m_chartWindow.setTitle( title);
	}

	/**
	 * Save the current position/size in the appropriate property of the
	 * chart panel.
	 */
	public void saveBounds() {
		Point location = getLocation();
		// The iconified state is saved with the bounds so restoreBounds can reapply it.
		m_chartPanel.getFrameSettings().setSubChartBounds( location.x, location.y, getWidth(), getHeight(), isIcon());
		
		// also save the divider location
		m_chartPanel.saveDividerLocation();
	}
	
	/**
	 * Set the position/size based on the current state of the properties.
	 */
	public void restoreBounds() {
		// With no saved bounds the default size stays.
		if ( !m_chartPanel.getFrameSettings().hasSubChartBounds() )
			return;
		setLocation(
				new Point( m_chartPanel.getFrameSettings().getSubChartLocationX(), m_chartPanel.getFrameSettings().getSubChartLocationY()));
		setSize( m_chartPanel.getFrameSettings().getSubChartWidth(), 
				m_chartPanel.getFrameSettings().getSubChartHeight());
		try {
			// A veto of the iconify leaves the frame as is, and is only logged.
			setIcon( m_chartPanel.getFrameSettings().isSubchartIcon());
		} catch (PropertyVetoException e) {
			StringUtils.logError( e);
		}	
	}
	
	/**
	 * @return 'true' if this is the only internal frame visible
	 */
	public boolean isOnlyFrame() {
		// Counts all chart frames of the parent window.
		return m_chartWindow.getChartFrames().size() == 1;
	}
	
	/* (non-Javadoc)
	 * @see javax.swing.JInternalFrame#doDefaultCloseAction()
	 */
	@Override
	public void doDefaultCloseAction() {
		// we don't want to change the persistence property
		closeChart( false);
	}

	/**
	 * This performs the same function as the {@link #doDefaultCloseAction()}
	 * method, but will allow specification of whether the
	 * {@link ChartPanel4#closePanel(boolean)} method is called.
	 * @param permanent 'true' if the persistent closed property should be set.
	 */
	public void closeChart(boolean permanent) {
		// The closed flag is set before the frame closes so the panel's state is current when
		// close listeners run.
		m_chartPanel.closePanel( permanent);
		super.doDefaultCloseAction();
	}

	/**
	 * If not already, select this window
	 */
	public void selectFrame() {
		if ( isSelected() )
			return;
		try {
			// A vetoed selection is ignored and the frame stays unselected.
			setSelected(true);
		} catch (PropertyVetoException e) {
			// ignore
		}		
	}

	static boolean setResizing(ChartInternalFrame frame, boolean resizing) {
		frame.resizing = resizing;
		return resizing;
	}

	static boolean isClosing(ChartInternalFrame frame) {
		return frame.closing;
	}

	static boolean setWasSelected(ChartInternalFrame frame, boolean wasSelected) {
		frame.wasSelected = wasSelected;
		return wasSelected;
	}

	static ChartWindow getChart(ChartInternalFrame frame) {
		return frame.m_chartWindow;
	}

	static boolean setClosing(ChartInternalFrame frame, boolean closing) {
		frame.closing = closing;
		return closing;
	}

	static boolean setPressed(ChartInternalFrame frame, boolean pressed) {
		frame.pressed = pressed;
		return pressed;
	}

	static boolean isPressed(ChartInternalFrame frame) {
		return frame.pressed;
	}

	static void release(ChartInternalFrame frame) {
		frame.onMouseReleased();
	}

	/** The frame was resized: its chart panel takes the frame's content size, and the chart keeps the new bounds. */
	static void resizeTo(ChartInternalFrame frame, ChartPanel4 panel) {
		panel.setSize(frame.getContentPane().getSize());
		panel.revalidate();
		frame.saveBounds();
	}

	/** The frame was moved: the chart keeps its new place. */
	static void moveTo(ChartInternalFrame frame, ChartPanel4 panel) {
		frame.saveBounds();
	}
}
