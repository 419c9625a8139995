/*
 * Wraps a drop-down list whose selected value is read from and written to the shared properties
 * map under the editor's property name, so choosing an entry edits that map directly.
 */
package com.alvotor.solumina.reporting.dashboard.components.edit;

import java.io.Serializable;
import java.util.Map;

import org.apache.wicket.markup.html.form.DropDownChoice;
import org.apache.wicket.markup.html.panel.Panel;
import org.apache.wicket.model.Model;

public class ListEditorPanel extends Panel {
    private DropDownChoice component;

    public ListEditorPanel(String id, String label, final ListEditor editor, final Map properties) {
        super(id);
        // Choices are read once when the panel is built; for a DataListEditor that runs the query
        // once per panel.
        component = new DropDownChoice("editor", new Model() {
            // The model keeps no value of its own; each get and set goes to the map, so a value
            // already stored there is shown as the current selection.
            public Serializable getObject() {
                return (Serializable) properties.get(editor.getPropertyName());
            }
            public void setObject(Serializable object) {
                properties.put(editor.getPropertyName(), object);
            }
        }, editor.getChoices());
        // Whether a choice is required comes from the editor, and the label names the field in
        // Wicket's validation messages.
        component.setRequired(editor.isRequired());
        component.setLabel(new Model(label));
        add(component);
    }
    public DropDownChoice getComponent() { return component; }
}
