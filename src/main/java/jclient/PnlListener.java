package jclient;

public interface PnlListener {
}
