package veldaren.table;

public class ScanOwner {
}
