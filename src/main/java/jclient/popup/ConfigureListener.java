package jclient.popup;

public class ConfigureListener {
}
