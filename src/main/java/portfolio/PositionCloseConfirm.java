package portfolio;

public class PositionCloseConfirm {
}
