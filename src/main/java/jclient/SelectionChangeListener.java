package jclient;

public class SelectionChangeListener {
}
