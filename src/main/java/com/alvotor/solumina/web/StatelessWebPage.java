package com.alvotor.solumina.web;

import org.apache.wicket.IPageMap;
import org.apache.wicket.Page;
import org.apache.wicket.PageParameters;
import org.apache.wicket.markup.html.WebPage;
import org.apache.wicket.model.IModel;

/**
 * Overridden WebPage class to mark subclasses as Stateless,
 * so Wicket doesn't version them.
 */
public class StatelessWebPage extends WebPage
{
  /**
   * Every constructor sets the stateless hint after super, so subclasses never need to set it
   * again.
   */
  public StatelessWebPage()
  {
    setStatelessHint(true);
  }

  public StatelessWebPage(IModel model)
  {
    super(model);
    setStatelessHint(true);
  }

  public StatelessWebPage(IPageMap pageMap)
  {
    super(pageMap);
    setStatelessHint(true);
  }

  public StatelessWebPage(PageParameters parameters)
  {
    super(parameters);
    setStatelessHint(true);
  }

  public StatelessWebPage(IPageMap pageMap, IModel model)
  {
    super(pageMap, model);
    setStatelessHint(true);
  }

  public StatelessWebPage(IPageMap pageMap, PageParameters parameters)
  {
    super(pageMap, parameters);
    setStatelessHint(true);
  }

  /**
   * Always returns this page, since pages are not versioned.
   */
  @Override
  public Page getVersion(int currentVersionNumber)
  {
    // Any requested version number resolves to the current instance.
    return this;
  }
}
