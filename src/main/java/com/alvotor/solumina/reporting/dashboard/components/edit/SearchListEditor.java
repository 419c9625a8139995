package com.alvotor.solumina.reporting.dashboard.components.edit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.wicket.Component;

/**
 * List editor for long lists: a text field that suggests the choices starting with the typed
 * text, and a search window over all choices.
 */
public class SearchListEditor extends ListEditor {
    private static final long serialVersionUID = 1L;

    public SearchListEditor() { }
    public SearchListEditor(List values) { super(values); }

    public Component createComponent(String id, String label, Map properties) {
        return new AutoCompleteEditorPanel(id, label, this, properties);
    }

    /**
     * The choices whose text starts with the input, ignoring case; all choices for empty input.
     */
    public List executeQuery(String input) {
        List all = selectAll();
        // Empty input returns the held list itself, not a copy, and any null choices come with it.
        if (input == null || input.length() == 0) {
            return all;
        }
        // Prefix match, unlike the search window's contains match; case folds with the default
        // locale.
        String prefix = input.toLowerCase();
        List res = new ArrayList();
        for (int i = 0; i < all.size(); i++) {
            Object choice = all.get(i);
            // Null choices are skipped because they have no text to match.
            if (choice != null && choice.toString().toLowerCase().startsWith(prefix)) {
                res.add(choice);
            }
        }
        return res;
    }

    /**
     * All choices, or an empty list when there are none.
     */
    public List selectAll() {
        List choices = getChoices();
        // A fresh empty list each time, so adding to it changes nothing.
        return choices != null ? choices : new ArrayList();
    }
}
