package jclient;

public enum TopView {
}
