package jcolumn;

public class ScannerComparator {
}
