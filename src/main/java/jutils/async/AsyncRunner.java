package jutils.async;

public class AsyncRunner {
}
