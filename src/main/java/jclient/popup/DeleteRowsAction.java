package jclient.popup;

public class DeleteRowsAction {
}
