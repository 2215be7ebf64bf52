package jclient;

public class DescriptionPropertyListener {
}
