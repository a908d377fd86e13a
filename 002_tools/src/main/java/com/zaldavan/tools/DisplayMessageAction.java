package com.zaldavan.tools;

import org.jboss.soa.esb.actions.AbstractActionPipelineProcessor;
import org.jboss.soa.esb.actions.ActionProcessingException;
import org.jboss.soa.esb.helpers.ConfigTree;
import org.jboss.soa.esb.message.Message;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The DisplayMessageAction logs the configured destination and the message body
 * parts found at the configured object paths. This action is intended for debug purposes.
 */
public class DisplayMessageAction extends AbstractActionPipelineProcessor
{
    private static Logger log = LoggerFactory.getLogger(DisplayMessageAction.class) ;


    private final static String OBJECT_PATH_TAG = "object-path";
    private final static String OBJECT_PATH = "esb";
    private final static String DESTINATION_ATTRIB = "destination";

    /**
     * Configuration Tree loaded from the jboss-esb.xml file This represents the XML configuration node for this action.
     */
    private ConfigTree _configTree ;

    /**
     * Typical ESB constructor for use with deployed actions.
     *
     * @param config Configuration object for the action.
     */
    public DisplayMessageAction(ConfigTree config)
    {
        _configTree = config ;
    }

    /**
     * Processes the Message - Logs the configured destination and the body parts at the configured object paths
     *
     * @param message Message to process - Pushed through the action lifecycle by the ESB.
     */
    public Message process(Message message) throws ActionProcessingException
    {
        // Logs the destination attribute first, even when no object-path children are configured.
        log.info(_configTree.getAttribute(DESTINATION_ATTRIB));
        ConfigTree[] op = _configTree.getChildren(OBJECT_PATH_TAG);
        // Each object-path child names a body location in its esb attribute. A failure on one path
        // is logged and the loop moves on, so one bad path never stops the rest.
        for (ConfigTree path : op) {
            try {
                // A missing esb attribute or an empty body location throws here, and the catch
                // below turns that into a log line.
                log.info(message.getBody().get(path.getAttribute(OBJECT_PATH).toString()).toString());
            } catch (Exception ex) {
                log.error("Error getting config tree element: " + OBJECT_PATH);
            }
        }
        // The message is returned unchanged, so the pipeline carries on with it.
        return message;
    }
}
