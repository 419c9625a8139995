/*
 * Builds a Wicket admin panel that shows and toggles the monitoring flags kept by
 * MonitoringControl for overall, JMS and web-service monitoring, and embeds the application's
 * /monitoring page in a frame element. Each radio group binds through PropertyModel to a boolean
 * field that starts as the negation of the matching "disabled" flag. Each button pushes the chosen
 * value back and rebuilds a status label. The JMS and web-service controls share one container
 * that is shown only while overall monitoring is on, and their handlers do nothing unless it is
 * on.
 */
package com.alvotor.solumina.admin;

import com.alvotor.common.monitoring.MonitoringControl;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.wicket.RequestCycle;
import org.apache.wicket.markup.ComponentTag;
import org.apache.wicket.markup.html.WebMarkupContainer;
import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.markup.html.form.Button;
import org.apache.wicket.markup.html.form.Form;
import org.apache.wicket.markup.html.form.Radio;
import org.apache.wicket.markup.html.form.RadioGroup;
import org.apache.wicket.markup.html.form.StatelessForm;
import org.apache.wicket.markup.html.panel.Panel;
import org.apache.wicket.model.PropertyModel;
import org.apache.wicket.protocol.http.WebRequest;

public class MonitoringPanel  extends Panel {
	protected final Log logger = LogFactory.getLog(getClass());
	private static final String SOLUMINA="Solumina";
	private static final String JMS="JMS";
	private static final String WEB_SERVICE="Web Service";
	/**
	 * Status texts read by the Label components through PropertyModel at render time, so
	 * reassigning them changes what is shown.
	 */
	private String monitoringControlLabel="";
	private String jmsMonitoringLabel="";
	private String webServiceMonitoringLabel="";
	
	private boolean monitoringControl =!MonitoringControl.isSoluminaMonitoringDisabled();
	private boolean webServiceMonitoringControl =!MonitoringControl.isWebServiceMonitoringDisabled();
	/**
	 * Fixed values submitted by the radios: each Enable radio sets its group's field to true, each
	 * Disable radio to false.
	 */
	private boolean monitoringEnable=true;
	private boolean monitoringDisable=false;
	private boolean jmsMonitoringControl=!MonitoringControl.isJMSMonitoringDisabled();
	private boolean jmsMonitoringEnable=true;
	private boolean jmsMonitoringDisable=false;
	private boolean webServiceMonitoringEnable=true;
	private boolean webServiceMonitoringDisable=false;
	
	
	/**
	 * Holds the JMS and web-service controls so that enableOrDisableMonitoring can show or hide
	 * them together.
	 */
	private WebMarkupContainer JmsAndWebServiceMarkupContainer;
	
	
	public MonitoringPanel(final String id){
		super(id);
		
		Form<?> form = new StatelessForm<>("monitoringForm");
		
		add(form);
		
		// Example: a disabled JMS flag yields "JMS Monitoring is currently Disabled".
		monitoringControlLabel = prepareEnableDisableLabel(SOLUMINA,MonitoringControl.isSoluminaMonitoringDisabled());
		jmsMonitoringLabel = prepareEnableDisableLabel(JMS, MonitoringControl.isJMSMonitoringDisabled());
		webServiceMonitoringLabel = prepareEnableDisableLabel(WEB_SERVICE, MonitoringControl.isWebServiceMonitoringDisabled());
		
		// These locals shadow the fields of the same name; the PropertyModel expressions still
		// refer to the fields on this.
		Label monitoringControlLabel = new Label("monitoringControlLabel", new PropertyModel<String>(this, "monitoringControlLabel"));
		RadioGroup<?> monitoringControl = new RadioGroup<>("monitoringControl",	new PropertyModel<String>(this, "monitoringControl"));
		Radio<?> monitoringEnable = new Radio<>("monitoringEnable", new PropertyModel<String>(this, "monitoringEnable"));
		Radio<?> monitoringDisable = new Radio<>("monitoringDisable", new PropertyModel<String>(this, "monitoringDisable"));
		monitoringControl.add(monitoringEnable);
		monitoringControl.add(monitoringDisable);
		
		Label jmsMonitoringLabel = new Label("jmsMonitoringLabel", new PropertyModel<String>(this, "jmsMonitoringLabel"));
		
		RadioGroup<?> jmsMonitoringControl = new RadioGroup<>("jmsMonitoringControl",	new PropertyModel<String>(this, "jmsMonitoringControl"));
		Radio<?> jmsMonitoringEnable = new Radio<>("jmsMonitoringEnable", new PropertyModel<String>(this, "jmsMonitoringEnable"));
		Radio<?> jmsMonitoringDisable = new Radio<>("jmsMonitoringDisable", new PropertyModel<String>(this, "jmsMonitoringDisable"));
		jmsMonitoringControl.add(jmsMonitoringEnable);
		jmsMonitoringControl.add(jmsMonitoringDisable);
		
		Label webServiceMonitoringLabel = new Label("webServiceMonitoringLabel", new PropertyModel<String>(this, "webServiceMonitoringLabel"));
		
		RadioGroup<?> webServiceMonitoringControl = new RadioGroup<>("webServiceMonitoringControl",	new PropertyModel<String>(this, "webServiceMonitoringControl"));
		Radio<?> webServiceMonitoringEnable = new Radio<>("webServiceMonitoringEnable", new PropertyModel<String>(this, "webServiceMonitoringEnable"));
		Radio<?> webServiceMonitoringDisable = new Radio<>("webServiceMonitoringDisable", new PropertyModel<String>(this, "webServiceMonitoringDisable"));
		webServiceMonitoringControl.add(webServiceMonitoringEnable);
		webServiceMonitoringControl.add(webServiceMonitoringDisable);
		
		form.add(monitoringControlLabel);
		form.add(monitoringControl);
		form.add(new Button("monitoringEnableDisableButton"){

			@Override
			public void onSubmit() {
				enableOrDisableMonitoring();
				
			}});
		
		JmsAndWebServiceMarkupContainer = new WebMarkupContainer("JmsAndWebServiceControlDiv");
		form.add(JmsAndWebServiceMarkupContainer);
		
		JmsAndWebServiceMarkupContainer.add(jmsMonitoringLabel);
		JmsAndWebServiceMarkupContainer.add(jmsMonitoringControl);
		JmsAndWebServiceMarkupContainer.add(new Button("jmsMonitoringEnableDisableButton"){

			@Override
			public void onSubmit() {
				enableOrDisableJMSMonitoring();
				
			}});
		JmsAndWebServiceMarkupContainer.add(webServiceMonitoringLabel);
		JmsAndWebServiceMarkupContainer.add(webServiceMonitoringControl);
		JmsAndWebServiceMarkupContainer.add(new Button("webServiceMonitoringControlButton"){

			@Override
			public void onSubmit() {
				enableOrDisableWebServiceMonitoring();
				
			}});
		
		// Needs this. because a local RadioGroup named monitoringControl shadows the boolean
		// field.
		JmsAndWebServiceMarkupContainer.setVisible(this.monitoringControl);
		
		// Requires an active RequestCycle; with context path "/app" the URL becomes
		// "/app/monitoring".
		HttpServletRequest req = ((WebRequest) RequestCycle.get().getRequest()).getHttpServletRequest();
		final String monitoringUrl = req.getContextPath() + "/monitoring";
		
		// Writes the src attribute at each render, so the markup needs no hard-coded URL.
		WebMarkupContainer iframeContainer = new WebMarkupContainer("monitoring") {
			private static final long serialVersionUID = 1L;

			@Override
			protected void onComponentTag(final ComponentTag tag) {
				super.onComponentTag(tag);
				tag.put("src", monitoringUrl);		
			}			
		};
		
		add(iframeContainer);
	}
	
