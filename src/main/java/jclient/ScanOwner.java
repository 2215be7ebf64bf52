package jclient;

public class ScanOwner {
}
