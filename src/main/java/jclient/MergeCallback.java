package jclient;

public interface MergeCallback {
}
