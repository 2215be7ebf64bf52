package jclient;

public class Reloader {

}
