/*
 * Admin-style page for data snapshots. It lists the snapshots in a paged table with one localized
 * date column. It also has a form that asks the data service to start its snapshot process, and a
 * label that shows the service's last message. The snapshot list is fetched once when the page is
 * built, while the message label reads the service each time it renders.
 */
package com.alvotor.solumina.reporting.dashboard;

import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfrpt.domain.Snapshot;
import com.alvotor.solumina.web.StatelessWebPage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.wicket.PageParameters;
import org.apache.wicket.extensions.markup.html.repeater.data.table.DefaultDataTable;
import org.apache.wicket.extensions.markup.html.repeater.data.table.IColumn;
import org.apache.wicket.extensions.markup.html.repeater.data.table.PropertyColumn;
import org.apache.wicket.extensions.markup.html.repeater.util.SortableDataProvider;
import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.markup.html.form.Form;
import org.apache.wicket.markup.html.link.BookmarkablePageLink;
import org.apache.wicket.model.AbstractReadOnlyModel;
import org.apache.wicket.model.IModel;
import org.apache.wicket.model.Model;

public class DPSPage extends StatelessWebPage {

    /**
     * Pages over the list that was fetched when the page was built.
     */
    class SnapshotDataProvider extends SortableDataProvider {
        private List snapshots;

        public SnapshotDataProvider(List snapshots) {
            this.snapshots = snapshots;
        }

        public Iterator iterator(int first, int count) {
            List newList = new ArrayList();
            // The slice is copied into a new list; first + count must not exceed size(), or
            // subList throws. E.g. with 23 snapshots and 10 per page, the last call is first 20,
            // count 3.
            newList.addAll(snapshots.subList(first, first + count));
            return newList.iterator();
        }

        public IModel model(Object object) {
            final Object object1 = object;
            // Each row model returns the snapshot object itself.
            return new AbstractReadOnlyModel() {
                public Object getObject() {
                    return object1;
                }
            };
        }

        public int size() {
            return snapshots.size();
        }
    }

    public DPSPage(PageParameters parameters) {
        DashboardApplication app = (DashboardApplication) getApplication();
        List snapshots = app.getDataService().getDataSnapshots();

        // add the table
        IColumn[] columns =
                new IColumn[] {new PropertyColumn(new Model("Date"), "snapshotDate") {

                    // Replaces the default property label so the snapshot date appears in
                    // localized short date-time form.
                    @Override
                    protected IModel createLabelModel(final IModel embeddedModel) {
                        return new AbstractReadOnlyModel() {
                            public Object getObject() {
                                Snapshot s = (Snapshot) embeddedModel.getObject();
                                return SoluminaUtils.toLocalizedDateShortTime(s.getSnapshotDate());
                            }
                        };
                    }
                }};

        // The table is paged by DEFAULT_PAGE_SIZE, which is 10 rows per page.
        DefaultDataTable table =
                new DefaultDataTable("snapshots", columns, new SnapshotDataProvider(snapshots),
                        DashboardConstants.DEFAULT_PAGE_SIZE);
        add(table);

        //add dashboard link
        add(new BookmarkablePageLink("dashboardLink", DashboardPage.class));

        //add start button
        add(new Form("startForm") {
            @Override
            protected void onSubmit() {
                // Submitting only asks the data service to start its snapshot process; nothing
                // comes back to the form.
                DashboardApplication app = (DashboardApplication) getApplication();
                app.getDataService().startDataSnapshotProcess();
            }
        });

        //last message label
        add(new Label("lastMessage", new AbstractReadOnlyModel() {
            // Evaluated on every render, so each rendering shows the service's latest message.
            public Object getObject() {
                DashboardApplication app = (DashboardApplication) getApplication();
                return app.getDataService().getLastMessage();
            }
        }));
    }
}
