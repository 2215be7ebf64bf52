package jclient;

import java.util.ArrayList;
import java.util.Iterator;

import jutils.StringUtils;

/** The contracts of the session whose market data has an active alarm set, as the alarms stand now. */
public class ActiveAlarms extends ArrayList {
    ActiveAlarms(AppContext context) {
        for (Iterator it = context.getContractCache().getContracts().iterator(); it.hasNext();) {
            Contract2 contract = (Contract2) it.next();
            Alarms alarms = contract.getMarketData().getAlarms();
            if (alarms != null && alarms.isActive())
                add(contract);
        }
    }

    /** Writes each contract with an active alarm to the log. */
    public void print() {
        StringUtils.log("Active alarms: " + size());
        for (Iterator it = iterator(); it.hasNext();)
            StringUtils.log("  " + ((Contract2) it.next()).getDescription(true));
    }
}
