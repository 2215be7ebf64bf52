package jclient;

public class Command extends ComboDescriptor {
}
