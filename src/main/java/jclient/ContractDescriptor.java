package jclient;

public class ContractDescriptor {
}
