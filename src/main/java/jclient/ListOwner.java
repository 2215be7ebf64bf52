package jclient;

public class ListOwner {

}
