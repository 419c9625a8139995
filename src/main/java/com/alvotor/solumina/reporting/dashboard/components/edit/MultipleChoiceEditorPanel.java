/*
 * Edits a multi-valued property as a comma-separated text field, plus a search dialog that works
 * on the same value as a list. The property may hold either a List or a string, so each side
 * converts on read: the field joins a list into text, and the dialog's model splits text into a
 * list. Clearing either side removes the map entry, and a validator limits the field to fewer than
 * 10 comma-separated items.
 */
package com.alvotor.solumina.reporting.dashboard.components.edit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.wicket.ajax.AjaxRequestTarget;
import org.apache.wicket.ajax.markup.html.AjaxLink;
import org.apache.wicket.extensions.ajax.markup.html.modal.ModalWindow;
import org.apache.wicket.markup.html.form.TextField;
import org.apache.wicket.markup.html.panel.Panel;
import org.apache.wicket.model.Model;
import org.apache.wicket.validation.IValidatable;
import org.apache.wicket.validation.IValidator;
import org.apache.wicket.validation.ValidationError;

public class MultipleChoiceEditorPanel extends Panel {
    private TextField component;
    private ModalWindow searchBox;

    public MultipleChoiceEditorPanel(String id, final String label, final SearchListEditor editor, final Map properties) {
        super(id);
        setOutputMarkupId(true);
        
        add(searchBox = new ModalWindow("searchBox"));
        component = new TextField("editor", new Model() {
            public Serializable getObject() {
                Object obj = properties.get(editor.getPropertyName());
                // Show a list of selected values as a comma separated string
                if (obj instanceof List) {
                    // Example: a stored list [A, B, C] is shown as "A,B,C", with no spaces added.
                    StringBuffer sb = new StringBuffer();
                    List values = (List) obj;
                    for (int v = 0; v < values.size(); v++) {
                        if (v != 0)
                            sb.append(",");
                        sb.append(values.get(v));
                    }
                    obj = sb.toString();
                }
                // Values that are not lists, such as text saved earlier by this field, are
                // returned unchanged.
                return (Serializable) obj;
            }
            public void setObject(Serializable object) {
                // Remove the property when the selection is cleared
                if (object == null) {
                    properties.remove(editor.getPropertyName());
                } else {
                    // The typed text is stored as a single string, not split into a list.
                    properties.put(editor.getPropertyName(), object);
                }
            }
        });
        component.add(new IValidator() {
            public void validate(IValidatable component) {
                // Counts items by splitting on commas: "A,B,C" gives 3, and a null value counts as
                // 0.
                int size = 0;
                Object v = component.getValue();
                if (v != null) {
                    String s = (String) v;
                    size = s.split(",").length;
                }
                // Keep the count of selected items to less than 10
                if (size >= 10) {
                    ValidationError error = new ValidationError();
                    // The message starts with the field's label so the user can tell which field
                    // failed.
                    error.setMessage(label + " Number of selected parameters must be less than 10");
                    component.error(error);
                }
            }
        });
        component.setRequired(editor.isRequired());
        component.setLabel(new Model(label));
        add(component);

        AjaxLink link = new AjaxLink("searchLink") {
            public void onClick(AjaxRequestTarget target) {
                // The dialog gets its own model rather than the field's, so it always sees a list
                // it can change or clear.
                SearchPanel sp = new SearchPanel(searchBox, MultipleChoiceEditorPanel.this, new Model() {
                    public Serializable getObject() {
                        Object obj = properties.get(editor.getPropertyName());
                        // Convert object to a list on entry to change/clear selections from search window
                        if ((obj != null) && !(obj instanceof Collection)) {
                            String s = obj.toString();
                            String[] selected = s.split(",");
                            // Items are kept exactly as split, and any surrounding spaces stay in
                            // place.
                            ArrayList res = new ArrayList(selected.length);
                            for (int i = 0; i < selected.length; i++) {
                                res.add(selected[i]);
                            }
                            return (Serializable) res;
                        } else {
                            return (Serializable) obj;
                        }
                    }
                    public void setObject(Serializable obj) {
                        // Remove the property when the selection is cleared
                        if (obj == null) {
                            properties.remove(editor.getPropertyName());
                        } else {
                            properties.put(editor.getPropertyName(), obj);
                        }
                    }
                }, editor.selectAll(), true);
                sp.show(target);
            }
        };
        add(link);
    }
}
