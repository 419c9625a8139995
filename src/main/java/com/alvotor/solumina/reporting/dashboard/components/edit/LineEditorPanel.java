/*
 * Wraps a single text field that reads and writes a property map entry keyed by the editor's
 * property name; the field takes its label and required flag from the arguments.
 */
package com.alvotor.solumina.reporting.dashboard.components.edit;

import java.io.Serializable;
import java.util.Map;

import org.apache.wicket.markup.html.form.TextField;
import org.apache.wicket.markup.html.panel.Panel;
import org.apache.wicket.model.Model;

public class LineEditorPanel extends Panel {
    private TextField component;

    public LineEditorPanel(String id, String label, final PropertyEditor editor, final Map properties) {
        super(id);
        component = new TextField("editor", new Model() {
            // Both model methods resolve the key at call time, so the field stays tied to whatever
            // property name the editor holds then.
            public Serializable getObject() {
                return (Serializable) properties.get(editor.getPropertyName());
            }
            public void setObject(Serializable object) {
                // A null input is stored as a null value under the key rather than removing the
                // entry.
                properties.put(editor.getPropertyName(), object);
            }
        });
        component.setLabel(new Model(label));
        component.setRequired(editor.isRequired());
        add(component);
    }
    
    public TextField getComponent() {
        return component;
    }
}
