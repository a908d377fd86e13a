/*
 * Converts order XML into a list of single lens order facts. It deserializes with the model
 * package's JAXB context and copies each SingleLensOrder into the returned list only when the root
 * is a SingleLensOrders; any other root, or a failed parse, gives an empty list.
 */
package asia.eyetrack.routing.apps;

import asia.eyetrack.routing.apps.model.SingleLensOrder;
import asia.eyetrack.routing.apps.model.SingleLensOrders;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SingleLenseOrderGenerator {
	
	private static Logger log = LoggerFactory.getLogger(SingleLenseOrderGenerator.class);
	
	private static final String PACKAGE_NAME = "asia.eyetrack.routing.apps.model";
	
	public List<Object> createFacts (String xmlContent) {
		List<Object> orders = new ArrayList<Object>();
		// A new deserializer is built on every call, so each call also builds a new JAXBContext.
		SingleLenseOrderDeSerializer deSerializer = new SingleLenseOrderDeSerializer(PACKAGE_NAME);
		Object singleLensOrders = deSerializer.deserializeOrder(xmlContent);
		if ( singleLensOrders instanceof SingleLensOrders) {
			for (SingleLensOrder order : ((SingleLensOrders)singleLensOrders).getSingleLensOrder()) {
				orders.add(order);
				}
			}
		return orders;
	}
	
	private String readFile(String filename) {
		StringBuilder builder = new StringBuilder();
		try {
    		BufferedReader reader = new BufferedReader(new FileReader(filename));
    		String xml = "";
    		// Lines are appended without separators, so line breaks inside element text are lost.
    		while ((xml = reader.readLine()) != null) {
    			builder.append(xml);
    		}
    	} catch (IOException e) {
    		log.error("Error reading file: " + filename);
    	}
    	
    	return builder.toString();
	}

}
