package jclient.action;

public class RestoreSettingsAction {
}
