package jclient;

public class ComboMap {
}
