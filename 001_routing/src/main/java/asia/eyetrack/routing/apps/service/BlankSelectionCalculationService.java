/*
 * Web-service operation that passes an XML string to a fresh BlankSelectionCalculationApp per call
 * and returns the bytes its doCalculations produces.
 */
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
	public byte[] CalculateBlankSelection(String xmlContent)
	{
		BlankSelectionCalculationApp app = new BlankSelectionCalculationApp();
		return app.doCalculations(xmlContent);
	}
}
