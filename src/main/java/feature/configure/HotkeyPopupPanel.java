/*
 * The panel shown by HotkeyPopupHost: a table of the manager's hotkeys with a hint label, which
 * fades in and out on the owner window's layered pane. showPopup finds the window and root pane
 * container around the host's owner component, moves the window listener to that window and starts
 * showAnimated. Both the show and the hide paint the panel into an image and start a 50 ms Swing
 * timer whose FadeInStep or FadeOutStep advances animationStep through the static accessors. The
 * host calls refreshText before each show, so the table and hint match the current manager.
 */
package feature.configure;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.FocusAdapter;
import java.awt.event.KeyAdapter;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RootPaneContainer;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.table.AbstractTableModel;

import pelbetec.ArHotkey;
import pelbetec.Hotkey;
import pelbetec.HotkeyAction;
import pelbetec.ShowHotkeyPopup;

import ji18n.Language;

import jutils.StringUtils;

final class HotkeyPopupPanel extends JPanel
{
	private final AbstractTableModel tableModel = new ChainTableHolder(this,null);
	private final JTable table = new JTable(tableModel);
	private final JLabel hintLabel = new JLabel();
	/**
	 * Component that had keyboard focus when the popup was shown, read by helpers through
	 * getPreviousFocusOwner.
	 */
	private Component focusOwner;
	private final KeyAdapter keyHandler = new ConfigDialogKeyListener(this);
	private final FocusAdapter focusHandler = new ConfigDialogFocusListener(this);
	private final ConfigDialogWindowListener windowHandler = new ConfigDialogWindowListener(this);
	private ArHotkey hotkey;
	private RootPaneContainer rootPane;
	private Window window;
	/**
	 * Frame counter of the running fade, reset to 0 at the start of each animation and advanced by
	 * nextAnimationStep.
	 */
	private int animationStep;
	private Timer animationTimer;
	private JLabel snapshotLabel = new JLabel();
	/**
	 * Set once a fade-out is requested, so a second hideAnimated does nothing; showAnimated clears
	 * it.
	 */
	private boolean animating;
	final HotkeyPopupHost owner;

	public HotkeyPopupPanel(HotkeyPopupHost controller)
	{
		this.owner = controller;
		// This renderer is replaced by the HotkeyCellRenderer set at the end of the constructor.
		table.setDefaultRenderer(Object.class, new ConfigTableCellRenderer(this,null));
		JPanel pane = new JPanel();
		Color bg = UIManager.getColor("HotKeyPopup");
		pane.setLayout(new BorderLayout());
		pane.add(table);
		pane.add(hintLabel,BorderLayout.SOUTH);
		pane.setBackground(bg);
		pane.setBorder(BorderFactory.createLineBorder(Color.BLACK));

		setLayout(new BorderLayout());
		add(pane);
		hintLabel.setOpaque(false);
		hintLabel.setHorizontalAlignment(SwingConstants.CENTER);

		addKeyListener(keyHandler);
		addFocusListener(focusHandler);
		// Applies the host's three widths to the first three columns; the table model must offer
		// at least that many columns, or getColumn throws.
		for (int i = 0; i < HotkeyPopupHost.getColumnWidths().length; i++)
			table.getColumnModel().getColumn(i).setPreferredWidth(HotkeyPopupHost.getColumnWidths()[i]);

		table.addKeyListener(keyHandler);
		table.addFocusListener(focusHandler);
		table.setRowSelectionAllowed(false);
		table.setColumnSelectionAllowed(false);
		table.setCellSelectionEnabled(false);
		table.setBackground(bg);
		table.setFont(table.getFont().deriveFont(9.0F));
		table.setDefaultRenderer(Object.class, new HotkeyCellRenderer(this,controller));
	}

    public void showPopup() {
        focusOwner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
        // The listener is moved off the previous window, so only the current parent window reports
        // to the popup.
        if (window != null)
            window.removeWindowListener(windowHandler);
        window = (Window)((HotkeyPopupHost.getOwnerComponent(owner) instanceof Window) ? HotkeyPopupHost.getOwnerComponent(owner)
                : HotkeyAction.findContainer(Window.class, HotkeyPopupHost.getOwnerComponent(owner)));
        rootPane = (RootPaneContainer)((HotkeyPopupHost.getOwnerComponent(owner) instanceof RootPaneContainer) ? HotkeyPopupHost.getOwnerComponent(owner)
                : HotkeyAction.findContainer(RootPaneContainer.class, HotkeyPopupHost.getOwnerComponent(owner)));
        // Without both a window and a root pane container around the owner, an error is logged and
        // nothing is shown.
        if (window == null || rootPane == null) {
            StringUtils.logError("Can not show a popup with a parent");
            return;
        }
        window.addWindowListener(windowHandler);
        // Sized first, because showAnimated builds its snapshot image from getWidth and getHeight.
        setSize(getPreferredSize());
        showAnimated();
    }

