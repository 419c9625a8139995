package com.alvotor.solumina.admin;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.common.concurrent.AsynchronousTransaction;

import java.util.Iterator;

import org.apache.commons.collections.iterators.ArrayIterator;
import org.apache.wicket.extensions.markup.html.repeater.util.SortableDataProvider;
import org.apache.wicket.model.AbstractReadOnlyModel;
import org.apache.wicket.model.IModel;

/**
 * Data Provider for displaying asynchronous transactions in a table.
 *
 */
public class ATDataProvider extends SortableDataProvider<AsynchronousTransaction>
{
    public void detach()
    {
        ;
    }

    public Iterator<AsynchronousTransaction> iterator(int first, int count)
    {
        // Just pull in the entire set for now, adjust later if needed.
        AsynchronousTransaction[] ats =
                SoluminaServiceLocator.getAsynchronousTransactionService().getAllTransactions();

        // A start past the end is reset to 0 instead of returning an empty page.
        if (first>=ats.length)
        {
            first = 0;
        }
        // Count is trimmed so the end index never passes the array length.
        if (count+first>ats.length)
        {
            count = ats.length-first;
        }

        // Every call fetches all transactions again, and size() does the same, so the two counts
        // can differ when the set changes between calls.
        return new ArrayIterator(ats, first, first+count);
    }

    @Override
    public IModel<AsynchronousTransaction> model(final AsynchronousTransaction obj)
    {
        // The model holds the transaction object directly and does not reload it on detach.
        return new AbstractReadOnlyModel<AsynchronousTransaction>() {
            @Override
            public AsynchronousTransaction getObject()
            {
                return obj;
            }
        };
    }

    public int size()
    {
     // Just pull in the entire set for now, adjust later if needed.
        AsynchronousTransaction[] ats =
                SoluminaServiceLocator.getAsynchronousTransactionService().getAllTransactions();

        return ats.length;
    }
}
