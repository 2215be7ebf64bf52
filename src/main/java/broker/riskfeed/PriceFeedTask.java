package broker.riskfeed;

class PriceFeedTask
    implements Runnable
{
	final boolean enabled;
	final PriceFeedManager owner;


    PriceFeedTask(PriceFeedManager pricefeedmanager, boolean flag)
    {
        owner = pricefeedmanager;
        enabled = flag;
    }

    /**
     * Applies the requested enabled state and refreshes only when that actually changed it.
     */
    public void run()
    {
        boolean flag = owner.isEnabled();
        PriceFeedManager.setEnabled(owner, enabled);
        if(flag != owner.isEnabled())
            PriceFeedManager.refresh(owner);
    }
}
