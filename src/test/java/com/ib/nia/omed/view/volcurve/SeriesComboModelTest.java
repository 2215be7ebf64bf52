/*
 * Checks that the combo model selects the first element added, clears the selection when that only
 * element is removed, and so selects the next element added.
 */
package com.ib.nia.omed.view.volcurve;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.contract.StkContract;
import com.ib.jolt.ref.interest.Currency;
import com.ib.jolt.ref.time.Expiry;
import com.ib.nia.omed.model.VolDataset;
import com.ib.nia.omed.model.hierarchy.ChainNode;
import com.ib.nia.omed.model.hierarchy.Underlying;
import com.ib.nia.omed.util.ChainContext;

import org.junit.jupiter.api.Test;

class SeriesComboModelTest {

    @Test
    void removingTheOnlyChainClearsTheSelectionSoTheNextOneIsSelected() throws Exception {
        Underlying xyz = new Underlying(new StkContract(new ContractID(9101), "XYZ", Currency.DEFAULT));
        VolDataset jan = new VolDataset(new ChainContext(new ChainNode(xyz, new Expiry("20300118"))));
        VolDataset feb = new VolDataset(new ChainContext(new ChainNode(xyz, new Expiry("20300215"))));
        SeriesComboModel model = new SeriesComboModel();

        model.addElement(jan);
        assertSame(jan, model.getSelectedItem());
        model.removeElement(jan);
        // Had the removed element stayed selected, adding feb would not have made it the
        // selection.
        assertNull(model.getSelectedItem());
        model.addElement(feb);
        assertSame(feb, model.getSelectedItem());
    }
}
