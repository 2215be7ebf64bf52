package jclient;

public class ContentView {

}
