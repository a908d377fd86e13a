/*
 * Mutable order record that a routing step fills in and reads back: inbound product, company,
 * frame and tint codes, per-eye sphere and cylinder, lens count and flags, plus routing and
 * outbound codes and translation and manufacture results. Several getters compute rather than
 * store: cross-cuts, the minimum and maximum across both eyes, and the UTC day and hour of the
 * creation timestamp. Destinations, charges, log entries, extras and time groups accumulate in
 * lists, and getSelectedDestination sorts the destination list to pick the highest priority.
 * toString writes the whole state as text.
 */
package asia.eyetrack.routing.esb.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

/** 
 * 
 *  Order DTO used in rules
 * 
 *
 */
public class RuleProcessingOrderDto implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	private String _inboundProductCode = "";
	private String _inboundCompanyCode = "";
	
	/**
	 * Prescription values are boxed and start null; every derived getter returns null unless both
	 * of its inputs are set.
	 */
	private Double _leftSphere = null;
	private Double _leftCylinder = null;
	
	private Double _rightSphere = null;
	private Double _rightCylinder = null;
	
	private String _inboundFrameCode = "";
	
	/**
	 * Read by addPerLensCharge at call time, so it must be set before per-lens charges are added.
	 */
	private int _numberOfLenses = 0;
	
	private boolean _isMulticoated = false;
	
	private boolean _isTinted = false;
	private String _inboundTintCode = "";
	
	private boolean _isSafety = false;

	private List<String> _extras;
	
	/**
	 * Set to the current time in UTC when the object is built; the day and hour getters read from
	 * it.
	 */
	private Calendar _timestampRouting;
	private int _timestampRoutingDayOfWeek;
	private int _timestampRoutingHourOfDay;
	
	private String _lensSource;
	private String _supplyProcess;
	private String _frameSource;
	
	private boolean _isValid = false;
	
	private String _routingProductCode = "";
	private String _outboundProductCode = "";
	
	private String _routingFrameCode = "";
	private String _outboundFrameCode = "";
	
	private Integer _requestedBlankSize = null;
	
	private String _routingTintCode = "";
	private String _outboundTintCode = "";
	
	private boolean _inboundProductCodeTranslationSuccess = false;
	
	private boolean _outboundProductCodeTranslationSucess = false;
	
	private boolean _canManufacture = false;
		
	/**
	 * Kept in insertion order until getSelectedDestination runs, which sorts and reverses it in
	 * place.
	 */
	private List<Destination> _routingDestinations;
	
	private List<LogInfo> _loggingInformation;
	
	private List<ChargeableItem> _chargeableItems;
	
	/**
	 * Returned as is while no destination has been added; otherwise overwritten by the
	 * highest-priority destination on each read.
	 */
	private String _selectedDestination = "";
	
	private List<String> _timeGroup;
	
	/**
	 * Creates every list and the timestamp, leaving codes empty and prescription values null.
	 */
	public RuleProcessingOrderDto()
	{
		_timestampRouting = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		_extras = new ArrayList<String>();
		_timeGroup = new ArrayList<String>();
		_routingDestinations = new ArrayList<Destination>();
		_loggingInformation = new ArrayList<LogInfo>();
		_chargeableItems = new ArrayList<ChargeableItem>();
	}
	
	public RuleProcessingOrderDto(String inboundProductCode,String inboundCompanyCode,Double leftSphere,Double leftCylinder,Double rightSphere,Double rightCylinder,String inboundFrameCode,int numberOfLenses,boolean isMulticoated,boolean isTinted,String inboundTintCode,boolean isSafety,List<String> extras)
	{
	
		_inboundProductCode = inboundProductCode;
		_inboundCompanyCode = inboundCompanyCode;
		_leftSphere = leftSphere;
		_leftCylinder = leftCylinder;
		_rightSphere = rightSphere;
		_rightCylinder = rightCylinder;
		_inboundFrameCode = inboundFrameCode;
		_numberOfLenses = numberOfLenses;
		_isMulticoated = isMulticoated;
		_isTinted = isTinted;
		_inboundTintCode = inboundTintCode;
		_isSafety = isSafety;
		_timestampRouting = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		// Keeps the caller's list rather than copying it, so addExtra appends to that same list; a
		// null list makes addExtra and toString throw.
		_extras = extras;
		_timeGroup = new ArrayList<String>();
		_routingDestinations = new ArrayList<Destination>();
		_loggingInformation = new ArrayList<LogInfo>();
		_chargeableItems = new ArrayList<ChargeableItem>();
	}
	
	/**
	 * Used for keeping track of time/day jobmay come in on
	 */
	public Calendar getTimestampRouting()
	{
		return _timestampRouting;
	}
	
	public List<String> getTimeGroup()
	{
		return _timeGroup;
	}
	
	public void addTimeGroup(String timeGroup)
	{
		_timeGroup.add(timeGroup);
	}
	
	public int getTimestampRoutingDayOfWeek()
	{
		// Calendar.DAY_OF_WEEK in UTC, running from 1 for Sunday to 7 for Saturday.
		return this.getTimestampRouting().get(Calendar.DAY_OF_WEEK);
	}
	
	public int getTimestampRoutingHourOfDay()
	{
		// Hour 0 to 23 in UTC, so an order created at 23:30 UTC reads 23 whatever the server's
		// local zone.
		return this.getTimestampRouting().get(Calendar.HOUR_OF_DAY);
	}
	
	public void setLensSource(String lensSource)
	{
		_lensSource = lensSource;
	}
	
	public String getLensSource()
	{
		return _lensSource;
	}
	
	public void setSupplyProcess(String supplyProcess)
	{
		_supplyProcess = supplyProcess;
	}
	
	public String getSupplyProcess()
	{
		return _supplyProcess;
	}
	
	public void setFrameSource(String frameSource)
	{
		_frameSource = frameSource;
	}
	
	public String getFrameSource()
	{
		return _frameSource;
	}

	public void setInboundProductCode(String code)
	{
		_inboundProductCode = code;
	}
	
	public String getInboundProductCode()
	{
		return _inboundProductCode;
	}
	
	public void setRoutingProductCode(String code)
	{
		_routingProductCode = code;
	}
	
	public String getRoutingProductCode()
	{
		return _routingProductCode;
	}
	
	public void setOutboundProductCode(String code)
	{
		_outboundProductCode = code;
	}
	
	public String getOutboundProductCode()
	{
		return _outboundProductCode;
	}
	
	public void setInboundCompanyCode(String code)
	{
		_inboundCompanyCode = code;
	}
	
	public String getInboundCompanyCode()
	{
		return _inboundCompanyCode;
	}
	
	public void setOutboundCompanyCode(String code)
	{
	}
	
	/**
	 * The outbound company code is whatever getSelectedDestination returns, so reading it may
	 * reorder the destination list.
	 */
	public String getOutboundCompanyCode()
	{
		return this.getSelectedDestination();
	}
	
	public void setLeftSphere(Double value)
	{
		_leftSphere = value;
	}
	
	public Double getLeftSphere()
	{
		return _leftSphere;
	}
	
	public void setLeftCylinder(Double value)
	{
		_leftCylinder = value;
	}
	
	public Double getLeftCylinder()
	{
		return _leftCylinder;
	}
	
	public void setLeftCrossCut(Double value)
	{
	}
	
	public Double getLeftCrossCut()
	{
		// Cross-cut is sphere plus cylinder: sphere -2.00 and cylinder -1.50 give -3.50; null if
		// either value is missing.
		if(_leftSphere != null && _leftCylinder != null)
		{
			return _leftSphere + _leftCylinder;
		}
		
		return null;
	}
	
	public void setRightSphere(Double value)
	{
		_rightSphere = value;
	}
	
	public Double getRightSphere()
	{
		return _rightSphere;
	}
	
	public void setRightCylinder(Double value)
	{
		_rightCylinder = value;
	}
	
	public Double getRightCylinder()
	{
		return _rightCylinder;
	}
	
	
	public void setRightCrossCut(Double value)
	{
	}
	
	public Double getRightCrossCut()
	{
		if(_rightSphere != null && _rightCylinder != null)
		{
			return _rightSphere + _rightCylinder;
		}
		
		return null;
	}
	
	public void setMinimumSphere(Double sphere)
	{
	}
	
	public void setMinimumCylinder(Double cylinder)
	{
	}
	
	public void setMinimumCrossCut(Double crosscut)
	{
	}
	
	public void setMaximumSphere(Double sphere)
	{
	}
	
	public void setMaximumCylinder(Double cylinder)
	{
	}
	
	public void setMaximumCrossCut(Double crosscut)
	{
	}
	
	public Double getMinimumSphere()
	{
		// Needs both eyes: right -1.00 and left -2.50 give -2.50; if either eye is null the result
		// is null.
		if(_rightSphere != null && _leftSphere != null)
		{
			return Math.min(_rightSphere,_leftSphere);
		}
		return null;
	}
	
	public Double getMinimumCylinder()
	{
		if(_rightCylinder != null && _leftCylinder != null)
		{
			return Math.min(_rightCylinder,_leftCylinder);
		}
		return null;
	}
	
	public Double getMinimumCrossCut()
	{
		// Each cross-cut getter is called twice; both are plain sums of the stored values, so the
		// second call gives the same result.
		if(this.getRightCrossCut() != null && this.getLeftCrossCut() != null)
		{
			return Math.min(this.getRightCrossCut(),this.getLeftCrossCut());
		}
		
		return null;
	}
	
	public Double getMaximumSphere()
	{
		// Needs both eyes: right -1.00 and left -2.50 give -1.00.
		if(_rightSphere != null && _leftSphere != null)
		{
			return Math.max(_rightSphere,_leftSphere);
		}
		return null;
	}
	
	public Double getMaximumCylinder()
	{
		if(_rightCylinder != null && _leftCylinder != null)
		{
			return Math.max(_rightCylinder,_leftCylinder);
		}
		return null;
	}
	
	public Double getMaximumCrossCut()
	{
		// Larger of the two cross-cuts: right -3.50 and left -2.00 give -2.00.
		if(this.getRightCrossCut() != null && this.getLeftCrossCut() != null)
		{
			return Math.max(this.getRightCrossCut(),this.getLeftCrossCut());
		}
		
		return null;
	}
	
	public void setInboundFrameCode(String code)
	{
		_inboundFrameCode = code;
	}
	
	public String getInboundFrameCode()
	{
		return _inboundFrameCode;
	}
	
	public void setRoutingFrameCode(String code)
	{
		_routingFrameCode = code;
	}
	
	public String getRoutingFrameCode()
	{
		return _routingFrameCode;
	}
	
	public void setOutboundFrameCode(String code)
	{
		_outboundFrameCode = code;
	}
	
	public String getOutboundFrameCode()
	{
		return _outboundFrameCode;
	}
	
	public void setNumberOfLenses(int number)
	{
		_numberOfLenses = number;
	}
	
	public int getNumberOfLenses()
	{
		return _numberOfLenses;
	}
	
	public void setRequestedBlankSize(Integer size)
	{
		_requestedBlankSize = size;
	}
	
	public Integer getRequestedBlankSize()
	{
		return _requestedBlankSize;
	}
	
	public void setInboundProductCodeTranslationSuccess(boolean translated)
	{
		_inboundProductCodeTranslationSuccess = translated;
	}
	
	public boolean getInboundProductCodeTranslationSuccess()
	{
		return _inboundProductCodeTranslationSuccess;
	}
	
	public void setOutboundProductCodeTranslationSuccess(boolean translated)
	{
		_outboundProductCodeTranslationSucess = translated;
	}

	public boolean getOutboundProductCodeTranslationSuccess()
	{
		return _outboundProductCodeTranslationSucess;
	}
	
	public void setIsMulticoated(boolean isMulticoated)
	{
		_isMulticoated = isMulticoated;
	}
	
	public boolean getIsMulticoated()
	{
		return _isMulticoated;
	}
	
	public void setIsTinted(boolean isTinted)
	{
		_isTinted = isTinted;
	}
	
	public boolean getIsTinted()
	{
		return _isTinted;
	}
	
	public void setInboundTintCode(String code)
	{
		_inboundTintCode = code;
	}
	
	public String getInboundTintCode()
	{
		return _inboundTintCode;
	}
	
	public void setRoutingTintCode(String code)
	{
		_routingTintCode = code;
	}
	
	public String getRoutingTintCode()
	{
		return _routingTintCode;
	}
	
	public void setOutboundTintCode(String code)
	{
		_outboundTintCode = code;
	}
	
	public String getOutboundTintCode()
	{
		return _outboundTintCode;
	}
	
	public void setIsSafety(boolean isSafety)
	{
		_isSafety =isSafety;
	}
	
	public boolean getIsSafety()
	{
		return _isSafety;
	}
	
	public void setCanManufacture(boolean canManufacture)
	{
		_canManufacture = canManufacture;
	}
	
	public boolean getCanManufacture()
	{
		return _canManufacture;
	}
	
	/**
	 * Adds extra to list
	 * @param code extra code
	 */
	public void addExtra(String code)
	{
		// Appends without checking for duplicates, to whichever list the constructor stored.
		_extras.add(code);
	}
	
	public List<String> getExtras()
	{
		return _extras;
	}
	
	public void addPossibleDestination(int priority,String destination)
	{
		// Duplicates are kept; getSelectedDestination later picks the highest priority among them.
		_routingDestinations.add(new Destination(priority,destination));
	}
	
	public List<Destination> getDestinations()
	{
		return _routingDestinations;
	}
	
	public void addLogging(String message)
	{
		// Logs at DEBUG level.
		this.addLogging(LogInfo.LogLevel.DEBUG,message);
	}
	
	public void addLogging(LogInfo.LogLevel level,String message)
	{
		_loggingInformation.add(new LogInfo(level,message));
	}
	
	public List<LogInfo> getLogging()
	{
		return _loggingInformation;
	}
	
	
	public void addPerJobCharge(Double amount,String taxGroup,String description)
	{
		// Adds exactly one item whatever the lens count.
		_chargeableItems.add(new ChargeableItem(amount,taxGroup,description));
	}
	
	public void addPerLensCharge(Double amount,String taxGroup,String description)
	{
		// Adds one identical item per lens: with 2 lenses and amount 5.0, two items of 5.0 are
		// added; with 0 lenses nothing is added.
		for(int lens=0;lens<this._numberOfLenses;lens++)
		{
			_chargeableItems.add(new ChargeableItem(amount,taxGroup,description));
		}
	}
	
	public List<ChargeableItem> getChargeableItems()
	{
		return _chargeableItems;
	}
	
	
	/**
	 * Used for setting a specific destination to send job to.
	 */
	public void setSelectedDestination(String destination)
	{
		// Only kept while no destinations have been added; getSelectedDestination overwrites it as
		// soon as the list is non-empty.
		_selectedDestination = destination;
	}
	
	/**
	 * Returns the destination to send job to.
	 */
	public String getSelectedDestination()
	{
		if(_routingDestinations != null && _routingDestinations.size() > 0)
		{
			// Sorting ascending by priority and then reversing puts the highest priority first:
			// priorities 1, 5, 3 pick the one with 5. The sort is stable, so after the reverse a
			// tie goes to the destination added last.
			Collections.sort(_routingDestinations);
			Collections.reverse(_routingDestinations);
			_selectedDestination = _routingDestinations.get(0).getDestination();
		}
		return _selectedDestination;
	}

	public void setIsValid(boolean isValid)
	{
		_isValid = isValid;
	}
	
	public boolean getIsValid()
	{
		return _isValid;
	}
	
	@Override
	public String toString()
	{
		// Reads fields directly and does not call getSelectedDestination, so printing never
		// reorders the destinations.
		StringBuilder orderDetails = new StringBuilder();

		orderDetails.append("Inbound Product Code: " + _inboundProductCode + "\n");
		orderDetails.append("Routing Product Code: " + _routingProductCode + "\n");
		orderDetails.append("Inbound Company Code: " + _inboundCompanyCode + "\n");
		orderDetails.append("L Sphere: " + _leftSphere + "\n");
		orderDetails.append("L Cylinder: " + _leftCylinder + "\n");
		// Cross-cuts are computed here from the stored values and print "null" when either input
		// is missing.
		orderDetails.append("L Crosscut: " + this.getLeftCrossCut() + "\n");
		orderDetails.append("R Sphere: " + _rightSphere + "\n");
		orderDetails.append("R Cylinder: " + _rightCylinder + "\n");
		orderDetails.append("R Crosscut: " + this.getRightCrossCut() + "\n");
		orderDetails.append("Inbound Frame Code: " + _inboundFrameCode + "\n");
		orderDetails.append("Number of Lenses: " + _numberOfLenses + "\n");
		orderDetails.append("Requested Blank Size: " + _requestedBlankSize + "\n");
		orderDetails.append("Multicoated: " + (_isMulticoated ? "Y" : "N") + "\n");
		orderDetails.append("Tinted: " + (_isTinted ? "Y" : "N") + "\n");
		orderDetails.append("Safety: " + (_isSafety ? "Y" : "N") + "\n");
		orderDetails.append("Supply Process: " + _supplyProcess + "\n");
		orderDetails.append("Lens Source: " + _lensSource + "\n");
		orderDetails.append("Frame Source: " + _frameSource + "\n");
		orderDetails.append("Can Manufacture: " + (_canManufacture ? "Y" : "N") + "\n");
		orderDetails.append("Valid: " + (_isValid ? "Y" : "N") + "\n");
		
		orderDetails.append("Extras: \n");
		for(String e : _extras)
		{
			orderDetails.append("Extra: " + e + "\n");
		}
		
		orderDetails.append("Chargeable Items: \n");
		for(ChargeableItem c : _chargeableItems)
		{
			orderDetails.append("Amount($): " + c.getAmount() + " Tax Group: " + c.getTaxGroup() + " Dsecription: " + c.getDescription() + "\n");
		}
		
		orderDetails.append("Destinations: \n");
		for(Destination d : _routingDestinations)
		{
			// Lists destinations in their current order, which is insertion order only until
			// getSelectedDestination has sorted them.
			orderDetails.append("Priority: "+ d.getPriority() + " Destination: " + d.getDestination() + "\n");
		}
		
		orderDetails.append("Logging: \n");
		for(LogInfo l : _loggingInformation)
		{
			// Timestamps print via Date.toString, which uses the JVM's default zone rather than
			// UTC.
			orderDetails.append(l.getLevel().toString() + "(" + l.getTimeStamp().toString() + ") : " + l.getMessage() + "\n");
		}
		
		return orderDetails.toString();
	}
}
