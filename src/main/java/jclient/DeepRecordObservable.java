package jclient;

/** A deep-book record's observers; its scopes are those of RecObservable. */
public interface DeepRecordObservable extends RecObservable {
}
