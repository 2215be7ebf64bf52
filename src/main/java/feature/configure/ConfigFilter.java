package feature.configure;

public interface ConfigFilter {
}
