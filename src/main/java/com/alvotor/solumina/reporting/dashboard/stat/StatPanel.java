/*
 * Builds a dashboard panel for execution statistics. It has a drop-down that switches the shared
 * query cache, and Ajax links that turn statistics collection on or off, refresh the data, clear
 * it, and switch between a call-tree view and a flat hot-spots view. Below these sits a tree table
 * of timings for each category. One DefaultTreeModel is kept for the panel's lifetime, and every
 * action rebuilds it in place through refreshTreeModel, which reads the application's Statistics
 * and fills the model recursively through processNode. createTreeModel must run before any refresh
 * because it creates that model; init runs it while building the tree table.
 */
package com.alvotor.solumina.reporting.dashboard.stat;

import com.alvotor.common.sql.cache.SQLQueryCache;
import com.alvotor.solumina.stat.CategoryStatistics;
import com.alvotor.solumina.stat.Statistics;
import com.alvotor.solumina.web.SoluminaWebApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;

import org.apache.wicket.Component;
import org.apache.wicket.ajax.AjaxRequestTarget;
import org.apache.wicket.ajax.form.AjaxFormComponentUpdatingBehavior;
import org.apache.wicket.ajax.markup.html.AjaxLink;
import org.apache.wicket.extensions.markup.html.tree.table.AbstractTreeColumn;
import org.apache.wicket.extensions.markup.html.tree.table.ColumnLocation;
import org.apache.wicket.extensions.markup.html.tree.table.ColumnLocation.Alignment;
import org.apache.wicket.extensions.markup.html.tree.table.ColumnLocation.Unit;
import org.apache.wicket.extensions.markup.html.tree.table.IColumn;
import org.apache.wicket.extensions.markup.html.tree.table.PropertyRenderableColumn;
import org.apache.wicket.extensions.markup.html.tree.table.TreeTable;
import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.markup.html.form.DropDownChoice;
import org.apache.wicket.markup.html.panel.Panel;
import org.apache.wicket.markup.html.tree.AbstractTree;
import org.apache.wicket.model.AbstractReadOnlyModel;
import org.apache.wicket.model.PropertyModel;

/**
 * Panel showing execution statistics in a tree table.
 * 
 */
public class StatPanel extends Panel
{
    /**
     * Application-wide statistics source, fetched in init; the switch, clear and refresh actions
     * and every model rebuild read from it.
     */
    private Statistics statistics;
    
    private TreeTable tree;

    /**
     * Shared with the tree table; refreshTreeModel replaces its root rather than creating a new
     * model, so the table keeps the same model instance across refreshes.
     */
    private DefaultTreeModel treeModel;

    /**
     * False shows the category hierarchy below the root category; true lists the statistics groups
     * as top-level rows and hides the root node. It starts false, so the first render is the call
     * tree.
     */
    private boolean rootless;

    public StatPanel(String componentId)
    {
        super(componentId);
        
        init();
    }

