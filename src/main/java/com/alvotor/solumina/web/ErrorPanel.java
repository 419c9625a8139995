/*
 * Shows an error message in a caller-supplied Wicket modal window. The constructor installs the
 * panel as the window's content and sets its title, width and style. The static show methods build
 * the panel and then open the window through the Ajax target. The Throwable variant reduces the
 * exception to text first, using toString when there is no message.
 */
package com.alvotor.solumina.web;

import org.apache.wicket.ajax.AjaxRequestTarget;
import org.apache.wicket.ajax.markup.html.form.AjaxButton;
import org.apache.wicket.extensions.ajax.markup.html.modal.ModalWindow;
import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.markup.html.form.Form;
import org.apache.wicket.markup.html.form.StatelessForm;
import org.apache.wicket.markup.html.panel.Panel;

public class ErrorPanel extends Panel
{

  public ErrorPanel(ModalWindow modal, String message)
  {
    // The panel must take the modal's content id so that setContent below accepts it as the
    // window's content.
    super(modal.getContentId());

    modal.setTitle("Error");
    modal.setContent(this);
    modal.setResizable(true);
    modal.setInitialWidth(500);
    modal.setUseInitialHeight(false);
    modal.setCssClassName("w_silver");

    add(new Label("errorMessage", message));

    Form form = new StatelessForm("form");
    add(form);

    // Default form processing is off, so pressing the button closes the window without validating
    // or updating any model.
    form.add(new AjaxButton("continueButton")
    {
      protected void onSubmit(AjaxRequestTarget target, Form form2)
      {
        ModalWindow.closeCurrent(target);
      }

    }.setDefaultFormProcessing(false).add(new DefaultFocusBehavior()));
  }

  public static void show(AjaxRequestTarget target, ModalWindow modal, String message)
  {
    new ErrorPanel(modal, message);
    modal.show(target);
  }

  public static void show(AjaxRequestTarget target, ModalWindow modal, Throwable ex)
  {
    String message = ex.getMessage();

    if( message == null )
    {
      message = ex.toString();
    }
    else
    {
      // When the message holds a section between >> and <<, only that section is shown. For
      // example, "Error: >>Part locked<< at row 3" becomes "Part locked". Without a closing << the
      // full message is kept.
      int start = message.indexOf(">>");

      if( start != -1 )
      {
        start += 2;
        int end = message.indexOf("<<", start);

        if( end != -1 )
        {
          message = message.substring(start, end);
        }
      }

    }

    new ErrorPanel(modal, message);
    modal.show(target);
  }

}
