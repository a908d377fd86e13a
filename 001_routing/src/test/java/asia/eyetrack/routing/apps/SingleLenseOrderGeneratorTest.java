/*
 * Checks that SingleLenseOrderGenerator turns a SingleLensOrders document into one SingleLensOrder
 * fact per child, in document order, with numbers as BigDecimal and polarCoords only when the
 * element is present. A bare SingleLensOrder root or a document that is not well formed gives an
 * empty list, not an exception.
 */
package asia.eyetrack.routing.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;

import asia.eyetrack.routing.apps.model.SingleLensOrder;

public class SingleLenseOrderGeneratorTest {

	/**
	 * Placeholders are the product code, the isPolar flag and an optional polarCoords block.
	 */
	private static final String ORDER = "<SingleLensOrder><product_code>%s</product_code>"
			+ "<company_code>AU</company_code><sphere>-2.00</sphere><cylinder>-0.75</cylinder>"
			+ "<isBox>Y</isBox><isPolar>%s</isPolar><isMultifocal>N</isMultifocal>%s"
			+ "<a>50</a><b>40</b><dbl>18</dbl><ed>56</ed><ed_axis>30</ed_axis>"
			+ "<pd>32</pd><heightAboveRim>22</heightAboveRim><segDrop>18</segDrop></SingleLensOrder>";

	private final SingleLenseOrderGenerator generator = new SingleLenseOrderGenerator();

	@Test
	public void createsTheOrdersInDocumentOrder() {
		String polar = "<polarCoords><coord><radius>25</radius><angle>0</angle></coord>"
				+ "<coord><radius>20</radius><angle>90</angle></coord></polarCoords>";
		List<Object> facts = generator.createFacts("<SingleLensOrders>"
				+ String.format(ORDER, "SV15", "N", "") + String.format(ORDER, "PG16", "Y", polar)
				+ "</SingleLensOrders>");

		assertEquals(2, facts.size());
		SingleLensOrder first = (SingleLensOrder) facts.get(0);
		SingleLensOrder second = (SingleLensOrder) facts.get(1);
		assertEquals("SV15", first.getProductCode());
		assertEquals("AU", first.getCompanyCode());
		// BigDecimal.equals compares scale as well, so the parsed value must keep "-2.00" and must
		// not become -2.0.
		assertEquals(new BigDecimal("-2.00"), first.getSphere());
		assertEquals(new BigDecimal("30"), first.getEdAxis());
		// The first order has no polarCoords element, so the field is null, not an empty list.
		assertEquals(null, first.getPolarCoords());
		assertEquals("PG16", second.getProductCode());
		assertEquals("Y", second.getIsPolar());
		assertEquals(2, second.getPolarCoords().getCoord().size());
		assertEquals(new BigDecimal("90"), second.getPolarCoords().getCoord().get(1).getAngle());
	}

	@Test
	public void anotherRootOrMalformedXmlGivesNoOrders() {
		assertTrue(generator.createFacts(String.format(ORDER, "SV15", "N", "")).isEmpty());
		assertTrue(generator.createFacts("<SingleLensOrders><SingleLensOrder>").isEmpty());
	}
}
