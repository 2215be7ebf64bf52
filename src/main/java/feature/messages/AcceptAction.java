package feature.messages;

public class AcceptAction {
}
