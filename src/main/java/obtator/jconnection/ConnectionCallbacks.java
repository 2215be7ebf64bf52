/*
 * Declares the callbacks a connection uses to drive the login UI, decide on retry or cancel, and
 * report connect starts and disconnects.
 */
package obtator.jconnection;

import java.awt.Window;

import obtator.jclient.login.LoginStatus;

public interface ConnectionCallbacks {
   void setLoginEnabled(boolean enabled);

   void setLoginMessage(String message);

   boolean isLoginCancelled();

   LoginStatus getLoginStatus();

   boolean canRetry(int attempt);

   Window getParentWindow();

   String getLoginMessage();

   void onDisconnect(DisconnectDetails details);

   void onConnectStarted();
}
