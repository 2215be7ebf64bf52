package feature.oats.config;

public class OatsAccountDefault {
}
