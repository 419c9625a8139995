package com.alvotor.solumina.admin.bis;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.common.event.SoluminaApplicationEvent;
import com.alvotor.solumina.integration.common.EventProcessor;
import com.alvotor.solumina.integration.common.IntegrationWSEventListener;
import com.alvotor.solumina.integration.common.WebServiceInterface;
import com.alvotor.solumina.sfbis.domain.DestinationDef;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.wicket.ajax.AjaxRequestTarget;
import org.apache.wicket.ajax.form.AjaxFormComponentUpdatingBehavior;
import org.apache.wicket.ajax.markup.html.form.AjaxButton;
import org.apache.wicket.extensions.ajax.markup.html.IndicatingAjaxButton;
import org.apache.wicket.extensions.ajax.markup.html.modal.ModalWindow;
import org.apache.wicket.markup.html.form.DropDownChoice;
import org.apache.wicket.markup.html.form.Form;
import org.apache.wicket.markup.html.form.StatelessForm;
import org.apache.wicket.markup.html.form.TextArea;
import org.apache.wicket.markup.html.panel.Panel;
import org.apache.wicket.model.PropertyModel;
import org.apache.xmlbeans.XmlObject;
import org.springframework.ws.client.core.WebServiceTemplate;

/**
 * BISTestConnectionPanel is a panel containing a form to initiate a call to an outbound destination and get the results
 * 
 */
public class BISTestConnectionPanel extends Panel
{
  protected Log logger = LogFactory.getLog(BISTestConnectionPanel.class);

  private static final long serialVersionUID = 1L;

  public static final String TEST_MSG = "<TESTMSG>THIS IS A TEST</TESTMSG>";
  public static final String AUTOTIME = "AUTOTIME";
  public static final String CONNECTION_FAILURE = "CONNECTION FAILURE...\n\n";
  public static final String SUCCESSFUL_CONNECTION = "SUCCESSFUL CONNECTION MADE...\n\n";

  private BISAdminUtils bisAdminUtils = new BISAdminUtils();
  private ModalWindow errorBox;
  private ModalWindow updateWindow;
  private ModalWindow responseWindow;

  private String mode;
  private List<IntegrationWSEventListener> wslisteners;
  private DestinationDef[] destinationDefs;

  private String destinationName = new String(); // The name of the destination - bound to panel destination selection
  private String messageToSend = new String(TEST_MSG);

  /**
   * Constructor for the BISTestConnectionPanel - builds the form for all the elements - including the ajax button
   * response for the result
   * 
   * @param errorBox
   *          - An error box for errors
   * @param modal
   *          - A modal window for this panel
   * @param mode
   *          - Test mode setting
   */
  public BISTestConnectionPanel(ModalWindow modal, ModalWindow errorBox, String mode)
  {
    // The panel takes the modal's content id so that it can be installed as that modal's content a
    // few lines below.
    super(modal.getContentId());
    this.updateWindow = modal;
    this.errorBox = errorBox;
    this.mode = mode;

    modal.setTitle("Test Outbound WS Connection");

    // Registering this panel as the modal's content is what makes the panel visible, so show()
    // only needs to construct the panel and then open the modal.
    modal.setContent(this);
    modal.setResizable(false);
    modal.setInitialWidth(600);
    modal.setUseInitialHeight(false);
    modal.setCssClassName("w_blue");
    // The response window is built per panel and added to this panel, so results open in a nested
    // modal instead of replacing the test form.
    responseWindow = new ModalWindow("responseWindow");

    // Get the destinations
    wslisteners = getWSEventListeners(); // All beans implementing IntegrationWSEventListener
    // Destination definitions are read once, when the panel is built. Both the AUTOTIME drop-down
    // and the URI lookup in sendAutotimeMessage work from this snapshot.
    destinationDefs = bisAdminUtils.getBISDestinationDefinitions();
    
    Form form = new StatelessForm("form");

    // Preload a wicket drop down choice of destinations
    final DropDownChoice<String> destinations = new DropDownChoice<String>("destinations", new PropertyModel(this,
        "destinationName"), getDestinations());
    final TextArea<String> msgToSend = new TextArea<String>("message", new PropertyModel(this, "messageToSend"));
    // An output markup id is needed because the onchange handler re-renders this text area through
    // the Ajax target.
    msgToSend.setOutputMarkupId(true);

    // Set up on change listener for the destinations
    destinations.add(new AjaxFormComponentUpdatingBehavior("onchange")
    {
      // Each time the selection changes, the message text is replaced with a sample generated for
      // the chosen listener. Any text the user has edited is lost.
      protected void onUpdate(AjaxRequestTarget target)
      {
        // Create the example message
        // Don't create the message if it is auto time (it doesnt have one)
        if (! StringUtils.equals(mode, AUTOTIME))
        {
          XmlObject dummyBod = createDummyBod(getWSEventListener(destinationName));
          String xmlText = null;
          if (dummyBod != null)
          {
            xmlText = dummyBod.toString();
          }
          // Both the component model and the backing field are set, so the re-rendered area and
          // the value later sent show the same text. When no sample can be built, both become
          // null.
          msgToSend.setDefaultModelObject(xmlText);
          messageToSend = xmlText;
          target.addComponent(msgToSend);
        }
      }
    });

    // Add the form and components to the Panel
    add(form);
    form.add(destinations);
    form.add(msgToSend);

    // Add the modal response window
    add(responseWindow);

    // Add the buttons
    form.add(new IndicatingAjaxButton("submit", form)
    {
      @Override
      protected void onSubmit(AjaxRequestTarget target, Form form2)
      {
        // The mode fixed at construction decides the sending route. AUTOTIME destinations use a
        // template built from a definition URI, while all other destinations use the listener's
        // own template.
        if (StringUtils.equals(mode, AUTOTIME))
        {
          sendAutotimeMessage(target);
        }
        else
        {
          sendMessage(target);
        }
      }
    });

    form.add(new AjaxButton("cancelButton", form)
    {
      @Override
      protected void onSubmit(AjaxRequestTarget target, Form form)
      {
        // Default form processing is off for cancel, so closing the window does not validate the
        // form or push field values into the models.
        ModalWindow.closeCurrent(target);
      }
    }.setDefaultFormProcessing(false));
  }

