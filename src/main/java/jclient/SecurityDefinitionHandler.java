package jclient;

public interface SecurityDefinitionHandler {
}
