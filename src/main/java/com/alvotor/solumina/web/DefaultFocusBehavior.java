package com.alvotor.solumina.web;

import org.apache.wicket.Component;
import org.apache.wicket.behavior.AbstractBehavior;
import org.apache.wicket.markup.html.IHeaderResponse;

/**
 * Gives the component it is added to the keyboard focus once the page, or the Ajax response that
 * shows it (a modal window), is loaded.
 */
public class DefaultFocusBehavior extends AbstractBehavior
{
  private static final long serialVersionUID = 1L;

  private Component component;

  @Override
  public void bind(Component component)
  {
    // Only the last bound component is kept, so one instance belongs on one component.
    this.component = component;
    // The script finds the element by its markup id, so the id must be written out.
    component.setOutputMarkupId(true);
  }

  @Override
  public void renderHead(IHeaderResponse response)
  {
    // The null check keeps the script from failing when the element is not in the page.
    response.renderOnLoadJavascript("var e = document.getElementById('" + component.getMarkupId()
        + "'); if (e) { e.focus(); }");
  }
}