	/**
	 * Besides the overall flag, sets both sub-flag fields to match so their radios agree; this
	 * method does not call the JMS or web-service setters.
	 */
	private void enableOrDisableMonitoring(){
		if(monitoringControl){
			MonitoringControl.enableSoluminaMonitoring();
			jmsMonitoringControl = true;
			webServiceMonitoringControl = true;
			
		} else if (!monitoringControl){
			MonitoringControl.disableSoluminaMonitoring();
			jmsMonitoringControl = false;
			webServiceMonitoringControl = false;
		}
		JmsAndWebServiceMarkupContainer.setVisible(monitoringControl);
		monitoringControlLabel = prepareEnableDisableLabel(SOLUMINA,!monitoringControl);
		logger.debug(monitoringControlLabel);
	}
	/**
	 * Does nothing while overall monitoring is off; the field holds "enabled", so its negation is
	 * passed as the disabled flag.
	 */
	private void enableOrDisableWebServiceMonitoring(){
		if(monitoringControl){
			MonitoringControl.setWebServiceMonitoringDisabledFlag(!webServiceMonitoringControl);
			webServiceMonitoringLabel = prepareEnableDisableLabel(WEB_SERVICE,!webServiceMonitoringControl);
			logger.debug(webServiceMonitoringLabel);
		}
	}
	
	/**
	 * Same rule as the web-service handler, applied to the JMS flag.
	 */
	private void enableOrDisableJMSMonitoring(){
		if(monitoringControl){
			MonitoringControl.setJMSMonitoringDisabledFlag(!jmsMonitoringControl);
			jmsMonitoringLabel = prepareEnableDisableLabel(JMS,!jmsMonitoringControl);
			logger.debug(jmsMonitoringLabel);
		}
	}
	
	/**
	 * Example: ("Solumina", false) returns "Solumina Monitoring is currently Enabled".
	 */
	private String prepareEnableDisableLabel (String monitoringArea,boolean isDisabled){
		return monitoringArea + " Monitoring is currently " + (isDisabled? "Disabled" : "Enabled");
	}
}
