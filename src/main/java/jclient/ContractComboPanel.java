package jclient;

public class ContractComboPanel {
    public ContractComboPanel(Object arg0, Object arg1) {
    }
}
