package jclient;

import jalrorio.ComboDefinition;
import jsecdef.SecDef;

/** Makes instruments from the security definitions the server sends. */
public class InstrumentFactory {

    /** An instrument with the definition's terms; null without a definition. */
    public Instrument create(SecDef def) {
        return def == null ? null : (Instrument) ContractCache.fill(new Instrument(), def);
    }

    /** The combo instrument of the definition, holding its combo definition (its legs). */
    public Instrument createCombo(SecDef def, ComboDefinition combo) {
        Instrument instrument = create(def);
        if (instrument != null) {
            instrument.setComboDefinition(combo);
        }
        return instrument;
    }

    /** The contract of a combination's definition, holding the combination's legs; null without a definition. */
    public Contract2 buildContract(SecDef def, jalrorio.ComboInfo comboInfo) {
        Instrument instrument = create(def);
        if (instrument != null) {
            instrument.setComboInfo(comboInfo);
        }
        return instrument;
    }
}
