package jclient;

public class Restriction {
}
