package jclient;

public class SettingsObserver {
}
