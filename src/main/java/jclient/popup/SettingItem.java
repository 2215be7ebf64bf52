package jclient.popup;

public class SettingItem {
}
