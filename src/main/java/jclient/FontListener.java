package jclient;

public interface FontListener {
}
