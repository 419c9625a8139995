/*
 * Displays text in a text area inside a modal window with a given title, closed by a single
 * button. The static show method builds the panel as the window's content and opens it.
 */
package com.alvotor.solumina.web;

import org.apache.wicket.ajax.AjaxRequestTarget;
import org.apache.wicket.ajax.markup.html.form.AjaxButton;
import org.apache.wicket.extensions.ajax.markup.html.modal.ModalWindow;
import org.apache.wicket.markup.html.form.Form;
import org.apache.wicket.markup.html.form.StatelessForm;
import org.apache.wicket.markup.html.form.TextArea;
import org.apache.wicket.markup.html.panel.Panel;
import org.apache.wicket.model.Model;

public class TextPanel extends Panel
{

  public TextPanel(ModalWindow modal, String title, String text)
  {
    super(modal.getContentId());

    modal.setTitle(title);
    modal.setContent(this);
    modal.setResizable(true);
    modal.setInitialWidth(700);
    modal.setUseInitialHeight(false);
    modal.setCssClassName("w_silver");

    Form form = new StatelessForm("form");
    add(form);

    // The text is held in a plain Model. The close button skips form processing, so closing does
    // not push edits back into that model.
    form.add(new TextArea("text", new Model(text)));

    form.add(new AjaxButton("closeButton")
    {
      protected void onSubmit(AjaxRequestTarget target, Form form2)
      {
        ModalWindow.closeCurrent(target);
      }

    }.setDefaultFormProcessing(false).add(new DefaultFocusBehavior()));
  }

  public static void show(AjaxRequestTarget target, ModalWindow modal, String title, String text)
  {
    new TextPanel(modal, title, text);
    modal.show(target);
  }

}
