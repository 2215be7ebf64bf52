package jclient;

public interface OnlineStateProvider {
}
