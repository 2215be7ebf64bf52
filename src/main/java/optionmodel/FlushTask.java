/*
 * A TimerTask that, each time it runs, flushes the flusher held by the AppContext singleton.
 */
package optionmodel;

import java.util.TimerTask;

import jclient.AppContext;

class FlushTask extends TimerTask
{
    private FlushTask() {}

    public void run() { AppContext.getInstance().getFlusher().flush(); }

    FlushTask(TaskAccess access) { this(); }
}
