package jutils;

public interface LogSink {
}
