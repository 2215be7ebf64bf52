package jcolumn;

public class NewScannerLayoutType {
}
