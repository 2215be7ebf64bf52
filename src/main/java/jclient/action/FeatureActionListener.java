package jclient.action;

public class FeatureActionListener {
}
