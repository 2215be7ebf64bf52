package jclient.action;

public class ChildAwareMenuListener {
}
