package obtator.teltelio;

/**
 * Answers the challenge of method 4 on the event dispatch thread.
 */
class DeferredStepTask implements Runnable {
    final AuthState state;
    final AuthCallback callback;

    DeferredStepTask(AuthState state, AuthCallback callback) {
        this.state = state;
        this.callback = callback;
    }

    public void run() {
        this.callback.onStep(new Easing(1, this.state.getUserName()));
    }
}
