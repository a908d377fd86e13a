/*
 * Turns order XML text into JAXB objects from a given package. The constructor builds one
 * JAXBContext, and deserializeOrder reads the text through a StAX stream reader and returns
 * whatever root object that context maps it to, or null when unmarshalling fails.
 */
package asia.eyetrack.routing.apps;

import java.io.StringReader;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SingleLenseOrderDeSerializer {
	
	private static Logger log = LoggerFactory.getLogger(SingleLenseOrderDeSerializer.class);
	
	/**
	 * Built once per deserializer and reused for every deserializeOrder call.
	 */
	private JAXBContext _jaxBContext = null;
	
	public SingleLenseOrderDeSerializer (String packageName) {
		try {
			_jaxBContext = JAXBContext.newInstance(packageName);
		} catch (JAXBException e) {
			log.error("Error creating JAXB context for package: " + packageName);
		} 
	}
	
	/**
	 * Returns Object because the root type depends on the XML's root element, so callers test its
	 * type, as SingleLenseOrderGenerator does with instanceof.
	 */
	public Object deserializeOrder(String xml) {
		Unmarshaller unmarshaller = null;
		try {
			unmarshaller = _jaxBContext.createUnmarshaller();
		} catch (JAXBException e) {
			log.error("Unable to create unmarshaller");
		}
		Object order = null;
		try {
			// DTDs and external entities are disabled for the incoming order XML
			XMLInputFactory inputFactory = XMLInputFactory.newFactory();
			inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
			inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
			order = unmarshaller.unmarshal(inputFactory.createXMLStreamReader(new StringReader(xml)));
		} catch (JAXBException | XMLStreamException e) {
			log.error("Unable to unmarshall XML");
		}
        return order; 
	}
	
	
	

}
