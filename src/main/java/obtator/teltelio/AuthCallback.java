/*
 * Receives authentication outcomes: wrong password, failure text, or the next step.
 */
package obtator.teltelio;

public interface AuthCallback {
    void onIncorrectPassword();

    void onAuthFailed(String message);

    void onStep(AuthResponse step);
}
