package ixnorel;

public class AlgoContractCallback {
}
