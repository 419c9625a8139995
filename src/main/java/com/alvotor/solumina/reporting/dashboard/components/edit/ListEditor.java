package com.alvotor.solumina.reporting.dashboard.components.edit;

import java.util.List;
import java.util.Map;

import org.apache.wicket.Component;

/**
 * Editor that lets the user pick the value from a list of choices, shown as a drop-down.
 */
public class ListEditor extends PropertyEditor {
    private static final long serialVersionUID = 1L;

    private List choices;

    /**
     * Leaves choices null until setChoices; SearchListEditor.selectAll reads null as no choices.
     */
    public ListEditor() { }
    public ListEditor(List choices) { this.choices = choices; }

    /**
     * The list is held as given, not copied.
     */
    public List getChoices() { return choices; }
    public void setChoices(List choices) { this.choices = choices; }

    public Component createComponent(String id, String label, Map properties) {
        return new ListEditorPanel(id, label, this, properties);
    }
}
