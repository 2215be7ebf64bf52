package jclient.action;

public class DisplayAction {
}
