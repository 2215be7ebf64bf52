package jclient;

public class ContractSelection {
}
