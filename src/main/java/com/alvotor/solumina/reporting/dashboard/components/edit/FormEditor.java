/*
 * Holds the property editors of one form by property name. For a name with no editor, it creates a
 * plain line editor and remembers it.
 */
package com.alvotor.solumina.reporting.dashboard.components.edit;

import java.util.HashMap;
import java.util.Map;

public class FormEditor {
    private Map propertyEditors;
    
    public PropertyEditor getEditor(String name) {
        if (propertyEditors == null)
            propertyEditors = new HashMap();
        PropertyEditor editor = (PropertyEditor) propertyEditors.get(name);
        if (editor == null) {
            // By default properties have simple string editors without any
            // lists.
            editor = new LineEditor();
            propertyEditors.put(name, editor);
        }
        // Set on every lookup, including for configured editors, so each editor knows the map key
        // it reads and writes.
        editor.setPropertyName(name);
        return editor;
    }
    public void setPropertyEditors(Map editors) { propertyEditors = editors; }
}
