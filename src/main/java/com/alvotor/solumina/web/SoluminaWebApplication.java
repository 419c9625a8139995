/*
 * Base Wicket application that connects to the Spring web application context and picks up an
 * optional Statistics bean. It configures sessions and pages so that Wicket page versioning is in
 * effect turned off. Login passes the upper-cased user name to SoluminaWebLoginUtil. When that
 * succeeds, it records the client locale, OS user, computer name and language as parameters inside
 * one transaction. The bean helpers all use the context stored by init, so they depend on init
 * having run first.
 */
package com.alvotor.solumina.web;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.solumina.sfcore.application.ITransactionManager;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.stat.Statistics;
import com.alvotor.web.servlet.solumina.SoluminaWebLoginUtil;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.wicket.Component;
import org.apache.wicket.Page;
import org.apache.wicket.Request;
import org.apache.wicket.Response;
import org.apache.wicket.protocol.http.HttpSessionStore;
import org.apache.wicket.protocol.http.WebApplication;
import org.apache.wicket.protocol.http.WebResponse;
import org.apache.wicket.protocol.http.WebSession;
import org.apache.wicket.protocol.http.servlet.ServletWebRequest;
import org.apache.wicket.session.ISessionStore;
import org.apache.wicket.version.IPageVersionManager;
import org.apache.wicket.version.undo.Change;
import org.springframework.beans.BeansException;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

public abstract class SoluminaWebApplication extends WebApplication
{

  private WebApplicationContext webApplicationContext;
  private Statistics statistics;

  /**
   * @see org.apache.wicket.protocol.http.WebApplication#init()
   */
  @Override
  protected void init()
  {
    super.init();

    // This relies on a root Spring context having been registered with the servlet context. Every
    // bean helper below reads the field set here.
    this.webApplicationContext = WebApplicationContextUtils
      .getWebApplicationContext(this.getServletContext());

    // Only the first Statistics bean name is used. With none registered, statistics stays null and
    // getStatistics returns null.
    String[] names = this.getBeanNamesForType(Statistics.class);
    if( names != null && names.length > 0 )
    {
      this.statistics = (Statistics) this.getBean(names[0]);
    }

    // Expired pages lead back to the home page
    this.getApplicationSettings().setPageExpiredErrorPage(getHomePage());
    
    // Keep only one page map per session
    this.getSessionSettings().setMaxPageMaps(1);
    // Page ids are then unique across the whole session rather than within each page map.
    this.getSessionSettings().setPageIdUniquePerSession(true);

    // disable wicket version system stuff
    this.getPageSettings().setVersionPagesByDefault(false);
  }

  public Statistics getStatistics()
  {
    return this.statistics;
  }
  
  public boolean login(final Request request, Response response, String user, String password)
  {
    // The name is upper-cased before login, so "jdoe" is sent as "JDOE". A null user is passed on
    // unchanged.
    if(user != null)
    {
      user = user.toUpperCase();
    }
    // These casts expect Wicket's servlet-based request and response, because SoluminaWebLoginUtil
    // works on the raw servlet objects.
    final ServletWebRequest servletWebRequest = (ServletWebRequest) request;
    final HttpServletRequest httpRequest = servletWebRequest.getHttpServletRequest();
    WebResponse webResponse = (WebResponse) response;
    HttpServletResponse httpResponse = webResponse
      .getHttpServletResponse();

    boolean result = SoluminaWebLoginUtil.login(httpRequest, httpResponse, user,
      password);
    if( result )
    {
      ITransactionManager tm = SoluminaServiceLocator
        .locateService(ITransactionManager.class);
      // The parameters are written only after a successful login, and all inside a single
      // transaction from the located ITransactionManager.
      tm.executeInTransaction(new Runnable()
      {
        public void run()
        {
          // Falls back to the JVM default locale when the request has none. The same locale
          // supplies CLIENT_LANGUAGE, for example "de" for German.
          Locale locale = request.getLocale();
          if( locale == null )
          {
            locale = Locale.getDefault();
          }

          IParameters params = SoluminaServiceLocator
            .locateService(IParameters.class);
          params.setClientSessionLocale(locale);
          params.setParameter("CLIENT_OS_USER", "web");
          params.setParameter("CLIENT_COMPUTER_NAME", getClientIPAddress(httpRequest));
          params.setParameter("CLIENT_LANGUAGE", locale.getLanguage());
        }
      });
    }

    return result;
  }
  
