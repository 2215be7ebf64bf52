package jclient;

public class ContractData {
}
