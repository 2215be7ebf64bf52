package obtator.veldaren;

public class GridFormLayout {
}
