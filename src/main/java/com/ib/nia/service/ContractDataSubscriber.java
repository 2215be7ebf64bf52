package com.ib.nia.service;

public class ContractDataSubscriber {
    public ContractDataSubscriber(Object arg0) {
    }
}
