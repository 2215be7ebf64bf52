package jclient;

public class RestoredOrderCallback {
}
