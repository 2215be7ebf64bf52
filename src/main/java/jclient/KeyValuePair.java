package jclient;

public class KeyValuePair {
}
