package jclient;

public class JtsThemes {
}
