/*
 * Menu bar holding one blank, disabled menu; the bar itself is disabled as well.
 */
package trader.tab;

import javax.swing.JMenu;
import javax.swing.JMenuBar;

class DisabledMenuBar extends JMenuBar {
    DisabledMenuBar() {
        JMenu menu = new JMenu(" ");
        menu.setEnabled(false);
        add(menu);
        setEnabled(false);
    }
}
