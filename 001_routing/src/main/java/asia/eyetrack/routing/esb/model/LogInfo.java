/*
 * A single log entry: a severity level, a message and the moment it was created, held in a UTC
 * calendar; the DTOs' addLogging methods create these.
 */
package asia.eyetrack.routing.esb.model;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * 
 * @desc Used to hold logging info from rules.
 *
 */
public class LogInfo implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	public static enum LogLevel
	{
		DEBUG,
		INFO,
		WARN,
		ERROR,
		TRACE		
	};
	
	private Calendar _timeStamp = null;
	private LogLevel _level;
	private String _message = "";

	public LogInfo(LogLevel level,String message)
	{
		// Captures the current instant at construction; the UTC zone only affects calendar field
		// reads, not the instant getTimeStamp returns.
		_timeStamp = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
		_timeStamp.setTime(new Date());
		
		_level = level;
		_message = message;
	}
	
	public void setLevel(LogLevel level)
	{
		_level = level;
	}
	
	public LogLevel getLevel()
	{
		return _level;
	}
	
	public void setMessage(String message)
	{
		_message = message;
	}
	
	public String getMessage()
	{
		return _message;
	}
	
	public void setTimeStamp(Date date)
	{
		// Replaces the stored instant inside the existing calendar, which keeps its UTC zone.
		_timeStamp.setTime(date);
	}
	
	public Date getTimeStamp()
	{
		return _timeStamp.getTime();
	}
}
