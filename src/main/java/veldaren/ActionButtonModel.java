/*
 * Button model that reads its pressed state from the owning ActionButton instead of its own flag.
 * It fires an extra action on release only when the parent reported pressed both when the press
 * began and after the release was applied.
 */
package veldaren;

import java.awt.AWTEvent;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;

import javax.swing.DefaultButtonModel;

class ActionButtonModel extends DefaultButtonModel  {
    private ActionButtonModel(ActionButton parent) {
        super(  );
        this.parent = parent;
        fireOwnedState = ActionButton.isPressedState(this.parent);
    }
    @Override
    public boolean isPressed() {
        return ActionButton.isPressedState(parent);
    }
    @Override
    public void setPressed(boolean pressed) {
        if (pressed) {
            // Captured only when a press starts, so the release step can tell whether the parent
            // was already pressed at that moment.
            fireOwnedState = ActionButton.isPressedState(parent);
        }
        super.setPressed(pressed);
        // Because isPressed is overridden, the superclass's own checks inside setPressed also read
        // the parent's state. The extra action fires only on an armed release while the parent
        // still reports pressed.
        if (!ActionButton.isPressedState(parent)) return;

        if (!isArmed()) return;
        if (pressed) {
            return;
        }
        if (!fireOwnedState) {
            return;
        }
        fireActionPerformed(new ActionEvent(parent,
                                            ActionEvent.ACTION_PERFORMED,
                                            getActionCommand(),
                                            EventQueue.getMostRecentEventTime(),
                                            currentModifiers()));
    }
    /**
     * Copies the modifier keys from the event now being dispatched, or returns 0 when it is
     * neither an input event nor an action event.
     */
    private int currentModifiers() {
        int modifiers = 0;
        AWTEvent currentEvent = EventQueue.getCurrentEvent();
        if (currentEvent instanceof InputEvent) {
            modifiers = ((InputEvent)currentEvent).getModifiers();
        }
        else if (currentEvent instanceof ActionEvent) {
            modifiers = ((ActionEvent)currentEvent).getModifiers();
        }
        return modifiers;
    }
    final ActionButton parent;
    private boolean fireOwnedState;

    ActionButtonModel(final ActionButton  parent,
                      AccessMarker        marker) {
        this(parent);
    }
}
