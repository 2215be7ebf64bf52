package jcolumn;

public class ScanRfqLayoutType {
}
