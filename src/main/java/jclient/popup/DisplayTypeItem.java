package jclient.popup;

public class DisplayTypeItem {
}
