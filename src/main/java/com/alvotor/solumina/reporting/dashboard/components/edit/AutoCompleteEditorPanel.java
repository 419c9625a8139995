/*
 * Edits one entry of a shared property map through an autocomplete text field, whose suggestions
 * come from the editor's query for the typed text. A link opens a search dialog in a modal window
 * over all of the editor's values. The field and the dialog read and write the same map entry,
 * keyed by the editor's property name.
 */
package com.alvotor.solumina.reporting.dashboard.components.edit;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;

import org.apache.wicket.ajax.AjaxRequestTarget;
import org.apache.wicket.ajax.markup.html.AjaxLink;
import org.apache.wicket.extensions.ajax.markup.html.autocomplete.AutoCompleteTextField;
import org.apache.wicket.extensions.ajax.markup.html.modal.ModalWindow;
import org.apache.wicket.markup.html.panel.Panel;
import org.apache.wicket.model.Model;

public class AutoCompleteEditorPanel extends Panel {
    private AutoCompleteTextField component;
    private ModalWindow searchBox;
    
    public AutoCompleteEditorPanel(String id, final String label, final SearchListEditor editor, final Map properties) {
        super(id);
        // Gives the panel a markup id so it can be addressed in Ajax responses.
        setOutputMarkupId(true);
        add(searchBox = new ModalWindow("searchBox"));
        component = new AutoCompleteTextField("editor", new Model() {
            // The key is looked up on each call, so it follows the editor's current property name.
            public Serializable getObject() {
                return (Serializable) properties.get(editor.getPropertyName());
            }
            public void setObject(Serializable object) {
                properties.put(editor.getPropertyName(), object);
            }
        }) {
            protected Iterator getChoices(String input) {
                return editor.executeQuery(input).iterator();
            }
        };
        component.setRequired(editor.isRequired());
        component.setLabel(new Model(label));
        add(component);

        AjaxLink link = new AjaxLink("searchLink") {
            public void onClick(AjaxRequestTarget target) {
                // The dialog is given the field's own model, so a selection there updates the same
                // map entry. The final argument is false, where the multiple-choice panel passes
                // true.
                SearchPanel sp = new SearchPanel(searchBox, AutoCompleteEditorPanel.this, component.getModel(), editor.selectAll(), false);
                sp.show(target);
            }
        };
        add(link);
    }
    public AutoCompleteTextField getComponent() { return component; }
}
