/*
 * Declares the handler a connection notifies with settings, FIX and text messages, each login
 * attempt, and readiness.
 */
package obtator.jconnection;

import java.util.Map;

import obtator.jclient.login.LoginRequest;
import obtator.jfix.FixMessage;

public interface ConnectionHandler {
   void onSettings(Map settings);

   void onFixMessage(FixMessage message);

   void onMessage(String message);

   boolean onLoginAttempt(Connection connection, LoginRequest request);

   void onReady();
}
