/*
 * Wraps a position record for a position manager, with an active flag that starts false and is
 * toggled by activate and deactivate. Quantity and value are read from the current record, which
 * setParameter can replace.
 */
package broker.riskfeed;

import app.portfolio.PositionRecord;

final class RiskPosition
{
    protected PositionRecord parameter;
    private boolean active;
    final RiskPositionManager owner;

    public boolean isActive()
    {
        return active;
    }

    public PositionRecord getParameter()
    {
        return parameter;
    }

    public void setParameter(PositionRecord parameter)
    {
        this.parameter = parameter;
    }

    /**
     * A null record makes this throw NullPointerException.
     */
    int getQuantity()
    {
        return parameter.getQuantity();
    }

    /**
     * The value is the record's base value plus its extra value; for example, 100 + 5 gives 105.
     */
    double getValue()
    {
        return parameter.getBaseValue() + parameter.getExtraValue();
    }

    public RiskPosition(RiskPositionManager owner, PositionRecord param)
    {
      this.owner = owner;
      active = false;
      parameter = param;
    }

    public void activate()
    {
      active = true;
    }

    public void deactivate()
    {
      active = false;
    }
}
