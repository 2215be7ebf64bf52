package jclient.action;

public class MenuModel {
}
