/*
 * Action listener that disposes the chart window it was built with whenever an action fires.
 */
package talrenex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DisposeListener
implements ActionListener {

    final ChartWindow2 window;


    DisposeListener(ChartWindow2 window) {
        this.window = window;
    }

    public void actionPerformed(ActionEvent e) {
        window.dispose();
    }
}
