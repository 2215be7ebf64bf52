package jclient.action;

public class StoreSettingsAction {
}
