/*
 * Presents a username and password form in a modal window and, on submit, asks
 * SoluminaWebApplication to log in with the entered values. The form's CompoundPropertyModel binds
 * the username and password fields to the credentials field by component id, so signIn reads what
 * the form last submitted. Success closes the window and redirects to the home page. A false
 * result or any exception is reported through ErrorPanel in the separate errorBox window.
 */
package com.alvotor.solumina.web;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.wicket.ajax.AjaxRequestTarget;
import org.apache.wicket.ajax.markup.html.form.AjaxButton;
import org.apache.wicket.extensions.ajax.markup.html.modal.ModalWindow;
import org.apache.wicket.markup.html.form.Form;
import org.apache.wicket.markup.html.form.PasswordTextField;
import org.apache.wicket.markup.html.form.StatelessForm;
import org.apache.wicket.markup.html.form.TextField;
import org.apache.wicket.markup.html.panel.Panel;
import org.apache.wicket.model.CompoundPropertyModel;

public class SignInPanel extends Panel
{

  protected Log logger = LogFactory.getLog(SignInPanel.class);

  private Credentials credentials = new Credentials();
  private ModalWindow errorBox;

  public SignInPanel(ModalWindow modal, ModalWindow errorBox, String user)
  {
    super(modal.getContentId());

    this.errorBox = errorBox;

    modal.setTitle("Sign In");
    modal.setContent(this);
    modal.setResizable(false);
    modal.setInitialWidth(300);
    modal.setUseInitialHeight(false);
    modal.setCssClassName("w_blue");

    Form form = new StatelessForm("form", new CompoundPropertyModel(credentials));
    add(form);

    form.add(new TextField("username").add(new DefaultFocusBehavior()));
    form.add(new PasswordTextField("password"));

    // The button is given the form so the submit updates the bound credentials before onSubmit
    // calls signIn.
    form.add(new AjaxButton("signin", form)
    {
      protected void onSubmit(AjaxRequestTarget target, Form form2)
      {
        signIn(target);
      }
    });

    // Cancel skips form processing, so empty or invalid fields do not stop the window from
    // closing.
    form.add(new AjaxButton("cancelButton", form)
    {
      protected void onSubmit(AjaxRequestTarget target, Form form2)
      {
        ModalWindow.closeCurrent(target);
      }
    }.setDefaultFormProcessing(false));
  }

  private void signIn(AjaxRequestTarget target)
  {
    try
    {
      SoluminaWebApplication app = (SoluminaWebApplication) getApplication();
      if( app.login(getRequest(), getResponse(), credentials.getUsername(), credentials.getPassword()) )
      {
        ModalWindow.closeCurrent(target);
        // With redirect on, the home page is reached by a browser redirect rather than being
        // rendered in the Ajax response.
        getRequestCycle().setRedirect(true);
        setResponsePage(getApplication().getHomePage());
      }
      else
      {
        ErrorPanel.show(target, errorBox, "Bad credentials");
      }
    }
    catch( Exception e )
    {
      // Exceptions are logged only at debug level. The user sees the text that ErrorPanel.show
      // extracts from the exception.
      this.logger.debug(e.getMessage(), e);
      ErrorPanel.show(target, errorBox, e);
    }
  }

  public static void show(AjaxRequestTarget target, ModalWindow modal, ModalWindow errorBox,
    String message)
  {
    new SignInPanel(modal, errorBox, message);
    modal.show(target);
  }
}
