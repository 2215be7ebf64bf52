package jclient;

public class SecIdQuery {
}
