package jcolumn;

public class ImpliedVolComparator {
}
