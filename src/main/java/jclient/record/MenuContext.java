package jclient.record;

public interface MenuContext {
}
