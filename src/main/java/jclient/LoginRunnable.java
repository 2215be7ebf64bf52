/*
 * Task that shows the session status message, then turns on auto-login in the login settings of
 * the handler's application.
 */
package jclient;

import feature.messages.Messages;

import trader.common.tag.TagConstants;

class LoginRunnable implements Runnable {
    final LoginHandler owner;

    LoginRunnable(LoginHandler handler) {
        owner = handler;
    }

    public void run() {
        Messages.STATUS.show(new String[] {
                TagConstants.SESSION.getText()
        });
        LoginHandler.appOf(owner).getSettings().getLoginSettings().setAutoLogin(true);
    }
}
