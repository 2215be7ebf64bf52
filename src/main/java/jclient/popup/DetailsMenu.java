package jclient.popup;

public class DetailsMenu {
}
