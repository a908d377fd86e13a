/*
 * Serializable value holder pairing a category string with a description, inserted as a fact into
 * rule sessions by the rule agent action.
 */
package com.zaldavan.tools;

import java.io.Serializable;

public class RuleCategory implements Serializable {

    private static final long serialVersionUID = 1L;
    private String _category = null;
    /**
     * The sole constructor always replaces this empty default, even with null.
     */
    private String _description = "";

    public RuleCategory(String category, String description) {
        _category = category;
        _description = description;
    }

    public void setCategory(String category) {
        _category = category;
    }

    public String getCategory() {
        return _category;
    }

    public void setDescription(String desc) {
        _description = desc;
    }

    public String getDescription() {
        return _description;
    }
}
