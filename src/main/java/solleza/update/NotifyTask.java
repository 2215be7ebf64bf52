/*
 * Delivers one finished bar item to a router's observers.
 */
package solleza.update;

import solleza.data.HighLowDataItem;

class NotifyTask implements Runnable
{
    final HighLowDataItem item;
    final FiveSecBarRouter owner;

    NotifyTask(FiveSecBarRouter router, HighLowDataItem item)
    {
        this.owner = router;
        this.item = item;
    }

    public void run()
    {
        // The router is marked changed first, because Observable notifies observers only after its
        // changed flag is set.
        FiveSecBarRouter.markChanged(this.owner);
        this.owner.notifyObservers(this.item);
        FiveSecBarRouter.setNotified(this.owner, true);
    }
}
