package jclient.action;

public class FeatureLauncher {
}
