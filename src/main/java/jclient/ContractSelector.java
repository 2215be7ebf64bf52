package jclient;

import jclient.selectmenu.ContractMenuFlavour;
import jfix.InstrumentId;

public class ContractSelector {

    public ContractSelector() {
    }

}