  /**
   * Send the message to a non-autotime destination - a normal test
   * 
   * @param target
   */
  private void sendMessage(AjaxRequestTarget target)
  {
    // Obtain the proper web service class to use based on the destination name
    String responseString = "*** Response from ";
    // The message to send is parsed as XML before anything goes out, so text that is not
    // well-formed ends up in the failure branch with the parser's error.
    if (destinationName != null)
    {
      try
      {
        IntegrationWSEventListener sender = getWSEventListener(destinationName);
        responseString += sender.getWebServiceURL() + ":\n\n";
        if (sender != null)
        {
          // Parse failures and send failures are reported the same way, prefixed with
          // CONNECTION_FAILURE.
          XmlObject outboundBod = XmlObject.Factory.parse(messageToSend);
          WebServiceTemplate wsTemplate = sender.getWebServiceTemplate();
          XmlObject response = (XmlObject)wsTemplate.marshalSendAndReceive(outboundBod);
          responseString = SUCCESSFUL_CONNECTION + responseString + response.toString();
        }
      }
      catch (Exception e)
      {
        responseString = CONNECTION_FAILURE + responseString + e.toString();
        // When there is a cause, its message is appended instead of the outer message, because the
        // outer exception text is already included through toString().
        if (e.getCause() != null)
        {
          responseString += e.getCause().getMessage();
        }
        else
        {
          responseString += e.getMessage();
        }
      }
      // The sent message is echoed after both success and failure, so the result window always
      // shows the request next to the outcome.
      responseString += "\n\n*** For the following message sent: \n\n" + messageToSend;
    }
    else
    {
      responseString = "You must choose a destination...";
    }

    BISTextAreaPanel.show(target, responseWindow, "Response Text", responseString);
  }

  /**
   * Send the message to the autotime Destination
   * 
   * @param target
   */
  private void sendAutotimeMessage(AjaxRequestTarget target)
  {
    // We are sending a message to the autotime destination
    String destinationUri = null;
    String responseString = "*** Response from ";

    // Obtain the uri for the destination name
    for (int i = 0; i < destinationDefs.length; i++)
    {
      if (StringUtils.equals(destinationName, destinationDefs[i].getDestinationName()))
      {
        destinationUri = destinationDefs[i].getUri();
        break;
      }
    }

    // A destination with no URI, or no selection at all, never reaches the network. Only a notice
    // is shown.
    if (destinationUri != null)
    {
      responseString += destinationUri + ":\n\n";

      WebServiceInterface autotimeService = SoluminaServiceLocator
        .locateService(WebServiceInterface.class);

      // Build a template from the common WS components, pointed at the destination uri
      WebServiceTemplate wsTemplate = new WebServiceTemplate();
      wsTemplate.setMarshaller(autotimeService.getMarshaller());
      wsTemplate.setUnmarshaller(autotimeService.getUnmarshaller());
      wsTemplate.setInterceptors(autotimeService.getClientInterceptor());
      wsTemplate.setDefaultUri(destinationUri);
      try
      {
        XmlObject outboundBod = XmlObject.Factory.parse(messageToSend);
        XmlObject response = (XmlObject)wsTemplate.marshalSendAndReceive(outboundBod);
        responseString = SUCCESSFUL_CONNECTION + responseString + response.toString();
      }
      catch (Exception e)
      {
        responseString = CONNECTION_FAILURE + responseString + e.toString();
        if (e.getCause() != null)
        {
          responseString += e.getCause().getMessage();
        }
        else
        {
          responseString += e.getMessage();
        }
      }
      responseString += "\n\n*** For the following message sent: \n\n" + messageToSend;
    }
    else
    {
      responseString = "No URI defined for this destination.";
    }

    BISTextAreaPanel.show(target, responseWindow, "Response Text", responseString);
  }

