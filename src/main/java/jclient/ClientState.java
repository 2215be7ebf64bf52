package jclient;

public class ClientState {
}
