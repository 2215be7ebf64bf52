/*
 * Connects a service through an AuthSession that is built for each client connection, and reports
 * readiness from the shared AppContext state. createDispatcher must run before forwardSimpleAuth
 * can reach the AuthSession, because it is the call that stores it in authManager. Until then
 * forwardSimpleAuth, which is synchronized, logs and drops the result when DataMode.mode is 0.
 * Connection failures go to the base class first, and the attempt count it keeps is then checked
 * against a limit of two for logging.
 */
package jconnection.service;

import teltelio.AuthSession;

import teltelio.AuthenticationResult;

import jclient.AppContext;

import rallero.ClientConnection;

import jutils.StringUtils;

import obtator.jconnection.Dispatcher;

/** Concrete {@link ServiceConnection} that authenticates through an
 *  {@link AuthSession} and is ready once the client's
 *  {@link jconnection.SessionToken} is valid. */
public class CcpServiceConnection extends ServiceConnection {
    /**
     * Attempt count at which onCcpError logs that connecting failed; here it only triggers a log
     * line.
     */
    private static final int MAX_CONNECT_ATTEMPTS = 2;
    private final ServiceOptions serviceOptions;
    /**
     * Replaced by createDispatcher each time a dispatcher is made, so it holds the session of the
     * latest connection; it is null before the first call.
     */
    private AuthSession authManager;

    public ServiceOptions getServiceOptions() {
        return serviceOptions;
    }

    protected ServiceSettings getSettings() {
        // Casts getPolicy() to ServiceSettings, which throws ClassCastException if the policy is
        // of another type.
        return (ServiceSettings) getPolicy();
    }

    public CcpServiceConnection( ServiceType type, String serviceName, ServiceSettings settings, ServiceOptions serviceOptions) {
        super(type, new SessionName(serviceName), settings);
        this.serviceOptions = serviceOptions;
    }

    @Override
    protected boolean isReady() {
        // With DataMode.mode 0, ready needs a connected client, a logged-in AppContext and a
        // non-null, valid session token, checked in that order so the token is never dereferenced
        // when absent. In any other mode the result is the token's validity alone.
        final boolean b;
        if (DataMode.mode == 0) {
            final boolean isClientConnected = isClientConnected();
            if (!isClientConnected) return false;

            b = getAppContext().isLoggedIn();
        } else {
            b = isClientConnected();
        }
        if (DataMode.mode == 0) {
            if (!b) return false;

            if (getAppContext().getSessionToken() == null) {
                return false;
            }
        }
        final boolean valid = getAppContext().getSessionToken().isValid();
        return DataMode.mode == 0 ? (valid != false) : valid;
    }

    protected boolean isClientConnected() {
        return AppContext.getInstance().isConnected();
    }

    @Override
    public Dispatcher createDispatcher( ClientConnection connection) {
        obtator.jclient.login.LoginConfig config = getSettings().getLoginConfig();
        authManager = new AuthSession(config, getGroup(), getServiceType(), connection.getTransport(),
                                                  getSettings().getAuthSettings());
        // The dispatcher is named after the group, so a group named "quotes" gives
        // "quotesDispatcher".
        return new ServiceDispatcher(getGroup().getName() + "Dispatcher", authManager, connection);
    }

    @Override
    public synchronized void forwardSimpleAuth( AuthenticationResult result) {
        if (DataMode.mode == 0) {
            if (authManager == null) {
                StringUtils.logDetail("Cannot forward compatible simple auth, auth mgr is null");
                return;
            }
        }
        authManager.handleAuthAnswer(result);
    }

    @Override
    protected void onCcpError( Exception e) {
        super.onCcpError(e);
        // The count comes from the base class, after super.onCcpError has handled the
        // failure.
        boolean r = getAttemptCount() >= MAX_CONNECT_ATTEMPTS;
        if (r) {
            StringUtils.log("Unable to connect to farm or ccp after " + getAttemptCount() + " attempts");
        }
    }
}
