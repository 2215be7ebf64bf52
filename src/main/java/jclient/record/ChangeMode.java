package jclient.record;

public class ChangeMode {
}
