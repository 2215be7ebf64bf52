package obtator.teltelio;

/**
 * onStep may receive null, as AuthState.processStep shows.
 */
public interface AuthCallback {
    void onComplete();

    void onMessage(String message);

    void onStep(AuthStep step);
}
