package jfix;

public class ContractRequest {
}
