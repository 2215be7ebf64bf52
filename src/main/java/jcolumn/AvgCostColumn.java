package jcolumn;

public class AvgCostColumn {
}
