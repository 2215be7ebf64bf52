package jclient.action;

public class RapidMenu {
}
