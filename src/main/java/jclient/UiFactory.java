package jclient;

public class UiFactory {
}
