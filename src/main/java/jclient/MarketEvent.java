package jclient;

public interface MarketEvent {
}
