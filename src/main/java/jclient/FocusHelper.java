package jclient;

public class FocusHelper {
}
