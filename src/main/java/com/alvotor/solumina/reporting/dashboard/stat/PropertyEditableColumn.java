package com.alvotor.solumina.reporting.dashboard.stat;

import javax.swing.tree.TreeNode;

import org.apache.wicket.Component;
import org.apache.wicket.MarkupContainer;
import org.apache.wicket.extensions.markup.html.tree.table.ColumnLocation;
import org.apache.wicket.extensions.markup.html.tree.table.IRenderable;
import org.apache.wicket.extensions.markup.html.tree.table.PropertyRenderableColumn;
import org.apache.wicket.model.PropertyModel;

/**
 * In editable column we have two values. First value is showed when table is not in edit mode and second - in edited mode.
 */
public class PropertyEditableColumn extends PropertyRenderableColumn
{
    /**
     * Field serialVersionUID.
     */
    private static final long serialVersionUID = 1L;

    /** Property value for editable mode */
    private String editablePropertyExpression;

    /**
     * The constructor.
     *
     * @param location column's location
     * @param header col's header
     * @param propertyExpression - valuePropertyExpression
     * @param editablePropertyExpression - property for editable mode
     */
    public PropertyEditableColumn(ColumnLocation location, String header, String propertyExpression,
            String editablePropertyExpression)
    {
        super(location, header, propertyExpression);
        this.editablePropertyExpression = editablePropertyExpression;
    }

    /**
     * Edit-mode cell: binds a text field to the editable property of the node, not the display
     * property.
     */
    @Override
    public Component newCell(MarkupContainer parent, String id, TreeNode node, int level)
    {
        return new EditPanel(id, new PropertyModel(node, editablePropertyExpression));
    }

    /**
     * Returning null for a selected node makes the tree table fall back to the component cell from
     * the other newCell, so only selected rows show the text field.
     */
    @Override
    public IRenderable newCell(TreeNode node, int level)
    {
        if (getTreeTable().getTreeState().isNodeSelected(node))
        {
            return null;
        }
        return super.newCell(node, level);
    }
}
