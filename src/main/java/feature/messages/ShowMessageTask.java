package feature.messages;

public class ShowMessageTask {
}
