package jclient;

public class MessageDialog {
}
