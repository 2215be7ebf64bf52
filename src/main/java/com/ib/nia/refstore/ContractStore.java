package com.ib.nia.refstore;

public class ContractStore {
}
