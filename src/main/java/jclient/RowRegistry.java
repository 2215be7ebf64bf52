package jclient;

public interface RowRegistry {
}
