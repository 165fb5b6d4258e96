/*
 * Stand-in replacement of the installer host's choice component (outside code not served); plain
 * stand-in: options and the selected index; createComponentUI shows the options as AWT check boxes
 * (type 2, as the beans use it) or radio buttons.
 */
package com.installshield.wizardx.ui;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Container;
import java.awt.GridLayout;

public class ChoiceComponent extends Container
{
    private int componentType = 0;
    private String[] options = new String[0];
    private int selectedIndex = -1;
    private boolean multipleSelection = false;
    private Checkbox[] boxes = null;

    public void setComponentType(int type)
    {
        componentType = type;
    }

    public void setOptions(String[] options)
    {
        this.options = options;
    }

    public void setMultipleSelection(boolean multiple)
    {
        multipleSelection = multiple;
    }

    public void setSelectedIndex(int index)
    {
        selectedIndex = index;
        if (boxes != null)
            for (int i = 0; i < boxes.length; i++)
                boxes[i].setState(i == index);
    }

    public int getSelectedIndex()
    {
        if (boxes != null)
        {
            selectedIndex = -1;
            for (int i = 0; i < boxes.length && selectedIndex < 0; i++)
                if (boxes[i].getState())
                    selectedIndex = i;
        }
        return selectedIndex;
    }

    public void createComponentUI()
    {
        setLayout(new GridLayout(options.length, 1));
        CheckboxGroup group = (componentType == 2 || multipleSelection) ? null : new CheckboxGroup();
        boxes = new Checkbox[options.length];
        for (int i = 0; i < options.length; i++)
        {
            boxes[i] = new Checkbox(options[i], group, i == selectedIndex);
            add(boxes[i]);
        }
    }
}
