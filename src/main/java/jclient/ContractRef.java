package jclient;

public class ContractRef {
}
