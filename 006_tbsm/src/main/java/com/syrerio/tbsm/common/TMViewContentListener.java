package com.syrerio.tbsm.common;

import java.beans.PropertyChangeListener;

/**
 * An interface that defines the property change event API used by view classes.
 * The theory of operation is that the views will create an TMViewContentListener
 * and then add the property change listener to a view.  This listener will be
 * notified of events by the view.  The object can "filter" the events locally or
 * it can choose to republish all events that it recieves.  The events defined
 * define a publish and subscribe mechanism between a view content (typically an
 * auto answer module) and the view (typically located in the UI).
 * 
 * Note that each event will have a new or old value set on the event depending
 * on the property that is changing.
 */
public interface TMViewContentListener extends PropertyChangeListener {

	/**
	 * The name of the Property used to propagate a list of ManagedResources.  The old
	 * value of the event is NULL and the new value is the List.
	 */
	final public static String PROPERTY_RESOURCELIST = "resourceList";

	/**
	 * This property is fired if the a resource is to be expanded.  The old value is NULL and the
	 * new value is the TMResource representing what is to be expanded.  It is up to the viewer who
	 * observes this event to decide if it is the basis for expansion.  Generally speaking, this
	 * is used when viewer content logic determines that it has tripped some rule that determines 
	 * that the resource should be expanded.  
	 */
	final public static String PROPERTY_RESOURCEEXPANDED = "resourceExpanded";

	/**
	 * The name of the Property used to propagate a Managed Resource that is already in the list
	 * as part of the view.  Old value of the event is NULL and the new value is the ManagedResource.
	 */
	final public static String PROPERTY_RESOURCELISTELEMENT = "resourceListElement";

	/**
	 * The name of the property used to propagate an event for a root node.  The old value of the
	 * event is NULL and the new value is the ManagedResource representing the new root node.
	 */
	final public static String PROPERTY_ROOTNAME = "rootName";

	/**
	 * The name of the Property used to propagate a change in a particular attribute.  The
	 * old value of the event is the old value for the attribute and the new value is the
	 * new value for the attribute.
	 */
	final public static String PROPERTY_ATTRIBUTE_CHANGED = "attributeChanged";
	
	/**
	 * The name of the Property used to propagate a change to the view refresh flag.
	 * The new value of the property is a Boolean set to TRUE if the view is being refreshed.
	 * The old value is a Boolean set to FALSE if the view is being refreshed.
	 */
	final public static String PROPERTY_REFRESHINPROGRESS = "refreshInProgress";

	/**
	 * The name of the Property used to propagate an exception during the view content loading or refresh
	 * processes.  The value of the event is an Exception set as the new value.
	 */
	final public static String PROPERTY_EXCEPTIONOCCURRED = "exceptionOccurred";
	
	/**
	 * All properties fired by the listener.
	 */
	final public static String[] ALL_PROPERTIES = { PROPERTY_RESOURCELIST, PROPERTY_RESOURCEEXPANDED, PROPERTY_RESOURCELISTELEMENT, PROPERTY_ROOTNAME, PROPERTY_ATTRIBUTE_CHANGED, PROPERTY_REFRESHINPROGRESS, PROPERTY_EXCEPTIONOCCURRED };

}
