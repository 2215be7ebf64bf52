package jclient.popup;

public class PositionListener {
}
