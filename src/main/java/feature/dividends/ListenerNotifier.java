/*
 * Packages a single call, telling one listener that one derived schedule changed, as a Runnable
 * that can be handed on and run later.
 */
package feature.dividends;

/** Tells one listener that a derived schedule changed. */
public class ListenerNotifier implements Runnable
{
    private final DerivedSchedule schedule;
    private final DividendListener listener;

    public ListenerNotifier(DerivedSchedule schedule, DividendListener listener)
    {
        this.schedule = schedule;
        this.listener = listener;
    }

    public void run()
    {
        listener.scheduleChanged(schedule);
    }
}
