package jclient;

public class AppSession {
}
