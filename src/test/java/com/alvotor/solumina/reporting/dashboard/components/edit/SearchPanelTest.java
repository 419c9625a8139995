package com.alvotor.solumina.reporting.dashboard.components.edit;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.wicket.MarkupContainer;
import org.apache.wicket.ajax.AjaxRequestTarget;
import org.apache.wicket.ajax.markup.html.AjaxLink;
import org.apache.wicket.extensions.ajax.markup.html.modal.ModalWindow;
import org.apache.wicket.markup.IMarkupResourceStreamProvider;
import org.apache.wicket.markup.html.WebMarkupContainer;
import org.apache.wicket.markup.html.WebPage;
import org.apache.wicket.markup.html.form.DropDownChoice;
import org.apache.wicket.markup.html.form.Form;
import org.apache.wicket.model.Model;
import org.apache.wicket.util.resource.IResourceStream;
import org.apache.wicket.util.resource.StringResourceStream;
import org.apache.wicket.util.tester.FormTester;
import org.apache.wicket.util.tester.WicketTester;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The search window of a search-list editor that takes several values (SearchPanel), opened from
 * a page as MultipleChoiceEditorPanel opens it and driven by WicketTester.
 */
public class SearchPanelTest {

	private WicketTester tester;

	@Before
	public void start() {
		tester = new WicketTester();
	}

	@After
	public void stop() {
		tester.destroy();
	}

	/** A page holding the editor's value and a link that opens the search window over it. */
	public static class EditorPage extends WebPage implements IMarkupResourceStreamProvider {
		final Model chosen = new Model(new ArrayList(Arrays.asList("ALPHA", "BETA")));

		public EditorPage() {
			final ModalWindow window = new ModalWindow("window");
			add(window);
			final WebMarkupContainer editor = new WebMarkupContainer("editor");
			editor.setOutputMarkupId(true);
			add(editor);
			add(new AjaxLink("search") {
				public void onClick(AjaxRequestTarget target) {
					List values = Arrays.asList("ALPHA", "BETA", "GAMMA");
					new SearchPanel(window, editor, chosen, values, true).show(target);
				}
			});
		}

		public IResourceStream getMarkupResourceStream(MarkupContainer container, Class containerClass) {
			return new StringResourceStream("<html><body><div wicket:id=\"window\"></div><span wicket:id=\"editor\"></span>"
					+ "<a wicket:id=\"search\">Search</a></body></html>");
		}
	}

	@Test
	public void aValueTheSearchHidesStaysChosen() {
		EditorPage page = (EditorPage) tester.startPage(EditorPage.class);
		tester.clickLink("search", true);
		String form = "window:content:form";

		// search for GAMMA, which hides the two values already chosen
		tester.newFormTester(form).setValue("filter", "GAM");
		tester.executeAjaxEvent(form + ":searchButton", "onclick");
		// tick GAMMA, the only value shown, and confirm
		FormTester ok = tester.newFormTester(form);
		ok.select("choices:values", 0);
		tester.executeAjaxEvent(form + ":okButton", "onclick");

		assertEquals(Arrays.asList("ALPHA", "BETA", "GAMMA"), page.chosen.getObject());
	}

	/** A form with the list editor of one property, as the editors of chart parameters are placed. */
	public static class ListEditorPage extends WebPage implements IMarkupResourceStreamProvider {
		public ListEditorPage() {
			Map properties = new HashMap();
			properties.put("status", "OPEN");
			ListEditor editor = new ListEditor(Arrays.asList("OPEN", "CLOSED"));
			editor.setPropertyName("status");
			Form form = new Form("form");
			form.add(editor.createComponent("status", "Status", properties));
			add(form);
		}

		public IResourceStream getMarkupResourceStream(MarkupContainer container, Class containerClass) {
			return new StringResourceStream("<html><body><form wicket:id=\"form\"><span wicket:id=\"status\"></span></form></body></html>");
		}
	}

	@Test
	public void aListEditorShowsThePropertyValueAmongItsChoices() {
		tester.startPage(ListEditorPage.class);

		tester.assertComponent("form:status:editor", DropDownChoice.class);
		assertEquals("OPEN", tester.getComponentFromLastRenderedPage("form:status:editor").getDefaultModelObject());
	}
}
