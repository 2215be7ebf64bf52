package trader.alert.data;

import jclient.Contract2;
import jfix.FixTriggerMethod;

/**
 * The price condition of a new alert as it is built: the contract, the price and how the price
 * is watched (trigger method, range and timing).
 */
public class AlertDataBuilder extends PriceCondition {
    private FixTriggerMethod triggerMethod = FixTriggerMethod.DEFAULT;
    private AlertRange range = AlertRange.DEFAULT;
    private AlertTiming timing = AlertTiming.DEFAULT;

    public void setContract(Contract2 contract) {
        setInstrument(contract);
    }

    public void setTriggerMethod(FixTriggerMethod triggerMethod) {
        this.triggerMethod = triggerMethod;
    }

    public AlertRange getRange() {
        return range;
    }

    public void setRange(AlertRange range) {
        this.range = range;
    }

    public void setTiming(AlertTiming timing) {
        this.timing = timing;
    }

    @Override
    public Condition copy() {
        AlertDataBuilder c = new AlertDataBuilder();
        copyTo(c);
        c.triggerMethod = triggerMethod;
        c.range = range;
        c.timing = timing;
        return c;
    }
}
