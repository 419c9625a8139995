package com.alvotor.solumina.reporting.dashboard.components.edit;

import java.io.Serializable;
import java.util.Map;

import org.apache.wicket.Component;

/**
 * Editor of one named value of a properties map (a chart parameter, an alert condition): it
 * creates the form component that reads and writes the value under the property name. Editors
 * are held by the models of the components they create, so they are serializable.
 */
public abstract class PropertyEditor implements Serializable {
    /**
     * Fixed at 1; editors are serialized with the models holding them, so keep it in step with the
     * fields.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Null until set; createComponent reads and writes the map under this name.
     */
    private String propertyName;
    /**
     * False by default, so a new editor accepts an empty value.
     */
    private boolean required;

    public String getPropertyName() { return propertyName; }
    public void setPropertyName(String propertyName) { this.propertyName = propertyName; }

    /**
     * Whether the form refuses to submit without a value.
     */
    public boolean isRequired() { return required; }
    public void setRequired(boolean required) { this.required = required; }

    /**
     * Creates the component that edits the property in the given map.
     *
     * @param id the component id
     * @param label the label of the value, used in validation messages
     * @param properties the map holding the value under {@link #getPropertyName()}
     */
    public abstract Component createComponent(String id, String label, Map properties);
}
