package jclient;

public interface ComboHandler {
}
