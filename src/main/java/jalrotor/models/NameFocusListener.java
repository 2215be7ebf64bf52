/*
 * Ignores focus gained, and on focus lost lets the owning CreateModelDialog fill a blank
 * description from the name.
 */
package jalrotor.models;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class NameFocusListener implements FocusListener {
    final CreateModelDialog owner;

    NameFocusListener(CreateModelDialog owner) {
        this.owner = owner;
    }

    public void focusGained(FocusEvent evt) {
    }

    public void focusLost(FocusEvent evt) {
        CreateModelDialog.onNameFocusLost(owner);
    }
}
