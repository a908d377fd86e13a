package asia.eyetrack.routing.apps.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root element <SingleLensOrders>. Each child <SingleLensOrder> is one eye line.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"singleLensOrder"})
@XmlRootElement(name = "SingleLensOrders")
public class SingleLensOrders {

    @XmlElement(name = "SingleLensOrder", required = true)
    protected List<SingleLensOrder> singleLensOrder;

    /**
     * Gets the value of the singleLensOrder property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the singleLensOrder property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSingleLensOrder().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SingleLensOrder }
     * 
     * 
     */
    public List<SingleLensOrder> getSingleLensOrder() {
        // Created lazily, so an empty root gives an empty list rather than null. createFacts then
        // returns no orders and doCalculations returns null.
        if (singleLensOrder == null) {
            singleLensOrder = new ArrayList<SingleLensOrder>();
        }
        return this.singleLensOrder;
    }

}
