package norrivio.attribs.slb;

public enum SLBOrderTypeEnum {
}
