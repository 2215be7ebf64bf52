package jclient.action;

public class DualActionListener {
}
