package feature.group;

public class GroupEvent {
}
