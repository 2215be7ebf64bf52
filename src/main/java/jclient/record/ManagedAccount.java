package jclient.record;

public class ManagedAccount {
}
