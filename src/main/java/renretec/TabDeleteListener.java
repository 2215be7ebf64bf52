/*
 * The Delete menu action: when it fires, it closes whichever tab is selected on the menu's panel
 * at that moment.
 */
package renretec;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TabDeleteListener implements ActionListener {
    final TabPopupMenu menu;

    TabDeleteListener(TabPopupMenu menu) {
        this.menu = menu;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        menu.panel.closeTab( menu.panel.getSelectedTitle() );
    }
}
