package jclient.popup;

public class ColumnContext {
}
