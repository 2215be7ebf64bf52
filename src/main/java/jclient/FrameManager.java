package jclient;

public class FrameManager {
}
