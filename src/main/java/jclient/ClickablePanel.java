package jclient;

public class ClickablePanel {

}
