package jconnection.service;

import obtator.jclient.login.LoginConfig;

import teltelio.AuthProvider;

/**
 * A ccp service's servers with the login it authenticates with and who answers its challenges.
 */
public class ServiceSettings extends ConnectionPolicy {
    private final LoginConfig loginConfig;
    private final AuthProvider authSettings;

    public ServiceSettings(ServiceQuery service, boolean preferCcp, LoginConfig loginConfig, AuthProvider authSettings) {
        super(service, preferCcp);
        this.loginConfig = loginConfig;
        this.authSettings = authSettings;
    }

    public LoginConfig getLoginConfig() {
        return loginConfig;
    }

    public AuthProvider getAuthSettings() {
        return authSettings;
    }
}
