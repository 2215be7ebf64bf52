package jclient;

public class ContractSelectorMenu {
}