    private void init()
    {
        SoluminaWebApplication app = (SoluminaWebApplication) getApplication();
        
        SQLQueryCache queryCache = (SQLQueryCache) app.getBean("soluminaQueryCache");
        
        final ArrayList cacheChoices = new ArrayList();
        cacheChoices.add("OFF");
        cacheChoices.add("ON");
        
        // Maps the cache's Boolean enabled property onto the list: true reads as "ON" (index 1)
        // and false as "OFF" (index 0). On write, index 0 stores FALSE and any other index stores
        // TRUE.
        DropDownChoice queryCacheControl = new DropDownChoice("queryCache", new PropertyModel(queryCache, "enabled") {

            public Object getObject()
            {
                Boolean enabled = (Boolean) super.getObject();
                return cacheChoices.get(enabled.booleanValue() ? 1 : 0);
            }

            public void setObject(Object value)
            {
                int index = cacheChoices.indexOf(value);
                super.setObject(index == 0 ? Boolean.FALSE : Boolean.TRUE); 
            }
            
        }, cacheChoices);
        add(queryCacheControl);
        // Sends each selection change by Ajax, so the cache flag changes as soon as the user picks
        // a value, with no form submit.
        queryCacheControl.add(new AjaxFormComponentUpdatingBehavior("onchange") {
            
            protected void onUpdate(AjaxRequestTarget target)
            {
                // The behavior itself pushes the selection into the model
            }
        });

        statistics = app.getStatistics();
        
        // Switch
        final Label switchLabel = new Label("switchName", new AbstractReadOnlyModel()
        {
            public Object getObject()
            {
                return statistics.isEnabled() ? "Turn Off" : "Turn On";
            }
        });
        // An output markup id is needed so the Ajax click can re-render this label with its new
        // wording.
        switchLabel.setOutputMarkupId(true);
        AjaxLink switchLink = new AjaxLink("switchStats")
        {
            @Override
            public void onClick(AjaxRequestTarget target)
            {
                // Only the label is re-rendered here; the tree keeps its current data until
                // Refresh is clicked.
                statistics.setEnabled(!statistics.isEnabled());
                target.addComponent(switchLabel);
            }
        };
        add(switchLink);
        switchLink.add(switchLabel);
        
        
        // Refresh
        Component component = new AjaxLink("refresh")
        {
            @Override
            public void onClick(AjaxRequestTarget target)
            {
                // The model is rebuilt from current statistics before the table redraws; without
                // this step the redraw would show the old nodes.
                refreshTreeModel();
                getTree().updateTree(target);
            }
        };
        add(component);
        
        // Clear
        component = new AjaxLink("clear")
        {
            @Override
            public void onClick(AjaxRequestTarget target)
            {
                // Statistics are cleared first, so the rebuilt tree shows the emptied data.
                statistics.clear();
                refreshTreeModel();
                getTree().updateTree(target);
            }
        };
        add(component);
        
        // Switch rootless
        final Label viewMethod = new Label("viewMethod", new AbstractReadOnlyModel()
        {
            public Object getObject()
            {
                // Names the view that the next click switches to: while rootless it offers "Call
                // Tree", otherwise "Hot Spots".
                return rootless ? "Call Tree" : "Hot Spots";
            }
        });
        viewMethod.setOutputMarkupId(true);
        switchLink = new AjaxLink("switchRootless")
        {
            @Override
            public void onClick(AjaxRequestTarget target)
            {
                // The flag is flipped before the rebuild because refreshTreeModel uses it to
                // choose between groups and child categories. The table is also told to hide or
                // show the root node.
                rootless = !rootless;
                getTree().setRootLess(rootless);
                refreshTreeModel();
                
                getTree().updateTree(target);
                target.addComponent(viewMethod);
            }
        };
        switchLink.add(viewMethod);
        add(switchLink);
        
        // Columns
        IColumn[] columns = new IColumn[] {
                new AbstractTreeColumn(new ColumnLocation(Alignment.LEFT, 120, Unit.PX), "")
                {
                    public String renderNode(TreeNode node)
                    {
                        return "";
                    }
                },
                new PropertyEditableColumn(new ColumnLocation(Alignment.MIDDLE, 10, Unit.PROPORTIONAL),
                                                 "Category", "userObject.shortName",
                                                 "userObject.category"),
                new PropertyRenderableColumn(new ColumnLocation(Alignment.MIDDLE, 3, Unit.PROPORTIONAL),
                                          "Total, ms", "userObject.executionTotalTime"),
                new PropertyRenderableColumn(new ColumnLocation(Alignment.MIDDLE, 2, Unit.PROPORTIONAL),
                                          "Avg, ms", "userObject.executionAvgTime"),
                new PropertyRenderableColumn(new ColumnLocation(Alignment.MIDDLE, 3, Unit.PROPORTIONAL),
                                          "Hits", "userObject.executionCount"),
                new PropertyRenderableColumn(new ColumnLocation(Alignment.MIDDLE, 2, Unit.PROPORTIONAL),
                                          "Max, ms", "userObject.executionMaxTime"),
                new PropertyRenderableColumn(new ColumnLocation(Alignment.MIDDLE, 2, Unit.PROPORTIONAL),
                                          "Min, ms", "userObject.executionMinTime"),
                new PropertyRenderableColumn(new ColumnLocation(Alignment.MIDDLE, 2, Unit.PROPORTIONAL),
                                          "Cache Hits", "userObject.cacheHits"),
                new PropertyRenderableColumn(new ColumnLocation(Alignment.RIGHT, 3, Unit.EM),
                                          "Errors", "userObject.failureCount")};

        // Set tooltip for any property column.
        for (int i = 0; i < columns.length; i++)
        {
            // PropertyEditableColumn extends PropertyRenderableColumn, so the category column gets
            // tooltips too; the first tree column does not.
            if (columns[i] instanceof PropertyRenderableColumn)
            {
                PropertyRenderableColumn col = (PropertyRenderableColumn)columns[i];
                col.setContentAsTooltip(true);
            }
        }

        // createTreeModel assigns treeModel as a side effect, which is why the model exists before
        // any link can call refreshTreeModel.
        tree = new TreeTable("treeTable", createTreeModel(), columns);
        tree.setRootLess(rootless);
        add(tree);

        // Collapse all.
        tree.getTreeState().collapseAll();

    }
    
