package jclient;

public class ValueEditor {
}
