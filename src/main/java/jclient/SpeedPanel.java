package jclient;

public class SpeedPanel {
}
