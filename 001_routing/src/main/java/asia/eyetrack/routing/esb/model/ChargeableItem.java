/*
 * Serializable value holder for one charge: an amount, a tax group label and a description, all
 * set by the constructor and changeable through setters.
 */
package asia.eyetrack.routing.esb.model;

import java.io.Serializable;

/**
 * 
 * @desc Class used for holding chageable items from rules. 
 *
 */
public class ChargeableItem implements Serializable
{
	
	private static final long serialVersionUID = 1L;

	/**
	 * The defaults are always overwritten by the constructor, so a null passed in stays null;
	 * amount is a boxed Double and may be null.
	 */
	private Double _amount = 0.0;
	private String _taxGroup = "";
	private String _description = "";
	
	public ChargeableItem(Double amount,String taxGroup,String description)
	{
		_amount = amount;
		_taxGroup = taxGroup;
		_description = description;
	}
	
	public void setAmount(Double amount)
	{
		_amount = amount;
	}
	
	public Double getAmount()
	{
		return _amount;
	}
	
	public void setTaxGroup(String taxGroup)
	{
		_taxGroup = taxGroup;
	}
	
	public String getTaxGroup()
	{
		return _taxGroup;
	}
	
	public void setDescription(String description)
	{
		_description = description;
	}
	
	public String getDescription()
	{
		return _description;
	}
}
