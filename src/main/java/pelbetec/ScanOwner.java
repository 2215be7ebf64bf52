package pelbetec;

public class ScanOwner {
}
