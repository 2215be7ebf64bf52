/*
 * Holds start-up login settings as plain mutable state, with no checks or derived values. A
 * directory string, set by setValue, is the base against which getValue resolves file names. A
 * connection peer is created once and handed out by reference, and named parameters go into a map.
 * Login options are kept as a Properties object, with a step count beside them. Each boolean flag
 * stays false until its own setter runs, and the setters do not depend on one another, so callers
 * may fill the object in any order.
 */
package obtator.jclient.login;

import java.io.File;
import java.util.HashMap;
import java.util.Properties;

import obtator.jconnection.ConnectionPeer;

/**
 * Login settings gathered at start: the jts directory, the server, the login options and the
 * debug flags read from the settings file and the command line.
 */
public class DefaultLoginSettings implements LoginSettings {
    /**
     * Relative default: with ".", getValue("jts.ini") gives "./jts.ini" where the path separator
     * is "/".
     */
    private String jtsDir = ".";
    /**
     * Final and made with the object, so getConnectionSettings returns this same instance each
     * time and callers configure it in place.
     */
    private final ConnectionPeer connectionSettings = new ConnectionPeer();
    /**
     * setParam puts with replacement, so a name given twice keeps only its last value.
     */
    private final HashMap params = new HashMap();
    private Properties loginOptions = new Properties();
    private int steps;
    private boolean debug;
    private boolean internal;
    private boolean admode;
    private boolean beta;
    private boolean qa;
    private boolean serviceDebug;
    private boolean deepDataDebug;
    private boolean histogramDebug;
    private boolean hmdsDebug;
    private boolean outOfBandDebug;
    private boolean useAnotherEncryption;
    private boolean delayedDirectRoute;
    private boolean useRemoteSettings;
    private boolean newUser;

    /**
     * Only builds a path with java.io.File and does not look at the disk; the file need not exist.
     */
    public String getValue(String fileName) {
        return new File(jtsDir, fileName).getPath();
    }

    /**
     * Stored as given; with null, getValue's File(null, name) treats the name alone as the path.
     */
    public void setValue(String jtsDir) {
        this.jtsDir = jtsDir;
    }

    public String getCurrentValue() {
        return jtsDir;
    }

    public ConnectionPeer getConnectionSettings() {
        return connectionSettings;
    }

    public Properties getLoginOptions() {
        return loginOptions;
    }

    /**
     * Keeps the given object itself rather than a copy, and stores null too, unlike the empty
     * default.
     */
    public void setLoginOptions(Properties loginOptions) {
        this.loginOptions = loginOptions;
    }

    public void setParam(String name, String value) {
        params.put(name, value);
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setInternal(boolean internal) {
        this.internal = internal;
    }

    public void setAdmode(boolean admode) {
        this.admode = admode;
    }

    public void setBeta(boolean beta) {
        this.beta = beta;
    }

    public void setQa(boolean qa) {
        this.qa = qa;
    }

    public void setServiceDebug(boolean serviceDebug) {
        this.serviceDebug = serviceDebug;
    }

    public void setDeepDataDebug(boolean deepDataDebug) {
        this.deepDataDebug = deepDataDebug;
    }

    public void setHistogramDebug(boolean histogramDebug) {
        this.histogramDebug = histogramDebug;
    }

    public void setHmdsDebug(boolean hmdsDebug) {
        this.hmdsDebug = hmdsDebug;
    }

    public void setOutOfBandDebug(boolean outOfBandDebug) {
        this.outOfBandDebug = outOfBandDebug;
    }

    public void setUseAnotherEncryption(boolean useAnotherEncryption) {
        this.useAnotherEncryption = useAnotherEncryption;
    }

    public void setDelayedDirectRoute(boolean delayedDirectRoute) {
        this.delayedDirectRoute = delayedDirectRoute;
    }

    public void setUseRemoteSettings(boolean useRemoteSettings) {
        this.useRemoteSettings = useRemoteSettings;
    }

    /**
     * True when this start created the settings file.
     */
    public boolean isNewUser() {
        return newUser;
    }

    /**
     * Only this setter changes the flag, which starts false.
     */
    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }
}
