/*
 * Callback interface whose one method receives a region name with its previous and current
 * RegionStatus.
 */
package feature.disaster;

public interface RegionListener
{
    void onStatusChanged(String region, RegionStatus previous, RegionStatus current);
}
