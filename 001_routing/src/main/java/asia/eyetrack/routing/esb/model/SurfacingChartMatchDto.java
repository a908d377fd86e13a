package asia.eyetrack.routing.esb.model;

import java.io.Serializable;

/**
 * Holds one matched row of surfacing chart values. Blank size and nominal base curve are
 * primitives. The true front curve and the two thickness values are boxed, so each may be null.
 */
public class SurfacingChartMatchDto implements Serializable {

    /**
     * Blank size and nominal base curve default to 0.0 when the no-argument constructor is used.
     */
    private double surfacingBlankSize;

    private double surfacingChartNominalBaseCurve;

    /**
     * Null means no value. toString() prints it as "null".
     */
    private Double surfacingChartTrueFrontCurve;

    private Double surfacingChartCentreThickness;

    private Double surfacingChartEdgeThickness;

    /**
     * Serialized instances can be read back only while this value matches on both sides.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Instantiates a new surfacing chart match dto.
     */
    public SurfacingChartMatchDto() {
    }

    /**
     * Instantiates a new surfacing chart match dto.
     * 
     * @param _surfacingBlankSize the surfacing blank size
     * @param _surfacingChartNominalBaseCurve the surfacing chart nominal base curve
     * @param _surfacingChartTrueFrontCurve the surfacing chart true front curve
     * @param _surfacingChartCentreThickness the surfacing chart centre thickness
     * @param _surfacingChartEdgeThickness the surfacing chart edge thickness
     */
    public SurfacingChartMatchDto(double _surfacingBlankSize, double _surfacingChartNominalBaseCurve, Double _surfacingChartTrueFrontCurve,
            Double _surfacingChartCentreThickness, Double _surfacingChartEdgeThickness) {
        // The parameter order is blank size, nominal base curve, true front curve.
        this.surfacingBlankSize = _surfacingBlankSize;
        this.surfacingChartNominalBaseCurve = _surfacingChartNominalBaseCurve;
        this.surfacingChartTrueFrontCurve = _surfacingChartTrueFrontCurve;
        this.surfacingChartCentreThickness = _surfacingChartCentreThickness;
        this.surfacingChartEdgeThickness = _surfacingChartEdgeThickness;
    }

    /**
     * Gets the surfacing blank size.
     * 
     * @return the surfacingBlankSize
     */
    public double getSurfacingBlankSize() {
        return surfacingBlankSize;
    }

    /**
     * Sets the surfacing blank size.
     * 
     * @param surfacingBlankSize the surfacingBlankSize to set
     */
    public void setSurfacingBlankSize(double surfacingBlankSize) {
        this.surfacingBlankSize = surfacingBlankSize;
    }

    /**
     * Gets the surfacing chart nominal base curve.
     * 
     * @return the surfacingChartNominalBaseCurve
     */
    public double getSurfacingChartNominalBaseCurve() {
        return surfacingChartNominalBaseCurve;
    }

    /**
     * Sets the surfacing chart nominal base curve.
     * 
     * @param surfacingChartNominalBaseCurve the surfacingChartNominalBaseCurve to set
     */
    public void setSurfacingChartNominalBaseCurve(double surfacingChartNominalBaseCurve) {
        this.surfacingChartNominalBaseCurve = surfacingChartNominalBaseCurve;
    }

    /**
     * Gets the surfacing chart true front curve.
     * 
     * @return the surfacingChartTrueFrontCurve
     */
    public Double getSurfacingChartTrueFrontCurve() {
        // May return null. Unboxing the result without a check throws NullPointerException.
        return surfacingChartTrueFrontCurve;
    }

    /**
     * Sets the surfacing chart true front curve.
     * 
     * @param surfacingChartTrueFrontCurve the surfacingChartTrueFrontCurve to set
     */
    public void setSurfacingChartTrueFrontCurve(Double surfacingChartTrueFrontCurve) {
        this.surfacingChartTrueFrontCurve = surfacingChartTrueFrontCurve;
    }

    /**
     * Gets the surfacing chart centre thickness.
     * 
     * @return the surfacingChartCentreThickness
     */
    public Double getSurfacingChartCentreThickness() {
        return surfacingChartCentreThickness;
    }

    /**
     * Sets the surfacing chart centre thickness.
     * 
     * @param surfacingChartCentreThickness the surfacingChartCentreThickness to set
     */
    public void setSurfacingChartCentreThickness(Double surfacingChartCentreThickness) {
        this.surfacingChartCentreThickness = surfacingChartCentreThickness;
    }

    /**
     * Gets the surfacing chart edge thickness.
     * 
     * @return the surfacingChartEdgeThickness
     */
    public Double getSurfacingChartEdgeThickness() {
        return surfacingChartEdgeThickness;
    }

    /**
     * Sets the surfacing chart edge thickness.
     * 
     * @param surfacingChartEdgeThickness the surfacingChartEdgeThickness to set
     */
    public void setSurfacingChartEdgeThickness(Double surfacingChartEdgeThickness) {
        this.surfacingChartEdgeThickness = surfacingChartEdgeThickness;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Every line ends in a newline, and boxed fields that are null print as "null".
        builder.append("Blank Size: " + this.surfacingBlankSize + "\n");
        builder.append("Nominal Base Curve: " + this.surfacingChartNominalBaseCurve + "\n");
        builder.append("True Front Curve: " + this.surfacingChartTrueFrontCurve + "\n");
        builder.append("Centre Thickness: " + this.surfacingChartCentreThickness + "\n");
        builder.append("Edge Thickness: " + this.surfacingChartEdgeThickness + "\n");
        return builder.toString();
    }
}
