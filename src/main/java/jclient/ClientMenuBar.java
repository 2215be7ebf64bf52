package jclient;

public class ClientMenuBar {

}
