package jcolumn;

public class VolatilityComparator {
}
