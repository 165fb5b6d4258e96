/*
 * Defines long bit-mask record type IDs for trace and message logging, and extends IRecordType so
 * implementers see both sets of names. Each entry or exit ID is an OR of the single-bit flags
 * declared near the end with a low-order entry or exit bit. For example, PUBLIC_ENTRY 0x4080 is
 * PUBLIC 0x4000 plus 0x80, and PUBLIC_EXIT 0x4100 is PUBLIC plus 0x100. PROTECTED and PACKAGE
 * carry the same bit as PUBLIC, so records for those three visibilities cannot be told apart by
 * type. The message levels at the end are small separate values, not flags.
 */
package com.syrerio.tbsm.ui.external;

import com.ibm.logging.IRecordType;

public interface IPfRASConstants extends IRecordType {

   static final String COPYRIGHT =
      "\n\nLicensed Materials - Property of IBM\n" +
      "5724-C51\n" +
      "(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n\n" +
      "US Government Users Restricted Rights - Use, duplication, or\n" +
      "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

   // Entry/exit record type IDs that are public, protected, or default 
   // (if a constructor, use the PUBLIC_CTOR... values)
   public static final long PUBLIC_ENTRY		= 0x00000000000004080L;
   public static final long PUBLIC_EXIT			= 0x00000000000004100L;
 
   /**
    * These hold the same values as PUBLIC_ENTRY and PUBLIC_EXIT, and the PACKAGE pair below does
    * too, so code reading an ID cannot separate protected or package calls from public ones.
    */
   public static final long PROTECTED_ENTRY	    	= 0x00000000000004080L;
   public static final long PROTECTED_EXIT		= 0x00000000000004100L;

   public static final long PACKAGE_ENTRY	    	= 0x00000000000004080L;
   public static final long PACKAGE_EXIT		= 0x00000000000004100L;
 
   // Entry/exit record type IDs that are private 
   // (if a constructor, use the PRIVATE_CTOR... values)
   public static final long PRIVATE_ENTRY		= 0x00000000000002080L;
   public static final long PRIVATE_EXIT		= 0x00000000000002100L;
 
   // Entry/exit record type IDs that are public, protected, or package and
   // are constructors or destructors (see note above re constructors)
   
   //=========  ctor  =============
   public static final long PUBLIC_CTOR_ENTRY		= 0x00000000000004880L;
   /**
    * PUBLIC_CTOR_EXIT is PUBLIC_EXIT 0x4100 plus OBJ_CREATE 0x800, giving 0x4900. The entry above
    * likewise adds 0x800 to 0x4080, and the private constructor pair adds it to the PRIVATE
    * values.
    */
   public static final long PUBLIC_CTOR_EXIT		= 0x00000000000004900L;
 
   public static final long PROTECTED_CTOR_ENTRY	= 0x00000000000004880L;
   public static final long PROTECTED_CTOR_EXIT	    	= 0x00000000000004900L;

   public static final long PACKAGE_CTOR_ENTRY	    	= 0x00000000000004880L;
   public static final long PACKAGE_CTOR_EXIT	    	= 0x00000000000004900L;
 
   public static final long PRIVATE_CTOR_ENTRY		= 0x00000000000002880L;
   public static final long PRIVATE_CTOR_EXIT		= 0x00000000000002900L;
 
   /**
    * The API variants add the API bit 0x10. The entry is 0x4880 | 0x10 = 0x4890, and the exit is
    * 0x4900 | 0x10 = 0x4910.
    */
   public static final long PUBLIC_CTOR_API_ENTRY	= 0x00000000000004890L;	
   public static final long PUBLIC_CTOR_API_EXIT    	= 0x00000000000004910L;	
 
   
   //=========  dtor  ===========
   public static final long PUBLIC_DTOR_ENTRY		= 0x00000000000005080L;
   /**
    * Destructor IDs use OBJ_DELETE 0x1000 where constructors use OBJ_CREATE. For example, 0x4100 |
    * 0x1000 = 0x5100.
    */
   public static final long PUBLIC_DTOR_EXIT		= 0x00000000000005100L;
 
   public static final long PRIVATE_DTOR_ENTRY		= 0x00000000000003080L;
   public static final long PRIVATE_DTOR_EXIT		= 0x00000000000003100L;

