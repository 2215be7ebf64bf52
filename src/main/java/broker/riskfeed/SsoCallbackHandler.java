/*
 * Delivers an SSO outcome to a thread that is waiting for it. The result Properties receive either
 * an ERROR entry or the returned properties plus a URL entry; then the waiting flag is cleared and
 * the thread is unparked.
 */
package broker.riskfeed;

import java.util.Properties;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

import feature.ssoserver.SsoCallback;

class SsoCallbackHandler implements SsoCallback {

    final Properties result;
    final AtomicBoolean waiting;
    final Thread waitingThread;

    SsoCallbackHandler(Properties result, AtomicBoolean waiting, Thread waitingThread) {
        this.result = result;
        this.waiting = waiting;
        this.waitingThread = waitingThread;
    }

    @Override
    public void onError(String error) {
        result.setProperty("ERROR", error);
        // The flag is cleared before unpark so the woken thread sees waiting as false; unpark also
        // leaves a permit if the thread has not parked yet.
        waiting.set(false);
        LockSupport.unpark(waitingThread);
    }

    @Override
    public void onSuccess(Properties props, String gwUrl) {
        result.putAll(props);
        result.setProperty("URL", gwUrl);
        // The same ordering as in onError: the result is filled and the flag cleared before the
        // waiting thread is released.
        waiting.set(false);
        LockSupport.unpark(waitingThread);
    }

}
