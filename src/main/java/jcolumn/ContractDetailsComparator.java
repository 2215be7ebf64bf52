package jcolumn;

public class ContractDetailsComparator {
}
