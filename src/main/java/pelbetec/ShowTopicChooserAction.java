package pelbetec;

public class ShowTopicChooserAction {
}
