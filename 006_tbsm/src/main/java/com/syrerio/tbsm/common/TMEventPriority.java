package com.syrerio.tbsm.common;

import java.util.Collection;
import java.util.Iterator;

 	/**
	 * This class encapsulates helper methods for event priorities.
	 *
	 */
	public class TMEventPriority implements TMConstants {
		private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Labs\n5698-BSM\n(C)Copyright by Northwind Labs, a Contoso subsidiary 2001.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with Contoso Group.";

		/**
		 * Cached after the first successful lookup. A null result is not kept, so later calls ask
		 * again. The methods below dereference it, so a missing EventPriority enumeration gives
		 * NullPointerException.
		 */
		private static TMEnumeration fEnumeration = null;

		/**
		 * Get the enumeration for EventPriority.
		 *
		 * @return     the enumeration for EventPriority
		 */
		static public TMEnumeration getEnumeration() {
			if (fEnumeration == null) {
				fEnumeration = TMEnumeration.getEnumeration("EventPriority");
			}
			return fEnumeration;
		}

		/**
		 * Get the display text for priority.
		 *
		 * @param priority     an event priority
		 * @return             the display text for priority
		 */
		static public String getDisplayablePriority(int priority) {
			return getEnumeration().getLabel(priority);
		}

		/**
		 * Get the display text for priority.
		 *
		 * @param priority     an event priority
		 * @return             the display text for priority
		 */
		static public String getDisplayablePriority(Integer priority) {
			return getEnumeration().getLabel(priority.intValue());
		}

		/**
		 * Get the collection of displayable priority values.
		 *
		 * @return     the collection of displayable priority values
		 */
		static public Collection getDisplayableValues() {
			return getEnumeration().getLabels();
		}

		/**
		 * Get the displayable priority from the numeric priority value
		 * of an event's custom attribute for priority.<p>
		 *
		 * If no ID can be parsed from the attribute, priority 0 is used.
		 *
		 * @param attr      an event's custom attribute string
		 * @param pri       the event priority string in the custom attribute
		 * @return          the displayable priority
		 */
		static public String getDisplayablePriorityFromPriorityAttribute(
				String attr,
				String pri) {
			int id = getID(attr, pri);

			// Both an unexpected format and a parsed ID of -1 fall back to priority 0.
			if (id == -1) {
				id = 0;
			}

			return getDisplayablePriority(id);
		}

		/**
		 * Get the integer ID part of the priority.
		 *
		 * The ID starts five characters after the occurrence of pri and
		 * runs up to the next "/".
		 * @param attr      an event's custom attribute string
		 * @param pri       the event priority string in the custom attribute
		 * @return          the ID or -1 if the format is not as expected
		 */

		static private int getID(String attr, String pri) {
			int id = -1;
			// The offset is a fixed 5, not the length of pri. With pri "PRI" and attr "PRI: 12/x",
			// the ID is the text from index 5 up to the slash, "12".
			int index = attr.indexOf(pri);

			if ((index >= 0) && ((index + 5) < attr.length())) {
				int end = attr.indexOf("/", index + 5);

				if (end > 0) {
				    // Non-digit text between the offset and the slash throws NumberFormatException
				    // to the caller.
				    id = Integer.parseInt(attr.substring(index + 5, end));
				}
			}

			return id;
		}

		/**
		 * Get the integer priority from the priority displayable label.<p>
		 *
		 * @param priText   the event priority label
		 * @return          the integer priority
		 */
		static public Integer getPriorityFromPriorityText(String priText) {
			Integer id = new Integer(-1);
			boolean found = false;
			Iterator it = getEnumeration().getValues().iterator();

			while (it.hasNext() && (found == false)) {
				// Values are visited in ascending order, so the first value whose label equals
				// priText wins. A null priText throws NullPointerException.
				id = (Integer)it.next();

				if (priText.equals(getDisplayablePriority(id))) {
					found = true;
				}
			}
			return found ? id : new Integer(-1);
		}

		/**
		 * Replace the ID part of the priority.
		 *
		 * The ID starts five characters after the occurrence of pri and
		 * runs up to the next "/".

		 * @param attr      an event's custom attribute string
		 * @param pri       the event priority string in the custom attribute
		 * @param priText   the event priority label
		 * @return          the new attr string with the ID changed.This id is
		 *                  determined by the displayable label. The attr will
		 *                  be unchanged if the format is not as expected
		 */

		static public String replaceIDInPriorityAttribute(String attr,
		    String pri, String priText) {
		    int id = 0;
		    String newAttrString = attr;

		    Integer intId = getPriorityFromPriorityText(priText);
		    if(intId.intValue() != -1)
		    {
 		        int index = attr.indexOf(pri);

			if ((index >= 0) && ((index + 5) < attr.length())) {
				int end = attr.indexOf("/", index + 5);

				if (end > 0) {
			            // The prefix keeps pri and the four characters after it. With "PRI: 12/x"
			            // and an ID of 3, the result is "PRI: 3/x".
			            String prefix = attr.substring(0, index + 5);
				    newAttrString = prefix + intId + attr.substring(end);

				}
			}
                    }

			return newAttrString;
		}

	}
