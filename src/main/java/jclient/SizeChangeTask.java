package jclient;

public class SizeChangeTask {
}
