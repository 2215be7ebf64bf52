package jclient;

public class RequestKey extends ComboDescriptor implements Comparable {
}
