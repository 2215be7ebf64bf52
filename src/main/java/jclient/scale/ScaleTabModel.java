package jclient.scale;

public class ScaleTabModel {
}
