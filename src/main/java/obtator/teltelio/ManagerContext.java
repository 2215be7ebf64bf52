package obtator.teltelio;

import obtator.jclient.login.LoginParams;

/**
 * What the handshake needs of the dispatcher that runs it: the owner to report to, the user's
 * login values, and the steps that end the handshake.
 */
public interface ManagerContext {
    OptionChainPanel getLoginManager();

    LoginParams getLoginParams();

    void onAuthenticationCompleted();

    void sendLoginRequest();
}
