package jclient.record;

public class WindowUtil {
}
