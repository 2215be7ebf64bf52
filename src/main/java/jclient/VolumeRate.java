package jclient;

public class VolumeRate {
}
