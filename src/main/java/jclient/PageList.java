package jclient;

public class PageList {
}
