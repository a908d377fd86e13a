package asia.eyetrack.routing.apps.service;

import javax.xml.ws.Endpoint;

/**
 * 
 * @desc Publishes the BlankSelectionCalculationService endpoint class to the server
 *
 */
public class BlankSelectionCalculationPublisher 
{

	public static void main(String[] args) 
	{
		Endpoint.publish("http://localhost:8080/BlankSelectionCalculationService",new BlankSelectionCalculationService());
	}

}
