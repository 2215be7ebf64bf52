package jclient.action;

public class ChatAction {
}
