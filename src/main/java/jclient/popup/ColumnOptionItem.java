package jclient.popup;

public class ColumnOptionItem {
}
