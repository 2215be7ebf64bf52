/*
 * Shows a tooltip-styled JWindow holding panes from HtmlPaneFactory that carry the given
 * ActionListener, in place of Swing's normal tooltip. The static field current keeps the latest
 * instance. show skips a request for the same component and point, and otherwise disposes the
 * previous window before building and showing a new one. The constructor registers a global
 * mouse-motion listener, places the window at the mouse within its screen, disables the shared
 * ToolTipManager and schedules a TooltipHideTask. The static accessors let that task and
 * TooltipMouseListener reach the private state.
 */
package jcolumn;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.JWindow;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;

import veldaren.html.HtmlPaneFactory;

import jutils.StringUtils;

import obtator.jutils.thread.DelayedRunner;

public class HyperLinkTooltip 
{
    /**
     * A 1x1 rectangle at the window's corner, used to ask ScreenManager which screen contains that
     * point.
     */
    private static final Dimension UNIT_SIZE = new Dimension(1, 1);
    private static final int SHOW_DELAY_MS = 100;
    private static final int HIDE_DELAY_MS = 500;

    /**
     * Client property under which a component remembers its latest tooltip window, so that an
     * older window that is still visible can be disposed.
     */
    private static final String HYPER_LINK_DIALOG_KEY = "HYPER_LINK_DIALOG";
    /**
     * The most recently shown tooltip, shared across all components; show uses it to skip repeats
     * and to dispose the previous window.
     */
    private static HyperLinkTooltip current = null;
    
    private final JWindow win;
    private final DelayedRunner hideTimer;
    /**
     * Updated by TooltipMouseListener with the latest motion event over a component that has
     * ToolTipManager registered, and read through getLastEvent.
     */
    private MouseEvent lastEvent;

    /**
     * The event that opened this tooltip; show compares its component and point to detect a repeat
     * request.
     */
    private final MouseEvent triggerEvent;

    private MouseEvent getTriggerEvent()
    {
        return triggerEvent;
    }

    private final AWTEventListener mouseListener = new TooltipMouseListener(this);

