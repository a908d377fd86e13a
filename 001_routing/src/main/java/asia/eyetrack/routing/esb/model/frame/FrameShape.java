package asia.eyetrack.routing.esb.model.frame;

import asia.eyetrack.routing.esb.model.frame.api.IFrameShape;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

/**
 * Core of the frame shape is just basically a bunch of points, which are always
 * set in relation to a single origin
 */
public abstract class FrameShape implements IFrameShape {

    private static final long serialVersionUID = 1L;

    /**
     * 1440 samples means one sample every 0.25 degrees.
     */
    private static final int NUM_POINTS_FOR_FURTHEST_POINT_CHECK = 1440;

    /**
     * Scale a FramePoint using a scale factor. The idea is that the scale
     * factor can be a simple scale vector for scaling up the x,y,z values of
     * the existing FramePoint
     * 
     * @param unscaledPoint
     * @param scalingFactor
     * @return the scaled point, or null if either argument is null
     */
    private static FramePoint scalePoint(FramePoint unscaledPoint, FrameScalingFactor scalingFactor) {

        // Null input yields null instead of an exception, with a warning written to standard
        // output.
        if (unscaledPoint == null) {
            System.out.println("WARN: FramePoint::scalePoint: unscaledPoint is null");
            return null;
        }
        if (scalingFactor == null) {
            System.out.println("WARN: FramePoint::scalePoint: scalingFactor is null");
            return null;
        }
        FramePoint scaledPoint = FramePoint.ORIGIN();
        scaledPoint.x = unscaledPoint.x * scalingFactor.x;
        scaledPoint.y = unscaledPoint.y * scalingFactor.y;
        scaledPoint.z = unscaledPoint.z * scalingFactor.z;
        return scaledPoint;
    }

    /* Scale to use with frame points */
    protected FrameScalingFactor _scaleFactor = FrameScalingFactor.UNITY();

    /**
     * Raw frame points, unscaled, uninterpolated, completely raw!
     */
    protected ArrayList<FramePoint> _framePoints = new ArrayList<FramePoint>();

    /**
     * Eye origin is the point found inside the lens that is the optical centre
     * of the eye and also the origin of a co-ordinate system used when creating
     * such things as prism.
     */
    private FramePoint _eyeOrigin = null;

    @Override
    public void setScalingFactor(FrameScalingFactor scaleFactor) {
        // Null is accepted. getScaledPoints() then returns a list of null entries.
        this._scaleFactor = scaleFactor;
    }

    @Override
    public FrameScalingFactor getScalingFactor() {
        return _scaleFactor;
    }

    /**
     * Find the furthest point from the supplied origin.
     */
    @Override
    public FramePoint getFurthestPoint(FramePoint origin) {

        // The dense interpolated pass runs before the raw points. Because the test uses strict >,
        // the first point found keeps a tie.
        FramePoint furthestPoint = null;
        double furthestDistance = -1.0;
        if (this.getScaledPoints() != null) {
            /*
             * Additional check, with higher resolution, to see if we
             * missed the furthest point
             */
            for (FramePoint p : this.getScaledPoints(NUM_POINTS_FOR_FURTHEST_POINT_CHECK)) {
                // Point3d.distance includes z, unlike radius(). With fewer than two raw points,
                // interpolation gives null points, which are skipped.
                if (p != null && p.distance(origin) > furthestDistance) {
                    furthestDistance = p.distance(origin);
                    furthestPoint = p;
                }
            }

            for (FramePoint p : this.getScaledPoints()) {
                if (p.distance(origin) > furthestDistance) {
                    furthestDistance = p.distance(origin);
                    furthestPoint = p;
                }
            }
        }
        return furthestPoint;
    }

    @Override
    public double getMaximumRadius(FramePoint origin) {
        FramePoint furthestPoint = getFurthestPoint(origin);
        // Returns 0.0 instead of throwing when no furthest point is found.
        if (furthestPoint == null || origin == null) {
            System.out.println("WARN: Oops, either getFurthestPoint or origin was null");
            return 0.0;
        }
        return furthestPoint.distance(origin);
    }

    public double getAngleOfMaximumRadiusInDegrees(FramePoint origin) {
        FramePoint furthestPoint = getFurthestPoint(origin);
        if (furthestPoint == null || origin == null) {
            System.out.println("WARN: Oops, either getFurthestPoint or origin was null");
            return 0.0;
        }
        // The angle is taken about the frame origin, not about the supplied origin.
        return furthestPoint.angle2dDegrees();
    }

    /**
     * Get set of unscaled frame points.
     */
    @Override
    public ArrayList<FramePoint> getRawPoints() {
        // Returns the live list, so changes alter the shape itself.
        return _framePoints;
    }

    /**
     * Get specified number of raw frame points
     */
    @Override
    public ArrayList<FramePoint> getRawPoints(int pointCount) {
        return this.getRawPoints(pointCount, 0.0);
    }

