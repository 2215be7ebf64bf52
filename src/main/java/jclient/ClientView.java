package jclient;

public class ClientView {
}
