/*
 * Mutable record of one lens product's parameters (code, material, index, prism flag, blank drop
 * and inset) plus a growing list of available extras and timestamped log entries. Callers fill it
 * through setters and the add methods, and toString renders every field, extra and log line as
 * text. Both constructors create the two lists, so add calls never meet a null list.
 */
package asia.eyetrack.routing.esb.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @desc Holds lens parameters
 *
 */
public class LensParameterDto implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * The String fields stay null until set, which toString prints as "null"; the primitive fields
	 * default to 0.0 and false.
	 */
	private String _productCode;
	private String _material;
	private double _index;
	private boolean _canUsePrismForDecentration;

	private double _blankDrop;
	private double _blankInset;
	private List<String> _availableExtras;
	
	private List<LogInfo> _logging;
	
	public LensParameterDto()
	{
		_logging = new ArrayList<LogInfo>();
		_availableExtras = new ArrayList<String>();
	}
	
	public LensParameterDto(String productCode)
	{
		_productCode = productCode;
		_logging = new ArrayList<LogInfo>();
		_availableExtras = new ArrayList<String>();
	}
	
	public void setProductCode(String productCode)
	{
		_productCode = productCode;
	}
	
	public String getProductCode()
	{
		return _productCode;
	}
	
	public String getMaterial() {
		return _material;
	}

	public void setMaterial(String material) 
	{
		_material = material;
	}

	public double getIndex() 
	{
		return _index;
	}

	public void setIndex(double index) 
	{
		_index = index;
	}

	public boolean isCanUsePrismForDecentration() 
	{
		return _canUsePrismForDecentration;
	}

	public void setCanUsePrismForDecentration(boolean usePrismForDecentration) {
		_canUsePrismForDecentration = usePrismForDecentration;
	}

	public double getBlankDrop() 
	{
		return _blankDrop;
	}

	public void setBlankDrop(double drop)
	{
		_blankDrop = drop;
	}

	public double getBlankInset() 
	{
		return _blankInset;
	}

	public void setBlankInset(double inset)
	{
		_blankInset = inset;
	}
	
	/**
	 * Shorthand that logs at DEBUG level.
	 */
	public void addLogging(String message)
	{
		addLogging(LogInfo.LogLevel.DEBUG,message);
	}
	
	public void addLogging(LogInfo.LogLevel level,String message)
	{
		_logging.add(new LogInfo(level,message));
	}
	
	/*
	 * Intentionally does nothing.
	 */
	public void nop()
	{
		
	}
	
	public void addAvailableExtra(String extra)
	{
		_availableExtras.add(extra);
	}
	
	public List<String> getAvailableExtras()
	{
		// Returns the internal list itself, so changes made through it show up in this object and
		// in toString.
		return _availableExtras;
	}
	
	@Override
	public String toString()
	{
		StringBuilder lensParameters = new StringBuilder();
		lensParameters.append("Product Code: " + _productCode + "\n");
		lensParameters.append("Material: " + _material + "\n");
		lensParameters.append("Index: " + _index + "\n");
		// The prism flag prints as Y or N.
		lensParameters.append("Can Use Prism For Decentration: " + (_canUsePrismForDecentration ? "Y" : "N") + "\n");
		lensParameters.append("Blank Drop: " + _blankDrop + "\n");
		lensParameters.append("Blank Inset: " + _blankInset + "\n");
		
		lensParameters.append("Available Extras: \n");
		for(String extra : _availableExtras)
		{
			lensParameters.append("Extra: " + extra + "\n");
		}
		
		lensParameters.append("Logging: \n");
		for(LogInfo log : _logging)
		{
			// Each log line reads LEVEL(timestamp) : message; the timestamp is a Date, whose
			// toString formats in the JVM's default time zone even though LogInfo records it in a
			// UTC calendar.
			lensParameters.append(log.getLevel().toString() + "(" + log.getTimeStamp().toString() + ") : " + log.getMessage() + "\n");
		}
		
		return lensParameters.toString();
	}
}
