// Stand-in for JBoss ESB, which is not served here: the base type of a pipeline action.
package org.jboss.soa.esb.actions;

import org.jboss.soa.esb.message.Message;

/**
 * An action in a pipeline. The host builds it with its configuration and passes each message
 * through process, handing the returned message to the next action.
 */
public abstract class AbstractActionPipelineProcessor {

    public abstract Message process(Message message) throws ActionProcessingException;
}
