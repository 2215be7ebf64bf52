package jclient;

public class CleanupHandle {
}
