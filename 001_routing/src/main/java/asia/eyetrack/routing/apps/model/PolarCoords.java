package asia.eyetrack.routing.apps.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper for the <polarCoords> element. It holds the outline points in document order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"coord"})
@XmlRootElement(name = "polarCoords")
public class PolarCoords {

    @XmlElement(required = true)
    protected List<Coord> coord;

    /**
     * Gets the value of the coord property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the coord property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCoord().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Coord }
     * 
     * 
     */
    public List<Coord> getCoord() {
        // Created lazily, so callers get an empty list rather than null when no <coord> was read.
        // createFrameShapeFromOrder then builds a shape with no points.
        if (coord == null) {
            coord = new ArrayList<Coord>();
        }
        return this.coord;
    }

}
