package jclient;

public class BaseLayoutColumn {
}
