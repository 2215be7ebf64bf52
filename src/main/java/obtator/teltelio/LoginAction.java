/*
 * Named action that submits the login panel through the same FilterTable.submitLogin call the
 * Enter-key listener uses.
 */
package obtator.teltelio;

import java.awt.event.ActionEvent;

import obtator.trader.action.BaseAction;

class LoginAction extends BaseAction {
    final FilterTable loginPanel;

    LoginAction(FilterTable loginPanel, String name) {
        super(name);
        this.loginPanel = loginPanel;
    }

    @Override
    public void onAction(ActionEvent e) {
        FilterTable.submitLogin(this.loginPanel);
    }
}
