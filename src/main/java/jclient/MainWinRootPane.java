package jclient;

public class MainWinRootPane {
}
