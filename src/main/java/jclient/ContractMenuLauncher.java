package jclient;

public class ContractMenuLauncher {
}
