package jclient;

public class FrameHolder {
}
