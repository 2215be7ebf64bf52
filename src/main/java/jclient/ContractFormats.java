package jclient;

public class ContractFormats {
}