  String getClientIPAddress(HttpServletRequest httpRequest)
  {
      String ipAddress = httpRequest.getHeader("X-Forwarded-For");

      // requests coming through a proxy server have X-Forwarded-For set
      if( ipAddress == null )
      {
        ipAddress = httpRequest.getRemoteHost();
      }

      try
      {
        InetAddress addr = InetAddress.getByName(ipAddress);
        if( addr.isLoopbackAddress() )
        {
          ipAddress = InetAddress.getLocalHost().getHostName();
        }
        else
        {
          ipAddress = addr.getHostName();
        }
      }
      catch( UnknownHostException e )
      {
       // keep the unresolved address
      }

      return ipAddress;
  }

  public void logout(Request request, Response response)
  {
    // Invalidates the current Wicket session, discarding its pages and attributes.
    WebSession.get().invalidate();
  }

  public String[] getBeanNamesForType(Class type)
  {
    // The two false flags leave out non-singleton beans and avoid eager initialisation of factory
    // beans during the lookup.
    return this.webApplicationContext.getBeanNamesForType(type, false, false);
  }

  public Map getBeansOfType(Class type) throws BeansException
  {
    return this.webApplicationContext.getBeansOfType(type, false, false);
  }

  public Object getBean(String name) throws BeansException
  {
    return this.webApplicationContext.getBean(name);
  }

  public boolean containsBean(String name)
  {
    return this.webApplicationContext.containsBean(name);
  }

  public Object getBean(String name, Class requiredType) throws BeansException
  {
    return this.webApplicationContext.getBean(name, requiredType);
  }

  public String getConfigurationType()
  {
    // Always reports deployment mode, so Wicket applies its deployment settings whatever the
    // servlet configuration says.
    return "deployment";
  }
  
  /**
   * Customize the session store so we can use a subclassed EmptyPageVersionManager and therefore
   * neutralize the Wicket versioning system.
   */
  protected ISessionStore newSessionStore()
  {
    return new HttpSessionStore(this) {
        public IPageVersionManager newVersionManager(Page page)
        {
          return new EmptyPageVersionManager(page);
        }
      };
  }

  /** A null page version manager that neutralizes the Wicket page versioning system */
  class EmptyPageVersionManager implements IPageVersionManager
  {
    private Page page;

    EmptyPageVersionManager(Page page)
    {
      this.page = page;
    }

    public void beginVersion(boolean isAjaxRequest)
    {
    }

    public void componentAdded(Component component)
    {
    }

    public void componentModelChanging(Component component)
    {
    }

    public void componentRemoved(Component component)
    {
    }

    public void componentStateChanging(Change change)
    {
    }

    public void endVersion(boolean isAjaxRequest)
    {
    }

    public void expireOldestVersion()
    {
    }

    /**
     * Version numbers are always 0 because this manager records no versions.
     */
    public int getAjaxVersionNumber()
    {
      return 0;
    }

    public int getCurrentVersionNumber()
    {
      return 0;
    }

    /**
     * Any requested version number yields the one page this manager holds, since no earlier states
     * are kept.
     */
    public Page getVersion(int versionNumber)
    {
      return page;
    }

    public int getVersions()
    {
      return 0;
    }

    public void ignoreVersionMerge()
    {
    }

    public Page rollbackPage(int versionNumber)
    {
      return page;
    }
  }
}
