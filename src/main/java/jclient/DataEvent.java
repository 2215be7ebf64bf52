package jclient;

public class DataEvent {
}
