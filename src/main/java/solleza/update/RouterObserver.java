package solleza.update;

import solleza.data.HighLowDataItem;

import java.util.Observable;
import java.util.Observer;

/**
 * Passes bars from a FiveSecBarRouter on to the owning FiveSecBarUpdater.
 */
class RouterObserver implements Observer
{
    final FiveSecBarUpdater owner;

    /**
     * Class constructor.
     *
     * @param owner Owner to send messages to.
     */
    RouterObserver(FiveSecBarUpdater owner)
    {
        super();
        this.owner = owner;
    }

    /**
     * Handler for messages from observed object.
     *
     * @param observed Object we're observing, may be ignored.
     * @param message An object containing details of update event.
     */
    public void update(Observable observed, Object message)
    {
        // Notifications from any other observable are ignored.
        if (!(observed instanceof FiveSecBarRouter)) {
            return;
        }

        // Messages that are not bars are dropped before the cast.
        if (!BaseGraphUpdater.debugMode && !(message instanceof HighLowDataItem)) {
            return;
        }

        FiveSecBarUpdater.forwardItem(this.owner, (HighLowDataItem)message);
    }
}