	public void showAnimated()
	{
		animating = false;
		// A fade that is still running blocks a new one; animating is cleared either way.
		if ((animationTimer != null) && (animationTimer.isRunning()))
			return;
		snapshotLabel = new JLabel();
		JLayeredPane layers = rootPane.getLayeredPane();
		BufferedImage snapshot = new BufferedImage(getWidth(), getHeight(), BufferedImage.TYPE_INT_ARGB_PRE);

		animationStep = 0;
		snapshotLabel.setSize(getSize());
		Dimension dim = rootPane.getLayeredPane().getSize();
		Point loc = new Point();

		// Bottom-right corner of the layered pane: an 800x600 pane and a 300x200 panel give (500,
		// 400).
		loc.x = (dim.width - getSize().width);
		loc.y = (dim.height - getSize().height);
		// The panel sits at the pane's far corner and is added only long enough to paint it into
		// the snapshot; it is then removed and moved to its final place.
		setLocation(new Point(dim.width, dim.height));
		snapshotLabel.setLocation(loc);
		layers.add(this, JLayeredPane.POPUP_LAYER);
		Graphics2D g = snapshot.createGraphics();
		paint(g);
		g.dispose();
		layers.remove(this);
		setLocation(loc);
		FadeInStep animationLogic = new FadeInStep(this,snapshot,layers);
		animationTimer = new Timer(50, animationLogic);
		animationTimer.start();
	}

	public void hideAnimated()
	{
		// No fade-out while any fade runs, or before showPopup has found a root pane.
		if (((animationTimer != null) && (animationTimer.isRunning())) || (rootPane == null))
			return;
		if (animating)
			return;
		animating = true;
		JLayeredPane layers = rootPane.getLayeredPane();
		BufferedImage snapshot = new BufferedImage(getWidth(), getHeight(), BufferedImage.TYPE_INT_ARGB_PRE);

		animationStep = 0;
		snapshotLabel.setSize(getSize());
		Dimension dim = rootPane.getLayeredPane().getSize();
		Point loc = new Point();

		loc.x = (dim.width - getSize().width);
		loc.y = (dim.height - getSize().height);
		snapshotLabel.setLocation(loc);

		Graphics2D g = snapshot.createGraphics();
		paint(g);
		g.dispose();

		FadeOutStep animationLogic = new FadeOutStep(this,snapshot,layers);
		animationTimer = new Timer(50, animationLogic);
		animationTimer.start();
	}

	public void refreshText()
	{
		// The table model reads this list through getHotkeys, so the change is fired right after
		// the list is replaced.
		hotkey = HotkeyPopupHost.getHotkeyMgr(owner).getHotkeys();
		tableModel.fireTableDataChanged();
		Hotkey popupHotkey = hotkey.findByAction(ShowHotkeyPopup.class);
		// With no key bound to ShowHotkeyPopup the hint stays empty; otherwise the key's display
		// text fills the Press_To_Configure text.
		if (popupHotkey == null) {
			hintLabel.setText("");
			return;
		}
		String hotkeyLabel = popupHotkey.getKeyStroke().getDisplayText();
		hintLabel.setText(Language.getText("Press_To_Configure", new String[] { hotkeyLabel }));
	}

	// Accessors used by the popup's helper classes
	static ArHotkey getHotkeys(HotkeyPopupPanel panel)
	{
		return panel.hotkey;
	}

	static JTable getTable(HotkeyPopupPanel panel)
	{
		return panel.table;
	}

	static RootPaneContainer getRootPaneContainer(HotkeyPopupPanel panel)
	{
		return panel.rootPane;
	}

	static JLabel getSnapshotLabel(HotkeyPopupPanel panel)
	{
		return panel.snapshotLabel;
	}

	static Timer getAnimationTimer(HotkeyPopupPanel panel)
	{
		return panel.animationTimer;
	}

	static Window getParentWindow(HotkeyPopupPanel panel)
	{
		return panel.window;
	}

	static int getAnimationStep(HotkeyPopupPanel panel)
	{
		return panel.animationStep;
	}

	static int nextAnimationStep(HotkeyPopupPanel panel)
	{
		// Returns the step before incrementing it: at step 3 this returns 3 and leaves 4.
		return panel.animationStep++;
	}

	/**
	 * Stores the timer and returns it, so a helper can replace it and use it in one expression.
	 */
	static Timer setAnimationTimer(HotkeyPopupPanel panel, Timer timer)
	{
		panel.animationTimer = timer;
		return timer;
	}

	static Container getFadeContainer(HotkeyPopupPanel panel)
	{
		// Throws NullPointerException if called before showPopup has set rootPane.
		return panel.rootPane.getLayeredPane();
	}

	static Component getPreviousFocusOwner(HotkeyPopupPanel panel)
	{
		return panel.focusOwner;
	}
}
