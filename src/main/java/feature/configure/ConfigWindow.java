/*
 * A configuration dialog that holds a PanelHolder as its whole content and keeps the holder's
 * parts in step with the window's life. Construction lays out the holder, binds its apply action,
 * runs onShow and hooks one SettingsWindowListener on both the dialog and its owner. Showing
 * refreshes the holder's toolbar, and onShow and onHide notify its split pane. close removes the
 * listener from both windows, then hides and disposes; dispose detaches the holder, disposes its
 * generic panel and clears the holder's dialog reference if it still points here.
 */
package feature.configure;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.awt.event.WindowListener;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.RootPaneContainer;

import feature.search.recorder.RecorderTarget;

import jclient.AppContext;
import jclient.Window2;

import pelbetec.ViewEntry;

import veldaren.AppDialog;
import veldaren.CellLocator;

import trader.common.SwingUtils;
import trader.common.hotkey.HotkeyHandler;

import obtator.jclient.ClientWindow;
import obtator.veldaren.TitleParts;

@SuppressWarnings("serial")
public class ConfigWindow  extends AppDialog implements ClientWindow,RecorderTarget,ViewEntry {
	private final WindowListener windowListener;
	final PanelHolder controller;
	private HotkeyHandler hotkeys;

	public ConfigWindow(PanelHolder controller, AppContext sessionCtx, JFrame owner) {
		super(sessionCtx, "Configuration", owner,
				sessionCtx.formatTitle("Configuration"), false,new DialogOptions(null));
		this.controller = controller;
		windowListener = initialize();
	}

	public ConfigWindow(PanelHolder controller, AppContext sessionCtx, JDialog owner) {
		super(sessionCtx, "Configuration", owner,
				sessionCtx.formatTitle("Configuration"), false,new DialogOptions(null));
		this.controller = controller;
		windowListener = initialize();
	}

	private WindowListener initialize() {
		WindowListener windowListener = new SettingsWindowListener(this);
		// Closing from the title bar does not hide or dispose the dialog by itself; that work is
		// done in code such as close().
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(controller);
		addWindowListener(windowListener);

		setOnTop(getWindowSettings().onTop());
		SwingUtils.installAction((RootPaneContainer) this, (ActionListener) PanelHolder.getApplyActionOf(controller));
		onShow();
		
		// The same listener also watches the owner window, so close() has to remove it from both,
		// or it stays attached to the owner.
		this.getOwner().addWindowListener(windowListener);		
		return windowListener; 
	}

	@Override
	public void dispose() {
		super.dispose();
		// The holder is taken out of this content pane before its generic panel is disposed.
		getContentPane().remove(controller);
		PanelHolder.getGenericPanelOf(controller).dispose();
		// Clears the holder's dialog only while it is still this window, so a newer dialog set on
		// the same holder keeps its reference.
		if (PanelHolder.getDialogOf(controller)==this) {
			PanelHolder.setDialogOf(controller, null);
		}
	}

	public void close() {
		// Listeners are removed before hiding, so the hide and dispose steps below no longer reach
		// the SettingsWindowListener.
		removeWindowListener(windowListener);
		this.getOwner().removeWindowListener(windowListener);
		setVisible(false);
		dispose();
	}

	@Override
	public void setVisible(boolean status) {
		// The toolbar is refreshed only when showing, and before the dialog becomes visible.
		if (status) PanelHolder.getToolbarOf(controller).refresh();
		super.setVisible(status);
	}

	@Override
	public Dimension getDefaultSize() {
		return PanelHolder.getDefaultSize();
	}

	@Override
	public void onShow() {
		super.onShow();
		PanelHolder.getSplitPaneOf(controller).windowShown();
		PanelHolder.getGenericPanelOf(controller).setShowing(true);
		Window2.register(this);
	}

	@Override
	public void onHide() {
		super.onHide();
		PanelHolder.getSplitPaneOf(controller).windowHidden();
	}

	public CellLocator getHotkeyCell(ConfigNode node) {
		return controller.findTreeComponent(node);
	}

	public trader.common.hotkey.HotkeyRegistry getHotkeyRegistry() {
		return PanelHolder.getSessionStatic().getMainWindow().getHotkeyRegistry();
	}

	/**
	 * Places the window, at the size it opens with, over the middle of its owner.
	 */
	public void positionWindow() {
		setSize(getDefaultSize());
		setLocationRelativeTo(getOwner());
	}

	/** The hotkeys of this window: they act in the window's session. Made on first use. */
	@Override
	public HotkeyHandler getHotkey() {
		if (hotkeys == null) {
			hotkeys = new HotkeyHandler(PanelHolder.getSessionStatic(), this);
		}
		return hotkeys;
	}

}
