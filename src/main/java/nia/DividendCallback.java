/*
 * Receives the dividend package queried by ReferenceDataManager.checkDividend and publishes its
 * schedule. It records the package per ContractID in the manager's dividendSchedules map and
 * attaches a DividendChangeListener, so later package changes are re-applied. The manager's
 * dividendListeners map holds that listener under the same ContractID, so removeContract can
 * detach it.
 */
package nia;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.util.LogWriter;
import com.ib.nia.refstore.Purpose;

import feature.dividends.DividendPackage;
import feature.dividends.ScheduleListener;
import feature.dividends.ScheduleCallbackBase;

import jclient.Instrument2;

/**
 * One instance serves one query; contractData and contractId identify the contract the package
 * belongs to.
 */
class DividendCallback implements ScheduleCallbackBase {

    final Instrument2 contractData;
    final ContractID contractId;
    final ReferenceDataManager owner;

    DividendCallback(ReferenceDataManager owner, Instrument2 contractData, ContractID contractId) {
        super();
        this.owner = owner;
        this.contractData = contractData;
        this.contractId = contractId;
    }

    /**
     * A dirty package goes through applyDividend, which also updates visibility and the secondary
     * schedule. A clean one only has its own schedule sent as PRIMARY.
     */
    public void onSchedule(DividendPackage pkg) {
        boolean replay = ReferenceDataManager.replayMode;
        if (!replay) {
            if (pkg.isDirty()) {
                ReferenceDataManager.processDividendFor(owner, pkg, contractData, contractId);
            } else {
                ReferenceDataManager.sendScheduleFor(owner, pkg.getSchedule(), contractData, Purpose.PRIMARY);
            }
        } else {
            ReferenceDataManager.sendScheduleFor(owner, pkg.getSchedule(), contractData, Purpose.PRIMARY);
        }

        ScheduleListener listener = (ScheduleListener) ReferenceDataManager.getDividendListeners(owner).get(contractId);
        if (!replay) {
            if (listener != null) {
                // Already listening to this very package, nothing more to do
                if (ReferenceDataManager.getDividendSchedules(owner).get(contractId) == pkg) {
                    return;
                }
                ReferenceDataManager.getDividendSchedules(owner).put(contractId, pkg);
            } else {
                ReferenceDataManager.getDividendSchedules(owner).put(contractId, pkg);
            }
        }

        // Register listener to the divdend package so that it handles the changes of the package.
        DividendChangeListener dcl = new DividendChangeListener(this, pkg);
        // The map entry is overwritten, so the map holds only the newest listener for this
        // contract.
        ReferenceDataManager.getDividendListeners(owner).put(contractId, dcl);
        pkg.addListener(dcl);
    }

    /**
     * Failure is only logged; nothing is stored or published for the contract.
     */
    public void onFailure() {
        LogWriter.Info(this, new Object[]{"Dividend is not available", contractId});
    }
}
