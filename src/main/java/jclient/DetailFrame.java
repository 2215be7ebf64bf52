package jclient;

public class DetailFrame {
}
