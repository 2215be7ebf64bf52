package jclient;

public class ContractFieldTag {
}
