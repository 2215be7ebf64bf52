package jclient;

import jfix.OrderType;

public class ContractDescriptor {

    public ContractDescriptor() {
    }

}
