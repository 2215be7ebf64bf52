package ixnorel;

public class ScanOwner {
}
