/*
 * Counts down to the configured daily log-off time on a background thread and logs the client off
 * when it is reached. Until five minutes remain, it sleeps in one step and reports the time of
 * day. After that it wakes every 30 seconds, subtracts the elapsed time and sends a
 * minutes-and-seconds message to each registered SessionListener, creating a SessionWarningFrame
 * at the first warning. The remaining time is shared with other threads through synchronized
 * accessors. Setting it from another thread restarts the worker, so the new value takes effect at
 * once.
 */
package feature.configure.data_holders;

import java.awt.Dimension;
import java.util.Calendar;
import java.util.GregorianCalendar;

import jclient.AppContext;

import ji18n.Language;

import jutils.BackgroundThread;
import jutils.ListenerList;
import jutils.StringUtils;

/**
 * Class that starts session close sequence for a client.
 */
public class SessionLogOffTimer implements Runnable {
    /**
     * Also the starting delayMs. Because updateRemainingMs restarts the worker only when the delay
     * is above this, it does nothing until run has begun one of its sleeps.
     */
    private static final int MIN_SLEEP_MS = 5 * 1000;
    private static final String THREAD_NAME = "EndSession";
    private static final int FIVE_MINUTES_MS = 5 * 60 * 1000;
    private static final int ONE_MINUTE_MS = 60 * 1000;
    private static final Dimension WINDOW_SIZE = new Dimension (350, 211);

    private static AppContext getClientInstance () {
        return AppContext.getInstance ();
    }

    private static String getLogoffTimeText () {
        return getClientInstance ().getSettings ().getSessionSettings ().getLogoffTime ();
    }

    private final ListenerList listeners = new ListenerList ();
    private SessionWarningFrame frame;
    private String lastMessage = "";
    private long delayMs = MIN_SLEEP_MS;
    /**
     * Must be initialized before remainingMs, whose initializer reads it through
     * computeMsUntilLogoff.
     */
    private LogoffClock logoffTime = LogoffClock.parse (getLogoffTimeText ());
    private long remainingMs = computeMsUntilLogoff ();
    /**
     * Started by the constructor, so the countdown begins as soon as the object is built.
     */
    private Thread worker = new BackgroundThread (this, THREAD_NAME);

    public SessionLogOffTimer () {
        worker.start ();
    }

    public void refreshLogoffTime () {
        // Only the parsed time and the listeners are refreshed; remainingMs keeps its current
        // value.
        logoffTime = LogoffClock.parse (getLogoffTimeText ());
        for (final SessionListener listener : (Iterable<SessionListener>) listeners) {
            // Each listener is called in its own try, so a failing listener is logged and the rest
            // still run.
            try {
                listener.refresh ();
            } catch (final Exception ex) {
                StringUtils.logError (ex);
            }
        }
    }

    private synchronized void updateRemainingMs (final long newRemainingMs) {
        this.remainingMs = newRemainingMs;
        // A sleeping worker would not see the new value until it woke, so it is interrupted and
        // replaced. When the worker itself is the caller, it is left running, because run updates
        // its own counter this way.
        if ((this.delayMs > MIN_SLEEP_MS) && (Thread.currentThread () != worker)) {
            worker.interrupt ();
            worker = new BackgroundThread (this, THREAD_NAME);
            worker.start ();
        }
    }

    private synchronized long getRemainingMs () {
        return remainingMs;
    }

    private void notifyMessage (final String message) {
        lastMessage = message;
        for (final SessionListener listener : (Iterable<SessionListener>) listeners) {
            try {
                listener.setMessage (message);
            } catch (final Exception ex) {
                StringUtils.logError (ex);
            }
        }
    }

    private void showWarning () {
        // Created lazily; its constructor adds it as a listener, so it already receives the
        // showFrame call in the loop below.
        if (frame == null) {
            frame = new SessionWarningFrame (this);
        }
        for (final SessionListener listener : (Iterable<SessionListener>) listeners) {
            try {
                listener.showFrame ();
            } catch (final Exception ex) {
                StringUtils.logError (ex);
            }
        }
    }

    private void hideWarning () {
        for (final SessionListener listener : (Iterable<SessionListener>) listeners) {
            try {
                listener.bringToFront ();
            } catch (final Exception ex) {
                StringUtils.logError (ex);
            }
        }
    }

    public synchronized void addListener (final SessionListener listener) {
        listeners.add (listener);
    }

    public synchronized void removeListener (final SessionListener listener) {
        listeners.remove (listener);
    }

