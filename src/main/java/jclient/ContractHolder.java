package jclient;

public class ContractHolder {
}
