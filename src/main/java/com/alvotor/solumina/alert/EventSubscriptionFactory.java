/*
 * Supplies alert subscriptions with what they need: it builds a subscription from its stored
 * definition and hands out the shared data access, storage, mail and messaging services.
 */
package com.alvotor.solumina.alert;

import com.alvotor.solumina.alert.mail.MailService;
import com.alvotor.solumina.alert.xmpp.XmppService;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.reporting.data.Storage;

public interface EventSubscriptionFactory {

    public EventSubscription createSubscription(AlertService svc, AlertNameDef dbSub);
    
    public DAO getDao();
    
    public Storage getStorage();
    
    public MailService getMailService();
    
    public XmppService getXmppService();
   
}
