package feature.mt;

import feature.mt.shared.ServerKey;

/** Receives a fresh key for the news server. */
public interface KeyCallback {
    void onKey(ServerKey key);
}
