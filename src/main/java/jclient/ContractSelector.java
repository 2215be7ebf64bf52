package jclient;

import jclient.selectmenu.ContractMenuFlavour;
import jfix.InstrumentId;

public class ContractSelector {

    public ContractSelector() {
    }

    private Object owner;
    private ContractMenuFlavour flavour;
    private boolean multiple;

    /** A selector of contracts for the owner, offering the menu of the flavour. */
    public ContractSelector(Object owner, ContractMenuFlavour flavour, boolean multiple) {
        this.owner = owner;
        this.flavour = flavour;
        this.multiple = multiple;
    }

}
