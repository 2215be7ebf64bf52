package jclient.record;

public interface RecordStateListener {
}
