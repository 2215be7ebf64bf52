package jclient;

public class PageContext {
}
