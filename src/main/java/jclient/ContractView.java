package jclient;

public class ContractView {
    public ContractView(Contract2 contract, Object arg1) {
    }
}
