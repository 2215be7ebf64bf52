package jclient;

public class OptionPosition {
}
