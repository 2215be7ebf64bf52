package jclient;

public class ViewManager {
}
