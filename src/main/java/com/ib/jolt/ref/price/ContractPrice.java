package com.ib.jolt.ref.price;

public class ContractPrice {
}
