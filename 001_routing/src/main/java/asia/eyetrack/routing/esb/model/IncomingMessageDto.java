/*
 * Holds a received message's filename and raw XML together with the RuleProcessingOrderDto built
 * for it, all fixed by the constructor since there are no setters. toString renders the three
 * parts as one readable block, delegating to the order DTO for its part.
 */
package asia.eyetrack.routing.esb.model;

import java.io.Serializable;

/**
 * 
 * @desc Holds the original order XMl details and the RuleProcessingOrderDto
 * 
 *
 */
public class IncomingMessageDto implements Serializable
{
	private static final long serialVersionUID = 1L;

	private RuleProcessingOrderDto _ruleProcessingOrderDto;
	private String _filename = "";
	private String _xml = "";
	
	
	public IncomingMessageDto(RuleProcessingOrderDto ruleProcessingOrderDto,String filename,String xml)
	{
		_ruleProcessingOrderDto = ruleProcessingOrderDto;
		_filename = filename;
		_xml = xml;
	}
	
	public RuleProcessingOrderDto getRuleProcessingOrderDto()
	{
		return _ruleProcessingOrderDto;
	}
	
	public String getFilename()
	{
		return _filename;
	}
	
	public String getXml()
	{
		return _xml;
	}
	
	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder();
		builder.append("Incoming Message Filename: " + _filename + "\n\n");
		builder.append("Incoming Message Xml: " + _xml + "\n\n");
		// Calls toString on the order DTO directly, so the constructor must have been given a
		// non-null RuleProcessingOrderDto or this throws a NullPointerException.
		builder.append("Orginal RuleProcessingOrderDto: \n" + _ruleProcessingOrderDto.toString() + "\n");
		
		return builder.toString();
	}
}
