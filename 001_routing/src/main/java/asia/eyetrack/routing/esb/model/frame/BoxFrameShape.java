package asia.eyetrack.routing.esb.model.frame;

/**
 * Special case of the frame shape ... represents a box shape (featuring rounded
 * corners). Such box frames are created from a number of parameters
 * since it's much easier to describe a box frame that way.
 * 
 * Here, we build up the box frame shape from a supplied set of parameters:
 * a circle of diameter ED, clipped to the A x B box, sampled at every degree.
 */
public class BoxFrameShape extends FrameShape {

	private static final long serialVersionUID = 1L;

	/*
	 * Frame parameters
	 */
	// Box A measurement (horizontal width)
	private double _A;
	// Box B measurement (vertical height)
	private double _B;

	// Effective diameter of the box, including rounding
	private double _ed;

	/*
	 * The ED axis for the box, used to help orient the lense in the box (during
	 * construction)
	 */
	private double _edAxis;

	/**
	 * Builds 360 points, one per whole degree. Each point sits on a circle of diameter ed and is
	 * clamped to the A x B box. For example, with A=50, B=40, ed=56, the point at 0 degrees has x
	 * clamped from 28 to 25, and the point at 90 degrees has y clamped from 28 to 20.
	 */
	public BoxFrameShape(double A, double B, double ed, double edAxis) {

		this._A = A;
		this._B = B;
		this._ed = ed;
		this._edAxis = edAxis;

		_framePoints.clear();

		/* Now create FramePoints at every angle */
		for (int i = 0; i < 360; i++) {
			double x = Math.cos(Math.toRadians(i)) * ed / 2.0;
			if (x > (A / 2.0))
				x = A / 2.0;
			if (x < (-A / 2.0))
				x = -A / 2.0;
			double y = Math.sin(Math.toRadians(i)) * ed / 2.0;
			if (y > (B / 2.0))
				y = B / 2.0;
			if (y < (-B / 2.0))
				y = -B / 2.0;
			_framePoints.add(new FramePoint(x, y, 0.0));

			/*
			 * If we're between points, then add a point on the ED axis
			 */
			if (i <= edAxis && (i + 1) > edAxis) {
				// Adds one extra point exactly on the ED axis, at radius ed/2 with no clamping. An
				// edAxis outside [0, 360) adds no point.
				_framePoints.add(new FramePoint(0.5 * ed
						* Math.cos(Math.toRadians(edAxis)), 0.5 * ed
						* Math.sin(Math.toRadians(edAxis)), 0.0));
			}
		}

	}

	public double getA() {
		return _A;
	}

	public double getB() {
		return _B;
	}

	public double getEd() {
		return _ed;
	}

	public double getEdAxis() {
		return _edAxis;
	}

}
