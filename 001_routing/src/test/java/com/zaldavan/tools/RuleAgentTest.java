/*
 * Exercises GuvnorRuleAgent and EsbRuleAgentAction with the rule package file in the working
 * directory. One test serves the package from a local HTTP server and runs the action on the
 * message body part named by object-path. The others load the agent through a properties file and
 * show that resetRuleAgent and a second createRuleAgent drop the old session with its facts,
 * waiting for a weakly held fact to be garbage collected.
 */
package com.zaldavan.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.jboss.soa.esb.helpers.ConfigTree;
import org.jboss.soa.esb.message.Message;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

import asia.eyetrack.routing.esb.model.LensParameterDto;

/**
 * GuvnorRuleAgent and EsbRuleAgentAction on the rule package that this module builds.
 */
public class RuleAgentTest {

	private static final String PACKAGE = "asia.eyetrack.rules.au.pkg";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void ruleActionFiresTheConfiguredCategoryOnTheBodyWithRulesFromTheUrl() throws Exception {
		byte[] rules = Files.readAllBytes(Paths.get(PACKAGE));
		// Guvnor's package URL: HEAD and GET with a Last-Modified date
		HttpServer guvnor = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		guvnor.createContext("/" + PACKAGE, exchange -> {
			exchange.getResponseHeaders().set("Last-Modified", "Thu, 01 Jan 2026 00:00:00 GMT");
			boolean head = "HEAD".equals(exchange.getRequestMethod());
			// A length of -1 tells HttpServer to send no body, as a HEAD reply requires; GET gets
			// the exact length.
			exchange.sendResponseHeaders(200, head ? -1 : rules.length);
			if (!head) {
				exchange.getResponseBody().write(rules);
			}
			exchange.close();
		});
		guvnor.start();
		ConfigTree config = new ConfigTree("action");
		config.setAttribute("ruleUrl", "http://localhost:" + guvnor.getAddress().getPort() + "/" + PACKAGE);
		// The lower-case name still fires the LENS_PARAMETER rules, as the material assertion
		// shows.
		config.setAttribute("ruleCategory", "lens_parameter");
		// Names the body part "lens", the key under which the DTO is added below.
		new ConfigTree("object-path", config).setAttribute("esb", "lens");
		Message message = new Message();
		LensParameterDto lens = new LensParameterDto("MF16");
		message.getBody().add("lens", lens);
		try {
			new EsbRuleAgentAction(config).process(message);
		} finally {
			guvnor.stop(0);
		}

		// MF16 gets MR8 and inset 2.5, where SV15 gets CR39 and 2.0.
		assertEquals("MR8", lens.getMaterial());
		assertEquals(2.5, lens.getBlankInset(), 0);
		// LENS_ALLOWABLE_EXTRAS rules match MF16 too, but their category is not in the session
		assertTrue(lens.getAvailableExtras().isEmpty());
	}

	private GuvnorRuleAgent agentFromPropertiesFile() throws Exception {
		File properties = folder.newFile();
		Files.write(properties.toPath(), Arrays.asList("file=" + PACKAGE));
		GuvnorRuleAgent agent = new GuvnorRuleAgent();
		agent.createRuleAgent(properties.getPath(), "file");
		return agent;
	}

	@Test
	public void propertiesFileConfiguresTheAgent() throws Exception {
		GuvnorRuleAgent agent = agentFromPropertiesFile();
		LensParameterDto lens = new LensParameterDto("SV15");

		// The second RuleCategory argument is empty here and the rules still fire.
		agent.fireRulesFromAgent(Arrays.<Object>asList(new RuleCategory("LENS_PARAMETER", ""), lens));
		assertEquals("CR39", lens.getMaterial());

		// a missing file is only logged
		new GuvnorRuleAgent().createRuleAgent(new File(folder.getRoot(), "missing.properties").getPath(), "file");
	}

	/** Inserts a fact that only the session holds, and returns a weak reference to it. */
	private static WeakReference<Object> insertFact(GuvnorRuleAgent agent) {
		// A new StringBuilder rather than a literal, so no interned constant keeps the fact
		// reachable.
		Object fact = new StringBuilder("fact");
		agent.fireRulesFromAgent(Arrays.asList(fact));
		// The local reference ends on return, leaving only the session to keep the fact alive.
		return new WeakReference<Object>(fact);
	}

	private static void assertCollected(WeakReference<Object> fact) {
		// Up to 20 collections are requested, because System.gc is only a hint.
		for (int i = 0; i < 20 && fact.get() != null; i++) {
			System.gc();
		}
		assertNull("the rule base still holds the old session", fact.get());
	}

	@Test
	public void resetAndReconfiguringDisposeOfTheSessionWithItsFacts() throws Exception {
		GuvnorRuleAgent agent = agentFromPropertiesFile();
		List<Object> none = new ArrayList<Object>();

		// The returned list holds the session's facts: two after inserting "a" and "b", and the
		// same two when nothing is added, so the session persists between calls.
		assertEquals(2, agent.fireRulesFromAgent(Arrays.<Object>asList("a", "b")).size());
		assertEquals(2, agent.fireRulesFromAgent(none).size());
		WeakReference<Object> fact = insertFact(agent);
		agent.resetRuleAgent();
		// After the reset the session starts empty, and the old session with its fact must become
		// collectable.
		assertEquals(0, agent.fireRulesFromAgent(none).size());
		assertCollected(fact);

		fact = insertFact(agent);
		Properties properties = new Properties();
		properties.setProperty("file", PACKAGE);
		agent.createRuleAgent(properties, "file");
		assertEquals(0, agent.fireRulesFromAgent(none).size());
		assertCollected(fact);
	}
}
