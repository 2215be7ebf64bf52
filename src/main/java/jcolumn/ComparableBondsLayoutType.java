package jcolumn;

public class ComparableBondsLayoutType {
}
