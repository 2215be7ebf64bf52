package jclient;

public class ContractLabel {
}
