package jclient;

public class StatePanel {
}
