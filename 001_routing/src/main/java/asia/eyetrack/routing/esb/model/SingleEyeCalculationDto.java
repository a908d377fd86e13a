package asia.eyetrack.routing.esb.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Carries the inputs for one eye and collects the surfacing chart matches and log entries produced
 * for it. Both lists start empty and are never replaced, so callers always get a non-null list.
 */
public class SingleEyeCalculationDto implements Serializable {

    /**
     * Serialized instances can be read back only while this value matches on both sides.
     */
    private static final long serialVersionUID = 1L;

    /** The routing product code. */
    private String routingProductCode;

    /** The surfacing chart company code. */
    private String surfacingChartCompanyCode;

    /** The sphere. */
    private double sphere;

    /** The cylinder. */
    private double cylinder;

    /**
     * The crosscut.
     * 
     * Not used; getCrosscut() always returns sphere+cylinder.
     */
    private double crosscut;

    /** The minimum uncut size. */
    private double minimumSizeUncut;

    /** The minimum size uncut using prism. */
    private double minimumSizeUncutUsingPrism;

    /** The required decentration using prism. */
    private double requiredDecentrationUsingPrism;

    /** The surfacing chart matches. */
    private List<SurfacingChartMatchDto> _surfacingChartMatches;

    /** The logging information. */
    private List<LogInfo> _loggingInformation;

    /**
     * Instantiates a new single eye calculation dto.
     */
    public SingleEyeCalculationDto() {
        // Both lists are created here and in the other constructor, so the add and get methods
        // never meet a null list.
        _surfacingChartMatches = new ArrayList<SurfacingChartMatchDto>();
        _loggingInformation = new ArrayList<LogInfo>();
    }

    /**
     * Instantiates a new single eye calculation dto.
     * 
     * @param routingProductCode the routing product code
     * @param surfacingChartCompanyCode the surfacing chart company code
     * @param sphere the sphere
     * @param cylinder the cylinder
     * @param minimumSizeUncut the minimum size uncut
     * @param minimumSizeUncutUsingPrism the minimum size uncut using prism
     * @param requiredDecentrationUsingPrism the required decentration using prism
     */
    public SingleEyeCalculationDto(String routingProductCode, String surfacingChartCompanyCode, double sphere, double cylinder,
            double minimumSizeUncut, double minimumSizeUncutUsingPrism, double requiredDecentrationUsingPrism) {
        // Values are stored exactly as given. No null or range checks are made.
        this.routingProductCode = routingProductCode;
        this.surfacingChartCompanyCode = surfacingChartCompanyCode;
        this.sphere = sphere;
        this.cylinder = cylinder;
        this.minimumSizeUncut = minimumSizeUncut;
        this.minimumSizeUncutUsingPrism = minimumSizeUncutUsingPrism;
        this.requiredDecentrationUsingPrism = requiredDecentrationUsingPrism;

        _surfacingChartMatches = new ArrayList<SurfacingChartMatchDto>();
        _loggingInformation = new ArrayList<LogInfo>();
    }

    /**
     * Sets the routing product code.
     * 
     * @param productCode the new routing product code
     */
    public void setRoutingProductCode(String productCode) {
        this.routingProductCode = productCode;
    }

    /**
     * Gets the routing product code.
     * 
     * @return the routing product code
     */
    public String getRoutingProductCode() {
        return routingProductCode;
    }

    /**
     * Sets the surfacing chart company code.
     * 
     * @param companyCode the new surfacing chart company code
     */
    public void setSurfacingChartCompanyCode(String companyCode) {
        this.surfacingChartCompanyCode = companyCode;
    }

    /**
     * Gets the surfacing chart company code.
     * 
     * @return the surfacing chart company code
     */
    public String getSurfacingChartCompanyCode() {
        return surfacingChartCompanyCode;
    }

    /**
     * Gets the sphere.
     * 
     * @return the sphere
     */
    public double getSphere() {
        return sphere;
    }

    /**
     * Sets the sphere. Any value is accepted, it is recommended that the validity check is performed by the caller.
     * 
     * @param sphere the sphere to set
     */
    public void setSphere(double sphere) {
        this.sphere = sphere;
    }

    /**
     * Gets the cylinder.
     * 
     * @return the cylinder
     */
    public double getCylinder() {
        return cylinder;
    }

    /**
     * Sets the cylinder. Any value is accepted, it is recommended that the validity check is performed by the caller.
     * 
     * @param cylinder the cylinder to set
     */
    public void setCylinder(double cylinder) {
        this.cylinder = cylinder;
    }

    /**
     * Gets the crosscut. Currently this just returns the sum of sphere and cylinder.
     * 
     * @return the crosscut
     */
    public double getCrosscut() {
        // Derived on every call and never cached, so it follows later setSphere and setCylinder
        // calls. For example, sphere -2.00 and cylinder -0.75 give -2.75.
        return getSphere() + getCylinder();
    }

