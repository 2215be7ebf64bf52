package jclient.popup;

public class ScannerItem {
}
