package jclient;

public class Client {
}
