package jclient;

public class ContractSearchModel {
}
