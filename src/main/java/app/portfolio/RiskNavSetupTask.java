package app.portfolio;

/** The risk navigator is set up: the analytics window's request shows the window. */
public class RiskNavSetupTask implements Runnable {
    final FrameRequest request;

    public RiskNavSetupTask(FrameRequest request) {
        this.request = request;
    }

    public void run() {
        FrameManager.setReady(request.manager, true);
    }
}
