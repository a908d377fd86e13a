// Stand-in for JBoss ESB, which is not served here: a message's named parts.
package org.jboss.soa.esb.message;

import java.util.HashMap;
import java.util.Map;

public class Body {

    private final Map<String, Object> _objects = new HashMap<String, Object>();

    public void add(String name, Object value) {
        _objects.put(name, value);
    }

    /**
     * Returns null when nothing was added under the name.
     */
    public Object get(String name) {
        return _objects.get(name);
    }
}
