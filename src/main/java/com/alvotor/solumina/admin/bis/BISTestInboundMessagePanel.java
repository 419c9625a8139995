package com.alvotor.solumina.admin.bis;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.solumina.admin.SoluminaBeanService;
import com.alvotor.solumina.bis.BISAdminService;
import com.alvotor.solumina.sfbis.domain.ServiceDef;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jms.MessageListener;

import org.apache.wicket.ajax.AjaxRequestTarget;
import org.apache.wicket.ajax.markup.html.form.AjaxButton;
import org.apache.wicket.extensions.ajax.markup.html.IndicatingAjaxButton;
import org.apache.wicket.extensions.ajax.markup.html.modal.ModalWindow;
import org.apache.wicket.markup.html.form.DropDownChoice;
import org.apache.wicket.markup.html.form.Form;
import org.apache.wicket.markup.html.form.StatelessForm;
import org.apache.wicket.markup.html.form.TextArea;
import org.apache.wicket.markup.html.panel.Panel;
import org.apache.wicket.model.PropertyModel;

/**
 * BISTestInboundMessagePanel builds a form for an admin to send messages through a JMS or WS touchpoint
 * 
 */
public class BISTestInboundMessagePanel extends Panel
{

  private static final long serialVersionUID = 1L;

  public static final String JMS = "JMS";
  public static final String WS = "Web Service";

  private BISAdminUtils bisAdminUtils = new BISAdminUtils();
  /**
   * The services are looked up when the field is initialised, so each new panel resolves them
   * again from the service locator.
   */
  private BISAdminService bisAdminService = SoluminaServiceLocator.locateService(BISAdminService.class);
  private SoluminaBeanService soluminaBeanService = SoluminaServiceLocator
    .locateService(SoluminaBeanService.class);

  /**
   * In each inbound service bean entry, position 0 holds the name of the listener bean that is
   * checked for injectability.
   */
  private static final int INBOUND_LISTENER_BEAN_INDEX = 0;
  private ModalWindow errorBox;
  private ModalWindow updateWindow;
  private ModalWindow responseWindow;

  private String mode;
  private ServiceDef[] serviceDefs;

  private String serviceName = new String(); // The name of the service - bound to panel service selection
  private String messageOption = new String();
  private String messageString = new String();

  /**
   * Constructor for the panel - set up the form and controls
   * 
   * @param errorBox
   *          - An error box for errors
   * @param modal
   *          - the modal window for the panel
   * @param mode
   *          - the mode of this panel
   */
  public BISTestInboundMessagePanel(ModalWindow modal, ModalWindow errorBox, String mode)
  {
    super(modal.getContentId());
    this.updateWindow = modal;
    this.errorBox = errorBox;
    this.mode = mode;

    modal.setTitle("Test BIS Inbound Touch Point");

    modal.setContent(this);
    modal.setResizable(false);
    modal.setInitialWidth(600);
    modal.setUseInitialHeight(false);
    modal.setCssClassName("w_blue");
    responseWindow = new ModalWindow("responseWindow");

    // Get the enabled inbound service definitions
    serviceDefs = bisAdminUtils.getEnabledInboundServiceDefinitions();

    Form form = new StatelessForm("form");

    // Preload a wicket drop down choice of services
    final DropDownChoice<String> services = new DropDownChoice<String>("services", new PropertyModel(this,
        "serviceName"), getServices());
    final DropDownChoice<String> messageOptions = new DropDownChoice<String>("messageOptions", new PropertyModel(this,
        "messageOption"), getMessageOptions());
    final TextArea<String> msgToSend = new TextArea<String>("message", new PropertyModel(this, "messageString"));
    msgToSend.setOutputMarkupId(true);

    // Add the form and components to the Panel
    add(form);
    form.add(services);
    form.add(messageOptions);
    form.add(msgToSend);

    // Add the modal response window
    add(responseWindow);

    // Add the buttons
    form.add(new IndicatingAjaxButton("submit", form)
    {
      @Override
      protected void onSubmit(AjaxRequestTarget target, Form form)
      {
        sendMessage(target);
      }
    });

    // Add a cancel button
    form.add(new AjaxButton("cancelButton", form)
    {
      @Override
      protected void onSubmit(AjaxRequestTarget target, Form form)
      {
        ModalWindow.closeCurrent(target);
      }
    }.setDefaultFormProcessing(false));
  }

