package jclient;

public class ChooserParams {
}
