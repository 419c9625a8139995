/*
 * Property editor whose component is a plain text-field panel bound to this editor.
 */
package com.alvotor.solumina.reporting.dashboard.components.edit;

import java.util.Map;

import org.apache.wicket.Component;

public class LineEditor extends PropertyEditor {
    public Component createComponent(String id, String label, Map properties) {
        return new LineEditorPanel(id, label, this, properties);
    }
}
