package jclient.popup;

public class InsertRowAction {
}