  /**
   * Send a message through the selected service and returned the results
   * 
   * @param target
   */
  private void sendMessage(AjaxRequestTarget target)
  {
    String responseString = null;
    // The fields start as empty strings and not null, so this check mainly catches choices that
    // were cleared. An empty service or message still gets sent.
    if (serviceName != null && messageOption != null && messageString != null)
    {
      try
      {
        // Any option other than JMS, including the "Web Service" entry, is injected as a web
        // service message.
        if (messageOption.equals(JMS))
        {
          bisAdminService.injectInboundJMSMessage(serviceName, messageString);
        }
        else
        {
          bisAdminService.injectInboundWSMessage(serviceName, messageString);
        }
      }
      catch (Throwable t)
      {
        responseString = "*** Message Sending Error to " + serviceName + ":\n";
        responseString += t.toString();
        if (t.getCause() != null)
        {
          responseString += t.getCause().getMessage();
        }
        else
        {
          responseString += t.getMessage();
        }
      }
    }
    else
    {
      responseString = "You must choose a service, an option and paste a valid OAGIS xml message...";
    }

    // A null response means the injection succeeded, in which case the test window simply closes
    // with no confirmation text.
    if (responseString != null)
    {
      BISTextAreaPanel.show(target, responseWindow, "Response Text", responseString);
    }
    else
    {
      ModalWindow.closeCurrent(target);
    }
  }

  /**
   * Show the BISTestInboundMessagePanel - pass in all the parameters
   * 
   * @param target
   *          The request target
   * @param modal
   *          The modal window in which to display ourself
   * @param errorBox
   * @param mode
   *          The mode of this panel
   */
  public static void show(AjaxRequestTarget target, ModalWindow modal, ModalWindow errorBox, String mode)
  {
    new BISTestInboundMessagePanel(modal, errorBox, mode);
    modal.show(target);
  }

  /**
   * Build the list of enabled inbound service names that have a known inbound bean entry whose listener bean is a
   * MessageListener.
   * 
   * @return A list of Strings representing the services, empty if there are no service definitions
   */
  private List<String> getServices()
  {
    List<String> services = new ArrayList<String>();

    // Use all of the "Enabled" service map of destinations
    Map<String, String[]> inboundServiceBeans = BISAdminServiceImpl.getInboundservicebeans();
    Set<String> inboundServiceNameKey = inboundServiceBeans.keySet();

    if (serviceDefs != null && serviceDefs.length > 0)
    {
      for (int i = 0; i < serviceDefs.length; i++)
      {
        String serviceName = serviceDefs[i].getServiceName();
        if (inboundServiceNameKey.contains(serviceName))
        {
          // Before add the name to the service select panel, validate the listener
          String[] beanNames = inboundServiceBeans.get(serviceName);
          boolean listenerFound = validateListener(serviceName, beanNames);
          if (listenerFound)
          {
            services.add(serviceName);
          }
        }
      }
    }

    // With no service definitions at all, the drop-down receives an empty choice list.
    return services;
  }

  private boolean validateListener(String inboundServiceName, String[] beans)
  {
    Object bean = null;
    boolean validListener = false;

    if (beans != null)
    {
      // Get the MessageListener bean name to use
      String beanName = beans[INBOUND_LISTENER_BEAN_INDEX];
      if (beanName != null)
      {
        bean = soluminaBeanService.getBean(beanName);
      }
    }

    // Is the inbound service name really injectable? (A MessageListener)
    if (bean != null && bean instanceof MessageListener)
    {
      // Yes, the user can choose this service name
      validListener = true;
    }
    return validListener;
  }

  /**
   * This is manually created - create WS and JMS options
   * 
   * @return
   */
  private List<String> getMessageOptions()
  {
    // The order of the options sets the drop-down order, with JMS first. sendMessage compares the
    // choice against the JMS constant.
    List<String> messageOptions = new ArrayList<String>();
    messageOptions.add(JMS);
    messageOptions.add(WS);
    return messageOptions;
  }

  public ServiceDef[] getServiceDefs()
  {
    return serviceDefs;
  }

  public void setServiceDefs(ServiceDef[] serviceDefs)
  {
    this.serviceDefs = serviceDefs;
  }
}
