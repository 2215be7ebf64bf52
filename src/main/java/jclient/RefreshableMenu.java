package jclient;

public interface RefreshableMenu {
}
