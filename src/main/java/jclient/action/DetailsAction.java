package jclient.action;

public class DetailsAction {
}
