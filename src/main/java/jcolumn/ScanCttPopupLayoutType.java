package jcolumn;

public class ScanCttPopupLayoutType {
}
