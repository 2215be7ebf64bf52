package feature.slb;

public class SlbExtendedDisplay {
}
