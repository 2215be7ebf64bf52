package jclient.page;

public class PageRequest {
}
