package com.syrerio.tbsm.ui.util;

/*
 * Interface for objects that receive changes in the Node Spacing.
 */
public interface UINodeSpacingListener
{
   
   /**
    * Called with the spacing in the range 0.001 to 2.0, and only once a slider drag has ended,
    * never for each step of the drag.
    */
   public void nodeSpacingUpdate( double newNodeSpacing );
   
   
}; // end UINodeSpacingListener
