package jclient;

public interface TransferTarget {
}
