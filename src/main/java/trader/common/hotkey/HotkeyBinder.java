package trader.common.hotkey;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTable;

import obtator.trader.common.ClosablePanel;

import pelbetec.HotkeyEvent;
import pelbetec.HotkeyMgr;

/** Runs the hotkey manager's hotkeys on the keys pressed in a table, until it is closed. */
public class HotkeyBinder extends KeyAdapter implements ClosablePanel {
    private final HotkeyMgr manager;
    private final JTable table;

    public HotkeyBinder(HotkeyMgr manager, JTable table) {
        this.manager = manager;
        this.table = table;
        table.addKeyListener(this);
    }

    public void keyPressed(KeyEvent e) {
        if (manager != null && manager.dispatch(e) && manager.handlePress(new HotkeyEvent(e))) {
            e.consume();
        }
    }

    public void detach() {
        table.removeKeyListener(this);
    }
}
