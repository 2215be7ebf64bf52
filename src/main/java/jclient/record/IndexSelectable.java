package jclient.record;

public interface IndexSelectable {
}
