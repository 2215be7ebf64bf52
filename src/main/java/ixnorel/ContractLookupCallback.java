package ixnorel;

public class ContractLookupCallback {
}
