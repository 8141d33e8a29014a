/*
 * Loads the template list and checks that every entry but the final Cancel gives a score with
 * staves.
 */
package brirora.gui.model;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TemplateModelTest {
	@Test
	public void theShippedTemplatesLoad() {
		TemplateModel model = new TemplateModel();
		// the templates, then Cancel
		assertTrue(model.getNumStrings() > 1);
		for (int i = 0; i < model.getNumStrings() - 1; i++)
			assertTrue(model.getTemplate(i).getNumStaves() > 0);
	}
}
