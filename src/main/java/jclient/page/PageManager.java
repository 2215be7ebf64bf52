package jclient.page;

public class PageManager {
}
