package jcolumn.summary;

public class ExecValueComparator {
}
