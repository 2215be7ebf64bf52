package jclient;

public class ContractErrorTask {
}
