package feature.disaster;

public class RegionStatus
{
}
