/*
 * Pairs a destination name with an integer priority and orders instances by that priority, so a
 * list of them can be sorted.
 */
package asia.eyetrack.routing.esb.model;

import java.io.Serializable;

/** 
 * 
 * @desc Class used for holding Destinations from rules. 
 *
 */
public class Destination implements Comparable<Destination>,Serializable
{
	private static final long serialVersionUID = 1L;

	private int _priorty = 0;
	private String _name = "";
	
	public Destination(int priority,String name)
	{
		_priorty = priority;
		_name = name;
	}
	
	public void setDestination(String name)
	{
		_name = name;
	}
	
	public String getDestination()
	{
		return _name;
	}
	
	public void setPriority(int priority)
	{
		_priorty = priority;
	}
	
	public int getPriority()
	{
		return _priorty;
	}

	@Override
	public int compareTo(Destination destination)
	{
		// Ascending by priority: priority 2 sorts before priority 7, and equal priorities compare
		// as 0.
		return _priorty - destination.getPriority();
	}
}
