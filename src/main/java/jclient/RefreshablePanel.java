package jclient;

public class RefreshablePanel {
}
