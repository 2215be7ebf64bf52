package jclient;

public class ReadyNotifier {
}
