package jclient.popup;

public class ShowInBaseAction {
}
