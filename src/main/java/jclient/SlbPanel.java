package jclient;

public class SlbPanel {
}
