package jclient;

public class ContractRequest extends ComboDescriptor {
}
