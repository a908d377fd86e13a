// Stand-in for JBoss ESB, which is not served here: one configuration element, such as an
// <action> of jboss-esb.xml, with its attributes and child elements.
package org.jboss.soa.esb.helpers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ConfigTree {

    private final String _name;
    private final Map<String, String> _attributes = new LinkedHashMap<String, String>();
    private final List<ConfigTree> _children = new ArrayList<ConfigTree>();

    public ConfigTree(String name) {
        _name = name;
    }

    /**
     * Builds a child element and adds it to the parent.
     */
    public ConfigTree(String name, ConfigTree parent) {
        this(name);
        parent._children.add(this);
    }

    public void setAttribute(String name, String value) {
        _attributes.put(name, value);
    }

    /**
     * Returns null when the attribute is missing.
     */
    public String getAttribute(String name) {
        return _attributes.get(name);
    }

    public String getRequiredAttribute(String name) {
        String value = getAttribute(name);
        if (value == null) {
            throw new IllegalArgumentException("Required attribute '" + name + "' missing from <" + _name + ">");
        }
        return value;
    }

    /**
     * The child elements with the given name, in the order they were added.
     */
    public ConfigTree[] getChildren(String name) {
        List<ConfigTree> named = new ArrayList<ConfigTree>();
        for (ConfigTree child : _children) {
            if (child._name.equals(name)) {
                named.add(child);
            }
        }
        return named.toArray(new ConfigTree[named.size()]);
    }
}
