package jcolumn;

public class ExecutionSummaryLayoutType {
}