   public static final long PUBLIC_DTOR_API_ENTRY	= 0x00000000000005090L;	
   public static final long PUBLIC_DTOR_API_EXIT	= 0x00000000000005110L;	
 
   // Public static entry/exit record type IDs
   public static final long PUBLIC_STATIC_ENTRY		= 0x0000000000000C080L;
   /**
    * Static IDs set both PUBLIC 0x4000 and STATIC 0x8000, so 0x4100 | 0x8000 = 0xC100.
    */
   public static final long PUBLIC_STATIC_EXIT		= 0x0000000000000C100L;
 
   // Called method into and out of callback routine,  i.e., called from 
   // UIL passing an inbound argument to/from the callback routine
   public static final long PUBLIC_CALLBACK_ENTRY	= 0x000000000000040A0L;
   /**
    * Callback IDs add CALLBACK 0x20 to the plain values. The entry is 0x4080 | 0x20 = 0x40A0, and
    * the exit is 0x4100 | 0x20 = 0x4120.
    */
   public static final long PUBLIC_CALLBACK_EXIT   	= 0x00000000000004120L;
  
   public static final long PROTECTED_CALLBACK_ENTRY	= 0x000000000000040A0L;
   public static final long PROTECTED_CALLBACK_EXIT  	= 0x00000000000004120L;

   /**
    * PUBLIC_CALLBACK here and PUBLIC_API below carry no entry or exit bit; each is just PUBLIC
    * ORed with one flag.
    */
   public static final long PUBLIC_CALLBACK		= 0x00000000000004020L;
 
   public static final long PUBLIC_API_ENTRY		= 0x00000000000004090L;
   public static final long PUBLIC_API_EXIT		= 0x00000000000004110L;
 
   public static final long PROTECTED_API_ENTRY		= 0x00000000000004090L;
   public static final long PROTECTED_API_EXIT		= 0x00000000000004110L;

   /**
    * PUBLIC_SVC sets a bit above STATIC, 0x10000, that has no named flag in this interface. The
    * SVC entry and exit IDs add it to the plain values, e.g. PRIVATE_SVC_ENTRY 0x12080 = 0x10000 |
    * PRIVATE_ENTRY 0x2080.
    */
   public static final long PUBLIC_SVC			= 0x00000000000014000L; 
   public static final long PRIVATE_SVC_ENTRY		= 0x00000000000012080L; 
   public static final long PRIVATE_SVC_EXIT		= 0x00000000000012100L; 

   public static final long PRIVATE_API_ENTRY		= 0x00000000000002090L; 
   public static final long PRIVATE_API_EXIT		= 0x00000000000002110L; 
   
   public static final long PUBLIC_API			= 0x00000000000004010L;
   public static final long PUBLIC_SVC_ENTRY		= 0x00000000000014080L; 
   public static final long PUBLIC_SVC_EXIT		= 0x00000000000014100L; 

   public static final long PRIVATE_CTOR		= 0x00000000000002800L; 

   /**
    * Same value as PUBLIC_SVC, so a record of one type cannot be told from the other.
    */
   public static final long PUBLIC_LOGGING		= 0x00000000000014000L; 


   /**
    * These are the single-bit flags the composite IDs above are built from, so a composite ID can
    * be tested with (type & FLAG) != 0.
    */
   public static final long API				=	0x0000000000000010L;
   public static final long CALLBACK			=	0x0000000000000020L;
   public static final long ERROR_EXC			=	0x0000000000000200L;
   public static final long MISC_DATA			=	0x0000000000000400L;
   public static final long OBJ_CREATE			=	0x0000000000000800L;
   public static final long OBJ_DELETE			=	0x0000000000001000L;
   public static final long PUBLIC			=	0x0000000000004000L;
   public static final long PRIVATE			=	0x0000000000002000L;
   public static final long STATIC			=	0x0000000000008000L;
   public static final long PROTECTED			=	0x0000000000004000L;
   public static final long PACKAGE			=	0x0000000000004000L;
   
   // Message levels (regardless of message type)
   public static final long MSG_ERROR		= 4L;
   public static final long MSG_INFO			= 1L;
   public static final long MSG_INFORMATION		= 1L;
   public static final long MSG_WARNING		= 2L;
 
}
