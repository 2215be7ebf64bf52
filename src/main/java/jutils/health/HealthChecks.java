package jutils.health;

public class HealthChecks {
}
