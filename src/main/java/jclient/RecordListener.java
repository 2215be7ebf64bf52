package jclient;

public interface RecordListener {
}
