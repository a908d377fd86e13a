package asia.eyetrack.routing.apps.model;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One eye's order line. propOrder fixes element order when marshalling. Tags product_code,
 * company_code and ed_axis map to camelCase fields.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "productCode",
    "companyCode",
    "sphere",
    "cylinder",
    "isBox",
    "isPolar",
    "isMultifocal",
    "polarCoords",
    "a",
    "b",
    "dbl",
    "ed",
    "edAxis",
    "pd",
    "heightAboveRim",
    "segDrop"
})
@XmlRootElement(name = "SingleLensOrder")
public class SingleLensOrder {

    @XmlElement(name = "product_code", required = true)
    protected String productCode;
    @XmlElement(name = "company_code", required = true)
    protected String companyCode;
    @XmlElement(required = true)
    protected BigDecimal sphere;
    @XmlElement(required = true)
    protected BigDecimal cylinder;
    // isBox, isPolar and isMultifocal are text flags. Callers treat only a trimmed uppercase "Y"
    // as true, and only isPolar and isMultifocal are read when choosing shape and height.
    @XmlElement(required = true)
    protected String isBox;
    @XmlElement(required = true)
    protected String isPolar;
    @XmlElement(required = true)
    protected String isMultifocal;
    // polarCoords is the only element not marked required. It is null for orders without it, so
    // callers check isPolar before reading it.
    protected PolarCoords polarCoords;
    // a, b, dbl, ed and ed_axis are frame measurements. a and dbl give the horizontal box centre,
    // b the vertical one, and ed with ed_axis size a box shape.
    @XmlElement(required = true)
    protected BigDecimal a;
    @XmlElement(required = true)
    protected BigDecimal b;
    @XmlElement(required = true)
    protected BigDecimal dbl;
    @XmlElement(required = true)
    protected BigDecimal ed;
    @XmlElement(name = "ed_axis", required = true)
    protected BigDecimal edAxis;
    // pd feeds the horizontal origin in both the MSU and image paths. heightAboveRim is read only
    // for single vision and segDrop only for multifocal, so a missing value fails only on the
    // branch that reads it.
    @XmlElement(required = true)
    protected BigDecimal pd;
    @XmlElement(required = true)
    protected BigDecimal heightAboveRim;
    @XmlElement(required = true)
    protected BigDecimal segDrop;

    /**
     * Gets the value of the productCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProductCode() {
        return productCode;
    }

    /**
     * Sets the value of the productCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProductCode(String value) {
        this.productCode = value;
    }

    /**
     * Gets the value of the companyCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCompanyCode() {
        return companyCode;
    }

    /**
     * Sets the value of the companyCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCompanyCode(String value) {
        this.companyCode = value;
    }

    /**
     * Gets the value of the sphere property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getSphere() {
        return sphere;
    }

    /**
     * Sets the value of the sphere property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setSphere(BigDecimal value) {
        this.sphere = value;
    }

    /**
     * Gets the value of the cylinder property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getCylinder() {
        return cylinder;
    }

    /**
     * Sets the value of the cylinder property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setCylinder(BigDecimal value) {
        this.cylinder = value;
    }

    /**
     * Gets the value of the isBox property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIsBox() {
        return isBox;
    }

    /**
     * Sets the value of the isBox property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIsBox(String value) {
        this.isBox = value;
    }

    /**
     * Gets the value of the isPolar property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIsPolar() {
        // Callers trim this without a null check, so the element must be present.
        return isPolar;
    }

    /**
     * Sets the value of the isPolar property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIsPolar(String value) {
        this.isPolar = value;
    }

    /**
     * Gets the value of the isMultifocal property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIsMultifocal() {
        // Callers trim this without a null check, so the element must be present.
        return isMultifocal;
    }

    /**
     * Sets the value of the isMultifocal property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIsMultifocal(String value) {
        this.isMultifocal = value;
    }

    /**
     * Gets the value of the polarCoords property.
     * 
     * @return
     *     possible object is
     *     {@link PolarCoords }
     *     
     */
    public PolarCoords getPolarCoords() {
        // Null when the order has no <polarCoords> element.
        return polarCoords;
    }

    /**
     * Sets the value of the polarCoords property.
     * 
     * @param value
     *     allowed object is
     *     {@link PolarCoords }
     *     
     */
    public void setPolarCoords(PolarCoords value) {
        this.polarCoords = value;
    }

    /**
     * Gets the value of the a property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getA() {
        return a;
    }

    /**
     * Sets the value of the a property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setA(BigDecimal value) {
        this.a = value;
    }

    /**
     * Gets the value of the b property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getB() {
        return b;
    }

    /**
     * Sets the value of the b property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setB(BigDecimal value) {
        this.b = value;
    }

    /**
     * Gets the value of the dbl property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getDbl() {
        return dbl;
    }

    /**
     * Sets the value of the dbl property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setDbl(BigDecimal value) {
        this.dbl = value;
    }

    /**
     * Gets the value of the ed property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getEd() {
        return ed;
    }

    /**
     * Sets the value of the ed property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setEd(BigDecimal value) {
        this.ed = value;
    }

    /**
     * Gets the value of the edAxis property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getEdAxis() {
        return edAxis;
    }

    /**
     * Sets the value of the edAxis property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setEdAxis(BigDecimal value) {
        this.edAxis = value;
    }

    /**
     * Gets the value of the pd property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getPd() {
        return pd;
    }

    /**
     * Sets the value of the pd property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setPd(BigDecimal value) {
        this.pd = value;
    }

    /**
     * Gets the value of the heightAboveRim property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getHeightAboveRim() {
        // With b 40, a height of 22 places the origin 2 above the box centre before blank drop is
        // added.
        return heightAboveRim;
    }

    /**
     * Sets the value of the heightAboveRim property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setHeightAboveRim(BigDecimal value) {
        this.heightAboveRim = value;
    }

    /**
     * Gets the value of the segDrop property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getSegDrop() {
        // Subtracted in the multifocal branch, so a larger segDrop moves the origin down. segDrop
        // 18 with blank drop 2 gives originY -16.
        return segDrop;
    }

    /**
     * Sets the value of the segDrop property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setSegDrop(BigDecimal value) {
        this.segDrop = value;
    }

}
