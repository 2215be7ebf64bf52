package jclient.popup;

public class ColumnHeaderItem {
}
