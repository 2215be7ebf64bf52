/*
 * Runnable that shuts down the app-services session and, if asked, the NIA service too. It then
 * clears the session's IA-running flag and marks itself finished. If NIA was not stopped and IA
 * was running, it restarts IA. Other classes poll completion through the static isFinished.
 */
package jclient;

import com.ib.nia.service.NiaService;

import app.portfolio.AppServices;

import jutils.StringUtils;

class ShutdownTask implements Runnable {
    private static final String THREAD_NAME = "IA Stopper";
    private final boolean stopNia;
    private boolean finished = false;

    private boolean isFinished() {
        return finished;
    }

    ClientApp session() {
        return ClientApp.getInstance();
    }

    public ShutdownTask(final boolean stopNia) {
        this.stopNia = stopNia;
    }

    public void run() {
        final int i = ClientApp.controlFlag;
        try {
            StringUtils.info("Started shutdown IA session");
            AppServices.getInstance().shutdown();
            StringUtils.info("Finished shutdown IA session");
            // NIA is stopped only when the constructor was given true and controlFlag is zero.
            if ((i == 0) && this.stopNia) {
                StringUtils.info("Started shutdown NIA service");
                NiaService.getInstance().shutdown();
                StringUtils.info("Finished shutdown NIA service");
            }
        } catch (Exception e) {

            StringUtils.error("Error shutting down IA", e);

        } finally {
            // Runs even when shutdown threw. The flag is read before it is cleared, so the restart
            // decision uses the state IA was in just before this step.
            final boolean pc = session().isIaRunning();

            ClientApp.setIaRunning(session(), false);
            if ((i == 0) && (!this.stopNia && pc)) {
                session().restartIa();
            }
            this.finished = true;
        }
    }

    static boolean isFinished(final ShutdownTask shutdownTask) {
        return shutdownTask.isFinished();
    }
}
