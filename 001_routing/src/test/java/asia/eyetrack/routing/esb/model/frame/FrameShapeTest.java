/*
 * Checks FrameShape geometry on box and polar shapes: the points they build, interpolation at an
 * angle, the furthest point from an origin and the drawn image. Polar shapes keep their
 * coordinates as given, while BoxFrameShape gives one sample per degree, clamped to the box, plus
 * an extra ED-axis point.
 */
package asia.eyetrack.routing.esb.model.frame;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class FrameShapeTest {

	/**
	 * Absorbs cos and sin rounding; cos(90°) is about 6e-17, not 0.
	 */
	private static final double DELTA = 1e-9;

	private static PolarCoordinateFrameShape polarShape(double radius, double... angles) {
		ArrayList<PolarCoordinate> coords = new ArrayList<PolarCoordinate>();
		for (double angle : angles) {
			coords.add(new PolarCoordinate(radius, angle));
		}
		return new PolarCoordinateFrameShape(coords);
	}

	private static void assertPoint(double x, double y, FramePoint p) {
		assertEquals(x, p.x, DELTA);
		assertEquals(y, p.y, DELTA);
		assertEquals(0.0, p.z, DELTA);
	}

	@Test
	public void boxClampsToTheBoxAndAddsItsEdAxisPoint() {
		List<FramePoint> points = new BoxFrameShape(50, 40, 56, 0.5).getRawPoints();

		// 360 one-degree samples plus the ED-axis point at index 1, so from 1 degree on the sample
		// for angle n sits at index n + 1, as 91 and 181 show.
		assertEquals(361, points.size());
		assertPoint(25, 0, points.get(0));
		// the ED-axis point follows 0 degrees, unclamped at radius ed/2
		assertEquals(28, points.get(1).radius(), DELTA);
		assertEquals(0.5, points.get(1).angle2dDegrees(), DELTA);
		// At 90 degrees the box's top edge at 40 / 2 = 20 is reached before the radius-28 circle.
		assertPoint(0, 20, points.get(91));
		assertPoint(-25, 0, points.get(181));
	}

	@Test
	public void polarShapeHasOnePointPerCoordinateInOrder() {
		ArrayList<PolarCoordinate> coords = new ArrayList<PolarCoordinate>();
		coords.add(new PolarCoordinate(10, 0));
		coords.add(new PolarCoordinate(20, 90));
		coords.add(new PolarCoordinate(10, 180));
		List<FramePoint> points = new PolarCoordinateFrameShape(coords).getRawPoints();

		assertEquals(3, points.size());
		assertPoint(10, 0, points.get(0));
		assertPoint(0, 20, points.get(1));
		assertPoint(-10, 0, points.get(2));
	}

	@Test
	public void pointAtAngleInterpolatesAcrossZeroDegrees() {
		FrameShape shape = polarShape(10, 10, 180, 350);
		// Interpolation is linear between (10cos10, -10sin10) at 350 and (10cos10, 10sin10) at 10,
		// so x stays 10cos10; at 5 degrees y = -10sin10 + 0.75 × 20sin10 = 5sin10.
		double sin10 = Math.sin(Math.toRadians(10));
		double cos10 = Math.cos(Math.toRadians(10));

		// 350 -> 10: angle 5 lies three quarters of the way, angle 355 a quarter
		assertPoint(10 * cos10, 5 * sin10, shape.getPointAtAngle(5));
		assertPoint(10 * cos10, -5 * sin10, shape.getPointAtAngle(355));
	}

	@Test
	public void maximumRadiusIsMeasuredFromTheOffCentreOrigin() {
		double[] angles = new double[360];
		for (int i = 0; i < 360; i++) {
			angles[i] = i;
		}
		FrameShape circle = polarShape(20, angles);

		// From (5, 0) the far point (-20, 0) is 25 away, while the point at 0 degrees is only 15
		// away.
		assertEquals(25, circle.getMaximumRadius(new FramePoint(5, 0, 0)), DELTA);
		assertPoint(-20, 0, circle.getFurthestPoint(new FramePoint(5, 0, 0)));
	}

	@Test
	public void maximumRadiusFallsBackToZeroWithoutPointsAndUsesASinglePoint() {
		// No angles give no points and a radius of 0; a single point at (0, 10) gives 10.
		assertEquals(0.0, polarShape(10).getMaximumRadius(new FramePoint(0, 0, 0)), DELTA);
		assertEquals(10, polarShape(10, 90).getMaximumRadius(new FramePoint(0, 0, 0)), DELTA);
	}

	@Test
	public void imageDrawsMillimetresAtTheGivenPixelsPerMillimetre() {
		FrameShape diamond = polarShape(10, 0, 90, 180, 270);
		diamond.setEyeOrigin(new FramePoint(10, 5, 0));
		// Pixels run 100 + 2x across and 50 - 2y down, so the edge midpoint (5, 5) lands on (110,
		// 40) and the origin (10, 5) on (120, 40), whose square has corners 2 pixels off.
		BufferedImage image = diamond.createImage(200, 100, 0, 0, 2.0);

		// the outline between (10, 0) and (0, 10), and the eye origin's square, around (120, 40)
		assertEquals(0x000000, image.getRGB(110, 40) & 0xffffff);
		assertEquals(0x0000ff, image.getRGB(122, 42) & 0xffffff);
		assertEquals(0x0000ff, image.getRGB(118, 38) & 0xffffff);
	}
}
