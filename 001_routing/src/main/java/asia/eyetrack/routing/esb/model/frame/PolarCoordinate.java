package asia.eyetrack.routing.esb.model.frame;

/**
 * One point of a traced frame: its radius from the frame origin and its angle in degrees.
 */
public class PolarCoordinate {

	private double _radius;

	private double _angle;

	public PolarCoordinate(double radius, double angle) {
		this._radius = radius;
		this._angle = angle;
	}

	public double getRadius() {
		return _radius;
	}

	public double getAngle() {
		return _angle;
	}
}
