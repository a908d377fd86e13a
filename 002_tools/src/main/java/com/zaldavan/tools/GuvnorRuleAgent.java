/*
 * Keeps one Drools RuleAgent per location value in a static map shared by every instance, and
 * gives each instance its own rule base and stateful session taken from that agent. Callers first
 * call a createRuleAgent overload, which caches the agent if it is new and opens a fresh session;
 * only then can fireRulesFromAgent or resetRuleAgent run, since both use the session directly.
 * Facts stay in the session between fire calls until a reset or another createRuleAgent call
 * disposes of it.
 */
package com.zaldavan.tools;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.drools.RuleBase;
import org.drools.StatefulSession;
import org.drools.agent.RuleAgent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GuvnorRuleAgent {

    private static Logger log = LoggerFactory.getLogger(
            GuvnorRuleAgent.class);
    private String currentRuleAgentLocation = "";
    /**
     * Static, so an agent created by one instance is reused by any later instance given the same
     * location value.
     */
    private static Map<String, RuleAgent> configuredRuleAgents = new HashMap<String, RuleAgent>();
    private RuleBase ruleBase;
    private StatefulSession workingMemory;

    public GuvnorRuleAgent() {
    }

    public void createRuleAgent(String propertiesPath, String locationKey) {
        Properties props = new Properties();
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(propertiesPath);
            props.load(fis);
            // Closes the stream before building the agent; the finally block closes it again,
            // which FileInputStream permits.
            fis.close();
            createRuleAgent(props, locationKey);
        } catch (FileNotFoundException ex) {
            log.error("Properties file {} not found", propertiesPath);
        } catch (IOException ex) {
            log.error("Unable to load properties file {} into property object",
                    propertiesPath);
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException ex) {
                    // a failed load is already logged above
                }
            }
        }
    }

    public void createRuleAgent(Properties properties, String locationKey) {
        // Without the key, nothing changes: no agent, rule base or session is set.
        if (properties.get(locationKey) != null) {
            currentRuleAgentLocation = properties.get(locationKey).toString();
            // Example: two calls with the same url value build and cache an agent once; the second
            // call only opens a new session on the cached agent.
            if (!configuredRuleAgents.containsKey(currentRuleAgentLocation)) {
                log.info("Configuring a new rule agent at {}",
                        currentRuleAgentLocation);
                RuleAgent ruleAgent = RuleAgent.newRuleAgent(properties);
                configuredRuleAgents.put(currentRuleAgentLocation, ruleAgent);
            }
            configureRuleBase();
        } else {
            log.error("No location key property is defined for rule agent");
        }
    }

    /**
     * Each call disposes of the previous stateful session, with its facts, and opens a new one.
     */
    private void configureRuleBase() {
        if (workingMemory != null) {
            workingMemory.dispose();
        }
        // The rule base is read from the agent on each call, so a new session uses whatever rule
        // base the agent holds at that moment.
        ruleBase = configuredRuleAgents.get(currentRuleAgentLocation).
                getRuleBase();
        workingMemory = ruleBase.newStatefulSession();
    }

    public List<Object> fireRulesFromAgent(List<Object> facts) {
        List<Object> workingMemoryObjects = new ArrayList<Object>();
        for (Object fact : facts) {
            workingMemory.insert(fact);
        }
        workingMemory.fireAllRules();
        // The result holds every object now in the session, including facts from earlier calls and
        // any the rules inserted.
        Iterator i = workingMemory.iterateObjects();
        while (i.hasNext()) {
            workingMemoryObjects.add(i.next());
        }
        return workingMemoryObjects;
    }

    /*
     * Caution: Resetting the rule agent will remove any facts that were 
     * previously stored in the session.
     */
    public void resetRuleAgent() {
        workingMemory.dispose();
        workingMemory = null;
        // Reuses the stored rule base rather than asking the agent again, unlike
        // configureRuleBase.
        workingMemory = ruleBase.newStatefulSession();
    }

    /**
     * Removes the agent cached for a location value, as read from the location key's property.
     */
    public void clearConfiguredRuleAgents(String ruleAgentLocation) {
        configuredRuleAgents.remove(ruleAgentLocation);
    }

    public void clearConfiguredRuleAgents() {
        configuredRuleAgents.clear();
    }
}
