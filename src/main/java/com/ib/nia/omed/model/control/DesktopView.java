package com.ib.nia.omed.model.control;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.nia.omed.model.VolDataset;

import java.util.List;

/**
 * The desktop of volatility windows, one per underlying, each plotting its chains.
 */
public interface DesktopView {
    void updateFrames(List units);

    void removeUnit(VolDataset unit);

    void addUnit(VolDataset unit);

    void refreshAll();

    void selectFrame(ContractID cid);

    ContractID getSelectedId();
}
