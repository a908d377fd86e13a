/*
 * Serializable contract for a frame shape's points, read raw or scaled, optionally for a given
 * point count and offset angle, together with distances measured from a given origin.
 */
package asia.eyetrack.routing.esb.model.frame.api;

import asia.eyetrack.routing.esb.model.frame.FramePoint;
import asia.eyetrack.routing.esb.model.frame.FrameScalingFactor;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A frame shape: a set of points about a single frame origin, with scaling and interpolation.
 */
public interface IFrameShape extends Serializable {

    void setScalingFactor(FrameScalingFactor scaleFactor);

    FrameScalingFactor getScalingFactor();

    FramePoint getFurthestPoint(FramePoint origin);

    /**
     * FrameShape gives 25 for a radius-20 circle measured from (5, 0), and 0 when the shape has no
     * points.
     */
    double getMaximumRadius(FramePoint origin);

    ArrayList<FramePoint> getRawPoints();

    ArrayList<FramePoint> getRawPoints(int pointCount);

    ArrayList<FramePoint> getRawPoints(int pointCount, double offsetAngleInDegrees);

    ArrayList<FramePoint> getScaledPoints();

    ArrayList<FramePoint> getScaledPoints(int pointCount);

    ArrayList<FramePoint> getScaledPoints(int pointCount, double offsetAngleInDegrees);

    FramePoint getPointAtAngle(double angleInDegrees);
}
