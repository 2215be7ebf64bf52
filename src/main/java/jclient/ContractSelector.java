package jclient;

public class ContractSelector {
}
