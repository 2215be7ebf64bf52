package jclient;

public class OrdersSplitUpdater {
}
