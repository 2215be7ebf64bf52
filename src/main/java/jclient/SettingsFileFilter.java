package jclient;

public class SettingsFileFilter {
}
