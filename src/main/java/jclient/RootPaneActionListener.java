package jclient;

public class RootPaneActionListener {
}
