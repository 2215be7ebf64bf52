package broker.riskfeed;

import jclient.PnlListener;

// Callback that stores new PnL values and reschedules the position.
class PositionCallback implements PnlListener
{
    final RiskContext owner;
    final RiskMeasure measure;
    final RiskPosition2 position;
    final String label;

    PositionCallback(final RiskContext owner,
                         final RiskMeasure measure,
                         final RiskPosition2 position,
                         final String label)
    {
        this.owner = owner;
        this.measure = measure;
        this.position = position;
        this.label = label;
    }

    // Schedules this position to be checked later to see whether
    // the position has closed or not.
    private void schedule(final RiskPosition2 p, final String re)
    {
        // The check runs later on the context queue rather than on the listener's thread.
        final ClosedPositionCheck check = new ClosedPositionCheck(this, p, re);
        owner.enqueue(check);
    }

    @Override
    public void pnlUpdated(final double pnl)
    {
        // The new PnL is stored before the check is scheduled, so the refresh sees it.
        measure.setStoredValue(Double.valueOf(pnl));
        schedule(position, label);
    }

    @Override
    public void positionChanged()
    {
        // A position change schedules the same check without storing a value.
        schedule(position, label);
    }
}
