package talrenex;

import jalrotor.def.AccountSpec;

import jclient.ClientState;

/** An account value of one account, read from the account under its key. */
public class SymbolEntryImpl extends SymbolEntry {
    final AccountSpec spec;
    final String key;

    public SymbolEntryImpl(AccountSpec spec, String key) {
        this.spec = spec;
        this.key = key;
    }

    public double getValue() {
        return ClientState.getInstance().getAccountStore().getAccount(spec, true).getValue(key);
    }
}
