package jclient;

public class EntitlementAction implements ResultCallback {
}