    @Override
    public ArrayList<FramePoint> getRawPoints(int pointCount, double offsetAngleInDegrees) {
        ArrayList<FramePoint> points = new ArrayList<FramePoint>();
        for (int i = 0; i < pointCount; i++) {
            // Samples are spaced 360/pointCount degrees apart. For example, 4 points with offset
            // 10 give 10, 100, 190 and 280. A pointCount of 0 gives an empty list.
            points.add(this.getPointAtAngle(offsetAngleInDegrees + i * 360.0 / pointCount));
        }
        return points;
    }

    /**
     * Get set of scaled frame points
     */
    @Override
    public ArrayList<FramePoint> getScaledPoints() {

        ArrayList<FramePoint> points = new ArrayList<FramePoint>();

        FramePoint[] originalPoints = new FramePoint[_framePoints.size()];
        originalPoints = _framePoints.toArray(originalPoints);

        for (int i = 0; i < _framePoints.size(); i++) {
            // Points keep list order and use the current _scaleFactor.
            points.add(scalePoint(originalPoints[i]));
        }
        return points;
    }

    /**
     * Get set of scaled frame points with specified scale factor
     */
    public ArrayList<FramePoint> getScaledPoints(FrameScalingFactor scalingFactor) {

        ArrayList<FramePoint> points = new ArrayList<FramePoint>();

        FramePoint[] originalPoints = new FramePoint[_framePoints.size()];
        originalPoints = _framePoints.toArray(originalPoints);

        for (int i = 0; i < _framePoints.size(); i++) {
            points.add(scalePoint(originalPoints[i], scalingFactor));
        }
        return points;
    }

    @Override
    public ArrayList<FramePoint> getScaledPoints(int pointCount) {
        return this.getScaledPoints(pointCount, 0.0);
    }

    @Override
    public ArrayList<FramePoint> getScaledPoints(int pointCount, double offsetAngleInDegrees) {

        ArrayList<FramePoint> points = new ArrayList<FramePoint>();

        /* Interpolate between points */
        for (int i = 0; i < pointCount; i++) {
            // Interpolation happens at the unscaled angle, and scaling is applied afterwards. With
            // unequal x and y factors, the scaled point's angle differs from the requested angle.
            points.add(this.scalePoint(getPointAtAngle(offsetAngleInDegrees + i * 360.0 / pointCount)));
        }

        return points;
    }

    private FramePoint scalePoint(FramePoint unscaledPoint) {
        return scalePoint(unscaledPoint, this._scaleFactor);
    }

    /**
     * Get an interpolated point at the supplied angle in degrees
     */
    @Override
    public FramePoint getPointAtAngle(double angleInDegrees) {

        // Sorts a copy on every call, so _framePoints keeps its order. The cost is repeated for
        // each sample requested.
        FramePoint[] originalPoints = new FramePoint[_framePoints.size()];
        originalPoints = _framePoints.toArray(originalPoints);
        Arrays.sort(originalPoints);

        // Fewer than two raw points gives null.
        if (_framePoints.size() > 1) {

            for (int i = 0; i < (_framePoints.size() - 1); i++) {
                FramePoint thisPoint = originalPoints[i];
                FramePoint nextPoint = originalPoints[i + 1];

                // The first pair that brackets the angle wins. An angle outside every pair falls
                // through to the last-to-first pair, which wraps through 0 degrees.
                if (thisPoint.angle2dDegrees() <= angleInDegrees && nextPoint.angle2dDegrees() >= angleInDegrees) {
                    return FramePoint.interpolateBetween(thisPoint, nextPoint, angleInDegrees);
                }
            }
            /*
             * Otherwise, interpolate last point, with first point + 360.0
             */
            return FramePoint.interpolateBetween(originalPoints[_framePoints.size() - 1], originalPoints[0], angleInDegrees);
        } else
            return null;
    }

    /**
     * Create a byte array representing an image of the frame shape.
     * 
     * @param width
     *            width of image
     * @param height
     *            height of image
     * @param originOffsetFromCentreX
     *            offset from centre to frame origin (X), positive means to the
     *            right
     * @param originOffsetFromCentreY
     *            offset from centre to frame origin (Y), positive means up
     * @param pixelsPerMillimetre
     *            scale factor to position frame in image
     * @param imageType
     *            string defining image type for Java ImageIO: "gif", "jpeg",
     *            "png", "bmp", or "wbmp" this string represents the image type
     * @return the encoded image data
     * @throws IOException
     */
    public byte[] createImage(int width, int height, int originOffsetFromCentreX, int originOffsetFromCentreY, double pixelsPerMillimetre, String imageType)
            throws IOException {

        BufferedImage bi = createImage(width, height, originOffsetFromCentreX, originOffsetFromCentreY, pixelsPerMillimetre);

        ByteArrayOutputStream bas = new ByteArrayOutputStream();
        // save image
        if (!ImageIO.write(bi, imageType, bas)) {
            throw new IOException("No image writer for type " + imageType);
        }

        return bas.toByteArray();

    }

