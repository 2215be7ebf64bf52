/*
 * Moves a position from the manager's unresolved collection into its resolved map keyed by conid,
 * then schedules it under its label and runs the manager's check. This order puts the position in
 * the resolved map before the scheduler and the check see it.
 */
package broker.riskfeed;

class PositionUpdateTask implements Runnable
{
    final RiskPositionManager owner;
    final RiskPosition2 position;
    final String label;

    PositionUpdateTask(final RiskPositionManager owner,
                           final RiskPosition2 position, final String label)
    {
        this.owner = owner;
        this.position = position;
        this.label = label;
    }

    @Override
    public void run()
    {
        RiskPositionManager.getUnresolvedPositions(owner).remove(position);
        RiskPositionManager.getResolvedMap(owner)
                    .put(position.getConid(),
                                position);
        RiskPositionManager.getScheduler(owner).schedule(position, label);
        RiskPositionManager.runCheck(owner);
    }
}
