package asia.eyetrack.routing.apps.service;

import asia.eyetrack.routing.apps.BlankSelectionCalculationApp;

import javax.jws.WebService;

/**
 * 
 * @desc JAX-WS BlankSelectionCalculationService endpoint class
 *
 */
@WebService
public class BlankSelectionCalculationService 
{
	public byte[] CalculateBlankSelection(String xmlFilePath)
	{
		byte[] returnVal = null;
		
		BlankSelectionCalculationApp app = new BlankSelectionCalculationApp();
		returnVal = app.doCalculations(xmlFilePath);
		
		return returnVal;
	}
}
