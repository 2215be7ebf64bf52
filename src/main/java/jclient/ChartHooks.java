package jclient;

public interface ChartHooks {
}
