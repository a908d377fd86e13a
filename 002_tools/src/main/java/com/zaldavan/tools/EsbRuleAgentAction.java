/*
 * Feeds message body objects to a rule session as facts: each call builds a rule agent wrapper for
 * the configured ruleUrl, adds a RuleCategory made from the ruleCategory attribute, adds the body
 * value named by each object-path child's esb attribute, then fires the rules and passes the
 * message on.
 */
package com.zaldavan.tools;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.jboss.soa.esb.actions.AbstractActionPipelineProcessor;
import org.jboss.soa.esb.actions.ActionProcessingException;
import org.jboss.soa.esb.helpers.ConfigTree;
import org.jboss.soa.esb.message.Message;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EsbRuleAgentAction extends AbstractActionPipelineProcessor {

    private static Logger log = LoggerFactory.getLogger(EsbRuleAgentAction.class);
    
    private final static String OBJECT_PATH_TAG = "object-path";
    private final static String OBJECT_PATH = "esb";
    private final static String RULE_CATEGORY = "ruleCategory";
    private final static String RULE_URL = "ruleUrl";
    
    private ConfigTree _configTree = null;
    
    public EsbRuleAgentAction(ConfigTree config) {
        _configTree = config;
    }
    
    public Message process(Message message) throws ActionProcessingException {
        Properties props = new Properties();
        // The key written here, "url", must match the location key passed to createRuleAgent next,
        // because the agent cache is keyed by that property's value.
        props.setProperty("url", _configTree.getAttribute(RULE_URL));
        log.debug("Creating the rule agent to Guvnor repository");
        GuvnorRuleAgent ruleAgent = new GuvnorRuleAgent();
        ruleAgent.createRuleAgent(props, "url");
        List<Object> facts = new ArrayList<Object>();
        // Category and description both get the upper-cased ruleCategory value, so "gold" becomes
        // GOLD in each.
        RuleCategory category = new RuleCategory(_configTree.getAttribute
                (RULE_CATEGORY).toUpperCase(), _configTree.getAttribute(
                RULE_CATEGORY).toUpperCase());
        facts.add(category);
        for (ConfigTree objectPath : _configTree.getChildren(OBJECT_PATH_TAG)) {
            try {
                // A lookup that throws is logged and skipped, and the remaining paths still become
                // facts.
                facts.add(message.getBody().get(objectPath.getRequiredAttribute(OBJECT_PATH)));
            } catch (Exception ex) {
                log.error("Error getting config tree element: " + OBJECT_PATH);
            }
        }
        log.debug("Firing rules from rule agent");
        ruleAgent.fireRulesFromAgent(facts);
        return message;
    }
}
