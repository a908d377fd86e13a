// Stand-in for JBoss ESB, which is not served here: the message passed along a pipeline.
package org.jboss.soa.esb.message;

public class Message {

    private final Body _body = new Body();

    public Body getBody() {
        return _body;
    }
}
