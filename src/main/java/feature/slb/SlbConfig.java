package feature.slb;

public class SlbConfig {
}
