package jclient;

public interface HeaderLabelProvider {
}
