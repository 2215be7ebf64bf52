package jclient;

public class SelectionContext {
}
