package jclient;

public class StatusPanel {
}
