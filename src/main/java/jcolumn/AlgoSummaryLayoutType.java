package jcolumn;

public class AlgoSummaryLayoutType {
}
