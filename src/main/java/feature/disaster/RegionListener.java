package feature.disaster;

public interface RegionListener
{
}