    private HyperLinkTooltip(MouseEvent evt, String text, String ticker, ActionListener al)
    {
        this.triggerEvent = evt;
        
        // Registered with the Toolkit for all mouse-motion events in the application, not just
        // those on comp.
        Toolkit.getDefaultToolkit().addAWTEventListener(mouseListener, AWTEvent.MOUSE_MOTION_EVENT_MASK);

        // The cast requires the event source to be a JComponent; the client-property calls below
        // depend on it.
        JComponent comp = (JComponent) evt.getComponent();

        // One forwarder is shared by the panes and the window, so hovering over any of them
        // reaches this tooltip.
        PopupHoverListener mouseForwarder = new PopupHoverListener(this);

        JTextPane tickerLabel = null;
        JTextPane textLabel;
        // With a ticker, the text goes into a plain non-editable JTextPane and the ticker becomes
        // the factory pane shown below it; without one, the text itself is the factory pane.
        if (StringUtils.hasText(ticker))
        {
            textLabel = new JTextPane();
            textLabel.setText(text);
            textLabel.setEditable(false);

            tickerLabel = HtmlPaneFactory.getInstance().createPane(ticker, al);
            tickerLabel.addMouseListener(mouseForwarder);
            tickerLabel.setForeground(UIManager.getColor("ToolTip.foreground"));
            tickerLabel.setFont(UIManager.getFont("ToolTip.font"));
            tickerLabel.setOpaque(false);
        }
        else
        {
            textLabel = HtmlPaneFactory.getInstance().createPane(text, al);
            textLabel.addMouseListener(mouseForwarder);
        }

        textLabel.setForeground(UIManager.getColor("ToolTip.foreground"));
        textLabel.setFont(UIManager.getFont("ToolTip.font"));
        textLabel.setOpaque(false);

        // Only a window previously stored on this component that is still visible is disposed; a
        // hidden one is left as is.
        JWindow old = (JWindow) comp.getClientProperty(HYPER_LINK_DIALOG_KEY);
        if (old != null && old.isVisible())
        {
            old.dispose();
        }
        // The JWindow is owned by this ancestor window, and the mouse point is converted into its
        // coordinates.
        Window parentWindow = (Window) SwingUtilities.getAncestorOfClass(Window.class, comp);

        win = new JWindow(parentWindow);
        win.addMouseListener(mouseForwarder);

        JPanel content = new JPanel(new BorderLayout());
        content.setBackground(UIManager.getColor("ToolTip.background"));
        LookAndFeel.installBorder(content, "ToolTip.border");

        content.add(textLabel, BorderLayout.CENTER);
        if (tickerLabel != null)
        {
            content.add(tickerLabel, BorderLayout.SOUTH);
        }

        win.setContentPane(content);
        win.pack();

        // The point is converted into parentWindow coordinates and then shifted by the window's
        // origin to get screen coordinates. For example, (10,20) in a window at (100,200) becomes
        // (110,220).
        Point pt = SwingUtilities.convertPoint(comp, evt.getPoint(), parentWindow);
        pt.x += parentWindow.getX();
        pt.y += parentWindow.getY();
        win.setLocation(pt);

        // keep the tooltip window inside the bounds of its screen
        Point location = win.getLocation();
        trader.workspace.predefined.ScreenInfo info = trader.workspace.predefined.ScreenManager.getInstance().findScreen(new Rectangle(location, UNIT_SIZE), true);
        
        Rectangle newLoc = new Rectangle(location, win.getSize());
        Rectangle desktop = info.getBounds();
        
        // The window is moved left or up when it would run past the right or bottom edge of the
        // screen. For example, a window 200 wide at x=1800 on a screen ending at 1920 moves to
        // x=1720. Overflow past the left or top edge is not adjusted.
        if (newLoc.x + newLoc.width > desktop.x + desktop.width)
            newLoc.x = desktop.x + desktop.width - newLoc.width;

        if (newLoc.y + newLoc.height > desktop.y + desktop.height)
            newLoc.y = desktop.y + desktop.height - newLoc.height;

        win.setLocation(newLoc.getLocation());
        
        comp.putClientProperty(HYPER_LINK_DIALOG_KEY, win);

        // Turns off standard Swing tooltips application-wide so they do not overlap this window.
        ToolTipManager.sharedInstance().setEnabled(false);

        // The hide task runs HIDE_DELAY_MS (500 ms) after creation and receives this tooltip and
        // comp.
        hideTimer = DelayedRunner.schedule(HIDE_DELAY_MS, new TooltipHideTask(this, comp));
    }

    private void showWindow()
    {
        win.setVisible(true);
    }

    public static void show(MouseEvent evt, String text, ActionListener al)
    {
        show(evt, text, null, al);
    }

    public static void show(MouseEvent evt, String text, String ticker, ActionListener al)
    {
        try
        {
            // The same component and the same point as the current tooltip count as a repeat
            // request, so the visible window is kept.
            if (current != null
                    && (StringUtils.equal(current.getTriggerEvent().getComponent(), evt.getComponent()) 
                            && StringUtils.equal(current.getTriggerEvent().getPoint(), evt.getPoint())))
                return;
            
            if (current != null)
                current.win.dispose();
        }
        catch (Exception e)
        {
            StringUtils.logException(e);
        }
        // current is replaced before the window is shown, so later calls compare against the new
        // tooltip.
        current = new HyperLinkTooltip(evt, text, ticker, al);
        current.showWindow();
    }

	/**
	 * Package-level accessors for TooltipMouseListener and TooltipHideTask, which cannot reach the
	 * private fields; setLastEvent returns the event it stored.
	 */
	static MouseEvent setLastEvent(HyperLinkTooltip tooltip, MouseEvent event)
	{
		tooltip.lastEvent = event;
		return event;
	}

	static obtator.jutils.thread.DelayedRunner getHideTimer(HyperLinkTooltip tooltip)
	{
		return tooltip.hideTimer;
	}

	static javax.swing.JWindow getWindow(HyperLinkTooltip tooltip)
	{
		return tooltip.win;
	}

	static MouseEvent getLastEvent(HyperLinkTooltip tooltip)
	{
		return tooltip.lastEvent;
	}

	static java.awt.event.AWTEventListener getMouseListener(HyperLinkTooltip tooltip)
	{
		return tooltip.mouseListener;
	}
}
