package jclient.popup;

public class ColumnHelperItem {
}
