package jclient.popup;

public class ColumnModeItem {
}
