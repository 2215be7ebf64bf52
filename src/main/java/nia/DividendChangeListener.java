/*
 * Re-applies one dividend package through the manager's applyDividend whenever the package fires a
 * change. Events whose source is the manager itself are skipped, which includes the events fired
 * by notifyDividendSchedule and notifyDividendState.
 */
package nia;

import feature.dividends.DividendPackage;
import feature.dividends.ScheduleListener;

import java.util.EventObject;

class DividendChangeListener implements ScheduleListener {

    final DividendPackage dividendSource;
    final DividendCallback parent;

    DividendChangeListener(DividendCallback parent, DividendPackage pkg) {
        super();
        this.parent = parent;
        this.dividendSource = pkg;
    }

    public void onChange(EventObject e) {
        if (e.getSource() != parent.owner) {
            ReferenceDataManager.processDividendFor(parent.owner, dividendSource, parent.contractData, parent.contractId);
        }
    }
}
