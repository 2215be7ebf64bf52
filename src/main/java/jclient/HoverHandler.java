package jclient;

public class HoverHandler {
}
