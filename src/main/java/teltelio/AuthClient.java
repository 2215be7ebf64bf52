/*
 * Callbacks through which auth handling reaches its session: credentials, two outgoing send
 * formats, and outcome notifications.
 */
package teltelio;

import java.io.IOException;

import obtator.jclient.login.LoginClient;

public interface AuthClient {

    LoginClient getLoginClient();

    void sendFixMessage(byte[] message) throws IOException;

    void sendEncodedMessage(byte[] message) throws IOException;

    void onAuthenticationCompleted();

    void onIncorrectPassword();

    void onAuthFailed(String message);
}
