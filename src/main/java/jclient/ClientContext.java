package jclient;

public class ClientContext {
}
