package jclient;

public interface FilterListener {
}
