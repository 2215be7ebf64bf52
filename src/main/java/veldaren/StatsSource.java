package veldaren;

public interface StatsSource {
}
