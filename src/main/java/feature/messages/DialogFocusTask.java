package feature.messages;

public class DialogFocusTask {
}
