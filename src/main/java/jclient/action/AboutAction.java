package jclient.action;

public class AboutAction {
}
