package jclient.popup;

public class Position {
}
