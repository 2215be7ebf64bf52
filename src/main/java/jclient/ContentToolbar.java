package jclient;

public class ContentToolbar {

}
