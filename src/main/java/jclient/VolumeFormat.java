package jclient;

public class VolumeFormat {
}
