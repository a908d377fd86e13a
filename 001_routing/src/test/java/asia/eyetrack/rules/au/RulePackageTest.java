/*
 * Loads the rule package file through GuvnorRuleAgent and fires it with a RuleCategory fact that
 * decides which rules may run. The tests check that each category changes only its own fields on a
 * LensParameterDto and a SingleEyeCalculationDto. Each fire call builds a new agent but inserts
 * the same two field objects, so changes made by earlier categories stay on them within a test.
 */
package asia.eyetrack.rules.au;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.Test;

import com.zaldavan.tools.GuvnorRuleAgent;
import com.zaldavan.tools.RuleCategory;

import asia.eyetrack.routing.esb.model.LensParameterDto;
import asia.eyetrack.routing.esb.model.SingleEyeCalculationDto;
import asia.eyetrack.routing.esb.model.SurfacingChartMatchDto;

/**
 * The built rule package, loaded as BlankSelectionCalculationApp loads it.
 */
public class RulePackageTest {

	private final LensParameterDto lens = new LensParameterDto("SV15");
	private final SingleEyeCalculationDto eye = new SingleEyeCalculationDto("SV15", "AU", -2.0, -0.75, 0, 0, 0);

	private void fire(String category) {
		GuvnorRuleAgent agent = new GuvnorRuleAgent();
		Properties props = new Properties();
		props.put("file", "asia.eyetrack.rules.au.pkg");
		agent.createRuleAgent(props, "file");
		List<Object> facts = new ArrayList<Object>();
		facts.add(new RuleCategory(category, category));
		facts.add(lens);
		facts.add(eye);
		agent.fireRulesFromAgent(facts);
	}

	@Test
	public void eachCategoryFiresOnlyItsOwnRules() {
		fire("ROUTING");
		// ROUTING rules touch neither fact, so all three values stay at their defaults.
		assertNull(lens.getMaterial());
		assertTrue(lens.getAvailableExtras().isEmpty());
		assertTrue(eye.getSurfacingChartMatches().isEmpty());

		fire("LENS_PARAMETER");
		// SV15 gets CR39 and inset 2.0, while extras and chart matches stay empty, because those
		// belong to other categories.
		assertEquals("CR39", lens.getMaterial());
		assertEquals(2.0, lens.getBlankInset(), 0);
		assertTrue(lens.getAvailableExtras().isEmpty());
		assertTrue(eye.getSurfacingChartMatches().isEmpty());

		fire("LENS_ALLOWABLE_EXTRAS");
		assertEquals("[TINT, HARD_COAT]", lens.getAvailableExtras().toString());
		assertTrue(eye.getSurfacingChartMatches().isEmpty());
	}

	@Test
	public void surfacingChartMatchReportsItsCurvesInTheirFields() {
		fire("SURFACING_CHARTS");
		// JUnit gives each test new DTOs, so a null material shows that the surfacing rules do not
		// set it.
		assertNull(lens.getMaterial());
		assertEquals(1, eye.getSurfacingChartMatches().size());
		SurfacingChartMatchDto match = eye.getSurfacingChartMatches().get(0);
		// crosscut -2.75 takes the minus row: blank 75, true front 4.12, nominal base 4
		assertEquals(75.0, match.getSurfacingBlankSize(), 0);
		assertEquals(4.12, match.getSurfacingChartTrueFrontCurve(), 0);
		assertEquals(4.0, match.getSurfacingChartNominalBaseCurve(), 0);
	}
}
