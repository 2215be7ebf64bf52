package jclient;

public class Alarms {
}
