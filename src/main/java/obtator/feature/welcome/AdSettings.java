/*
 * Contract that Splash.getAdSettings() returns, so the splash dialog and StartToolAction use the
 * ad data without depending on AdLocator; setters change only memory until save().
 */
package obtator.feature.welcome;

import javax.swing.ImageIcon;

public interface AdSettings
{
    public String getImage();
    
    public String getToolId();
    
    public long getLastUpdateTime();
    
    public long getLastDisplayTime();
    
    public void setImage( String image );
    
    public void setToolId( String toolId );
    
    public void setLastUpdateTime( long time );
    
    public void setLastDisplayTime( long time );
    
    public void save();
    
    public ToolDescriptor getTool();
    
    public ImageIcon getIcon();
    
    public boolean isUpdatedToday();
    
    public boolean isDisplayedToday();
    
    public boolean isDisplayDue();
    
    public boolean isUpdateDue();
    
    public void reset();
}
