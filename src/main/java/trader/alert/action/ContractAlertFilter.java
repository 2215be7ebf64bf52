/*
 * Accepts an alert when any of its price conditions watches an instrument whose contract id equals
 * this filter's contract id; other condition kinds are skipped.
 */
package trader.alert.action;

import jclient.Contract2;
import jclient.Instrument2;

import trader.alert.data.AlertData;
import trader.alert.data.AlertFilter;
import trader.alert.data.Condition;
import trader.alert.data.PriceCondition;

/** Accepts the alerts that have a price condition on the contract. */
public class ContractAlertFilter implements AlertFilter {
    private final Contract2 contract;

    public ContractAlertFilter(Contract2 contract) {
        this.contract = contract;
    }

    public boolean accept(AlertData alertData) {
        for (Condition condition : alertData.getConditions()) {
            if (condition instanceof PriceCondition) {
                Instrument2 instrument = ((PriceCondition) condition).getInstrument();
                // A null instrument or a null contract never matches, so a filter built with null
                // accepts no alert.
                if (instrument != null && contract != null && instrument.getConId() == contract.getConid()) {
                    return true;
                }
            }
        }
        // Also reached for an alert with no conditions.
        return false;
    }
}
