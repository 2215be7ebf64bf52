package jclient.popup;

public class MenuController {
}
