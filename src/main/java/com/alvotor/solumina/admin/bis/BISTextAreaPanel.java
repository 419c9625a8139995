package com.alvotor.solumina.admin.bis;

import org.apache.wicket.ajax.AjaxRequestTarget;
import org.apache.wicket.ajax.markup.html.form.AjaxButton;
import org.apache.wicket.behavior.SimpleAttributeModifier;
import org.apache.wicket.extensions.ajax.markup.html.modal.ModalWindow;
import org.apache.wicket.markup.html.form.Form;
import org.apache.wicket.markup.html.form.StatelessForm;
import org.apache.wicket.markup.html.form.TextArea;
import org.apache.wicket.markup.html.panel.Panel;
import org.apache.wicket.model.Model;

/**
 * BISTextAreaPanel builds a panel for a modal window that shows text in a text area - needed by other admin functions
 * 
 */
public class BISTextAreaPanel extends Panel
{
  private static final long serialVersionUID = 1L;

  /**
   * Constructor for the simple response text window
   * 
   * @param modal
   *          The modal window to contain this response
   * @param title
   *          The title of the response
   * @param text
   *          The text of the panel
   */
  public BISTextAreaPanel(ModalWindow modal, String title, String text)
  {
    // The panel is built for the given modal's content slot and takes over that modal, including
    // its title and size settings.
    super(modal.getContentId());

    modal.setTitle(title);

    modal.setContent(this);
    modal.setResizable(true);
    // These sizes mean 400 by 600 pixels.
    modal.setInitialWidth(400);
    modal.setInitialHeight(600);
    modal.setWidthUnit("px");
    modal.setHeightUnit("px");
    modal.setCssClassName("w_blue");

    Form form = new StatelessForm("textAreaForm");
    add(form);

    // The text is wrapped in a fixed model, so the text area shows the text as given. Later
    // changes elsewhere do not reach it.
    final TextArea<String> textArea = new TextArea<String>("content", Model.of(text));
    // The rows and cols attributes are set on the server side, overriding whatever values the
    // markup declares.
    textArea.add(new SimpleAttributeModifier("rows", Integer.toString(30)));
    textArea.add(new SimpleAttributeModifier("cols", Integer.toString(40)));
    form.add(textArea);

    form.add(new AjaxButton("okButton", form)
    {
      @Override
      protected void onSubmit(AjaxRequestTarget target, Form form)
      {
        // The OK button closes only the modal passed in, not the outer test window that opened it.
        modal.close(target);
      }
    }.setDefaultFormProcessing(false));

  }

  public static void show(AjaxRequestTarget target, ModalWindow modal, String title, String text)
  {
    new BISTextAreaPanel(modal, title, text);
    modal.show(target);
  }

}
