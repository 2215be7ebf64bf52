package jfix;

public class ContractDetailsRequest {
}
