/*
 * Receives step results from the message parser for one MdAuthHandler and sends each non-null
 * response back. Completion is reported only once the shared AuthState is secure or demo. Failure
 * callbacks pass straight to the handler's AuthClient.
 */
package teltelio;

import obtator.teltelio.AuthCallback;
import obtator.teltelio.AuthResponse;

class MdAuthListener implements AuthCallback {
    final MdAuthHandler handler;

    MdAuthListener(MdAuthHandler handler) {
        this.handler = handler;
    }

    public void onStep(AuthResponse response) {
        boolean alternate = AuthSession.mode != 0;
        if (response != null) {
            MdAuthHandler.forwardResponse(this.handler, response);
        }

        // In the non-zero mode, completion is reported after every step.
        if (!alternate) {
            if (!MdAuthHandler.getLoginSession(this.handler).isSecure()
                    && !MdAuthHandler.getLoginSession(this.handler).isDemo()) {
                return;
            }
        }

        MdAuthHandler.getAuthClient(this.handler).onAuthenticationCompleted();
    }

    public void onIncorrectPassword() {
        MdAuthHandler.getAuthClient(this.handler).onIncorrectPassword();
    }

    public void onAuthFailed(String errorMessage) {
        MdAuthHandler.getAuthClient(this.handler).onAuthFailed(errorMessage);
    }
}
