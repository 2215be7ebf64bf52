package jcolumn;

public class ScanCttLayoutType {
}
