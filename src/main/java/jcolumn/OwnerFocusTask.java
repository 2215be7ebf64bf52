/*
 * Runnable that, while the owner's numeric field has focus, finds the CustomTable containing it
 * and selects that table's page in the shared page list.
 */
package jcolumn;

import java.awt.Container;

import javax.swing.SwingUtilities;

import jclient.AccountInfo;
import jclient.CustomTable;

import trader.common.document.NumericTextField;

class OwnerFocusTask implements Runnable {
    final NumericFieldEditor owner;

    OwnerFocusTask(NumericFieldEditor owner) {
        this.owner = owner;
    }

    public void run() {
        int flowFlag = Column.flowFlag;
        Container component = this.owner.field;
        // With Column.flowFlag at 0, the task stops if the field has lost focus or sits inside no
        // CustomTable.
        if(flowFlag == 0) {
            if(!((NumericTextField)component).hasFocus()) {
                return;
            }

            component = SwingUtilities.getAncestorOfClass(CustomTable.class, this.owner.field);
        }

        CustomTable table = (CustomTable)component;
        CustomTable current = table;
        if(flowFlag == 0) {
            if(current == null) {
                return;
            }

            current = table;
        }

        AccountInfo page = current.page();
        if(page != null) {
            int index = Column.services().getPageList().indexOf(page);
            // A page missing from the page list (index -1) is not selected.
            if(index != -1) {
                Column.services().getPageList().select(page);
            }
        }
    }
}
