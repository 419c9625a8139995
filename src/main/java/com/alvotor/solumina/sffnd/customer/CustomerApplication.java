/*
 * Inserts, updates and deletes customers, validating each new or changed record with
 * CustomerValidator and reading and writing it through ICustomerDao. Outcomes the caller must see
 * are reported through IMessage codes. Saved records are stamped with a last action and the
 * current username from ContextUtil. All three collaborators start null, so each setter must be
 * called before any business method. A delete that breaks referential integrity becomes a soft
 * delete that marks the row obsolete.
 */
package com.alvotor.solumina.sffnd.customer;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.ICustomer;

import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;

/**
 * @see com.alvotor.solumina.sffnd.application.ICustomer
 */
public class CustomerApplication implements ICustomer {

    private Log logger = LogFactory.getLog(getClass());

    /**
     * Reference to Customer validator.
     */
    private CustomerValidator customerValidator = null;

    /**
     * Reference to post message.
     */
    private IMessage message = null;

    /**
     * Reference to customer DAO.
     */
    private ICustomerDao customerDao = null;

    /**
     * @see com.alvotor.solumina.sffnd.application.ICustomer#insertCustomer(String, String)
     */
    public void insertCustomer(String customerId, String customerDescription) {

        // A new customer always starts non-obsolete.
        Customer customer = new Customer(customerId, customerDescription, false);
        customerValidator.validate(customer);

        // The lookup ignores case, so inserting "abc" clashes with a stored "ABC".
        List list = customerDao.selectInsensitive(customer.getCustomer());
        if (list != null && list.size() > 0) {
            Customer preExistingCustomer = (Customer) list.get(0);
            // Only a single obsolete match gets MFI_52985. One active match, or two matches even
            // if both are obsolete, gets MFI_20380.
            if (list.size() <= 1 && preExistingCustomer.isObsolete()) {
                message.raiseError("MFI_52985");
            } else {
                message.raiseError("MFI_20380");
            }
        } else {
            customer.setLastAction("INSERTED");
            customer.setUpdateUserId(ContextUtil.getUsername());

            // In SqlMapCustomerDaoImpl, save inserts only when the record's update timestamp is
            // null.
            customerDao.save(customer);
        }
    }



    /**
     * @see com.alvotor.solumina.sffnd.application.ICustomer#updateCustomer(String, String, String)
     */
    public void updateCustomer(String customerId, String customerDescription, String obsoleteRecordFlag) {
        // Only "Y" marks the customer obsolete. Null or any other value leaves it non-obsolete.
        Customer customer = new Customer(
                customerId,
                customerDescription,
                "Y".equals(obsoleteRecordFlag) );

        customerValidator.validate(customer);
        // Unlike insert, this lookup uses the exact id, so a case mismatch reports MFI_20381.
        Customer customerToUpdate = customerDao.select(customer.getCustomer());

        if (customerToUpdate != null) {
            // The stored record is changed rather than saving the new object directly.
            customerToUpdate.updateWithValuesFrom(customer);
            customerToUpdate.setLastAction("UPDATED");
            customerToUpdate.setUpdateUserId(ContextUtil.getUsername());
            customerDao.save(customerToUpdate);
        } else {
            message.raiseError("MFI_20381");
        }
    }


    /**
     * @see com.alvotor.solumina.sffnd.application.ICustomer#deleteCustomer(String)
     */
    public void deleteCustomer(String customerId) {
        Customer customer = customerDao.select(customerId);
        if (customer != null) {
            try {
                // Only DataIntegrityViolationException is caught. Any other failure propagates to
                // the caller.
                customerDao.delete(customer);
            } catch (DataIntegrityViolationException fkConstraint) {
                // can't delete because of foreign key constraint - set as obsolete instead
                customer.setLastAction("DELETED");
                customer.setObsolete(true);
                // A non-null timestamp makes the SqlMap save run an update, not an insert.
                customer.setUpdateTimestamp(new Date());
                customer.setUpdateUserId(ContextUtil.getUsername());

                customerDao.save(customer);
                logger.debug(fkConstraint.getMessage());
                // This is shown as a message rather than raised as an error, because the soft
                // delete succeeded.
                message.showMessage("MFI_53688");
            }
        } else {
            message.raiseError("MFI_20381");
        }
    }

    /**
     * @see com.alvotor.solumina.sffnd.application.ICustomer#deleteCustomer(String, String)
     */
    public void deleteCustomer(String customerId, String customerDescription) {
        // The description is ignored, and deletion goes by id alone.
        deleteCustomer(customerId);
    }



    /**
     * @param message the message to set
     */
    public void setMessage(IMessage message) {
        this.message = message;
    }

    /**
     * @param customerDao the customerDao to set
     */
    public void setCustomerDao(ICustomerDao customerDao) {
        this.customerDao = customerDao;
    }

    /**
     * @param customerValidator the customerValidator to set
     */
    public void setCustomerValidator(CustomerValidator customerValidator) {
        this.customerValidator = customerValidator;
    }

}
