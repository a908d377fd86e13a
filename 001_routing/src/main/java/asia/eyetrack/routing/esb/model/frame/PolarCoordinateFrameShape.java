package asia.eyetrack.routing.esb.model.frame;

import java.util.ArrayList;

/**
 * Frame shape traced as polar coordinates about the frame origin, such as a
 * frame tracer sends.
 */
public class PolarCoordinateFrameShape extends FrameShape {

	private static final long serialVersionUID = 1L;

	/**
	 * Builds one point per coordinate, in the order given, at x = r cos(angle)
	 * and y = r sin(angle).
	 */
	public PolarCoordinateFrameShape(ArrayList<PolarCoordinate> polarCoordinates) {

		_framePoints.clear();

		for (PolarCoordinate coordinate : polarCoordinates) {
			double angle = Math.toRadians(coordinate.getAngle());
			_framePoints.add(new FramePoint(coordinate.getRadius() * Math.cos(angle),
					coordinate.getRadius() * Math.sin(angle), 0.0));
		}
	}
}
