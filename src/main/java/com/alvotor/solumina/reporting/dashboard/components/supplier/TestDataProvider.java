/*
 * Supplies generated table rows: a fixed row count, with each String-array row's cells built from
 * the row position and the column index. Every row is wrapped in a plain Model. The sort state
 * held by the base class is not read when the rows are generated.
 */
package com.alvotor.solumina.reporting.dashboard.components.supplier;

import java.io.Serializable;
import java.util.Iterator;

import org.apache.wicket.extensions.markup.html.repeater.util.SortableDataProvider;
import org.apache.wicket.model.IModel;
import org.apache.wicket.model.Model;

public class TestDataProvider extends SortableDataProvider {
    private int rows;
    private int cols;

    public TestDataProvider(int rows, int cols) {
        this.rows = rows;
        this.cols = cols;
    }

    public Iterator iterator(final int from, final int count) {
        return new Iterator() {
            int index;

            public boolean hasNext() {
                // Returns count rows whatever the value of rows, so the caller must keep from plus
                // count within size().
                return index < count;
            }

            public Object next() {
                // The counter increases before the row is built, so for a page with from = 10 the
                // first row reads "11-0", "11-1" and so on.
                index++;
                String res[] = new String[cols];
                for (int i = 0; i < cols; i++) {
                    res[i] = String.valueOf(from + index) + '-' + String.valueOf(i);
                }
                return res;
            }

            public void remove() {
            }
        };
    }

    public IModel model(Object obj) {
        // The cast requires each row object to be Serializable, and the String arrays produced
        // above are.
        return new Model((Serializable) obj);
    }

    public int size() {
        return rows;
    }

    public void detach() {
    }

}
