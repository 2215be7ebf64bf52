/*
 * Action listener that, on any action, passes ShortableColumn's launch target to Launcher.launch.
 */
package jcolumn;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import obtator.trader.common.Launcher;

class ShortableActionListener implements ActionListener {

    public void actionPerformed(ActionEvent actionevent) {
        Launcher.launch(ShortableColumn.getLaunchTarget());
    }


}
