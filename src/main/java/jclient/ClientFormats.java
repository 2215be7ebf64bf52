package jclient;

public class ClientFormats {
}
