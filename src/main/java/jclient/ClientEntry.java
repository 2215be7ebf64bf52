package jclient;

public class ClientEntry {
}
