/*
 * Deferred check that refreshes a position through the owning callback's context unless the
 * position's status attribute reads CLOSED.
 */
package broker.riskfeed;

import riskfeed.api.RiskPositionDescriptors;

class ClosedPositionCheck implements Runnable
{
    final PositionCallback owner;
    final RiskPosition2 position;
    final String label;

    ClosedPositionCheck(final PositionCallback owner,
                            final RiskPosition2 position, final String label)
    {
        this.owner = owner;
        this.position = position;
        this.label = label;
    }

    @Override
    public void run()
    {
        // With the constant first, a missing status attribute cannot throw; a null status, like
        // any status other than CLOSED, leads to a refresh.
        if ("CLOSED".equals(
                position.getExtendedAttribute(
                        RiskPositionDescriptors.POSITION_STATUS)))
        {
            // it's closed, do nothing
            return;
        }
        // The refresh goes through the callback's owning context and passes the label captured
        // when the check was created.
        owner.owner.refreshPosition(position, label);
    }
}
