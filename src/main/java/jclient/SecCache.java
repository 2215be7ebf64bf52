package jclient;

public class SecCache {

}
