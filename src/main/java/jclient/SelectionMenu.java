package jclient;

public class SelectionMenu {
}
