package feature.welcome;

/**
 * Told when the welcome screen is ready, so that startup work put off until then can go on.
 */
public interface WelcomeView {
    void onReady();
}
