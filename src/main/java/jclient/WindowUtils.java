package jclient;

public class WindowUtils {
}
