/*
 * Stores alert definitions, user subscriptions and condition values through the DAO, and evaluates
 * loaded subscriptions against data changes and elapsed time. Each insert or delete ends with
 * clearSubscriptions, which nulls dataSubscriptions so that the next checkSubscriptions rebuilds
 * the cache through loadSubscriptions. Data change events arrive through hasDataConditions and
 * checkDataCondition, which test both loaded and transient subscriptions. checkAlertConditions is
 * meant to be polled and tests time subscriptions once eventFrequency minutes have passed. Cache
 * fields are read and replaced under the instance lock, while subscription tests run outside it on
 * snapshot arrays.
 */
package com.alvotor.solumina.alert;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.alert.mail.MailService;
import com.alvotor.solumina.alert.xmpp.XmppService;
import com.alvotor.solumina.application.BaseSoluminaApplication;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.DeleteQuery;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.sffnd.domain.User;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AlertServiceImpl extends BaseSoluminaApplication implements
        AlertService, DataEventSubsriptionService
{
    private static final Log logger = LogFactory
            .getLog(AlertServiceImpl.class);
    private DAO dao;
    private MailService mailService;
    private XmppService xmppService;

    private EventSubscriptionFactory subscriptionFactory;

    /**
     * In minutes. This is the shortest gap between two runs of checkAlertConditions and also the
     * longest window one run covers.
     */
    private int eventFrequency = 60;
    /**
     * Milliseconds of the last time check. Starting at 0 makes the first call run at once,
     * covering the last eventFrequency minutes.
     */
    private long previousCheckMark = 0;

    /**
     * Null means the cache is stale; checkSubscriptions reloads when it finds null here. The other
     * two arrays are replaced at the same time.
     */
    private DataEventSubscription[] dataSubscriptions;
    private TimeEventSubscription[] timeSubscriptions;
    private EventSubscription[] otherSubscriptions;
    /**
     * Loaded once and kept; clearSubscriptions does not reset these or eventTypes.
     */
    private AlertDeliveryType[] deliveryTypes;
    /**
     * Keyed by alert type, in ascending timeStamp order, holding only non-obsolete types.
     */
    private ListOrderedMap eventTypes;
    /**
     * Registered at runtime and never stored in the database. These survive clearSubscriptions and
     * are guarded by the instance lock.
     */
    private ArrayList<DataEventSubscription> transientSubscriptions = new ArrayList<DataEventSubscription>();

    public void setDao(DAO dao)
    {
        this.dao = dao;
    }

    public void setMailService(MailService mailService)
    {
        this.mailService = mailService;
    }

    public void setXmppService(XmppService xmppService)
    {
        this.xmppService = xmppService;
    }

    public void setSubscriptionFactory(
            EventSubscriptionFactory subscriptionFactory)
    {
        this.subscriptionFactory = subscriptionFactory;
    }

    public void setEventFrequency(int eventFrequency)
    {
        this.eventFrequency = eventFrequency;
    }

    /**
     * Removes only the current user's subscription row. The alert definition stays, and the cache
     * is cleared even when the user was not subscribed.
     */
    public void deleteAlert(String alertId)
    {
        UserSubscriptionId userSubscriptionId = new UserSubscriptionId();
        userSubscriptionId.setAlertId(alertId);
        userSubscriptionId.setUserid(ContextUtil.getUser().getUsername());
        UserSubscription alertUser = (UserSubscription) dao.get(
                UserSubscription.class, userSubscriptionId);

        if (alertUser != null)
        {
            DeleteQuery dq = new DeleteQuery(UserSubscription.class);
            // Both parts of the key are matched, so only the row found by get above is deleted.
            dq.add(dq.eq("id.alertId", userSubscriptionId.getAlertId()));
            dq.and(dq.eq("id.userid", userSubscriptionId.getUserid()));
            dao.executeDelete(dq);
        }
        clearSubscriptions();
    }

    public void deleteAlertCondition(String alertId, String alertCondition,
            String alertConditionValue)
    {
        AlertConditionValueId alertConditionValueId = new AlertConditionValueId();
        alertConditionValueId.setAlertCondition(alertCondition);
        alertConditionValueId.setAlertId(alertId);
        // The row is addressed by alert id and condition name.
        dao.deleteById(AlertConditionValue.class, alertConditionValueId);
        clearSubscriptions();
    }

    public String insertAlert(String userId, String alertType,
            String deliveryType)
    {
        // The alert type doubles as the alert name, so a second call with the same type, by any
        // user, fails the name uniqueness check.
        return insertAlert(userId, alertType, deliveryType, alertType, null);
    }

    public String insertAlert(String userId, String alertType,
            String deliveryType, String alertName, String description)
    {

        // Validate
        if ("E-MAIL".equalsIgnoreCase(deliveryType))
        {
            String email = findUserEMail(userId);
            if (email == null)
            {
                // The user provided does not exist or has no E-MAIL
                // address....()
                message.raiseError("MFI_D193559FA9454A71ADAA722861A9FF83",
                        userId);
            }
        }

        AlertTypeDef alertTypeDef = (AlertTypeDef) dao.get(AlertTypeDef.class,
                alertType);
        if (alertTypeDef == null)
        {
            // Invalid Alert Type Id
            message.raiseError("MFI_0AFF84724B1A0FFBE0440003BA560E35",
                    alertType);
        }
        // Check Privilege
        String priv = alertTypeDef.getSubscriptionPriv();
        // The privilege check applies only when the alert type names a privilege, and it is
        // checked against the logged-in user, not against userId.
        if (priv != null && !ContextUtil.getUser().hasPrivilege(priv))
        {
            message.raiseError("PRIVILEGE_VIOLATION", priv);
        }

        ObjectQuery q = new ObjectQuery(AlertNameDef.class);
        q.add(q.eq("alertName", alertName));
        List alertNameList = dao.select(q);

        // Names are compared exactly and across all users' alerts.
        if (alertNameList.size() != 0)
        {
            // Alert name already exists. Alert name shall be unique.
            message.raiseError("MFI_83AF31DACB5A4745B2D719CB6A61D3D4");
        }

        // create alert name/def
        String alertId = soluminaSequence.nextStringValue();
        AlertDeliveryTypeDef deliveryTypeDef = (AlertDeliveryTypeDef) dao.get(
                AlertDeliveryTypeDef.class, deliveryType);

        // Create and Initialize AlertNameDef object
        AlertNameDef alertName2 = new AlertNameDef();
        alertName2.setAlertId(alertId);
        alertName2.setDescription(description);
        alertName2.setAlertDeliveryTypeDef(deliveryTypeDef);
        alertName2.setAlertName(alertName);
        alertName2.setAlertTypeDef(alertTypeDef);
        // A new alert starts with includeAllUsers false and one subscriber, the userId given.
        alertName2.setIncludeAllUsers(false);

        // persist AlertNameDef
        dao.insert(alertName2);

        // create subscription
        UserSubscriptionId alertUserId = new UserSubscriptionId();
        alertUserId.setAlertId(alertId);
        alertUserId.setUserid(userId);

        // Create and Initialize AlertUser object
        UserSubscription alertUser = new UserSubscription();
        alertUser.setId(alertUserId);
        // Records the subscribed user as the updater, not the logged-in user.
        alertUser.setUpdtUserid(userId);
        alertUser.setLastAction("Insert");
        alertUser.setTimeStamp(new Date());

        // persist AlertUser
        dao.insert(alertUser);

        clearSubscriptions();

        return alertId;
    }

    public void insertAlertCondition(String alertId, String alertCondition,
            String alertConditionValue)
    {
        // Lookup AlertNameDef using alertId
        AlertNameDef alertName = (AlertNameDef) dao.get(AlertNameDef.class,
                alertId);
        if (alertName == null)
        {
            message.raiseError("MFI_0AFF84724B1A0FFBE0440003BA560E35", alertId);
        }

        AlertConditionValueId id = new AlertConditionValueId();
        id.setAlertCondition(alertCondition);
        id.setAlertId(alertId);
        AlertConditionValue value = (AlertConditionValue) dao.get(
                AlertConditionValue.class, id);
        // Each alert holds at most one value per condition name; adding a second one raises
        // MFI_50056.
        if (value != null)
        {
            // This alert condition(10) has already been defined for this
            // alert....
            message.raiseError("MFI_50056", alertCondition);
        }
        // create and initialize AlertConditionValue object
        value = new AlertConditionValue();
        value.setId(id);
        value.setConditionValue(alertConditionValue);

        // persist AlertConditionValue
        dao.insert(value);

        clearSubscriptions();
    }

    /**
     * Only the subscription arrays are reloaded on next use; delivery types and event types stay
     * cached.
     */
    public synchronized void clearSubscriptions()
    {
        dataSubscriptions = null;
    }

    /**
     * Check all subscriptions and load them when needed.
     */
    private synchronized void checkSubscriptions()
    {
        // Callers hold the instance lock, so a reload and the read that follows it see the same
        // arrays.
        if (dataSubscriptions == null)
        {
            loadSubscriptions();
        }
    }

    /**
     * Load all event subscriptions and event types.
     */
    private synchronized void loadSubscriptions()
    {
        // Delivery types are read once for the life of this service.
        if (deliveryTypes == null)
        {
            ObjectQuery q = new ObjectQuery(AlertDeliveryTypeDef.class);

            // get the delivery types from database.
            List deliveryTypes = dao.select(q);
            this.deliveryTypes = new AlertDeliveryType[deliveryTypes.size()];
            for (int i = 0; i < deliveryTypes.size(); ++i)
            {
                // create AlertDeliveryTypeDef object
                AlertDeliveryTypeDef dt = (AlertDeliveryTypeDef) deliveryTypes
                        .get(i);
                // create and initialize AlertDeliveryType object
                AlertDeliveryType alertDeliveryType = new AlertDeliveryTypeImpl(
                        dt.getAlertDeliveryType(), dt.getDescription());

                this.deliveryTypes[i] = alertDeliveryType;
            }
        }

        if (eventTypes == null)
        {
            ObjectQuery q = new ObjectQuery(AlertTypeDef.class);
            q.add(q.eq("obsoleteRecordFlag", Boolean.FALSE));
            q.addAscendingOrder("timeStamp");

            List eventTypes = dao.select(q);

            this.eventTypes = new ListOrderedMap();
            for (int i = 0; i < eventTypes.size(); ++i)
            {
                AlertTypeDef et = (AlertTypeDef) eventTypes.get(i);
                this.eventTypes.put(et.getAlertType(), new EventTypeImpl(et));
            }
        }

        int dataSubs = 0;
        int timeSubs = 0;
        int otherSubs = 0;
        ArrayList<EventSubscription> subs = new ArrayList<EventSubscription>();

        // Without a factory, all three arrays end up empty rather than null, so no further reload
        // happens until the cache is cleared.
        if (subscriptionFactory != null)
        {
            ObjectQuery q = new ObjectQuery(AlertNameDef.class);
            q.addAscendingOrder("timeStamp");
            // get subscriptions from database
            List dbSubs = dao.select(q);

            // loop through all the subscriptions
            for (int i = 0; i < dbSubs.size(); ++i)
            {

                AlertNameDef dbSub = (AlertNameDef) dbSubs.get(i);
                EventSubscription sub = subscriptionFactory
                        .createSubscription(this, dbSub);
                // Rows for which the factory returns null are skipped.
                if (sub != null)
                {

                    // add subscription
                    subs.add(sub);
                    // Sorting is by concrete class: another DataEventSubscription implementation
                    // would be placed in otherSubscriptions.
                    if (sub instanceof DataEventSubscriptionImpl)
                    {
                        ++dataSubs;
                    }
                    else if (sub instanceof TimeEventSubscriptionImpl)
                    {
                        ++timeSubs;
                    }
                    else
                    {
                        ++otherSubs;
                    }
                }
            }
        }
        dataSubscriptions = new DataEventSubscriptionImpl[dataSubs];
        timeSubscriptions = new TimeEventSubscriptionImpl[timeSubs];
        otherSubscriptions = new EventSubscription[otherSubs];
        // The counters are reused as write positions for the second pass, which fills the arrays
        // sized by the first.
        dataSubs = timeSubs = otherSubs = 0;
        for (int i = 0; i < subs.size(); ++i)
        {
            EventSubscription sub = subs
                    .get(i);
            if (sub instanceof DataEventSubscriptionImpl)
            {
                dataSubscriptions[dataSubs++] = (DataEventSubscriptionImpl) sub;
            }
            else if (sub instanceof TimeEventSubscriptionImpl)
            {
                timeSubscriptions[timeSubs++] = (TimeEventSubscriptionImpl) sub;
            }
            else
            {
                otherSubscriptions[otherSubs++] = sub;
            }
        }
    }

    /**
     * Check time subscriptions once the event frequency has passed.
     */
    public void checkAlertConditions()
    {
        // compute time since last check point
        long minutes = System.currentTimeMillis() - previousCheckMark;
        // Integer division truncates, so 59.9 minutes counts as 59 and the check is skipped.
        minutes /= (1000 * 60);
        // bail if time passed is less than the event frequency
        if (minutes < eventFrequency)
        {
            return;
        }

        long oldPreviousCheck = previousCheckMark;
        previousCheckMark = System.currentTimeMillis();
        // if time passed is greater than the event frequncy then set oldprevious
        // check to previous check minus event frequency
        if (minutes > eventFrequency)
        {
            // With a 60-minute frequency and a previous check 90 minutes ago, the window becomes
            // now minus 60 minutes to now. When exactly 60 whole minutes have passed, the window
            // starts at the old mark.
            oldPreviousCheck = previousCheckMark
                    - (((long) eventFrequency) * 60 * 1000);
        }

        TimeEventSubscription[] subs = null;

        // The lock is held only while loading and taking the snapshot, so slow subscription tests
        // do not block cache updates.
        synchronized (this)
        {

            // ensure subscriptions are loaded
            checkSubscriptions();

            // reference subscribed events
            subs = timeSubscriptions;
        }
        if (subs != null)
        {
            Date oldDate = new Date(oldPreviousCheck);
            Date newDate = new Date(previousCheckMark);
            // loop through time events and test their conditions
            for (int i = 0; i < subs.length; ++i)
            {
                try
                {
                    subs[i].checkEvent(oldDate, newDate);
                }
                catch (Exception e)
                {
                    // A failing subscription is logged and the rest are still checked.
                    logger.error("checking subscription", e);
                }
            }
        }
    }

    private String findUserEMail(String userId)
    {
        // Find the E-Mail address for a user
        ObjectQuery q = new ObjectQuery(User.class);
        q.add(q.eq("userid", userId));

        // Looks up the user by primary key; the result is null when there is no such user or the
        // user has no address.
        User u = (User) dao.get(User.class, userId);
        if (u != null)
            return u.getEmailAddress();
        return null;
    }

    /**
     * Transient subscriptions return true no matter what delivery is configured. Otherwise mail or
     * XMPP must be configured and at least one data subscription loaded; for example, with XMPP
     * configured and no data subscriptions the result is false.
     */
    public synchronized boolean hasDataConditions()
    {
        // if there are any subscribed dynamic events, then
        // any datachange event check all portentially matching
        // events.
        if (transientSubscriptions.size() > 0)
        {
            return true;
        }

        // determine if the alert service is configured to
        // send any notifications. If none are enabled, no
        // need to check subscribed events.
        boolean hasDeliveryChannel = false;
        if (mailService != null && mailService.isConfigured())
        {
            hasDeliveryChannel = true;
        }
        else if (xmppService != null && xmppService.isConfigured())
        {
            hasDeliveryChannel = true;
        }
        if (!hasDeliveryChannel)
        {
            return false;
        }

        // ensure subscriptions are loaded
        checkSubscriptions();

        // if any subscriptions are loaded, then
        // any datachange event is checked against them.
        if (dataSubscriptions.length > 0)
        {
            return true;
        }

        // no subscriptions, no subscribed events.
        return false;
    }

    /**
     * Both subscription sets are snapshotted under the lock. getSubscriptions takes the same lock
     * again, which Java permits, and returns a copied array.
     */
    public void checkDataCondition(DataChangeEvent event)
    {
        DataEventSubscription[] subs = null;
        DataEventSubscription[] transientSubs = null;
        synchronized (this)
        {
            // ensure subscriptions are loaded
            checkSubscriptions();
            subs = dataSubscriptions;
            transientSubs = getSubscriptions();
        }

        // loop through data events and test their conditions
        for (int i = 0; i < subs.length; ++i)
        {
            try
            {
                subs[i].testDataCondition(event);
            }
            catch (Exception e)
            {
                logger.error("checking subscription", e);
            }
        }

        // loop through transient data events and test their conditions
        for (DataEventSubscription s : transientSubs)
        {
            try
            {
                s.testDataCondition(event);
            }
            catch (Exception e)
            {
                logger.error("checking subscription", e);
            }
        }
    }

    public AlertDeliveryType[] getDeliveryTypes()
    {
        if (deliveryTypes == null)
        {
            // This also loads every subscription, not just the delivery types.
            loadSubscriptions();
        }
        return deliveryTypes;
    }

    /**
     * Returns a new array each call, ordered data, time, then other subscriptions.
     */
    public synchronized EventSubscription[] getEventSubscriptions()
    {
        // ensure subscriptions are loaded
        checkSubscriptions();

        ArrayList<EventSubscription> result = new ArrayList<EventSubscription>();
        for (int i = 0; i < dataSubscriptions.length; ++i)
        {
            result.add(dataSubscriptions[i]);
        }
        for (int i = 0; i < timeSubscriptions.length; ++i)
        {
            result.add(timeSubscriptions[i]);
        }
        for (int i = 0; i < otherSubscriptions.length; ++i)
        {
            result.add(otherSubscriptions[i]);
        }
        return result
                .toArray(new EventSubscription[result.size()]);
    }

    public synchronized EventSubscription[] getEventSubscriptions(String userId)
    {
        // ensure subscriptions are loaded
        checkSubscriptions();

        ArrayList<EventSubscription> result = new ArrayList<EventSubscription>();
        for (int i = 0; i < dataSubscriptions.length; ++i)
        {
            for (Iterator it = dataSubscriptions[i].getEventUsers().iterator(); it
                    .hasNext();)
            {
                UserSubscription user = (UserSubscription) it.next();
                // Userids are compared case-sensitively. A subscription is added once per matching
                // user entry, so a user listed twice puts it in the result twice.
                if (user.getId().getUserid().equals(userId))
                {
                    result.add(dataSubscriptions[i]);
                }
            }
        }
        for (int i = 0; i < timeSubscriptions.length; ++i)
        {
            for (Iterator it = timeSubscriptions[i].getEventUsers().iterator(); it
                    .hasNext();)
            {
                UserSubscription user = (UserSubscription) it.next();
                if (user.getId().getUserid().equals(userId))
                {
                    result.add(timeSubscriptions[i]);
                }
            }
        }
        for (int i = 0; i < otherSubscriptions.length; ++i)
        {
            for (Iterator it = otherSubscriptions[i].getEventUsers().iterator(); it
                    .hasNext();)
            {
                UserSubscription user = (UserSubscription) it.next();
                if (user.getId().getUserid().equals(userId))
                {
                    result.add(otherSubscriptions[i]);
                }
            }
        }
        return result
                .toArray(new EventSubscription[result.size()]);
    }

    public synchronized EventType[] getEventTypes()
    {
        // ensure subscriptions are loaded
        if (eventTypes == null)
        {
            loadSubscriptions();
        }
        // Values come back in load order, ascending timeStamp.
        return (EventType[]) eventTypes.values().toArray(
                new EventType[eventTypes.size()]);
    }

    public synchronized EventType getEventType(String eventType)
    {
        // ensure subscriptions are loaded
        if (eventTypes == null)
        {
            loadSubscriptions();
        }
        // Null for an unknown alert type or for one marked obsolete.
        return (EventType) eventTypes.get(eventType);
    }

    public synchronized void addSubscription(DataEventSubscription s)
    {
        // Duplicates are allowed; removeSubscription removes only the first matching entry.
        transientSubscriptions.add(s);
    }

    public synchronized void removeSubscription(DataEventSubscription s)
    {
        transientSubscriptions.remove(s);
    }

    public synchronized DataEventSubscription[] getSubscriptions()
    {
        return transientSubscriptions
                .toArray(new DataEventSubscription[transientSubscriptions
                        .size()]);
    }
}
