package jclient;

public class ConfigView {

}
