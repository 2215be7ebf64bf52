package jalrorio.strategy;

import com.ib.jolt.ref.contract.ContractID;

import optionmodel.OptionSnapshot;
import optionmodel.SnapshotCallback;

/**
 * Takes the option's model snapshot for the underlying leg asked for: the ratio is the option's
 * delta in stock per 100 (a delta of -0.42 gives 42).
 */
class RatioRequestCallback implements SnapshotCallback {
    final StockRatioCalcStrategy owner;
    final ComboLeg leg;

    RatioRequestCallback(StockRatioCalcStrategy owner, ComboLeg leg) {
        this.owner = owner;
        this.leg = leg;
    }

    public void onSnapshot(ContractID id, OptionSnapshot snapshot) {
        StockRatioCalcStrategy.onRatio(owner, leg, (int) Math.round(Math.abs(snapshot.getDelta()) * 100));
    }
}
