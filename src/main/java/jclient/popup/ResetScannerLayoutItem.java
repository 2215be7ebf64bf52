package jclient.popup;

public class ResetScannerLayoutItem {
}
