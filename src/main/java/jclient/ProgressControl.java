package jclient;

public class ProgressControl {
}
