package portfolio;

public class VirtualPositionCloseConfirm {
}