    public void run () {
        try {
            // Thread.interrupted clears the flag, so an interrupted worker leaves the loop and the
            // log-off check below sees no interrupt pending.
            while ((!Thread.interrupted ()) && (getRemainingMs () > 0)) {
                if (getRemainingMs () > FIVE_MINUTES_MS) {
                    final String at = Language.getText ("at");
                    final String timeOfDay = " " + logoffTime.getTimeText ()
                            + (logoffTime.isAm () ? " AM" : " PM");
                    notifyMessage (at + timeOfDay);
                    // Example: with 20 minutes left it sleeps 15 minutes, then sets the remaining
                    // time to exactly five minutes.
                    delayMs = getRemainingMs () - FIVE_MINUTES_MS;
                    Thread.sleep (delayMs);
                    updateRemainingMs (FIVE_MINUTES_MS);
                    continue;
                }
                // From here on the countdown moves in thirty-second steps.
                delayMs = ONE_MINUTE_MS / 2;
                Thread.sleep (delayMs);
                updateRemainingMs (getRemainingMs () - delayMs);

                // Example: 300000 ms left becomes 270000 after one step, which gives 4 minutes and
                // 30 seconds and the message "in 4 minutes 30 seconds". The last step reaches 0
                // and leaves only "in ".
                final long remainingMinutes = remainingMs / ONE_MINUTE_MS;
                final long remainingSeconds = (remainingMs - (remainingMinutes * ONE_MINUTE_MS)) / 1000;
                String timeLeft = "in ";
                if (remainingMinutes > 0) {
                    timeLeft += remainingMinutes + " " + Language.getText ("minutes") + " ";
                }
                if (remainingSeconds > 0) {
                    timeLeft += remainingSeconds + " " + Language.getText ("seconds");
                }
                showWarning ();
                notifyMessage (timeLeft);
                hideWarning ();
            }
            // Logs off only when the countdown ran out, not when the loop ended because of an
            // interrupt.
            if ((!Thread.interrupted ()) && (getRemainingMs () <= 0)) {
                StringUtils.logInfo ("Started auto log off");
                getClientInstance ().logOff ();
            }
        } catch (final InterruptedException interrupted) {}
    }

    /**
     * Evaluates time in milliseconds before exit can happen.
     */
    private long computeMsUntilLogoff () {
        // Expects the text as two-digit hours, one separator character and two-digit minutes, on a
        // 12-hour clock with the AM/PM flag.
        final String currentStringTime = logoffTime.getTimeText ();
        final int hours = Integer.parseInt (currentStringTime.substring (0, 2));
        final int minutes = Integer.parseInt (currentStringTime.substring (3, 5));
        int finalHours;
        // 12 AM maps to hour 0 and 12 PM to hour 12; other PM hours add 12.
        if (hours == 12)
            finalHours = logoffTime.isAm () ? 0 : 12;
        else
            finalHours = logoffTime.isAm () ? hours : hours + 12;
        final GregorianCalendar currentTime = new GregorianCalendar ();
        final long hrAllowance = (finalHours - currentTime.get (Calendar.HOUR_OF_DAY)) * 3600000;
        final long minAllowance = (minutes - currentTime.get (Calendar.MINUTE)) * 60000;
        final long secAllowance = currentTime.get (Calendar.SECOND) * 1000;
        // Example: 05:30 PM gives 17:30; at 14:10:20 this is 3 h + 20 min − 20 s = 11,980,000 ms.
        // A time already passed today gives a non-positive value, which rolls to the same time
        // tomorrow by adding 24 hours.
        final long timeAllowed = (hrAllowance + minAllowance) - secAllowance;
        return timeAllowed > 0 ? timeAllowed : timeAllowed + (24 * 3600 * 1000);
    }

    public StatusPanel createStatusPanel (final boolean showLogoffTime) {
        return new StatusPanel (this, showLogoffTime, null);
    }

    public void onSessionExit () {
        // Nothing to close if no warning has been shown yet.
        if (frame == null)
            return;
        frame.onSessionExit ();
    }

    /**
     * Static accessors for the companion classes in this package.
     */
    static String getLastMessage (final SessionLogOffTimer timer) {
        return timer.lastMessage;
    }

    static long getMsUntilLogoff (final SessionLogOffTimer timer) {
        return timer.computeMsUntilLogoff ();
    }

    static void setRemainingMs (final SessionLogOffTimer timer, final long newRemainingMs) {
        timer.updateRemainingMs (newRemainingMs);
    }

    static AppContext getClient () {
        return getClientInstance ();
    }

    static Dimension getWindowSize () {
        return WINDOW_SIZE;
    }

}
