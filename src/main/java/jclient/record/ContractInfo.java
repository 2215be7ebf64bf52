package jclient.record;

public class ContractInfo {
}
