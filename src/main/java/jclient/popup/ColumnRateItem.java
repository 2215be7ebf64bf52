package jclient.popup;

public class ColumnRateItem {
}
