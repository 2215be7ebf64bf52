/*
 * Holds one login attempt's authentication data: key, nonce, challenge and response values set by
 * other code, plus error, retry, step, secure and demo values. The user name and password are read
 * from the LoginParams. process chooses the next AuthResponse and hands it to the callback: a
 * non-zero error code takes precedence, then a non-zero retry count, and otherwise processStep
 * picks a step type from maxRetries.
 */
package obtator.teltelio;

import java.math.BigInteger;

import javax.swing.SwingUtilities;

import obtator.jclient.login.LoginParams;
import obtator.jutils.AppLog;

public class AuthState {
    private BigInteger serverKey;
    private BigInteger clientNonce;
    private BigInteger clientKey;
    private BigInteger sessionKey;
    private BigInteger challenge;
    private BigInteger response;
    private BigInteger serverNonce;
    private final LoginParams loginParams;
    private int errorCode;
    private int maxRetries;
    private int retryCount;
    private boolean secure;
    /**
     * step is only stored and returned here; process never reads it.
     */
    private int step;
    private boolean demo;

    public BigInteger getServerKey() {
        return this.serverKey;
    }

    public BigInteger getClientNonce() {
        return this.clientNonce;
    }

    public BigInteger getClientKey() {
        return this.clientKey;
    }

    public BigInteger getSessionKey() {
        return this.sessionKey;
    }

    public BigInteger getChallenge() {
        return this.challenge;
    }

    public BigInteger getResponse() {
        return this.response;
    }

    public BigInteger getServerNonce() {
        return this.serverNonce;
    }

    /**
     * Read through loginParams on every call, so later changes to those parameters show up here.
     */
    public String getUserName() {
        return this.loginParams.getUserName();
    }

    public String getPassword() {
        return this.loginParams.getPassword();
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getStep() {
        return this.step;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public int getMaxRetries() {
        return this.maxRetries;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public boolean isSecure() {
        return this.secure;
    }

    public boolean isDemo() {
        return this.demo;
    }

    public void setServerKey(BigInteger key) {
        this.serverKey = key;
    }

    public void setClientNonce(BigInteger nonce) {
        this.clientNonce = nonce;
    }

    public void setClientKey(BigInteger key) {
        this.clientKey = key;
    }

    public void setSessionKey(BigInteger key) {
        this.sessionKey = key;
    }

    public void setChallenge(BigInteger challenge) {
        this.challenge = challenge;
    }

    public void setResponse(BigInteger response) {
        this.response = response;
    }

    public void setServerNonce(BigInteger nonce) {
        this.serverNonce = nonce;
    }

    public void setMaxRetries(int retries) {
        this.maxRetries = retries;
    }

    public void setErrorCode(int code) {
        this.errorCode = code;
    }

    public void setRetryCount(int count) {
        this.retryCount = count;
    }

    public void setSecure(boolean secure) {
        this.secure = secure;
    }

    public void setDemo(boolean demo) {
        this.demo = demo;
    }

    /**
     * A new state starts with every number at zero, every flag false and every big integer null,
     * so process goes straight to processStep.
     */
    public AuthState(LoginParams loginParams) {
        this.step = 0;
        this.secure = false;
        this.demo = false;
        this.retryCount = 0;
        this.maxRetries = 0;
        this.errorCode = 0;
        this.serverKey = null;
        this.clientNonce = null;
        this.clientKey = null;
        this.sessionKey = null;
        this.challenge = null;
        this.response = null;
        this.serverNonce = null;
        this.loginParams = loginParams;
    }

    /**
     * Example: errorCode 2 with retryCount 1 yields an ErrorStep, because the error check comes
     * first.
     */
    public void process(AuthCallback callback) throws Exception {
        AuthResponse nextState;
        if (this.errorCode != 0) {
            nextState = new ErrorStep(1, getUserName());
            callback.onStep(nextState);
            return;
        }
        if (this.retryCount != 0) {
            nextState = new RetryStep(1, getUserName());
            callback.onStep(nextState);
            return;
        }
        processStep(callback);
    }

    public void processStep(AuthCallback callback) throws Exception {
        // maxRetries values 3, 5 and 6 each map to one step type; any other value, including the
        // default 0, reaches the callback as null.
        AuthResponse nextState = null;
        if (this.maxRetries == 3) {
            nextState = new Easing(1, getUserName());
            callback.onStep(nextState);
            return;
        }
        if (this.maxRetries == 4) {
            // For 4, a DeferredStepTask is queued on the Swing event thread, and the callback is
            // meanwhile called with null.
            SwingUtilities.invokeLater(new DeferredStepTask(this, callback));
            callback.onStep(nextState);
            return;
        }
        if (this.maxRetries == 5) {
            nextState = new AlternateStep(1, getUserName());
            callback.onStep(nextState);
            return;
        }
        if (this.maxRetries == 6) {
            AppLog.info("Starting IBTK.");
            nextState = new IbtkStep(1, getUserName());
        }
        callback.onStep(nextState);
    }
}
