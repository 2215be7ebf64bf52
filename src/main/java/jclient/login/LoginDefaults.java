package jclient.login;

import java.util.Properties;

import obtator.belvalio.JtsSettings;
import obtator.jclient.login.Credentials;
import obtator.jclient.login.LoginUtils;

/**
 * What a login window starts with: the login options of the command line and the Logon section
 * (the rule of LoginUtils.createLoginOptions), and the user name they give.
 */
public class LoginDefaults {
    private static final String USER_NAME_KEY = "username";

    private LoginDefaults() {
    }

    public static Properties loadOptions(JtsSettings iniFile, Properties params) {
        return LoginUtils.createLoginOptions(null, params != null ? params : new Properties(), iniFile);
    }

    /**
     * The stored user name; the password is never stored and starts empty.
     */
    public static Credentials loadCredentials(JtsSettings iniFile, Properties params) {
        return new Credentials(loadOptions(iniFile, params).getProperty(USER_NAME_KEY, ""), "");
    }
}
