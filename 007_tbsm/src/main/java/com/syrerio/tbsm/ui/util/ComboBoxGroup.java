/*
 * Links several JComboBoxes so that choosing a value in one narrows the lists of others. Each box
 * is registered with a Model holding its full default list and, for each value, the lists that
 * value imposes on dependant boxes. A selection runs updateDependants, which gives each restricted
 * dependant its list and pushes the source onto that dependant's influences stack. Dependants the
 * new value leaves unrestricted fall back to their latest remaining influence or to their
 * defaults. When a list change drops the current selection, the first entry is picked and the
 * change cascades again.
 */
package com.syrerio.tbsm.ui.util;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Stack;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public class ComboBoxGroup implements ItemListener
{
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n5724-C51\n(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
  /**
   * Per-box configuration. defaultValues_ is the unrestricted list, and dependencies_ maps each
   * value of this box to a table from dependant box to the list that value allows. dependants_
   * records every box some value restricts. influences_ stacks the boxes whose selections last
   * restricted this box, with the most recent on top.
   */
  public static class Model
  {
    Class defaultComboBoxModelClass_ = DefaultComboBoxModel.class;
    DefaultComboBoxModel defaultValues_ = null;

    Vector currentValues_ = new Vector();
    Hashtable dependencies_ = new Hashtable();
    Vector dependants_ = new Vector();
    Stack influences_ = new Stack();

    public Model()
    {
      defaultValues_ = new DefaultComboBoxModel();
    }

    public Model(Class defaultComboBoxModelClass)
    {
      defaultComboBoxModelClass_ = defaultComboBoxModelClass;

      try
      {
        // If the class cannot be instantiated or is not a DefaultComboBoxModel, the exception is
        // ignored and defaultValues_ stays null.
        defaultValues_ = (DefaultComboBoxModel)defaultComboBoxModelClass_.newInstance();
      } catch (Exception e) {}
    }

    public void add(Object value)
    {
      add(value, null, null);
    }

    public void add(Object value, JComboBox dependantBox, Object dependantValue)
    {
      // A value enters the defaults only once, but each call appends dependantValue again. For
      // example, add(EU, box, FR) then add(EU, box, DE) makes selecting EU restrict box to FR and
      // DE.
      if (defaultValues_.getIndexOf(value) < 0) defaultValues_.addElement(value);

      if (dependantBox != null && dependantValue != null)
      {
        Hashtable deps = getHashtableForValue(value, true);
        DefaultComboBoxModel values = getValuesForDependant(deps, dependantBox, true);
        values.addElement(dependantValue);
        
        if (!dependants_.contains(dependantBox)) dependants_.add(dependantBox);
      }
    }

    private Hashtable getHashtableForValue(Object value, boolean forceCreate)
    {
      Hashtable result = (Hashtable)dependencies_.get(value);
      if (result == null && forceCreate)
      {
        result = new Hashtable();
        dependencies_.put(value, result);
      }
      return result;
    }

    private DefaultComboBoxModel getValuesForDependant(Hashtable deps, JComboBox dependantBox, boolean forceCreate)
    {
      DefaultComboBoxModel result = (DefaultComboBoxModel)deps.get(dependantBox);
      if (result == null && forceCreate)
      {
        try
        {
          result = (DefaultComboBoxModel)defaultComboBoxModelClass_.newInstance();
        } catch (Exception e) {}

        deps.put(dependantBox, result);
      }
      return result;
    }
  }

  private final Hashtable comboBoxes_ = new Hashtable();
  private boolean active_ = false;
  private boolean initialized_ = false;

  public ComboBoxGroup()
  {
  }

  public void itemStateChanged(ItemEvent e)
  {
    // Only selections count, and only while active: deselection events and anything before
    // activate are dropped. Exceptions thrown while cascading are swallowed.
    if (e.getStateChange() != ItemEvent.SELECTED || !active_) return;

    try
    {
      JComboBox sourceCombobox = (JComboBox)e.getSource();
      Object item = e.getItem();
      Model model = (Model)comboBoxes_.get(sourceCombobox);

      comboBoxChanged(sourceCombobox, item);
    } catch(Exception ex) {}
  }

  public void activate()
  {
    active_ = true;
    // Only the first activation loads each registered box with its defaults; activating again
    // after inactivate just resumes event handling.
    if(!initialized_)
    {
      Enumeration comboBoxes = comboBoxes_.keys();
      while(comboBoxes.hasMoreElements())
      {
        JComboBox comboBox = (JComboBox)comboBoxes.nextElement();
        updateComboBox(comboBox, ((Model)comboBoxes_.get(comboBox)).defaultValues_);
      }
      initialized_ = true;
    }
  }

  public void addComboBox(JComboBox combobox, Model model)
  {
    boolean updatedComboBox = false;
    // While active, a new box takes the list that a registered box's current selection imposes on
    // it. If several do, the last one the Hashtable enumerates wins; if none do, the box gets its
    // default list.
    if(active_)
    {
      try
      {
        Enumeration comboBoxes = comboBoxes_.keys();
        while(comboBoxes.hasMoreElements())
        {
          JComboBox currentComboBox = (JComboBox)comboBoxes.nextElement();
          Object selectedObject = currentComboBox.getSelectedItem();
          if (selectedObject == null) continue;

          Model currentModel = (Model)comboBoxes_.get(currentComboBox);
          Hashtable hashtableForValue = currentModel.getHashtableForValue(selectedObject, false);
          if(hashtableForValue != null)
          {
            DefaultComboBoxModel dependantComboBoxModelForValue = currentModel.getValuesForDependant(hashtableForValue, combobox, false);
            if(dependantComboBoxModelForValue != null)
            {
              updateComboBox(combobox, dependantComboBoxModelForValue);
              updatedComboBox = true;
            }
          }
        }
      } catch (Exception e) {}
    }

    if(!updatedComboBox) updateComboBox(combobox, model.defaultValues_);
    // Registration happens after updateComboBox, so a fallback selection made there finds no model
    // in updateDependants and cascades nothing.
    comboBoxes_.put(combobox, model);
    combobox.addItemListener(this);
  }

  private void comboBoxChanged(JComboBox comboBox, Object newValue)
  {
    updateDependants(comboBox, newValue);
  }

  public void inactivate()
  {
    active_ = false;
  }

  public void removeComboBox(JComboBox comboBox)
  {
    comboBoxes_.remove(comboBox);
    comboBox.removeItemListener(this);
    // Removing the box from every remaining model's influences keeps later fallbacks from
    // consulting it.
    Enumeration models = comboBoxes_.elements();
    while(models.hasMoreElements()) ((Model)models.nextElement()).influences_.remove(comboBox);
  }

  private void updateComboBox(JComboBox comboBox, DefaultComboBoxModel model)
  {
    boolean oldValueIsValid = true;
    Object oldValue = comboBox.getSelectedItem();

    comboBox.setModel(model);

    // The old selection survives when the new list contains it. Otherwise the first entry becomes
    // the selection and is cascaded through comboBoxChanged so dependants follow. With an empty
    // list, the old value stays selected and is still cascaded.
    if (model.getIndexOf(oldValue) < 0)
    {
      oldValueIsValid = false;
      if (model.getSize() >= 1) oldValue = model.getElementAt(0);
    }
    if (oldValue != null)
    {
      comboBox.setSelectedItem(oldValue);
      if (!oldValueIsValid) comboBoxChanged(comboBox, oldValue);
    }
  }

  public void updateDependants(JComboBox comboBox, Object value)
  {
    Model model = (Model)comboBoxes_.get(comboBox);
    if (model == null) return;


    // Working copy of the boxes this model can restrict, limited to those still registered. Boxes
    // the new value restricts are removed from it, and the rest get the fallback handling below.
    Vector oldDependants = (Vector)model.dependants_.clone();
    oldDependants.retainAll(comboBoxes_.keySet());
    Hashtable deps = model.getHashtableForValue(value, false);

    if (deps != null)
    {
      Enumeration elements = deps.keys();
      while(elements.hasMoreElements())
      {
        JComboBox currentComboBox = (JComboBox)elements.nextElement();
        if (!comboBoxes_.containsKey(currentComboBox)) continue;
        DefaultComboBoxModel comboBoxModel = model.getValuesForDependant(deps, currentComboBox, false);
        if (comboBoxModel != null)
        {
          oldDependants.remove(currentComboBox);
          updateComboBox(currentComboBox, comboBoxModel);
        }

        try
        {
          Model currentModel = (Model)comboBoxes_.get(currentComboBox);
          Stack influences = currentModel.influences_;
          // Removing the source before pushing it keeps one entry per influencing box and puts the
          // latest restriction on top.
          if(influences.contains(comboBox)) influences.remove(comboBox);
          currentModel.influences_.push(comboBox);
        }
        catch (Exception e) {}
      }
    }


    for(int k = 0;k < oldDependants.size(); k++)
    {
      try
      {
        JComboBox currentComboBox = (JComboBox)oldDependants.elementAt(k);
        Model currentModel = (Model)comboBoxes_.get(currentComboBox);

        Stack influences = currentModel.influences_;
        // Unrestricted dependants drop the source from their influences and fall back to the list
        // picked by their most recent remaining influence, or else their full default list.
        if (influences.contains(comboBox)) influences.remove(comboBox);
        DefaultComboBoxModel currentValues = currentModel.defaultValues_;

        if (influences.size() > 0)
        {
          try
          {
            JComboBox mostRecentAffectingComboBox = (JComboBox)influences.peek();
            Object mostRecentSelectedItem = mostRecentAffectingComboBox.getSelectedItem();
            Model mostRecentAffectingModel = (Model)comboBoxes_.get(mostRecentAffectingComboBox);
            deps = mostRecentAffectingModel.getHashtableForValue(mostRecentSelectedItem, false);

            DefaultComboBoxModel replacementValues = mostRecentAffectingModel.getValuesForDependant(deps, currentComboBox, false);
            if (replacementValues != null) currentValues = replacementValues;
          }
          catch (Exception e) {}
        }

        updateComboBox(currentComboBox, currentValues);
      }
      catch (Exception e) {}
    }

    return;
  }
}
