package feature.messages;

public class RefreshRunnable {
}
