/*
 * Builds the alert subscription object for a stored alert definition and gives it access to shared
 * services. Storage, mail and XMPP services are set through setters before use. getDao depends on
 * storage being set. createSubscription first tries a class named in the alert type definition,
 * then a built-in match on event type, then the generic data-feed subscription.
 */
package com.alvotor.solumina.alert.event;

import com.alvotor.solumina.alert.AlertNameDef;
import com.alvotor.solumina.alert.AlertService;
import com.alvotor.solumina.alert.AlertTypeDef;
import com.alvotor.solumina.alert.EventSubscription;
import com.alvotor.solumina.alert.EventSubscriptionFactory;
import com.alvotor.solumina.alert.EventSubscriptionImpl;
import com.alvotor.solumina.alert.mail.MailService;
import com.alvotor.solumina.alert.xmpp.XmppService;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.reporting.data.Storage;

import java.lang.reflect.Constructor;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DefaultEventSubscriptionFactory implements EventSubscriptionFactory {
    
    private static final Log logger = LogFactory.getLog(DefaultEventSubscriptionFactory.class);
    
    private Storage storage;
    private MailService mailService;
    private XmppService xmppService;

    public void setStorage(Storage storage) {
        this.storage = storage;
    }
    
    public void setMailService(MailService mailService) {
        this.mailService = mailService;
    }
    
    /**
     * Alert subscriptions query the operational DAO of the storage, so setStorage must have been
     * called first.
     */
    @Override
    public DAO getDao() {
        return storage.getOperationalDao();
    }
    
    @Override
    public Storage getStorage(){
        return storage;
    }
    
    @Override
    public MailService getMailService(){
        return mailService;
    }

    
    @Override
    public XmppService getXmppService() {
		return xmppService;
	}
    
    public void setXmppService(XmppService xmppService) {
		this.xmppService = xmppService;
	}
    
    /**
     * Returns null if anything fails, such as a missing alert type row, a class that cannot be
     * loaded, a missing constructor or a constructor that throws. The error is logged, not
     * rethrown.
     */
    @Override
    public EventSubscription createSubscription(AlertService svc, AlertNameDef dbSub) {

        EventSubscriptionImpl res = null;

        try{
            String eventType = dbSub.getAlertTypeDef().getAlertType();

            // A subscriptionClass configured on the AlertTypeDef row takes priority over every
            // built-in event type below.
            String classname = ((AlertTypeDef)getDao().get(AlertTypeDef.class,  eventType)).getSubscriptionClass();

            if( classname != null &&  StringUtils.isNotBlank(classname)){
                // The named class must have a public (AlertService, AlertNameDef) constructor and
                // must extend EventSubscriptionImpl, or the cast below fails.
                Class sc = getClass().getClassLoader().loadClass(classname);

                Constructor c = sc.getConstructor(new Class[]{AlertService.class, AlertNameDef.class});
                res = (EventSubscriptionImpl)c.newInstance(new Object[]{svc, dbSub});
            }
            else if (HoldCreateSubscription.EVENT_TYPE.equalsIgnoreCase(eventType)) {
                res = new HoldCreateSubscription(svc, dbSub);
            }
            else if(CycleTimeSubscription.EVENT_TYPE.equalsIgnoreCase(eventType)){
                res = new CycleTimeSubscription(svc,dbSub);
            }
            else if(HoldOpened.EVENT_TYPE.equalsIgnoreCase(eventType)){
                res = new HoldOpened(svc,dbSub);
            }
            else if(HoldBehindSchedule.EVENT_TYPE.equalsIgnoreCase(eventType)){
                res = new HoldBehindSchedule(svc,dbSub);
            }
            else if("Task Created Alert".equalsIgnoreCase(eventType)){
                res = new TaskCreated(svc,dbSub);
            }
            else if("Task Start Reminder".equalsIgnoreCase(eventType)){
                res = new TaskReminder(svc,dbSub, true);
            }
            else if("Task End Reminder".equalsIgnoreCase(eventType)){
                res = new TaskReminder(svc,dbSub, false);
            }
            else if("Task Status Not Changed".equalsIgnoreCase(eventType)){
                res = new TaskStatus(svc,dbSub);
            }
            else if("CA Due Date Reminder".equalsIgnoreCase(eventType)){
                res = new CaDueDateSubscription(svc,dbSub);
            }
            else{
                // Any unrecognised event type becomes a plain DataFeedSubscription instead of
                // failing.
                res = new DataFeedSubscription(svc, dbSub);
            }
            
            // Links the subscription back to this factory, which supplies its DAO, storage and
            // messaging services.
            if(res != null) res.setFactory(this);

        }catch(Exception e){
            logger.error("error creating subscription for " + dbSub, e);
        }

        return res;
    }

}
