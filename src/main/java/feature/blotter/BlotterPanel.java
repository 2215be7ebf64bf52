package feature.blotter;

import pelbetec.HotkeyMgr;

import trader.tab.TraderFrame;

/**
 * A panel of the blotter; its buttons run panel commands through OwnerActionListener, and its
 * hotkeys act on its frame and content (OrdersBlotterHotkeys).
 */
public abstract class BlotterPanel {

	protected abstract void runCommand(PanelCommand command);

	public abstract TraderFrame getFrame();

	public abstract BlotterContent getContent();

	public abstract HotkeyMgr getHotkeyMgr();

	static void runCommand(BlotterPanel panel, PanelCommand command) {
		panel.runCommand(command);
	}
}
