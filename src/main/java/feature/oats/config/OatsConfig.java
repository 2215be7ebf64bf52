package feature.oats.config;

public class OatsConfig {
}
