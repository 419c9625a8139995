package com.alvotor.solumina.reporting.dashboard.components.edit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.wicket.Component;
import org.apache.wicket.ajax.AjaxRequestTarget;
import org.apache.wicket.ajax.markup.html.form.AjaxButton;
import org.apache.wicket.extensions.ajax.markup.html.modal.ModalWindow;
import org.apache.wicket.markup.html.WebMarkupContainer;
import org.apache.wicket.markup.html.form.CheckBoxMultipleChoice;
import org.apache.wicket.markup.html.form.Form;
import org.apache.wicket.markup.html.form.RadioChoice;
import org.apache.wicket.markup.html.form.TextField;
import org.apache.wicket.markup.html.panel.Panel;
import org.apache.wicket.model.AbstractReadOnlyModel;
import org.apache.wicket.model.IModel;
import org.apache.wicket.model.Model;
import org.apache.wicket.model.PropertyModel;

/**
 * Search window over the values of a search-list editor: the user narrows the list with a search
 * text, picks one value (or several, as a list) and confirms; the choice is written to the
 * editor's model and the editor component is redrawn. Clear removes the value.
 */
public class SearchPanel extends Panel {
    private static final long serialVersionUID = 1L;

    private final ModalWindow window;
    private final Component editorComponent;
    private final IModel model;

    /** Search text; values containing it, ignoring case, are listed. */
    private String filter;

    /** The value picked when one value is chosen. */
    private Serializable selection;

    /** The values picked when several are chosen, including ones the search hides. */
    private final ArrayList selections = new ArrayList();

    /**
     * @param window the modal window the panel is shown in
     * @param editorComponent the component redrawn after a change; it must write its markup id
     * @param model the model the chosen value (or list of values) is written to
     * @param values all values to choose from
     * @param multiple whether several values may be chosen
     */
    public SearchPanel(ModalWindow window, final Component editorComponent, IModel model, final List values, boolean multiple) {
        // ModalWindow shows only a component that carries its content id.
        super(window.getContentId());
        this.window = window;
        this.editorComponent = editorComponent;
        this.model = model;

        // A multiple pick keeps a Collection value and a single pick a Serializable one; any other
        // current value starts the panel empty.
        Object current = model.getObject();
        if (multiple) {
            if (current instanceof Collection) {
                selections.addAll((Collection) current);
            }
        } else if (current instanceof Serializable) {
            selection = (Serializable) current;
        }

        Form form = new Form("form");
        add(form);
        form.add(new TextField("filter", new PropertyModel(this, "filter")));

        final WebMarkupContainer choices = new WebMarkupContainer("choices");
        // Needed so the search button can redraw the list through Ajax.
        choices.setOutputMarkupId(true);
        form.add(choices);

        // Filters again on every read, so the shown list follows the latest search text.
        IModel shownValues = new AbstractReadOnlyModel() {
            private static final long serialVersionUID = 1L;

            public Object getObject() {
                return filter(values);
            }
        };
        if (multiple) {
            choices.add(new CheckBoxMultipleChoice("values", new Model() {
                private static final long serialVersionUID = 1L;

                /** The check list clears and refills this copy in place, never the selections. */
                private final ArrayList ticked = new ArrayList();

                public Serializable getObject() {
                    ticked.clear();
                    ticked.addAll(selections);
                    return ticked;
                }

                // Only the values shown can be ticked or unticked, so the hidden ones are kept; a
                // value both kept and ticked is listed once.
                public void setObject(Serializable object) {
                    // Example: selections A, B with B and C shown, and C ticked. Kept is A, then
                    // A, C, so the unticked B is dropped.
                    List shown = filter(values);
                    ArrayList kept = new ArrayList();
                    for (int i = 0; i < selections.size(); i++) {
                        if (!shown.contains(selections.get(i))) {
                            kept.add(selections.get(i));
                        }
                    }
                    if (object != null) {
                        kept.removeAll((Collection) object);
                        kept.addAll((Collection) object);
                    }
                    selections.clear();
                    selections.addAll(kept);
                }
            }, shownValues));
        } else {
            choices.add(new RadioChoice("values", new PropertyModel(this, "selection"), shownValues));
        }

        form.add(new AjaxButton("searchButton", form) {
            private static final long serialVersionUID = 1L;

            protected void onSubmit(AjaxRequestTarget target, Form form) {
                // The submit has already stored the search text, so the redraw runs the filter
                // again.
                target.addComponent(choices);
            }
        });
        // A final copy so the anonymous button can read the flag.
        final boolean several = multiple;
        form.add(new AjaxButton("okButton", form) {
            private static final long serialVersionUID = 1L;

            protected void onSubmit(AjaxRequestTarget target, Form form) {
                if (several) {
                    // An empty pick writes null, not an empty list; the copy keeps later ticks
                    // from changing the stored value.
                    close(target, selections.isEmpty() ? null : new ArrayList(selections));
                } else {
                    close(target, selection);
                }
            }
        });
        // Form processing is off, so clearing needs no valid input and ignores unsaved ticks.
        form.add(new AjaxButton("clearButton", form) {
            private static final long serialVersionUID = 1L;

            protected void onSubmit(AjaxRequestTarget target, Form form) {
                close(target, null);
            }
        }.setDefaultFormProcessing(false));
        // Closes without writing, leaving the editor's model as it was.
        form.add(new AjaxButton("cancelButton", form) {
            private static final long serialVersionUID = 1L;

            protected void onSubmit(AjaxRequestTarget target, Form form) {
                ModalWindow.closeCurrent(target);
            }
        }.setDefaultFormProcessing(false));
    }

    /**
     * Opens the window with this panel in it.
     */
    public void show(AjaxRequestTarget target) {
        window.setTitle("Search");
        window.setContent(this);
        // Fixed width of 400; the height follows the content as the list grows or shrinks.
        window.setInitialWidth(400);
        window.setUseInitialHeight(false);
        window.show(target);
    }

    /**
     * Writes the value to the editor's model, closes the window and redraws the editor.
     */
    private void close(AjaxRequestTarget target, Serializable value) {
        // The model is set before the redraw so the editor shows the new value; the editor needs
        // its markup id for the redraw.
        model.setObject(value);
        ModalWindow.closeCurrent(target);
        target.addComponent(editorComponent);
    }

    /**
     * The values whose text contains the search text, ignoring case.
     */
    private List filter(List values) {
        List res = new ArrayList();
        if (values == null) {
            return res;
        }
        // Trimmed, so a blank search lists every value, nulls included.
        String text = filter == null ? "" : filter.trim().toLowerCase();
        for (int i = 0; i < values.size(); i++) {
            Object value = values.get(i);
            // Null values show only when the search is empty.
            if (text.length() == 0 || (value != null && value.toString().toLowerCase().contains(text))) {
                res.add(value);
            }
        }
        return res;
    }
}
