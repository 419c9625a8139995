/*
 * Search list editor that edits its property through a MultipleChoiceEditorPanel; the list
 * constructor hands the values to the superclass.
 */
package com.alvotor.solumina.reporting.dashboard.components.edit;

import java.util.List;
import java.util.Map;

import org.apache.wicket.Component;

public class MultipleChoiceEditor extends SearchListEditor {
    public MultipleChoiceEditor() { }
    public MultipleChoiceEditor(List values) { super(values); }
    
    public Component createComponent(String id, final String label, final Map properties) {
        return new MultipleChoiceEditorPanel(id, label, this, properties);
    }
}
