package feature.mt;

import feature.mt.shared.ServerKey;

/**
 * Hands out the credentials the news service's links are made with (the url key and fingerprint
 * the login grants). The login of this build grants none, so the key is the empty one.
 */
public class KeyService {
    private final ServerKey key = ServerKey.DEFAULT;

    public void requestKey(KeyCallback callback) {
        callback.onKey(key);
    }
}
