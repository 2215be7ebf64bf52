package jclient;

public class WaitCursor {
}
