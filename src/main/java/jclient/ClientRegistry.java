package jclient;

public class ClientRegistry {
}
