/*
 * Runnable that applies an enabled flag to a price feed manager and refreshes it only when the
 * flag actually changed, so repeated runs with the same value cause no refresh.
 */
package broker.riskfeed;

class PriceFeedTask
    implements Runnable
{
	final boolean enabled;
	final PriceFeedManager owner;


    PriceFeedTask(PriceFeedManager owner, boolean enabled)
    {
        this.owner = owner;
        this.enabled = enabled;
    }

    public void run()
    {
        boolean wasEnabled = owner.isEnabled();
        PriceFeedManager.setEnabled(owner, enabled);
        if(wasEnabled != owner.isEnabled())
            PriceFeedManager.refresh(owner);
    }
}
