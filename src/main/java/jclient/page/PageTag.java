package jclient.page;

public class PageTag {
}
