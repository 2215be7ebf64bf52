package app.ref;

import jclient.Instrument2;

public class ContractLoader {
    public ContractLoader(Object arg0, Instrument2 instrument) {
    }
}
