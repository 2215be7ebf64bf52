package jclient;

public class PageContext {

    public PageContext() {
    }

}