    public BufferedImage createImage(int width, int height, int originOffsetFromCentreX, int originOffsetFromCentreY, double pixelsPerMillimetre) {
        // TYPE_INT_RGB has no alpha channel, hence the opaque white fill.
        BufferedImage bufferedImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g2d = bufferedImage.createGraphics();

        // white background
        g2d.setColor(Color.white);
        g2d.fillRect(0, 0, width, height);

        // where is origin?
        FramePoint origin = new FramePoint((width / 2.0) + originOffsetFromCentreX, (height / 2.0) - originOffsetFromCentreY, 0.0);

        // The origin pixel is the image centre plus the offsets, with Y subtracted because image
        // rows grow downward. A 200x100 image with offsets (10, 5) puts the origin at (110, 45).
        g2d.setColor(Color.red);
        Shape axis = createAxis(width, height, origin);
        g2d.draw(axis);

        // Y is negated so that positive frame Y draws upward, and z is zeroed. With 2 pixels per
        // millimetre, (10, 4) becomes (20, -8) relative to the origin.
        FrameScalingFactor scalingFactor = new FrameScalingFactor(pixelsPerMillimetre, -pixelsPerMillimetre, 0.0);

        Shape s = createShape(origin, scalingFactor);
        g2d.setColor(Color.black);
        g2d.draw(s);

        g2d.setColor(Color.blue);
        Shape eyeOrigin = createEyeOrigin(origin, scalingFactor);
        g2d.draw(eyeOrigin);

        // Releases the graphics context. Nothing is drawn on it after this call.
        g2d.dispose();

        return bufferedImage;
    }

    /**
     * Create axis for supplied origin, assumes x and y axis
     * 
     * @param width
     * @param height
     * @param origin
     * @return the axis path
     */
    public Shape createAxis(int width, int height, FramePoint origin) {

        // Both axis lines span the full image through the origin.
        GeneralPath path = new GeneralPath();
        path.moveTo(origin.x, 0.0);
        path.lineTo(origin.x, height);
        path.moveTo(0.0, origin.y);
        path.lineTo(width, origin.y);
        return path;
    }

    /**
     * Create eye origin from a supplied eye origin point, relative to supplied
     * frame origin
     * 
     * @param origin
     * @param scalingFactor
     *            a scaling factor which represents pixels per millimetre and
     *            negated Y axis (aka from mm coordinates to java coordinates)
     * @return the eye origin marker path
     */
    public Shape createEyeOrigin(FramePoint origin, FrameScalingFactor scalingFactor) {

        // only if eye origin has been defined
        if (this._eyeOrigin == null) {
            // An empty path draws nothing.
            return new GeneralPath();
        }

        GeneralPath path = new GeneralPath();

        FramePoint scaledEyeOrigin = scalePoint(this._eyeOrigin, scalingFactor);

        // draw a 4x4 square marking the eye origin
        path.moveTo(scaledEyeOrigin.x + origin.x + 2.0, scaledEyeOrigin.y + origin.y + 2.0);
        path.lineTo(scaledEyeOrigin.x + origin.x - 2.0, scaledEyeOrigin.y + origin.y + 2.0);
        path.lineTo(scaledEyeOrigin.x + origin.x - 2.0, scaledEyeOrigin.y + origin.y - 2.0);
        path.lineTo(scaledEyeOrigin.x + origin.x + 2.0, scaledEyeOrigin.y + origin.y - 2.0);
        path.lineTo(scaledEyeOrigin.x + origin.x + 2.0, scaledEyeOrigin.y + origin.y + 2.0);

        // add a line between eye origin and furthest point
        FramePoint scaledFurthestPoint = scalePoint(this.getFurthestPoint(this._eyeOrigin), scalingFactor);
        path.moveTo(scaledEyeOrigin.x + origin.x, scaledEyeOrigin.y + origin.y);
        path.lineTo(scaledFurthestPoint.x + origin.x, scaledFurthestPoint.y + origin.y);

        return path;
    }

    /**
     * Create GeneralPath representing the frame's shape, relative to supplied
     * origin
     * 
     * @param origin
     * @param scalingFactor
     * @return the frame outline path
     */
    public Shape createShape(FramePoint origin, FrameScalingFactor scalingFactor) {

        GeneralPath path = new GeneralPath();

        // Uses only the supplied factor, not _scaleFactor, and follows list order, not angle
        // order. An empty point list makes get(0) throw IndexOutOfBoundsException.
        ArrayList<FramePoint> scaledPoints = this.getScaledPoints(scalingFactor);

        // start at the first point
        path.moveTo(scaledPoints.get(0).x + origin.x, scaledPoints.get(0).y + origin.y);

        // loop through all the points
        for (FramePoint p : scaledPoints) {
            // The first iteration repeats the start point, giving a zero-length segment.
            path.lineTo(p.x + origin.x, p.y + origin.y);
        }

        // finish off with straight line back to first point
        path.lineTo(scaledPoints.get(0).x + origin.x, scaledPoints.get(0).y + origin.y);

        return path;
    }

    public void setEyeOrigin(FramePoint eyeOrigin) {
        this._eyeOrigin = eyeOrigin;
    }

    @Override
    public String toString() {

        String s = "FrameShape [" + _framePoints.size() + " points]\n";
        for (int i = 0; i < _framePoints.size(); i++) {
            s += "Point [" + i + "] is " + _framePoints.get(i).toString() + "\n";
        }
        return s;
    }
}
