package jclient;

public interface TipProvider {
}
