package jclient;

public class FrameSupport {
}
