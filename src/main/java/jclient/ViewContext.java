package jclient;

public class ViewContext {
}
