package jclient;

public class Alarm {
}
