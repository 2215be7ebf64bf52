package jclient;

public class StateChangeTask {
}
