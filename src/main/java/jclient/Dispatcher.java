package jclient;

public class Dispatcher {

}
