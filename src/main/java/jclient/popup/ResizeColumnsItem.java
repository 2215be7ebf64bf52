package jclient.popup;

public class ResizeColumnsItem {
}
