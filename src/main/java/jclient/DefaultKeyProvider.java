package jclient;

public class DefaultKeyProvider {
}
