package jclient;

public class AlertSource {
}
