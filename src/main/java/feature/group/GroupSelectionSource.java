package feature.group;

public class GroupSelectionSource {
}
