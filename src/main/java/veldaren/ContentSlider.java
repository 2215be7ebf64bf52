/*
 * A JSlider with a name and an extra integer that adds itself to, or removes itself from, the
 * content collection of an IContentProvider. Every constructor chains down to the full one,
 * filling in the name "slider", a range of 0 to 100, a start value of 50 and an extraValue equal
 * to the start value.
 */
package veldaren;

import javax.swing.JSlider;

import belvalio.IContentProvider;

@SuppressWarnings("serial")
public class ContentSlider extends JSlider
{
	/**
	 * Public and not final, so assigning it changes the default name for sliders created
	 * afterwards.
	 */
	public static String DEFAULT_NAME = "slider";
	
	private static final int MAXIMUM_VALUE = 100;
	
	private static final int MINIMUM_VALUE = 0;
	
	private static final int INITIAL_VALUE = 50;
	
	private String name;
	
	/**
	 * Only set at construction and only read back through getExtraValue. Moving the slider does
	 * not change it.
	 */
	private int extraValue = 0;
	
	private IContentProvider provider;

	public String getSliderName()
	{
		return name;
	}

	public int getExtraValue()
	{
		return extraValue;
	}

	public ContentSlider(
		IContentProvider provider, 
		int orientation)
	{
		this(
			provider, 
			DEFAULT_NAME, 
			orientation);
	}
	
	/**
	 * Example: ContentSlider(p, VERTICAL, 30) gives name "slider", range 0 to 100, value 30 and
	 * extraValue 30.
	 */
	public ContentSlider(
		IContentProvider provider, 
		int orientation,
		int value)
	{
		this(
			provider,
			orientation, 
			MINIMUM_VALUE, 
			MAXIMUM_VALUE, 
			value);
	}
	
	public ContentSlider(
		IContentProvider provider,
		String name,  
		int orientation)
	{			
		this(
			provider,
			name, 
			orientation, 
			INITIAL_VALUE);
	}
	public ContentSlider(
			IContentProvider provider,
			int orientation, 
			int min, 
			int max, 
			int value)
	{		
		this(
			provider,
			DEFAULT_NAME, 
			orientation, 				
			min, 
			max, 
			value, 
			value);
	}
	
	public ContentSlider(
			IContentProvider provider,
			String name,  
			int orientation, 
			int value)
	{			
		this(
			provider,
			name, 
			orientation, 	
			MINIMUM_VALUE, 
			MAXIMUM_VALUE, 
			value, 
			value);
	}

	public ContentSlider(			
			IContentProvider provider,
			String name, 
			int orientation, 
			int min, 
			int max, 
			int value, 
			int extraValue)
	{		
		super(orientation, min, max, value);
		this.provider = provider;		
		this.extraValue = extraValue;
		this.name = name;
	}
	
	/**
	 * Uses the provider given at construction, which must not be null.
	 */
	public void unregister()
	{
		provider.getContent().remove(this);
	}

	public void register()
	{
		provider.getContent().add(this);
	}	
}
