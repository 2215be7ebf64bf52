/*
 * Key listener that submits its DumpRequestDialog when the Enter key is released.
 */
package app.portfolio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyEnterListener extends KeyAdapter {
    final DumpRequestDialog dialog;

    KeyEnterListener(DumpRequestDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void keyReleased(KeyEvent e) {
        // The character '\n' has code 10, the same value as KeyEvent.VK_ENTER.
        if (e.getKeyCode() == '\n') {
            DumpRequestDialog.submit(this.dialog);
        }

    }
}
