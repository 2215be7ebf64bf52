package feature.slb;

public class SlbSizeDisplay {
}