  /**
   * Show the BISTestConnectionPanel - pass in all the parameters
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
    // The new panel is not kept here. The constructor already attaches it to the modal as the
    // modal's content.
    new BISTestConnectionPanel(modal, errorBox, mode);
    modal.show(target);
  }

  /**
   * Grab the listeners and return them to the client
   * 
   * @return A list of IntegrationWSEventListeners
   */
  private List<IntegrationWSEventListener> getWSEventListeners()
  {
    // The listeners are copied out of the bean map, so the order of the drop-down follows that
    // map's iteration order.
    List<IntegrationWSEventListener> list = new ArrayList<IntegrationWSEventListener>();
    Map<String, IntegrationWSEventListener> beans = SoluminaServiceLocator
      .getServicesForClass(IntegrationWSEventListener.class);
    Iterator it = beans.entrySet().iterator();

    while (it.hasNext())
    {
      Map.Entry<String, IntegrationWSEventListener> entry = (Map.Entry)it.next();
      list.add(entry.getValue());
    }
    return list;
  }

  /**
   * Parse the various options for destination names and return the list. The names could be a list of outbound
   * destinations of the WS event listeners or a list of the AUTOTIME destinations from the destination definitions.
   * 
   * @return A list of Strings representing the destinations
   */
  private List<String> getDestinations()
  {
    List<String> destinations = new ArrayList<String>();

    // In AUTOTIME mode the choices are the definition names starting with "AUTOTIME". Otherwise
    // the choices are the destination names of every web service event listener.
    if (StringUtils.equals(mode, AUTOTIME))
    {
      // Use all destinations that start with AUTOTIME
      if (destinationDefs != null && destinationDefs.length > 0)
      {
        for (int i = 0; i < destinationDefs.length; i++)
        {
          if (destinationDefs[i].getDestinationName().startsWith(AUTOTIME))
          {
            destinations.add(destinationDefs[i].getDestinationName());
          }
        }
      }
      // With no definitions at all, the drop-down receives an empty choice list.
    }
    else
    { // Use the destinations of all WS event listeners
      if (wslisteners != null)
      {
        for (Iterator<IntegrationWSEventListener> it = wslisteners.iterator(); it.hasNext();)
        {
          destinations.add(it.next().getDestinationName());
        }
      }
      else
      {
        return null;
      }
    }
    return destinations;
  }

  /**
   * Returns the first listener whose destination name equals the given name.
   */
  private IntegrationWSEventListener getWSEventListener(String destinationName)
  {
    IntegrationWSEventListener listener = null;
    for (Iterator<IntegrationWSEventListener> it = wslisteners.iterator(); it.hasNext();)
    {
      listener = it.next();
      if (StringUtils.equals(destinationName, listener.getDestinationName()))
      {
        break;
      }
    }
    return listener;
  }


  /**
   * Create an example BOD for the listener by instantiating its supported event type reflectively and passing it to
   * the listener's event processor.
   * 
   * @return the example BOD, or null if it could not be created
   */
  private XmlObject createDummyBod(IntegrationWSEventListener eventListener)
  {
    try
    {
      // The instance will be needed to create the dummy object to generate the WS xml that will be used in the
      // test form
      Class[] argType = new Class[] { Object.class };
      Object[] params = new Object[] { this };
      Class eventClass = Class.forName(eventListener.getSupportedEventType().getName());
      Constructor ct = eventClass.getConstructor(argType);
      SoluminaApplicationEvent dummyEvent = (SoluminaApplicationEvent)ct.newInstance(params);
      EventProcessor eventProcessor = eventListener.getEventProcessor();
      XmlObject dummyBod = null;
      dummyBod = eventProcessor.createBod(dummyEvent);
      return dummyBod;
    }
    catch (Exception e)
    {
      // Any reflection or BOD-building failure is logged at debug level only and turns into a null
      // sample, which leaves the message area empty.
      logger.debug(e.getMessage(), e);
    }
    return null;
  }

}
