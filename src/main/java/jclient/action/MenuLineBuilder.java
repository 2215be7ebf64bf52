package jclient.action;

public class MenuLineBuilder {
}
