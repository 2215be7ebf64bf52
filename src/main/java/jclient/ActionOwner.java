package jclient;

public class ActionOwner {

}
