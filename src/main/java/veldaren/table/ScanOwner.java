package veldaren.table;

import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.plaf.basic.BasicTableUI;

import jclient.ClientApp;

import jtable.row.RowTable;

import pelbetec.HotkeyMgr;
import pelbetec.HotkeyMouseEvent;

/**
 * HotkeyTableUI's mouse listener: a press on a cell of a row table is offered to the main window's
 * hotkey manager as a mouse hotkey (column and row kind) while the UI's hotkeys are enabled; one it
 * runs is consumed, any other press gets the table's usual handling.
 */
public class ScanOwner extends BasicTableUI.MouseInputHandler {
	private final HotkeyTableUI ui;

	public ScanOwner(HotkeyTableUI ui) {
		ui.super();
		this.ui = ui;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		JTable table = HotkeyTableUI.getTable(ui);
		HotkeyMgr mgr = ClientApp.getInstance() != null ? ClientApp.getInstance().getHotkeyMgr() : null;
		if (mgr != null && ui.isHotkeysEnabled() && table instanceof RowTable) {
			HotkeyMouseEvent event = HotkeyTableUI.createHotkeyEventFor(ui, e, (RowTable) table);
			if (event != null && mgr.handlePress(event)) {
				e.consume();
				return;
			}
		}
		super.mousePressed(e);
	}
}
