package norrivio.attribs.holder;

public class EstimatedSizeHolder {
}
