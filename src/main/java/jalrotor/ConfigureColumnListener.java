/*
 * Opens the configuration dialog, passing the configuration looked up by the menu's table name
 * together with its table layout.
 */
package jalrotor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ConfigureColumnListener implements ActionListener {
    final ColumnPopupMenu owner;

    ConfigureColumnListener(ColumnPopupMenu popup)
    {
        owner = popup;
    }

    public void actionPerformed(ActionEvent e)
    {
        ColumnPopupMenu.getConfigPanel(owner).showConfigureDialog(ColumnPopupMenu.getConfigPanel(owner).getConfiguration(ColumnPopupMenu.getTableName(owner)), ColumnPopupMenu.getLayout(owner));
    }
}
