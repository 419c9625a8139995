/*
 * Wraps one text field with id "textfield", bound directly to the given model, so typed input
 * writes back through it.
 */
package com.alvotor.solumina.reporting.dashboard.stat;

import org.apache.wicket.markup.html.form.TextField;
import org.apache.wicket.markup.html.panel.Panel;
import org.apache.wicket.model.IModel;

public class EditPanel extends Panel
{
    public EditPanel(String id, IModel inputModel)
    {
        super(id);
        TextField field = new TextField("textfield", inputModel);
        add(field);
    }
}
