package jcolumn;

public class ScannerLayoutType {
}
