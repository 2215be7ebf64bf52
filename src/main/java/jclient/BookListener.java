package jclient;

public class BookListener {
}
