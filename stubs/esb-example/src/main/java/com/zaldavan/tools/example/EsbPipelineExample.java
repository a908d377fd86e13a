// Does the part of JBoss ESB, the host program, which is not served here: it builds the three
// actions as a jboss-esb.xml pipeline would configure them and passes one message through them.
package com.zaldavan.tools.example;

import java.util.Arrays;

import org.jboss.soa.esb.actions.AbstractActionPipelineProcessor;
import org.jboss.soa.esb.helpers.ConfigTree;
import org.jboss.soa.esb.message.Message;

import com.zaldavan.tools.DisplayMessageAction;
import com.zaldavan.tools.EsbRuleAgentAction;
import com.zaldavan.tools.MessageStoreAction;

import asia.eyetrack.routing.esb.model.IncomingMessageDto;
import asia.eyetrack.routing.esb.model.LensParameterDto;
import asia.eyetrack.routing.esb.model.RuleProcessingOrderDto;

/**
 * Usage: EsbPipelineExample ruleUrl storeDirectory productCode...
 */
public class EsbPipelineExample {

    private static final String DESTINATION = "LAB_AU";
    private static final String ORDER_PATH = "incoming-message";

    private static ConfigTree action(String name, String... attributes) {
        ConfigTree action = new ConfigTree(name);
        for (int i = 0; i < attributes.length; i += 2) {
            action.setAttribute(attributes[i], attributes[i + 1]);
        }
        return action;
    }

    private static void objectPath(ConfigTree action, String esb) {
        new ConfigTree("object-path", action).setAttribute("esb", esb);
    }

    public static void main(String[] args) throws Exception {
        String[] productCodes = Arrays.copyOfRange(args, 2, args.length);
        ConfigTree display = action("display", "destination", DESTINATION);
        ConfigTree rules = action("rules", "ruleUrl", args[0], "ruleCategory", "lens_parameter");
        ConfigTree store = action("store", "destination", DESTINATION, "directory", args[1]);

        Message message = new Message();
        for (String productCode : productCodes) {
            message.getBody().add(productCode, new LensParameterDto(productCode));
            objectPath(display, productCode);
            objectPath(rules, productCode);
            objectPath(store, productCode);
        }
        RuleProcessingOrderDto order = new RuleProcessingOrderDto();
        order.setInboundProductCode(productCodes[0]);
        order.setNumberOfLenses(productCodes.length);
        message.getBody().add(ORDER_PATH, new IncomingMessageDto(order, "command line", String.join(" ", args)));
        objectPath(display, ORDER_PATH);
        objectPath(store, ORDER_PATH);

        AbstractActionPipelineProcessor[] pipeline = { new DisplayMessageAction(display),
                new EsbRuleAgentAction(rules), new MessageStoreAction(store) };
        // Each returned message goes to the next action, even a null one, unlike JBoss ESB, whose
        // pipeline stops when an action returns null.
        for (AbstractActionPipelineProcessor action : pipeline) {
            message = action.process(message);
        }
    }
}
