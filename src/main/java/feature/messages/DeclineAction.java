package feature.messages;

public class DeclineAction {
}
