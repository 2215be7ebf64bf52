package norrivio.attribs;

public class DoNotAutoClosePositions {
}
