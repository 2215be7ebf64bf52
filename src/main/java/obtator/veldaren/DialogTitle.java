package obtator.veldaren;

public class DialogTitle {
}