    /**
     * Gets the minimum size uncut.
     * 
     * @return the minumum size uncut
     */
    public double getMinimumSizeUncut() {
        return minimumSizeUncut;
    }

    /**
     * Sets the minimum size uncut. Any value is accepted, it is recommended that the validity check is performed by the caller.
     * 
     * @param minimumSizeUncut the minimum size uncut
     */
    public void setMinimumSizeUncut(double minimumSizeUncut) {
        this.minimumSizeUncut = minimumSizeUncut;
    }

    /**
     * Gets the minimum size uncut using prism.
     * 
     * @return the minimum size uncut using prism
     */
    public double getMinimumSizeUncutUsingPrism() {
        return minimumSizeUncutUsingPrism;
    }

    /**
     * Sets the minimum size uncut using prism. Any value is accepted, it is recommended that the validity check is performed by the caller.
     * 
     * @param minimumSizeUncutUsingPrism the minimum size uncut using prism
     */
    public void setMinimumSizeUncutUsingPrism(double minimumSizeUncutUsingPrism) {
        this.minimumSizeUncutUsingPrism = minimumSizeUncutUsingPrism;
    }

    /**
     * Gets the required decentration using prism.
     * 
     * @return the required decentration using prism
     */
    public double getRequiredDecentrationUsingPrism() {
        return requiredDecentrationUsingPrism;
    }

    /**
     * Sets the required decentration using prism. Any value is accepted, it is recommended that the validity check is performed by the caller.
     * 
     * @param requiredDecentrationUsingPrism the required decentration using prism
     */
    public void setRequiredDecentrationUsingPrism(double requiredDecentrationUsingPrism) {
        this.requiredDecentrationUsingPrism = requiredDecentrationUsingPrism;
    }

    /**
     * Adds a surfacing chart match.
     * 
     * @param blankSize the blank size
     * @param trueFrontCurve the true front curve
     * @param nominalBaseCurve the nominal base curve
     * @param centreThickness the centre thickness
     * @param edgeThickness the edge thickness
     */
    public void addSurfacingChartMatch(double blankSize, double trueFrontCurve, Double nominalBaseCurve, Double centreThickness, Double edgeThickness) {
        _surfacingChartMatches.add(new SurfacingChartMatchDto(blankSize, nominalBaseCurve, trueFrontCurve, centreThickness, edgeThickness));
    }

    /**
     * Gets the surfacing chart matches.
     * 
     * @return the surfacing chart matches
     */
    public List<SurfacingChartMatchDto> getSurfacingChartMatches() {
        // Returns the live list rather than a copy, so changes made by a caller show up in this
        // object.
        return _surfacingChartMatches;
    }

    /**
     * Adds a debug log entry.
     * 
     * @param message the logging message
     */
    public void addLogging(String message) {
        // Entries added without a level are recorded as DEBUG.
        addLogging(LogInfo.LogLevel.DEBUG, message);
    }

    /**
     * Adds a log entry.
     * 
     * @param level the level
     * @param message the message
     */
    public void addLogging(LogInfo.LogLevel level, String message) {
        // Entries keep insertion order, and their number has no limit.
        _loggingInformation.add(new LogInfo(level, message));
    }

    /**
     * Gets all the logging information.
     * 
     * @return the logging
     */
    public List<LogInfo> getLogging() {
        // Returns the live list, not a copy.
        return _loggingInformation;
    }

    public void nop() {
        // intentionally does nothing
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // A null code prints as the text "null" through string concatenation.
        builder.append("Routing Product Code: " + this.routingProductCode + "\n");
        builder.append("Surfacing Company Code: " + this.surfacingChartCompanyCode + "\n");
        builder.append("Sphere: " + this.sphere + "\n");
        builder.append("Cylinder: " + this.cylinder + "\n");
        // Computed from the fields directly, so it gives the same value as getCrosscut().
        builder.append("CrossCut: " + (this.sphere + this.cylinder) + "\n");
        builder.append("Minimum Size Uncut: " + this.minimumSizeUncut + "\n");
        builder.append("Minimum Size Uncut Using Prism: " + this.minimumSizeUncutUsingPrism + "\n");
        builder.append("Required Decentration Using Prism: " + this.requiredDecentrationUsingPrism + "\n");

        builder.append("Surfacing Chart Matches: \n");
        for (SurfacingChartMatchDto chartMatch : _surfacingChartMatches) {
            // Each match's toString() already ends in a newline, so this extra one leaves a blank
            // line between matches.
            builder.append(chartMatch.toString() + "\n");
        }

        builder.append("Logging: \n");
        for (LogInfo l : this._loggingInformation) {
            // Output format is LEVEL(timestamp) : message. A null level or timestamp throws
            // NullPointerException here.
            builder.append(l.getLevel().toString() + "(" + l.getTimeStamp().toString() + ") : " + l.getMessage() + "\n");
        }

        return builder.toString();
    }
}
