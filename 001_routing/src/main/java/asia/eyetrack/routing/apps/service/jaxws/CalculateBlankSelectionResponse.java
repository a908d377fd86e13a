/*
 * JAXB-mapped wrapper for the reply of the CalculateBlankSelection operation, carrying the
 * returned byte array as its single field in the service's namespace.
 */
package asia.eyetrack.routing.apps.service.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * @desc JAX-WS CalculateBlankSelectionResponse class
 *
 */
@XmlRootElement(name = "CalculateBlankSelectionResponse", namespace = "http://service.apps.routing.eyetrack.asia/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CalculateBlankSelectionResponse", namespace = "http://service.apps.routing.eyetrack.asia/")
public class CalculateBlankSelectionResponse 
{
	/**
	 * Bound directly to the field as an unqualified element named "return"; being nillable, a null
	 * array is written as an explicit nil element instead of being left out.
	 */
	@XmlElement(name = "return", namespace = "", nillable = true)
	private byte[] _return;
	
	public byte[] getReturn() 
	{
		return _return;
	}
	
	public void setReturn(byte[] return_) 
	{
		this._return = return_;
	}

}
