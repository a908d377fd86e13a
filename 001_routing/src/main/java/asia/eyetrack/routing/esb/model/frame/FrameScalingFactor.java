package asia.eyetrack.routing.esb.model.frame;

import javax.vecmath.Matrix3d;
import javax.vecmath.Tuple3d;
import javax.vecmath.Tuple3f;
import javax.vecmath.Vector3d;
import javax.vecmath.Vector3f;

/**
 * Vector to use for scaling frame shapes. Class helps to clarify which vectors
 * we're using for scaling, and also comes with some helper methods for getting
 * a unity scaling factor
 */
public class FrameScalingFactor extends Vector3d {

	/**
	 * Each component multiplies the matching x, y or z coordinate independently.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Unity scaling factor, returns (1.0,1.0,1.0) as the constructed scaling
	 * factor
	 */
	public static FrameScalingFactor UNITY() {
		// Returns a new instance on each call, so changing it affects no other shape.
		return new FrameScalingFactor(1.0, 1.0, 1.0);
	}

	public FrameScalingFactor(double[] values) {
		super(values);
	}

	public FrameScalingFactor(Vector3d vector) {
		super(vector);
	}

	public FrameScalingFactor(Vector3f vector) {
		super(vector);
	}

	public FrameScalingFactor(Tuple3f tuple) {
		super(tuple);
	}

	public FrameScalingFactor(Tuple3d tuple) {
		super(tuple);
	}

	public FrameScalingFactor(double x, double y, double z) {
		super(x, y, z);
	}

	/**
	 * Return scaling factor as a diagonal scaling matrix for use with
	 * javax.vecmath transforms
	 * 
	 * @return the scaling matrix
	 */
	public Matrix3d asMatrix() {

		// For example, (2, 0.5, 1) doubles x, halves y and leaves z unchanged.
		return new Matrix3d(this.x, 0, 0, 0, this.y, 0, 0, 0, this.z);

	}

}
