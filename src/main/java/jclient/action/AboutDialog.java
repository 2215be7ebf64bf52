package jclient.action;

public class AboutDialog {
}
