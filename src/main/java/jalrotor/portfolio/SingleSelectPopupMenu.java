package jalrotor.portfolio;

public class SingleSelectPopupMenu {
}
