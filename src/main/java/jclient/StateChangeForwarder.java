/*
 * Change listener that defers each change event through StringUtils.runLater, wrapping it with
 * this listener in a StateChangeTask.
 */
package jclient;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jutils.StringUtils;

class StateChangeForwarder implements ChangeListener {

    final StatePanel owner;

    StateChangeForwarder(StatePanel owner) {
        this.owner = owner;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        StringUtils.runLater(new StateChangeTask(this, e));
    }
}
