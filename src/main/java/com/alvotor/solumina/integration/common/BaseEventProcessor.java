package com.alvotor.solumina.integration.common;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.common.event.SoluminaApplicationEvent;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;
import com.alvotor.solumina.sfcore.application.ILicense;

import java.util.Date;
import java.util.UUID;

import org.apache.commons.lang.StringUtils;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.ApplicationAreaType;

/**
 * This class is the super class for all event processors. Typically an event
 * processor will extend this class to inherit common functionality.
 */
public abstract class BaseEventProcessor implements EventProcessor {

    /**
     * The license instance.
     */
    private ILicense license;

    /**
     * The OAGI utilities instance.
     */
    private IOAGIUtils oagiUtils = SoluminaServiceLocator.locateService(IOAGIUtils.class);

    /**
     * The id of the release (version).
     */
    private String releaseId;
    
    /**
     * Default Constructor.
     */
    public BaseEventProcessor() {
        // Release identifier fixed for this code line and exposed through getReleaseId.
        releaseId = "9_4";
    }

    /**
     * Initializes an ApplicationAreaType
     * 
     * @param applicationArea
     *            - APlicationAreaType to be initialized
     * @param componentId
     *            - the id of the component.
     * @param taskId
     *            - the id of the task.
     * @param confirmationType
     *            - the confirmation type.
     */
    protected void initializeApplicationArea(ApplicationAreaType applicationArea, String componentId, String taskId,
            String confirmationType) {

        // setLicense must be called first, because the license prefix forms the component name,
        // for example "SOLUMINA_" plus the prefix. Two independent random UUIDs are generated, and
        // the second is upper-cased. A null or empty confirmation type falls back to the default.
        oagiUtils.initalizeApplicationArea(applicationArea, ("SOLUMINA" + "_"
                + this.license.getLicensePrefix()), componentId, taskId, UUID.randomUUID().toString(), StringUtils
                .defaultIfEmpty(confirmationType, IOAGIUtils.DEFAULT_CONFIRMATION_TYPE), ContextUtil.getUsername(), UUID
                .randomUUID().toString().toUpperCase(), new Date());
    }

    /**
     * @see com.alvotor.solumina.integration.common.EventProcessor#getMappingActions(com.alvotor.common.event.SoluminaApplicationEvent)
     */
    public abstract MappingAction[] getMappingActions(SoluminaApplicationEvent event);

    /**
     * @see com.alvotor.solumina.integration.common.EventProcessor#createBod(com.alvotor.common.event.SoluminaApplicationEvent)
     */
    public abstract XmlObject createBod(SoluminaApplicationEvent event);

    /**
     * @see com.alvotor.solumina.integration.common.EventProcessor#processEvent(MappingAction[], XmlObject, com.alvotor.common.event.SoluminaApplicationEvent, MessageLoggerParams)
     */
    public abstract void processEvent(MappingAction[] mappingActions, XmlObject equipXmlBean,
            SoluminaApplicationEvent event, MessageLoggerParams params);

    /**
     * Sets the license instance.
     * 
     * @param license
     *            the license instance.
     */
    public void setLicense(ILicense license) {
        this.license = license;
    }
    
    /**
     * Returns the license instance.
     * 
     * @return the license instance.
     */
    public ILicense getLicense() {
        return license;
    }

    /**
     * Returns the release id.
     * 
     * @return the id of the release (version).
     */
    public String getReleaseId() {
        return releaseId;
    }

}
