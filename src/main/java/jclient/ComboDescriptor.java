package jclient;

public class ComboDescriptor {
}
