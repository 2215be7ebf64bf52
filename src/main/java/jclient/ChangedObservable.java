package jclient;

public class ChangedObservable {
}
