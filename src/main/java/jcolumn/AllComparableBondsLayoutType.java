package jcolumn;

public class AllComparableBondsLayoutType {
}
