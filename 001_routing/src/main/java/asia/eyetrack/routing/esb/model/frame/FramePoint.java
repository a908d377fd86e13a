package asia.eyetrack.routing.esb.model.frame;

import java.text.DecimalFormat;

import javax.vecmath.Point3d;

/**
 * Points are ordered by their 2D angle about the origin only. Points on the same ray compare as 0
 * even though their coordinates differ.
 */
public class FramePoint extends Point3d implements Comparable<FramePoint> {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Returns a new instance on each call, so callers may change it freely.
	 */
	public static FramePoint ORIGIN() {
		return new FramePoint(0.0,0.0,0.0);		
	}

	/**
	 * Given this point, and the next point to consider, and a given angle, 
	 * interpolate between the points and determine the resulting FramePoint.
	 * When the next point's angle is smaller than this point's angle, the
	 * interpolation wraps around 0/360 degrees.
	 * 
	 *  We interpolate between the X,Y co-ords to get what we want.
	 * 
	 * @param thisPoint
	 * @param nextPoint
	 * @param angleInDegrees
	 * @return the interpolated point
	 */
	public static FramePoint interpolateBetween(FramePoint thisPoint,
			FramePoint nextPoint, double angleInDegrees) {

		// Example across the wrap: this point at 350, next point at 10. An angle of 5 gives
		// (5+10)/(10+10)=0.75, and an angle of 355 gives (355-350)/(370-350)=0.25.
		double alpha = 0.0;
		/* Case One: next angle is not smaller than this angle */
		if ((nextPoint.angle2dDegrees() - thisPoint.angle2dDegrees()) >= 0.0) {
			alpha = (angleInDegrees - thisPoint.angle2dDegrees())
					/ (nextPoint.angle2dDegrees() - thisPoint.angle2dDegrees());
		}
		/* Case Two: interpolating across the 360/0 degree boundary */
		else {
			if (angleInDegrees <= 180.0) {
				alpha = (angleInDegrees - (thisPoint.angle2dDegrees() - 360.0))
						/ (nextPoint.angle2dDegrees() - (thisPoint
								.angle2dDegrees() - 360.0));
			} else {
				alpha = (angleInDegrees - thisPoint.angle2dDegrees())
						/ ((nextPoint.angle2dDegrees() + 360.0) - thisPoint
								.angle2dDegrees());
			}
		}

		// Clamping keeps the result on the segment between the two points when the angle lies
		// outside them.
		if (alpha > 1.0)
			alpha = 1.0;
		if (alpha < 0.0)
			alpha = 0.0;

		FramePoint interpolatedPoint = FramePoint.ORIGIN();
		// Point3d.interpolate is linear in x, y and z, so the result lies on the chord between the
		// points, not on an arc.
		interpolatedPoint.interpolate(thisPoint, nextPoint, alpha);
		return interpolatedPoint;
	}

	public FramePoint(double x, double y, double z) {
		super(x, y, z);
	}

	public FramePoint(FramePoint framePoint) {
		super(framePoint);
	}

	/**
	 * Determine angle of consideration for the FramePoint, in 2D.
	 * 
	 * It is assumed that the origin for the point is always the frame's
	 * reference origin.
	 * 
	 * We ignore the Z component.
	 * 
	 * @return the angle in radians, in the range [0, 2*PI)
	 */
	public double angle2d() {

		// atan2(0, 0) is 0, so a point at the origin gets angle 0.
		double angle = Math.atan2(this.y, this.x);
		/* Map negative angles (quadrants three and four) into [0, 2*PI) */
		if (angle < 0)
			angle = angle + (2 * Math.PI);
		return angle;
	}

	public double angle2dDegrees() {

		double angleInDegrees = Math.toDegrees(angle2d());
		if (angleInDegrees < 0)
			angleInDegrees = angleInDegrees + 360;
		return angleInDegrees;
	}

	public double radius() {
		/*
		 * Calculate the distance from the origin, assume all points share the
		 * same origin. We ignore the z axis
		 */
		return Math.sqrt((this.x * this.x) + (this.y * this.y));
	}

	/**
	 * Sort by angle about the origin.
	 */
	@Override
	public int compareTo(FramePoint other) {

		// Compares angles only. Radius and z are ignored.
		if (this.angle2d() - other.angle2d() < 0)
			return -1;
		else if (this.angle2d() - other.angle2d() > 0)
			return 1;
		else
			return 0;
	}

	@Override
	public String toString() {

		DecimalFormat df = new DecimalFormat("0.00");

		return "FramePoint[x=" + df.format(this.x) + ",y=" + df.format(this.y)
				+ "][angle=" + df.format(this.angle2dDegrees()) + ", radius="
				+ df.format(this.radius()) + "]";
	}

}
