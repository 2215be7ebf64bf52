package jclient;

public interface FeedEventListener {
}
