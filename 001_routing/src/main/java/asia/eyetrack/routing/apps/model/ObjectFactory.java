/*
 * Registers the lens order XML model with JAXB. A context built from this package name finds this
 * @XmlRegistry class and uses its plain create methods for the four bound model classes. Its
 * @XmlElementDecl methods wrap single named elements that have no namespace in JAXBElement values
 * holding a String or a BigDecimal. The element names declared here match the names that
 * SingleLensOrder and Coord bind, including the underscored company_code, product_code and
 * ed_axis.
 */
package asia.eyetrack.routing.apps.model;

import java.math.BigDecimal;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

	/**
	 * Each QName uses the empty namespace URI, matching namespace = "" on the declarations below,
	 * so unqualified elements in the order XML map to these names.
	 */
	private final static QName _CompanyCode_QNAME = new QName("", "company_code");
    private final static QName _B_QNAME = new QName("", "b");
    private final static QName _A_QNAME = new QName("", "a");
    private final static QName _Cylinder_QNAME = new QName("", "cylinder");
    private final static QName _Sphere_QNAME = new QName("", "sphere");
    private final static QName _Dbl_QNAME = new QName("", "dbl");
    private final static QName _EdAxis_QNAME = new QName("", "ed_axis");
    private final static QName _Angle_QNAME = new QName("", "angle");
    private final static QName _Ed_QNAME = new QName("", "ed");
    private final static QName _Pd_QNAME = new QName("", "pd");
    private final static QName _IsPolar_QNAME = new QName("", "isPolar");
    private final static QName _IsBox_QNAME = new QName("", "isBox");
    private final static QName _SegDrop_QNAME = new QName("", "segDrop");
    private final static QName _IsMultifocal_QNAME = new QName("", "isMultifocal");
    private final static QName _ProductCode_QNAME = new QName("", "product_code");
    private final static QName _HeightAboveRim_QNAME = new QName("", "heightAboveRim");
    private final static QName _Radius_QNAME = new QName("", "radius");

    /**
     * JAXB needs this no-argument constructor to create the registry reflectively.
     */
    public ObjectFactory() {
    }

    /**
     * These factories return empty objects; in PolarCoords and SingleLensOrders the list fields
     * stay null until their getters first create them.
     */
    public Coord createCoord() {
        return new Coord();
    }

    public PolarCoords createPolarCoords() {
        return new PolarCoords();
    }

    public SingleLensOrder createSingleLensOrder() {
        return new SingleLensOrder();
    }

    public SingleLensOrders createSingleLensOrders() {
        return new SingleLensOrders();
    }

    /**
     * The third JAXBElement argument is the scope; passing null marks each element as global
     * rather than local to one containing type.
     */
    @XmlElementDecl(namespace = "", name = "company_code")
    public JAXBElement<String> createCompanyCode(String value) {
        return new JAXBElement<String>(_CompanyCode_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "b")
    public JAXBElement<BigDecimal> createB(BigDecimal value) {
        return new JAXBElement<BigDecimal>(_B_QNAME, BigDecimal.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "a")
    public JAXBElement<BigDecimal> createA(BigDecimal value) {
        return new JAXBElement<BigDecimal>(_A_QNAME, BigDecimal.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "cylinder")
    public JAXBElement<BigDecimal> createCylinder(BigDecimal value) {
        return new JAXBElement<BigDecimal>(_Cylinder_QNAME, BigDecimal.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "sphere")
    public JAXBElement<BigDecimal> createSphere(BigDecimal value) {
        return new JAXBElement<BigDecimal>(_Sphere_QNAME, BigDecimal.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "dbl")
    public JAXBElement<BigDecimal> createDbl(BigDecimal value) {
        return new JAXBElement<BigDecimal>(_Dbl_QNAME, BigDecimal.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "ed_axis")
    public JAXBElement<BigDecimal> createEdAxis(BigDecimal value) {
        return new JAXBElement<BigDecimal>(_EdAxis_QNAME, BigDecimal.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "angle")
    public JAXBElement<BigDecimal> createAngle(BigDecimal value) {
        return new JAXBElement<BigDecimal>(_Angle_QNAME, BigDecimal.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "ed")
    public JAXBElement<BigDecimal> createEd(BigDecimal value) {
        return new JAXBElement<BigDecimal>(_Ed_QNAME, BigDecimal.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "pd")
    public JAXBElement<BigDecimal> createPd(BigDecimal value) {
        return new JAXBElement<BigDecimal>(_Pd_QNAME, BigDecimal.class, null, value);
    }

    /**
     * The flags isPolar, isBox and isMultifocal are carried as Strings, not booleans.
     * BlankSelectionCalculationApp compares the trimmed value with "Y", so any other text,
     * including "y", counts as no.
     */
    @XmlElementDecl(namespace = "", name = "isPolar")
    public JAXBElement<String> createIsPolar(String value) {
        return new JAXBElement<String>(_IsPolar_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "isBox")
    public JAXBElement<String> createIsBox(String value) {
        return new JAXBElement<String>(_IsBox_QNAME, String.class, null, value);
    }

    /**
     * segDrop and heightAboveRim are both declared here. BlankSelectionCalculationApp reads
     * segDrop only for multifocal orders and heightAboveRim only otherwise.
     */
    @XmlElementDecl(namespace = "", name = "segDrop")
    public JAXBElement<BigDecimal> createSegDrop(BigDecimal value) {
        return new JAXBElement<BigDecimal>(_SegDrop_QNAME, BigDecimal.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "isMultifocal")
    public JAXBElement<String> createIsMultifocal(String value) {
        return new JAXBElement<String>(_IsMultifocal_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "product_code")
    public JAXBElement<String> createProductCode(String value) {
        return new JAXBElement<String>(_ProductCode_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "heightAboveRim")
    public JAXBElement<BigDecimal> createHeightAboveRim(BigDecimal value) {
        return new JAXBElement<BigDecimal>(_HeightAboveRim_QNAME, BigDecimal.class, null, value);
    }

    /**
     * radius and angle are the two children of each coord element inside polarCoords.
     */
    @XmlElementDecl(namespace = "", name = "radius")
    public JAXBElement<BigDecimal> createRadius(BigDecimal value) {
        return new JAXBElement<BigDecimal>(_Radius_QNAME, BigDecimal.class, null, value);
    }

}
