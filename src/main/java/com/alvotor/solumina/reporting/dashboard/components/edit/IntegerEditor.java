/*
 * Builds a line-editor panel bound to the given properties map and adds a validator to its input
 * component, so any non-empty entry must parse as an int before it is accepted.
 */
package com.alvotor.solumina.reporting.dashboard.components.edit;

import java.util.Map;

import org.apache.wicket.Component;
import org.apache.wicket.validation.IValidatable;
import org.apache.wicket.validation.IValidator;
import org.apache.wicket.validation.ValidationError;

public class IntegerEditor extends LineEditor {
    public Component createComponent(String id, final String label, Map properties) {
        LineEditorPanel panel = new LineEditorPanel(id, label, this, properties);
        panel.getComponent().add(new IValidator() {
            public void validate(IValidatable validatable) {
                {
                    String value = (String) validatable.getValue();
                    // Null or empty text raises no error here, so this check never rejects a blank
                    // field.
                    if (value != null && value.length() > 0) {
                        // Non-empty text that Integer.parseInt rejects, such as "1.5" or
                        // "12345678901" (beyond int range), gets an error naming the field label.
                        try { Integer.parseInt(value); }
                        catch (Exception e) {
                            ValidationError error = new ValidationError();
                            // The message uses the label captured from createComponent; for the
                            // label "Count" it reads "Please enter an integer number in Count".
                            error.setMessage("Please enter an integer number in " + label);
                            validatable.error(error);
                        }
                    }
                }
            }
        });
        return panel;
    }
}