    protected AbstractTree getTree()
    {
        return tree;
    }

    protected void refreshTreeModel()
    {
        CategoryStatistics root = statistics.getRootCategory();
        
        // Each call makes a new root node that wraps the root category and replaces the old root,
        // so the whole tree is rebuilt from scratch instead of being patched.
        DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode(root);
        
        treeModel.setRoot(rootNode);
        
        // Rootless mode puts all groups directly under the hidden root; otherwise only the root
        // category's children are placed there.
        if (rootless)
        {
            processNode(statistics.getGroups(), rootNode);
        }
        else
        {
            processNode(root.getChildrenCategories(), rootNode);
        }
    }
    
    protected void processNode(CategoryStatistics[] stats, DefaultMutableTreeNode parentNode)
    {
        // Sorts the given array in place, largest first: by total time, then by average time, then
        // by hit count. For example, totals of 3 and 5 give diff 5 - 3 = 2 > 0, so the 5 row comes
        // first.
        Arrays.sort(stats, new Comparator()
        {
            public int compare(Object o1, Object o2)
            {
                CategoryStatistics c1 = (CategoryStatistics) o1;
                CategoryStatistics c2 = (CategoryStatistics) o2;
                
                double diff = c2.getExecutionTotalTime() - c1.getExecutionTotalTime();
                if (diff != 0)
                {
                    return diff > 0 ? 1 : -1;
                }
                
                diff = c2.getExecutionAvgTime() - c1.getExecutionAvgTime();
                if (diff != 0)
                {
                    return diff > 0 ? 1: -1;
                }
                
                return (int) (c2.getExecutionCount() - c1.getExecutionCount());
            }
        });
        
        // Each sorted category becomes a child node, and its own children are added depth-first
        // beneath it, so every level is sorted on its own.
        for(int i = 0; i < stats.length; i++)
        {
            CategoryStatistics s = stats[i];
            DefaultMutableTreeNode node = new DefaultMutableTreeNode(s);
            parentNode.add(node);
            processNode(s.getChildrenCategories(), node);
        }
    }

    /**
     * Starts with an empty model, then fills it through refreshTreeModel, which needs the
     * treeModel field already set.
     */
    protected TreeModel createTreeModel()
    {
        treeModel = new DefaultTreeModel(null);
        
        refreshTreeModel();
        
        return treeModel;
    }
}
