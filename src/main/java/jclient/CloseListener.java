package jclient;

public class CloseListener {
}
