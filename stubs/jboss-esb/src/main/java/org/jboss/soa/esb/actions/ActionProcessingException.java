// Stand-in for JBoss ESB, which is not served here: the failure of a pipeline action.
package org.jboss.soa.esb.actions;

public class ActionProcessingException extends Exception {

    private static final long serialVersionUID = 1L;
}
