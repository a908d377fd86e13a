/*
 * Checks RuleProcessingOrderDto's destination choice, charge list and crosscuts; JUnit gives each
 * test a fresh DTO.
 */
package asia.eyetrack.routing.esb.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class RuleProcessingOrderDtoTest {

	private final RuleProcessingOrderDto order = new RuleProcessingOrderDto();

	@Test
	public void selectedDestinationHasTheHighestPriority() {
		order.addPossibleDestination(1, "LAB_NZ");
		order.addPossibleDestination(5, "LAB_AU");
		order.addPossibleDestination(3, "LAB_SG");
		assertEquals("LAB_AU", order.getSelectedDestination());
	}

	@Test
	public void perLensChargeAddsOneItemPerLens() {
		order.setNumberOfLenses(2);
		order.addPerLensCharge(12.5, "GST", "coating");
		order.addPerJobCharge(5.0, "GST", "freight");
		// Two lenses give two coating items plus one freight item; index 1 is the second coating,
		// because the per-lens charge was added first.
		assertEquals(3, order.getChargeableItems().size());
		assertEquals("coating", order.getChargeableItems().get(1).getDescription());
	}

	@Test
	public void crosscutIsNullWhileSphereOrCylinderIsMissingAndItsExtremesCompareTheEyes() {
		order.setRightSphere(-2.0);
		order.setLeftCylinder(-0.5);
		assertNull(order.getRightCrossCut());
		assertNull(order.getLeftCrossCut());
		order.setRightCylinder(-0.75);
		// Crosscut is sphere plus cylinder, -2.0 + -0.75 = -2.75; the minimum stays null while the
		// left sphere is missing.
		assertEquals(-2.75, order.getRightCrossCut(), 0);
		assertNull(order.getMinimumCrossCut());

		order.setLeftSphere(-1.0);
		// The left eye gives -1.0 + -0.5 = -1.5, so the right eye is the minimum and the left is
		// the maximum.
		assertEquals(-2.75, order.getMinimumCrossCut(), 0);
		assertEquals(-1.5, order.getMaximumCrossCut(), 0);
	}
}
