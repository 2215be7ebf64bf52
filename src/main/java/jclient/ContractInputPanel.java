package jclient;

public class ContractInputPanel {
}
