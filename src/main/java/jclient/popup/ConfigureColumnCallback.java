package jclient.popup;

public class ConfigureColumnCallback {
}
