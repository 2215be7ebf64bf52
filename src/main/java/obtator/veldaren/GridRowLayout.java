package obtator.veldaren;

public class GridRowLayout {
}
