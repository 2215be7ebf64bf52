/*
 * Submits the login panel through FilterTable.submitLogin when Enter is released; every other key
 * is ignored.
 */
package obtator.teltelio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EnterKeyListener extends KeyAdapter {
    final FilterTable loginPanel;

    EnterKeyListener(FilterTable loginPanel) {
        this.loginPanel = loginPanel;
    }

    @Override
    public void keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            FilterTable.submitLogin(this.loginPanel);
        }
    }
}
