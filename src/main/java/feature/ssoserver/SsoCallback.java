package feature.ssoserver;

import java.util.Properties;

/**
 * Told the answer of a single sign-on request: the properties and gateway address it returned, or
 * the error.
 */
public interface SsoCallback {
    void onError(String error);

    void onSuccess(Properties props, String gwUrl);
}
