package jclient;

public class IssuerCallback {
}
