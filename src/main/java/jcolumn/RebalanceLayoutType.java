package jcolumn;

public class RebalanceLayoutType {
}
