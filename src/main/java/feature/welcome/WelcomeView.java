package feature.welcome;

public interface WelcomeView {
}
