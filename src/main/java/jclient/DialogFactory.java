package jclient;

public class DialogFactory {
}
