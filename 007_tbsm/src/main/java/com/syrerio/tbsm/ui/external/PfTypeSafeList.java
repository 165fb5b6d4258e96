/*
 * Wraps an ArrayList and checks element types on the single-element add, insert and remove calls.
 * The list is meant to hold instances of one Class chosen at construction, java.lang.Object by
 * default. Those checks go through TMAssert.isInstanceOf, while set instead ignores a value of the
 * wrong type and returns null. Bulk removal, retention, search, iteration and subList pass
 * straight through to the wrapped list without type checks. Out-of-range get and remove(int)
 * return null instead of throwing.
 */
package com.syrerio.tbsm.ui.external;

import com.syrerio.tbsm.common.TMAssert;
import com.syrerio.tbsm.common.TMConstants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class PfTypeSafeList implements List, Cloneable, Serializable, TMConstants
{
   private static final String COPYRIGHT =
      "\n\nLicensed Materials - Property of IBM\n" +
      "5724-C51\n" +
      "(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n\n" +
      "US Government Users Restricted Rights - Use, duplication, or\n" +
      "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
    
   private ArrayList  myList_ = null;
   /**
    * Starts as the cached Object class, because setType ignores null, so a null type passed to a
    * constructor keeps Object.
    */
   private Class      myType_ = (objectClass == null) ? (objectClass = loadClass("java.lang.Object")) : objectClass;
   
   // Cached Class of java.lang.Object, the default element type
   static Class objectClass = null;

   public PfTypeSafeList()
   {
      // The conditional loads java.lang.Object once and caches it in objectClass. A missing class
      // surfaces as NoClassDefFoundError from loadClass.
      this( (objectClass == null) ? (objectClass = loadClass("java.lang.Object")) : objectClass, -1 );
   }
   public PfTypeSafeList( Class type )
   {
      this( type, -1 );
   }
   /**
    * A capacity of zero or less, including the -1 the shorter constructors pass, falls back to
    * ArrayList's default capacity.
    */
   public PfTypeSafeList( Class type, int initialCapacity )
   {
      setType( type );
      
      if ( initialCapacity <= 0 ) 
      {
         myList_ = new ArrayList();
      }
      else 
      {
         myList_ = new ArrayList( initialCapacity );
      }
   }
   public PfTypeSafeList( PfTypeSafeList list )
   {
      // Copies the source's type and presizes to its size. The static type makes
      // addAll(PfTypeSafeList) run, whose type test passes here, so the elements are copied in one
      // bulk call without per-element checks.
      this( list.getType(), list.size() );
      this.addAll( list );
   }
   public PfTypeSafeList( Collection c )
   {
       this( (objectClass == null) ? (objectClass = loadClass("java.lang.Object")) : objectClass );
       // Replaces the list built by the delegated constructor with a plain copy of c. The element
       // type stays Object.
       myList_ = new ArrayList( c );
   }

   public PfTypeSafeList( Class type, Collection c )
   {
      this( type );
      // Unlike the Collection-only constructor, each element here goes through add(int, Object)
      // and is checked against type.
      this.addAll( c );
   }

   public PfTypeSafeList( Object[] instances )
   {
      this( (objectClass == null) ? (objectClass = loadClass("java.lang.Object")) : objectClass, instances );
   }
   
   public PfTypeSafeList( Class type, Object[] instances )
   {
      this( type );
      if ( instances != null )
      {
         // Binds to add(Object[]) because the static type is Object[], so each array element is
         // checked and stored, not the array itself.
         this.add( instances );
      }
   }
   public boolean add( Object[] instances )
   {
      // Returns true for any non-empty array and false for an empty one.
      boolean changed = false;
      for (int i=0;i < instances.length;i++) {
          add( instances[i] );
          changed = true;
      }
      return changed;
   }

   public boolean add( Object instance )
   {
      TMAssert.isInstanceOf( instance, myType_ );
      myList_.add( instance );
      return true;
   }
   public void add( int index, Object instance )
   {
      TMAssert.isInstanceOf( instance, myType_ );
      myList_.add( index, instance );
   }
   public boolean addAll( Collection c )
   {
      // Appends by inserting at the current end, one checked element at a time.
      return addAll( myList_.size(), c );
   }

   public boolean addAll( PfTypeSafeList list )
   {
      boolean changed = false;
      TMAssert.notNull( list );
      // Requires the list's type to be this type or a subclass of it. Any other type adds nothing
      // and returns false.
      // The same list passed as a plain Collection takes the per-element checked path instead.
      if ( this.getType().isAssignableFrom( list.getType() ) )
      {
         changed = myList_.addAll(list);
      }
      
      return changed;
   }

   public boolean addAll( int index, Collection c )
   {
      boolean		   changed;
      Iterator      iterator;
      
      changed = false;
      TMAssert.notNull( c );
      iterator = c.iterator();

      while ( iterator.hasNext() )
      {
         // The index rises after each insert so elements keep c's order; inserting a then b at 2
         // puts them at 2 and 3. An index outside 0..size makes ArrayList.add throw.
         add( index++, iterator.next() );
         changed = true;
      }
      return changed;
   }

   public boolean appendList( PfTypeSafeList list2Append )
   {
       // Follows the type-compatibility rule of addAll(PfTypeSafeList), not per-element checks.
       return addAll( list2Append );
   }
   public void clear( )
   {
      myList_.clear();
   }
   public boolean remove( Object instance )
   {
      TMAssert.isInstanceOf( instance, myType_ );
      return myList_.remove( instance );
   }
   public Object remove( int index )
   {
      Object element;

      element = null;
      // An out-of-range index returns null rather than throwing.
      if ( isValidIndex(index) )
      {
            element = myList_.remove( index );
      }
      return element;
   }
   public void removeAll( )
   {
      myList_.clear();
   }

   public boolean removeAll( Collection c)
   {
      return myList_.removeAll(c);
   }
   
   public boolean retainAll( Collection c)
   {
      return myList_.retainAll(c);
   }
   
   public Object set( int index, Object instance )
   {
      Object current;
   
      current = null;
      // isInstance is false for null, so neither a null nor a wrong-typed value is ever stored
      // here; the list is left unchanged and null is returned. An out-of-range index with a valid
      // value still throws from ArrayList.set.
      if ( myType_.isInstance( instance ) )
      {
          current = myList_.set( index, instance );
      }
      
      return current;
   }
    
   public List subList( int first, int last )
   {
      return myList_.subList( first, last );
   }
   public boolean contains( Object instance )
   {
      return myList_.contains( instance );
   }

   public boolean containsAll( Collection c)
   {
       return myList_.containsAll(c);
   }

   public boolean equals( Object anObject )
   {
      // Uses ArrayList equality, which compares against any List element by element in order and
      // ignores myType_.
      return myList_.equals( anObject );
   }
   public int hashCode()
   {
      return myList_.hashCode();
   }
    public int indexOf( Object instance )
    {
        return myList_.indexOf( instance );
    }
    public int size()
    {
        return myList_.size();
    }
    public boolean isEmpty()
    {
        return myList_.isEmpty();
    }
   public Object[] toArray()
   {
      return myList_.toArray();
    }
   public Object[] toArray(Object[] a)
   {
      // A null array falls back to the no-argument form instead of throwing.
      return ( a == null ) ? myList_.toArray() : myList_.toArray( a );
    }
    public Object get( int index )
    {
        Object  current;
        
        current = null;
        if ( isValidIndex(index) )
        {
            current = myList_.get(index);
        }
        return current;
    }
    public Class getType()
    {
        return myType_;
    }
    public boolean checkType( Object object )
    {
        return myType_.isInstance( object );
    }
    public Iterator iterator()
    {
        return myList_.iterator();
    }
    public int lastIndexOf( Object instance )
    {
        return myList_.lastIndexOf( instance );
    }
    public ListIterator listIterator()
    {
        return myList_.listIterator();
    }
    public ListIterator listIterator( int index )
    {
        return myList_.listIterator( index );
    }

    public PfTypeSafeList filterBy( Class toFilterByClass )
    {
        TMAssert.notNull( toFilterByClass );
        int listSize = this.size();
        // The result is typed by the filter class and presized to this list's size, then trimmed
        // once the matches are known. Filtering ["a", 1, "b"] by String gives a String list of
        // two.
        PfTypeSafeList resultList = new PfTypeSafeList( toFilterByClass, listSize);
        
        for ( int i = 0; i < listSize; i++ )
        {
            Object object = myList_.get(i);
            if ( toFilterByClass.isInstance( object ) )
            {
                resultList.add( object );
            }
        }
        resultList.trimToSize();
        return resultList;
    }
    public void trimToSize()
   {
      myList_.trimToSize();
   }
   public Object clone()
    {
      // Built through the copy constructor, so the clone shares element references but has its own
      // ArrayList and the same type.
      return new PfTypeSafeList( this );
   }
   private void setType( Class type )
   {
      if ( type != null )
      {
         myType_ = type;
      }
   }
   private boolean isValidIndex( int index ) 
   {
       // Valid indexes are 0 to size-1.
       return ( index < myList_.size() && index >= 0 );
   }

   public String toString()
   {
      StringBuffer buff = new StringBuffer();

      buff.append( "PfTypeSafeList:" );
      buff.append( this.getClass() );
      buff.append( "\nClass of the list elements=" );
      buff.append( myType_ );
      buff.append( "\nSize of the list=" ); 
      if (myList_ != null) 
      {
         int entries = this.size();
         buff.append( entries );
         if ( entries > 0 ) 
         {
            buff.append( "\nElements in the list=" );
            Iterator iter = this.iterator();
            while(iter.hasNext()) 
            {
               buff.append( "\n" );
               buff.append(iter.next());
            }
         }
      }
      buff.append( "\n" );
   
      return buff.toString();
   }

   /**
    * Turns the checked ClassNotFoundException into an Error so the call can appear in field
    * initialisers and this(...) arguments.
    */
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      }
      catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }


}
