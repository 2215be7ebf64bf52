package trader.action;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

import jclient.AppContext;

import trader.common.data.table.TableModel2;
import trader.common.tag.TagMenuItem;

/**
 * The customize-layout action of a table: its item in the table's header popup opens the
 * configuration window at the page of the table's layout.
 */
public class TableActions extends AccountSelector {

    public TableActions(final TableModel2 table) {
        super(new TagMenuItem("Customize_layout", true));
        getMenuItem().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                AppContext.getInstance().getConfigurationManager().openLayoutWindow(
                        SwingUtilities.getWindowAncestor(table.getComponent()), table.columnLayout(), null);
            }
        });
    }
}
