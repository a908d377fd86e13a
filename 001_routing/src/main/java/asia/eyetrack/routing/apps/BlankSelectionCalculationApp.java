package asia.eyetrack.routing.apps;

import asia.eyetrack.routing.apps.model.Coord;
import asia.eyetrack.routing.apps.model.SingleLensOrder;
import asia.eyetrack.routing.esb.model.LensParameterDto;
import asia.eyetrack.routing.esb.model.SingleEyeCalculationDto;
import asia.eyetrack.routing.esb.model.frame.BoxFrameShape;
import asia.eyetrack.routing.esb.model.frame.FramePoint;
import asia.eyetrack.routing.esb.model.frame.FrameShape;
import asia.eyetrack.routing.esb.model.frame.PolarCoordinate;
import asia.eyetrack.routing.esb.model.frame.PolarCoordinateFrameShape;

import com.zaldavan.tools.GuvnorRuleAgent;
import com.zaldavan.tools.RuleCategory;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs each single-eye order from the order XML through the rule agent, then derives an MSU value
 * and a frame-shape image from the facts the rules return.
 */
public class BlankSelectionCalculationApp {

	private static Logger log = LoggerFactory.getLogger(BlankSelectionCalculationApp.class);

	/**
	 * Returns the image of the last SingleLensOrder processed. It is null when the XML yields no
	 * orders or when every image attempt throws IOException. Each MSU goes only to the log.
	 */
	public byte[] doCalculations (String xmlContent) {
		
		byte[] imageBytes = null; //image of the last processed order, returned to the caller
        //Setup the rule agent
        GuvnorRuleAgent guvnorRuleAgent = new GuvnorRuleAgent();
        Properties props = new Properties();
        props.put("file", "asia.eyetrack.rules.au.pkg");
        guvnorRuleAgent.createRuleAgent(props, "file");
        //Now parse the order XML
        SingleLenseOrderGenerator singleLensOrderGenerator = new SingleLenseOrderGenerator();
        // Entries that are not SingleLensOrder are skipped by the instanceof check below.
        List<Object> singleLensOrders = singleLensOrderGenerator.createFacts(xmlContent);
        //Now we create all the facts we need to form the calculations
        //Create the rules categories
   	 	RuleCategory ruleCategorySurfacingCharts = new RuleCategory("SURFACING_CHARTS", "SURFACING_CHARTS");
   	 	RuleCategory ruleCategoryLensParameter = new RuleCategory("LENS_PARAMETER", "LENS_PARAMETER");
   	 	RuleCategory ruleCategoryLensAllowableExtras = new RuleCategory("LENS_ALLOWABLE_EXTRAS", "LENS_ALLOWABLE_EXTRAS");
   	 	//Go through each single eye order
   	 for (Object singleLensOrder : singleLensOrders) {
         if (singleLensOrder instanceof SingleLensOrder) {
        	 List<Object> factsToInsert = new ArrayList<Object>();
        	 SingleLensOrder currentOrder = (SingleLensOrder)singleLensOrder;
        	 String productCode = currentOrder.getProductCode();
        	 LensParameterDto lensParameterDto = new LensParameterDto();
        	 lensParameterDto.setProductCode(productCode);
        	 //Create the request
        	 SingleEyeCalculationDto singleEyeCalculation = new SingleEyeCalculationDto();
        	 singleEyeCalculation.setRoutingProductCode(productCode);
        	 singleEyeCalculation.setSurfacingChartCompanyCode(currentOrder.getCompanyCode());
        	 // Sphere and cylinder must be present in the order, because getSphere/getCylinder
        	 // return null for an absent element and doubleValue is called directly.
        	 singleEyeCalculation.setSphere(currentOrder.getSphere().doubleValue());
        	 singleEyeCalculation.setCylinder(currentOrder.getCylinder().doubleValue());
        	 // Category facts and DTOs go into one fire, so all three categories are present in
        	 // the session for this eye.
        	 factsToInsert.add(ruleCategoryLensParameter);
        	 factsToInsert.add(ruleCategoryLensAllowableExtras);
        	 factsToInsert.add(lensParameterDto);
        	 factsToInsert.add(ruleCategorySurfacingCharts);
        	 factsToInsert.add(singleEyeCalculation);
        	 //Now fire the rules
        	 List<Object> factsWithRulesFired = guvnorRuleAgent.fireRulesFromAgent(factsToInsert);
        	 //now get the SingleEyeCalculationDto
        	 SingleEyeCalculationDto singleEyeCalculationDtoResult = null;
        	 LensParameterDto lensParameterDtoResult = null;
        	 // If several facts of one type come back, the last in the list wins. If none comes
        	 // back the result stays null, and both MSU steps read blank inset and drop from
        	 // lensParameterDtoResult.
        	 for (Object firedFact : factsWithRulesFired) {
        		 if (firedFact instanceof SingleEyeCalculationDto) {
        			 singleEyeCalculationDtoResult = (SingleEyeCalculationDto)firedFact;
        			 log.info(singleEyeCalculationDtoResult.toString());
        		 }
        		 if (firedFact instanceof LensParameterDto) {
        			 lensParameterDtoResult = (LensParameterDto)firedFact;
        			 log.info(lensParameterDtoResult.toString());
        		 }
        	 }        	        	        	           
        	 //Gather inputs for MSU calculation
        	 FrameShape frameShape = createFrameShapeFromOrder(currentOrder);
        	 //Start calculation
        	 double msu = this.calcMsu(currentOrder, frameShape, lensParameterDtoResult);
         	 // Two fixed decimals with DecimalFormat's default HALF_EVEN rounding, e.g. 47.125
         	 // prints as "47.12".
         	 DecimalFormat df = new DecimalFormat("0.00");
         	 //print out MSU
        	 log.info("Calculated MSU = " + df.format(msu));
        	 //Finally create an image
        	 try {
        		 // A failed image is only logged, so imageBytes keeps the previous order's image.
        		 imageBytes = this.calcMsuAndDisplayOnImage(currentOrder, frameShape, lensParameterDtoResult);
    		 } catch (IOException e) {
    			 log.error("Unable to create image: {}", e.getMessage());
    		 }
        	 //Rules finished - reset the agent for the next line of the order (next eye)
        	 guvnorRuleAgent.resetRuleAgent();
         }
   	 }
   	 return imageBytes;
	}
	/*
	 * Creates a PNG image of the frame shape with the calculated eye origin
	 */
	private byte[] calcMsuAndDisplayOnImage(SingleLensOrder order, FrameShape frameShape, LensParameterDto lensParameters) throws IOException {
		// generate an image file    	 
    	 double frameOriginX = 0.5 * order.getDbl().doubleValue() + 0.5 * order.getA().doubleValue();
    	 // Horizontal eye origin relative to the box centre: pd minus half of (dbl + a), plus
    	 // blank inset. For example pd 32, dbl 18, a 50, inset 2: 32 - 34 + 2 = 0.
    	 double originX = order.getPd().doubleValue() - frameOriginX + lensParameters.getBlankInset();
    	 // Snaps to the nearest 0.5. Math.round rounds halves upward, so 1.25 gives 1.5 and -1.25
    	 // gives -1.0.
    	 originX = Math.round(originX * 2) / 2.0;
    	 double frameOriginY = 0;
    	 double originY = 0;
    	 // Only an exact "Y" after trimming selects multifocal; "y" or "N" take the single-vision
    	 // branch. isMultifocal must be present, since trim() is called on it.
    	 if (order.getIsMultifocal().trim().compareTo("Y") == 0) {
    		 log.info("Multifocal ");
    		 //Multifocal so use segdrop to calculat height above rim
    		 originY = -order.getSegDrop().doubleValue() + lensParameters.getBlankDrop();
    		 originY = Math.round(originY * 2) / 2.0;
    	 } else {
    		 log.info("Single Vision ");
    		 //Single vision use a simple hoarb
    		 frameOriginY = 0.5 * order.getB().doubleValue();
        	 // Vertical origin from the box centre: height above rim minus half of b, plus blank
        	 // drop. For example height 22, b 40, drop 0 gives 2.
        	 originY = order.getHeightAboveRim().doubleValue() - frameOriginY + lensParameters.getBlankDrop();
        	 originY = Math.round(originY * 2) / 2.0;
    	 }
    	 FramePoint eyeOrigin = new FramePoint(originX, originY, 0);    	 
    	 log.info("Calculated eyeOrigin is " + eyeOrigin.toString());
    	 frameShape.getMaximumRadius(eyeOrigin);
    	 frameShape.setEyeOrigin(eyeOrigin);
    	 return frameShape.createImage(600, 400, 0, 0, 10.0, "png");
         
	}
	/*
	 * Calculates the MSU
	 */
	private double calcMsu(SingleLensOrder order, FrameShape frameShape, LensParameterDto lensParameters) {
		// Same origin derivation as calcMsuAndDisplayOnImage. Change both together, or the logged
		// MSU and the drawn eye origin will disagree.
		double frameOriginX = 0.5 * order.getDbl().doubleValue() + 0.5 * order.getA().doubleValue();
   	 	double originX = order.getPd().doubleValue() - frameOriginX + lensParameters.getBlankInset();
   	 	originX = Math.round(originX * 2) / 2.0;
   	 	double frameOriginY = 0;
   	 	double originY = 0;
   	 	if (order.getIsMultifocal().trim().compareTo("Y") == 0) {
		 log.info("Multifocal ");
		 //Multifocal so use segdrop to calculat height above rim
		 originY = -order.getSegDrop().doubleValue() + lensParameters.getBlankDrop();
		 originY = Math.round(originY * 2) / 2.0;
	 	} else {
		 log.info("Single Vision ");
		 //Single vision use a simple hoarb
		 frameOriginY = 0.5 * order.getB().doubleValue();
    	 originY = order.getHeightAboveRim().doubleValue() - frameOriginY + lensParameters.getBlankDrop();
    	 originY = Math.round(originY * 2) / 2.0;
   	 	}
   	 	FramePoint eyeOrigin = new FramePoint(originX, originY, 0);    	 
   	 	log.info("Calculated eyeOrigin is " + eyeOrigin.toString());
   	 	double maximumRadius = frameShape.getMaximumRadius(eyeOrigin);
   	 	// MSU is twice the largest radius from the eye origin to the frame edge, e.g. radius 27.5
   	 	// gives 55.0.
   	 	return maximumRadius * 2;
	}
	/*
	 * Creates the frame shape from the order XML message
	 */
	private FrameShape createFrameShapeFromOrder(SingleLensOrder order) {
		// Only an exact trimmed "Y" builds a polar shape, and such an order must carry polarCoords
		// because getPolarCoords() is null without it. Any other value builds a box from a, b, ed
		// and ed_axis.
		if (order.getIsPolar().trim().compareTo("Y") == 0) {
			 //Now create a polar chord shape
			 ArrayList<PolarCoordinate> polarCoords = new ArrayList<PolarCoordinate>();
			 // Load the polar coords
			 for (Coord coord : order.getPolarCoords().getCoord()) {
				 // Coordinates keep document order; radius is passed first, then angle.
				 PolarCoordinate polarCoord = new PolarCoordinate(coord.getRadius().doubleValue(), coord.getAngle().doubleValue());
				 polarCoords.add(polarCoord);
			 }
			 return new PolarCoordinateFrameShape(polarCoords);
		 } else {			 
			 //We have to make a box shape
			 return new BoxFrameShape(order.getA().doubleValue(), order.getB().doubleValue(), order.getEd().doubleValue(), order.getEdAxis().doubleValue());
		 }
	}
		
}
