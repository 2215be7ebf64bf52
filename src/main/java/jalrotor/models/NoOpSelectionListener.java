/*
 * Selection listener that ignores every event; ModelLoader shares one as NO_OP_LISTENER.
 */
package jalrotor.models;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class NoOpSelectionListener implements ListSelectionListener {
    public void valueChanged(ListSelectionEvent e) {
    }
}
