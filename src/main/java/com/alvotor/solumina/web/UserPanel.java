/*
 * Header panel showing a welcome line for the current user, with sign-in, sign-out and SAML global
 * sign-out links. Sign-in opens SignInPanel in this panel's own modal window and reports errors in
 * the error window passed in. Sign-out invalidates the session through SoluminaWebApplication and
 * redirects to the home page. addSignOutLink must run before addGlobalSignOutLink, because the
 * latter hides the sign-out link when a samlFilter bean exists.
 */
package com.alvotor.solumina.web;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.common.security.context.ContextUtil;

import javax.servlet.http.HttpServletRequest;

import org.apache.wicket.RequestCycle;
import org.apache.wicket.ajax.AjaxRequestTarget;
import org.apache.wicket.ajax.markup.html.AjaxLink;
import org.apache.wicket.extensions.ajax.markup.html.modal.ModalWindow;
import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.markup.html.link.ExternalLink;
import org.apache.wicket.markup.html.panel.Panel;
import org.apache.wicket.protocol.http.WebRequest;

public class UserPanel extends Panel
{

  private ModalWindow signInBox;
  private ModalWindow errorBox;
  private AjaxLink signOut;

  public UserPanel(String id, ModalWindow anErrorBox)
  {
    super(id);
    this.errorBox = anErrorBox;

    String user = ContextUtil.getUsername();

    add(this.signInBox = new ModalWindow("signInBox"));

    // With no user name in the security context the label reads just "Welcome". For user "JDOE" it
    // reads "Welcome, JDOE".
    String welcomeString = "Welcome";
    if (user != null)
    {
      welcomeString += ", " + user;
    }
    add(new Label("user", welcomeString));

    addSignOutLink();
    addSignInLink(user);
    addGlobalSignOutLink();
  }
  
  protected void addSignInLink(final String user)
  {
    add(new AjaxLink("signin")
    {
      public void onClick(AjaxRequestTarget target)
      {
        SignInPanel.show(target, signInBox, errorBox, user);
      }
    });
  }

  protected void addSignOutLink()
  {
    this.signOut = new AjaxLink("signout")
    {
      public void onClick(AjaxRequestTarget target)
      {
        logout();

        // force the basic logout flow
        getRequestCycle().setRedirect(true);
        setResponsePage(getApplication().getHomePage());
      }
    };

    add(this.signOut);

  }

  protected void addGlobalSignOutLink()
  {
    // SAML global logout link, shown only when the SAML filter is configured
    HttpServletRequest req = ((WebRequest)RequestCycle.get().getRequest()).getHttpServletRequest();
    // The logout URL is built from the context path, for example "/app/saml/logout" for context
    // "/app".
    String idpLogout = req.getContextPath() + "/saml/logout";
    ExternalLink globalSignout = new ExternalLink("globalsignout", idpLogout);
    boolean isSamlFilterAvailable = false;
    // Any exception from the bean lookup counts as SAML not configured: the global link is hidden
    // and the normal sign-out link stays visible. When the lookup succeeds, the reverse applies.
    try
    {
      SoluminaServiceLocator.getBean("samlFilter");
      isSamlFilterAvailable = true;
    }
    catch(Exception e)
    {
      globalSignout.setVisible(false);
    }
    
    if(isSamlFilterAvailable)
    {
      this.signOut.setVisible(false);
    }
    
    add(globalSignout);
  }

  public void logout()
  {
    SoluminaWebApplication app = (SoluminaWebApplication) getApplication();
    app.logout(getRequest(), getResponse());
  }

}
