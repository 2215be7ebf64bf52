package talrenex;

import jalrotor.def.AccountSpec;

/** The account value of a legacy account's book: read from the account like any other. */
public class LegacySymbolEntry extends SymbolEntryImpl {
    public LegacySymbolEntry(AccountSpec spec, String key) {
        super(spec, key);
    }
}
