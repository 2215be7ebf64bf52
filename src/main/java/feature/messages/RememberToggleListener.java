package feature.messages;

public class RememberToggleListener {
}
