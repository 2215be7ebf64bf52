package jclient.popup;

public class ActionOwner {
}
