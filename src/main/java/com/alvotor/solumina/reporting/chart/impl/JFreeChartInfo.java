/*
 * Adapts JFreeChart rendering info to the ChartInfo interface. The wrapped ChartRenderingInfo is
 * filled in only when it is passed to a rendering call; afterwards each drawn entity can be
 * fetched by index as an anonymous ChartEntity. That wrapper classifies the JFreeChart entity as a
 * category label, a legend item or a value, and reads its category, series and value.
 */
package com.alvotor.solumina.reporting.chart.impl;

import com.alvotor.solumina.reporting.chart.ChartEntity;
import com.alvotor.solumina.reporting.chart.ChartInfo;

import java.awt.Shape;
import java.awt.geom.Rectangle2D;

import org.jfree.chart.ChartRenderingInfo;
import org.jfree.chart.entity.CategoryItemEntity;
import org.jfree.chart.entity.CategoryLabelEntity;
import org.jfree.chart.entity.LegendItemEntity;
import org.jfree.chart.entity.PieSectionEntity;

public class JFreeChartInfo implements ChartInfo
{
  /**
   * Created eagerly so getInfo can be handed to the renderer; area and entity queries reflect a
   * chart only after that rendering has filled it.
   */
  private ChartRenderingInfo info = new ChartRenderingInfo();

  public ChartRenderingInfo getInfo()
  {
    return info;
  }

  public Rectangle2D getChartArea()
  {
    return info.getChartArea();
  }

  public ChartEntity getEntity(int index)
  {
    // Fetched once when the wrapper is made and held as a final local so the anonymous class can
    // capture it.
    final org.jfree.chart.entity.ChartEntity jfcEntity = info.getEntityCollection().getEntity(index);
    return new ChartEntity()
    {
      public Shape getArea()
      {
        return jfcEntity.getArea();
      }

      public String getShapeCoords()
      {
        return jfcEntity.getShapeCoords();
      }

      public String getShapeType()
      {
        return jfcEntity.getShapeType();
      }

      public String getToolTipText()
      {
        return jfcEntity.getToolTipText();
      }

      public boolean isCategoryLabel()
      {
        return jfcEntity instanceof CategoryLabelEntity;
      }

      public boolean isLegendItem()
      {
        return jfcEntity instanceof LegendItemEntity;
      }

      public boolean isValue()
      {
        // Both bar or line points and pie slices count as values.
        return jfcEntity instanceof CategoryItemEntity || jfcEntity instanceof PieSectionEntity;
      }

      public Comparable getCategoryId()
      {
        // The category is the column key for category items, the section key for pie slices and
        // the label key for axis labels; other entities have none.
        if (jfcEntity instanceof CategoryItemEntity)
          return ((CategoryItemEntity) jfcEntity).getColumnKey();
        else if (jfcEntity instanceof PieSectionEntity)
          return ((PieSectionEntity) jfcEntity).getSectionKey();
        else if (jfcEntity instanceof CategoryLabelEntity)
          return ((CategoryLabelEntity) jfcEntity).getKey();
        else
          return null;
      }

      public Comparable getSeriesId()
      {
        // Only category items and legend entries carry a series; pie slices return null.
        if (jfcEntity instanceof CategoryItemEntity)
          return ((CategoryItemEntity) jfcEntity).getRowKey();
        else if (jfcEntity instanceof LegendItemEntity)
          return ((LegendItemEntity) jfcEntity).getSeriesKey();
        else
          return null;
      }

      public Object getValue()
      {
        // The value is read back from the entity's dataset using its keys rather than stored on
        // the entity.
        if (jfcEntity instanceof PieSectionEntity)
        {
          PieSectionEntity item = (PieSectionEntity) jfcEntity;
          return item.getDataset().getValue(item.getSectionKey());
        }
        else if (jfcEntity instanceof CategoryItemEntity)
        {
          CategoryItemEntity item = (CategoryItemEntity) jfcEntity;
          return item.getDataset().getValue(item.getRowKey(), item.getColumnKey());
        }
        else
          return null;
      }
    };
  }

  public int getEntityCount()
  {
    return info.getEntityCollection().getEntityCount();
  }
}
