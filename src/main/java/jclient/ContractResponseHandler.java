package jclient;

public class ContractResponseHandler {
}
