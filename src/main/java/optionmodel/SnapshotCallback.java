package optionmodel;

import com.ib.jolt.ref.contract.ContractID;

/**
 * Receives the model snapshot of an option when its pricing result arrives.
 */
public interface SnapshotCallback
{
    void onSnapshot( ContractID id, OptionSnapshot snapshot);
}
