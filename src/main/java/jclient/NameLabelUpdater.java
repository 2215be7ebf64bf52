package jclient;

public class NameLabelUpdater {
}
