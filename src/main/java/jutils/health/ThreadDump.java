package jutils.health;

public class ThreadDump {
}
