package jclient;

public class ConfigOwner {

}
