/*
 * Walks the main frame's menu bar depth first and logs each item's text, plus its component name
 * when one is set. Each submenu level adds two spaces of indent, and a closing message says the
 * listing is done.
 */
package pelbetec.privatehk;

import java.awt.Component;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import jclient.AppContext;

/**
 * Writes the main window's menus, and the names of their items, to the output.
 */
class SimulationMgr$77 extends PrivateHotkeyAction
{
    final SimulationMgr mgr;

    SimulationMgr$77( SimulationMgr mgr, String name )
    {
        super( name );
        this.mgr = mgr;
    }

    @Override
    public void perform(AppContext ac, Component invoker)
    {
        JMenuBar bar = ac.getMainFrame().getJMenuBar();
        // A frame without a menu bar logs nothing but still shows the closing message.
        for (int i = 0; bar != null && i < bar.getMenuCount(); i++)
            print( bar.getMenu( i), "");
        getSupport().showMessage( "menu names printed");
    }

    private void print( JMenuItem item, String indent)
    {
        // JMenu.getItem returns null for separators, and those entries are skipped here.
        if (item == null)
            return;
        getSupport().log( indent + item.getText() + (item.getName() != null ? " = " + item.getName() : ""));
        if (item instanceof JMenu) {
            JMenu menu = (JMenu) item;
            for (int i = 0; i < menu.getItemCount(); i++)
                print( menu.getItem( i), indent + "  ");
        }
    }
}
