package jclient.popup;

public class ColumnActionItem {
}
