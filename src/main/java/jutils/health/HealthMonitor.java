package jutils.health;

public class HealthMonitor {
}
