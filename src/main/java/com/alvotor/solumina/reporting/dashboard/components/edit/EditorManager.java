/*
 * Hands out form editors by name. It creates the backing map on first use and registers a new
 * FormEditor for any unknown name, so getFormEditor never returns null.
 */
package com.alvotor.solumina.reporting.dashboard.components.edit;

import java.util.HashMap;
import java.util.Map;

public class EditorManager {
    private Map formEditors;
    
    public FormEditor getFormEditor(String name) {
        if (formEditors == null)
            formEditors = new HashMap();
        FormEditor editor = (FormEditor) formEditors.get(name);
        if (editor == null) {
            editor = new FormEditor();
            formEditors.put(name, editor);
        }
        return editor;
    }
    /**
     * Stores the given map itself, and later lookups add new editors to it.
     */
    public void setFormEditors(Map editors) { formEditors = editors; }
    public Map getFormEditors() { return formEditors; }
}
