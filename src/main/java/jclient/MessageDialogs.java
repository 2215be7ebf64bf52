package jclient;

public class MessageDialogs {
}
