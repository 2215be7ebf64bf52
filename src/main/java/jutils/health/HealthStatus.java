package jutils.health;

public class HealthStatus {
}
