/*
 * Gathers string keys as named constants in one interface, so other classes can refer to a key by
 * symbol instead of repeating its text. The interface has no methods and no changing state: every
 * field is a constant String, so there is nothing to initialise and no call order to follow. Most
 * values are an underscore followed by a mixed-case word. Some are bare lower-case words,
 * upper-case forms, or text with spaces. Several fields share one value, and others differ only in
 * letter case or in an underscore, so code must match on the exact string and not on the field
 * name.
 */
package com.syrerio.tbsm.common;

/**
 * Interface fields are public, static and final whether or not those modifiers are written, so the
 * repeated modifiers below add nothing. Every value is a string literal, which makes each field a
 * constant expression. A class that uses one keeps its own copy of the text from when that class
 * was built, so a changed value only reaches classes rebuilt with it. Callers can write
 * TMViewColumnNames.C_NAME, or implement the interface and use the bare field name.
 */
public interface TMViewColumnNames {

	public static final String C_ACTIONTEXT = "_ActionText";

	public static final String C_ACTIVEENDDATE = "_activeenddate";

	public static final String C_ACTIVEENDTIMEOFDAY = "_activeendtimeofday";

	public static final String C_ACTIVESTARTDATE = "_activestartdate";

	public static final String C_ACTIVESTARTTIMEOFDAY = "_activestarttimeofday";

	public static final String C_ADDRESS = "_Address";

	public static final String C_ADMINISTRATIVESTATE = "_administrativeState";

	/**
	 * C_ALERTSTATE_INTEGER below holds this exact text, so equals, hashCode and switch matching
	 * treat the two fields as one key; the suffix on that field does not change the string.
	 * C_ALERTSTATEID appends ID and C_ALERTSTATELABEL drops the underscore, so each of those is a
	 * separate key.
	 */
	public static final String C_ALERTSTATE = "_AlertState";

	public static final String C_ALERTSTATEID = "_AlertStateID";

	/**
	 * Unlike its neighbours, this value has no leading underscore, so it never equals _AlertState.
	 * The same underscore-free form appears for CurrentState, DesiredState and RegistrationStatus
	 * further down, each beside an underscore-prefixed twin.
	 */
	public static final String C_ALERTSTATELABEL = "AlertState";

	/**
	 * Same text as C_ALERTSTATE. Equal string literals are interned, so the two fields even refer
	 * to one String object and == holds between them. For the same reason they cannot both be case
	 * labels in one switch over a string, because Java rejects duplicate labels. A map keyed by
	 * both keeps a single entry.
	 */
	public static final String C_ALERTSTATE_INTEGER = "_AlertState";

	public static final String C_ALLOCATEDTRACKS = "_AllocatedTracks";

	public static final String C_ALLOCATIONTYPE = "_AllocationType";

	public static final String C_ANCESTORCID = "_AncestorCID";

	public static final String C_ANCESTORID = "_AncestorID";

	/**
	 * This value differs from C_APPLID_1603 only in letter case. String.equals is case-sensitive,
	 * so the two are separate keys, while equalsIgnoreCase returns true for them. Any comparison
	 * that uses these names therefore decides whether they collide.
	 */
	public static final String C_APPLID = "_ApplID";

	public static final String C_APPLID_1603 = "_APPLID";

	public static final String C_APPLTYPE = "_ApplType";

	public static final String C_ASSOCIATEDNAME = "_AssociatedName";

	public static final String C_AUTHENTICATIONV = "_AUTHENTICATIONV";

	public static final String C_AUTHORITYEVENT = "_AuthorityEvent";

	public static final String C_AUTODELETEEMPTYFOLDERS = "_AutoDeleteEmptyFolders";

	public static final String C_AVAILABILITYSTATUS = "_availabilityStatus";

	public static final String C_BACKOUTREQUEQNAME = "_BackoutRequeQName";

	public static final String C_BACKOUTTHRESHOLD = "_BackoutThreshold";

	public static final String C_BASEQNAME = "_BaseQName";

	public static final String C_BATCHCYCLEJOBID = "_BatchCycleJobId";

	public static final String C_BATCHINTERVAL = "_BatchInterval";

	/**
	 * The value is the field's own name, C_ prefix included, with no leading underscore. It
	 * follows neither the underscore form nor the plain lower-case form used by the other entries.
	 */
	public static final String C_BATCHJOB_ORDER = "C_BATCHJOB_ORDER";

	public static final String C_BATCHNO = "_BatchNo";

	public static final String C_BATCHSIZE = "_BatchSize";

	/**
	 * Bare lower-case word. Its text is also the start of C_BATCH_SCHEDULE_SET's value, so
	 * "scheduleset".startsWith("schedule") is true: a prefix test on this key also accepts that
	 * one, and only equals keeps them apart.
	 */
	public static final String C_BATCH_SCHEDULE = "schedule";

	public static final String C_BATCH_SCHEDULE_SET = "scheduleset";

	public static final String C_BEEPER = "_BEEPER";

	public static final String C_BINARYPATHNAME = "_BinaryPathName";

	public static final String C_BINDING_STRING = "_BINDING_STRING";

	public static final String C_BINDSPECIFIC = "_BindSpecific";

	public static final String C_BLKSIZE = "_BLKSIZE";

	public static final String C_BODY = "_Body";

	public static final String C_CAPACITY = "_Capacity";

	public static final String C_CATALOGNAME = "_CatalogName";

	public static final String C_CATEGORY = "_Category";

	public static final String C_CELL_PHONE = "_CELL_PHONE";

	public static final String C_CHANGE = "Change";

	public static final String C_CHANNELAUTODEF = "_ChannelAutoDef";

	public static final String C_CHANNELAUTODEFEVENT = "_ChannelAutoDefEvent";

	public static final String C_CHANNELAUTODEFEXIT = "_ChannelAutoDefExit";

	public static final String C_CHANNELDESC = "_ChannelDesc";

	public static final String C_CHANNELNAME = "_ChannelName";

	public static final String C_CHANNELTYPE = "_ChannelType";

	public static final String C_CHILDCID = "_ChildCID";

	public static final String C_CHILDEVENTMATRIX = "_ChildEventMatrix";

	public static final String C_CHILDEVENTMATRIXID = "_ChildEventMatrixID";

	public static final String C_CHILDEVENTS = "_ChildEvents";

	public static final String C_CHILDID = "_ChildID";

	public static final String C_CHILDLOOKUPPATTERN = "_ChildLookupPattern";

	public static final String C_CHILDNAME = "_ChildName";

	public static final String C_CHILD_OBJ_TYPE = "_CHILD_OBJ_TYPE";

	/**
	 * Eight names follow one pattern: _CHPID plus a two-digit number from 01 to 08.
	 * String.format("_CHPID%02d", 3) gives _CHPID03, which matches C_CHPID03. Plain concatenation
	 * of 3 gives _CHPID3, which matches none of them.
	 */
	public static final String C_CHPID01 = "_CHPID01";

	public static final String C_CHPID02 = "_CHPID02";

	public static final String C_CHPID03 = "_CHPID03";

	public static final String C_CHPID04 = "_CHPID04";

	public static final String C_CHPID05 = "_CHPID05";

	public static final String C_CHPID06 = "_CHPID06";

	public static final String C_CHPID07 = "_CHPID07";

	public static final String C_CHPID08 = "_CHPID08";

	/**
	 * Lower-case with no underscore. C_CID_LOBF holds _CID, which differs by the underscore as
	 * well as by case, so even equalsIgnoreCase returns false between the two.
	 */
	public static final String C_CID = "cid";

	public static final String C_CID_LOBF = "_CID";

	public static final String C_CODEDCHARSETID = "_CodedCharSetId";

	public static final String C_COMMAND = "_command";

	public static final String C_COMMANDINPUTQNAME = "_CommandInputQName";

	public static final String C_COMMANDLEVEL = "_CommandLevel";

	public static final String C_COMPUTER_NAME = "_COMPUTER_NAME";

	public static final String C_CONDITIONTEXT = "_ConditionText";

	public static final String C_CONNECTIONNAME = "_ConnectionName";

	public static final String C_CONSOLETRAPSTATUS = "_ConsoleTrapStatus";

	public static final String C_CONTAINERTYPE = "_ContainerType";

	public static final String C_COUNT = "_Count";

	public static final String C_CPU_MODEL = "_CPU_MODEL";

	public static final String C_CREATION = "_Creation";

	public static final String C_CREATIONDATE = "_CreationDate";

	public static final String C_CREATIONTIME = "_CreationTime";

	public static final String C_CREATORCID = "_CreatorCID";

	public static final String C_CREATOROBJID = "_CreatorObjID";

	public static final String C_CRITICAL = "_Critical";

	public static final String C_CSMSSTAT = "_CSMSStat";

	/**
	 * Lower-case like C_MTIME, and unlike the underscore-prefixed time keys such as _CreationTime,
	 * so it is a distinct key from every one of them.
	 */
	public static final String C_CTIME = "ctime";

	public static final String C_CURRENTDATAFILE = "_CurrentDataFile";

	public static final String C_CURRENTDATE = "_CurrentDate";

	public static final String C_CURRENTQDEPTH = "_CurrentQDepth";

	public static final String C_CURRENTSTATE = "_CurrentState";

	public static final String C_CURRENTSTATEID = "_CurrentStateID";

	/**
	 * Same underscore-free pattern as C_ALERTSTATELABEL. The value equals _CurrentState without
	 * its first character, so "_CurrentState".substring(1) produces exactly this string.
	 */
	public static final String C_CURRENTSTATELABEL = "CurrentState";

	public static final String C_CURRENT_USER = "_CURRENT_USER";

	public static final String C_CURRENT_USERV = "_CURRENT_USERV";

	public static final String C_CURRESTCOMPLETE = "_CurrEstComplete";

	public static final String C_CURRESTDURATION = "_CurrEstDuration";

	public static final String C_CURRESTSTART = "_CurrEstStart";

	public static final String C_DAILYOVERRIDEDURATION = "_DailyOverrideDuration";

	public static final String C_DAILYOVERRIDESTARTTIME = "_DailyOverrideStartTime";

	/**
	 * Identical text to C_DAILYOVERRIDESTARTTIME. Both fields resolve to one key, and the _INTEGER
	 * suffix has no effect on matching.
	 */
	public static final String C_DAILYOVERRIDESTARTTIME_INTEGER = "_DailyOverrideStartTime";

	/**
	 * "_Data" is a prefix of _Data1 through _Data4 and also of _DataConversion, _DataFileName,
	 * _DataFilePath, _Dataset and _DatasetName. startsWith(C_DATA) therefore accepts all of them,
	 * and only exact equality selects this key alone.
	 */
	public static final String C_DATA = "_Data";

	public static final String C_DATA1 = "_Data1";

	public static final String C_DATA2 = "_Data2";

	public static final String C_DATA3 = "_Data3";

	public static final String C_DATA4 = "_Data4";

	public static final String C_DATACLAS = "_DATACLAS";

	public static final String C_DATACONVERSION = "_DataConversion";

	public static final String C_DATAFILENAME = "_DataFileName";

	public static final String C_DATAFILEPATH = "_DataFilePath";

	public static final String C_DATASET = "_Dataset";

	public static final String C_DATASETNAME = "_DatasetName";

	/**
	 * Differs from C_DATASETNAME only in the case of the S, "_DataSetName" against "_DatasetName".
	 * The two are separate keys under equals and the same key under equalsIgnoreCase.
	 */
	public static final String C_DATASETNAME_1886 = "_DataSetName";

	/**
	 * Upper-case, while C_DATE_NOTE holds the mixed-case _Date. C_DATE_TIME starts with this
	 * value, so a prefix test on _DATE also accepts _DATE_TIME.
	 */
	public static final String C_DATE = "_DATE";

	public static final String C_DATE_NOTE = "_Date";

	public static final String C_DATE_TIME = "_DATE_TIME";

	public static final String C_DBCSCODEPAGE = "_DBCSCodepage";

	public static final String C_DDNAME = "_DDName";

	public static final String C_DEADLETTERQNAME = "_DeadLetterQName";

	public static final String C_DEFAULTPRIORITY = "_DefaultPriority";

	public static final String C_DEFINITIONTYPE = "_DefinitionType";

	public static final String C_DEFINPUTOPENOPTION = "_DefInputOpenOption";

	public static final String C_DEFPERSISTENCE = "_DefPersistence";

	public static final String C_DEFPRIORITY = "_DefPriority";

	public static final String C_DEFXMITQNAME = "_DefXmitQName";

	public static final String C_DELETED = "deleted";

	public static final String C_DELETEDCID = "_DeletedCID";

	public static final String C_DELETEDID = "_DeletedID";

	public static final String C_DELETEDNAME = "_DeletedName";

	public static final String C_DELETEDTIME = "_DeletedTime";

	public static final String C_DEPENDENCIES = "_Dependencies";

	public static final String C_DESC = "_Desc";

	public static final String C_DESCENDENTCID = "_DescendentCID";

	public static final String C_DESCENDENTID = "_DescendentID";

	public static final String C_DESCPATTERN = "_DescPattern";

	public static final String C_DESCR = "_DESCR";

	/**
	 * This value, C_DESCRIPTION_INTEGER and C_DESCRIPTION_0411 give three fields but two strings.
	 * The first two are both "description". The third adds a leading underscore, so it is a
	 * separate key under equals and equalsIgnoreCase alike.
	 */
	public static final String C_DESCRIPTION = "description";

	public static final String C_DESCRIPTION_0411 = "_description";

	public static final String C_DESCRIPTION_INTEGER = "description";

	/**
	 * Same text as C_DESC, so this field and C_DESC are one key despite the different suffix.
	 */
	public static final String C_DESC_TIMESTAMP = "_Desc";

	public static final String C_DESIREDSTATE = "_DesiredState";

	public static final String C_DESIREDSTATEID = "_DesiredStateID";

	public static final String C_DESIREDSTATELABEL = "DesiredState";

	public static final String C_DEVICETYPE = "_DeviceType";

	public static final String C_DEVTYPE = "_DevType";

	/**
	 * Differs from C_DEVTYPE only in the case of the letter t. C_DEVICETYPE is a third, longer key
	 * again.
	 */
	public static final String C_DEVTYPE_1948 = "_Devtype";

	public static final String C_DIRECTION = "_Direction";

	public static final String C_DISCINTERVAL = "_DiscInterval";

	public static final String C_DISCOVERED = "_Discovered";

	public static final String C_DISCOVERY_IND = "_DISCOVERY_IND";

	public static final String C_DISPLAYNAME = "_DisplayName";

	public static final String C_DISPLAYRESOURCENAME = "_DisplayResourceName";

	public static final String C_DISPLAYSTATUS = "_DisplayStatus";

	public static final String C_DISTLISTS = "_DistLists";

	public static final String C_DLLNAME = "_DLLName";

	public static final String C_DRIVEMODEL = "_DriveModel";

	public static final String C_DSORG = "_DSORG";

	/**
	 * Lower-case, underscore-joined names, mirrored by C_SRC_CID, C_SRC_CNO and C_SRC_ID further
	 * down. Each pair differs only in the dst or src prefix, so swapping the prefix text turns one
	 * key into its partner, for example dst_id into src_id.
	 */
	public static final String C_DST_CID = "dst_cid";

	public static final String C_DST_CNO = "dst_cno";

	public static final String C_DST_ID = "dst_id";

	public static final String C_DURATION = "_Duration";

	public static final String C_DURATIONMINUTES = "_DurationMinutes";

	public static final String C_EEHOST = "_EEhost";

	public static final String C_ELAPSED = "_Elapsed";

	/**
	 * Four fields spell this word. C_ENABLED_STRING has the same text as this one, C_ENABLED_ARTM
	 * is lower-case with no underscore, and C_ENABLED_STSK is lower-case with an underscore. That
	 * gives four names but three distinct strings.
	 */
	public static final String C_ENABLED = "_Enabled";

	public static final String C_ENABLED_ARTM = "enabled";

	public static final String C_ENABLED_STRING = "_Enabled";

	public static final String C_ENABLED_STSK = "_enabled";

	public static final String C_ENTRYNAME = "_EntryName";

	public static final String C_ENVDATA = "_EnvData";

	public static final String C_EPTLABEL = "_EPTLabel";

	public static final String C_EPTTMR = "_EPTTMR";

	public static final String C_ERRORCONTROL = "_ErrorControl";

	public static final String C_ESTDURATION = "_EstDuration";

	public static final String C_ESTSTARTTIME = "_EstStartTime";

	public static final String C_EVENTCID = "_EventCID";

	public static final String C_EVENTCLASS = "_EventClass";

	public static final String C_EVENTCOUNT = "_EventCount";

	public static final String C_EVENTDETAIL = "_EventDetail";

	/**
	 * The value is the bare word owner. C_OWNER holds _Owner, which differs by the underscore and
	 * the case, so the two never match one another.
	 */
	public static final String C_EVENT_OWNER = "owner";

	public static final String C_EXCEPTION = "_Exception";

	public static final String C_EXCEPTIONMATRIX = "_ExceptionMatrix";

	public static final String C_EXCEPTIONMATRIXID = "_ExceptionMatrixID";

	public static final String C_EXCEPTIONS = "_Exceptions";

	public static final String C_EXCEPTIONTYPES = "_ExceptionTypes";

	public static final String C_EXCLUSIVE = "_Exclusive";

	public static final String C_EXCP_CD = "_EXCP_CD";

	public static final String C_EXCP_NAME = "_EXCP_NAME";

	public static final String C_EXCP_OBJ_NAME = "_EXCP_OBJ_NAME";

	public static final String C_EXCP_OBJ_TYPE = "_EXCP_OBJ_TYPE";

	public static final String C_EXPIRATIONDATE = "_ExpirationDate";

	public static final String C_EXPIRATIONTIME = "_ExpirationTime";

	public static final String C_EXPRESSION = "_Expression";

	public static final String C_EXTENTS = "_Extents";

	public static final String C_FAILACTION = "_FailAction";

	public static final String C_FAILALERTSTATE = "_FailAlertState";

	public static final String C_FAILPRIORITY = "_FailPriority";

	public static final String C_FILENAME = "_FileName";

	public static final String C_FILESEQUENCENUMBER = "_FileSequenceNumber";

	/**
	 * Holds Status with no underscore. C_STATUS holds _Status, so the two are different keys even
	 * though the field names suggest a relation.
	 */
	public static final String C_FILESTATUS = "Status";

	public static final String C_FIRSTDISCOVERYDATE = "_FirstDiscoveryDate";

	public static final String C_FIRST_NAME = "_FIRST_NAME";

	/**
	 * Three forms of one word: _flags here, _Flags in C_FLAGS_0281 and flags in C_FLAGS_UserCode.
	 * They are three distinct strings under equals. Under equalsIgnoreCase the first two match
	 * each other, and neither matches the third, because of its missing underscore.
	 */
	public static final String C_FLAGS = "_flags";

	public static final String C_FLAGS_0281 = "_Flags";

	public static final String C_FLAGS_UserCode = "flags";

	public static final String C_FLUSHED = "_Flushed";

	public static final String C_FNNAME = "_FnName";

	public static final String C_FOLDERID = "_FolderID";

	public static final String C_FOLDERNAME = "_FolderName";

	public static final String C_FRAGFACTOR = "_FragFactor";

	public static final String C_FREEPCT = "_FreePct";

	public static final String C_FREESPACE = "_FreeSpace";

	public static final String C_FREQINTERVAL = "_freqinterval";

	public static final String C_FREQRECURRENCEFACTOR = "_freqrecurrencefactor";

	public static final String C_FREQRELATIVEINTERVAL = "_freqrelativeinterval";

	public static final String C_FREQSUBINTERVAL = "_freqsubinterval";

	public static final String C_FREQSUBTYPE = "_freqsubtype";

	public static final String C_FREQTYPE = "_freqtype";

	public static final String C_FTPPASSWORD = "_FTPPassword";

	public static final String C_FTPUSER = "_FTPUser";

	public static final String C_FULLPATH = "FullPath";

	public static final String C_GDGLIMIT = "_GDGLimit";

	public static final String C_GDGNUMBER = "_GDGNumber";

	public static final String C_GENERATION = "generation";

	public static final String C_GOODRUNS = "_GoodRuns";

	public static final String C_GREEN = "_Green";

	public static final String C_HARDENGETBACKOUT = "_HardenGetBackout";

	public static final String C_HASOWNERSHIPNOTE = "_HasOwnershipNote";

	public static final String C_HEARTBEATINTERVAL = "_HeartbeatInterval";

	public static final String C_HIGH = "_High";

	public static final String C_HOME_PHONE = "_HOME_PHONE";

	public static final String C_HOST = "_Host";

	public static final String C_HOSTDATE = "_HostDate";

	/**
	 * Bare lower-case keys such as id, name, nodeid, nchild, generation and revision never carry
	 * the underscore prefix. Code that adds or strips a leading underscore to move between key
	 * forms does not produce them from their neighbours.
	 */
	public static final String C_ID = "id";

	public static final String C_IGNORE = "_Ignore";

	public static final String C_IMMEDOVERRIDEDURATION = "_ImmedOverrideDuration";

	public static final String C_IMMEDOVERRIDESTARTTIME = "_ImmedOverrideStartTime";

	public static final String C_INDEXTYPE = "_IndexType";

	public static final String C_INHIBITEVENT = "_InhibitEvent";

	public static final String C_INHIBITGET = "_InhibitGet";

	public static final String C_INHIBITPUT = "_InhibitPut";

	public static final String C_INITESTCOMPLETE = "_InitEstComplete";

	public static final String C_INITIATINGPRIORITY = "_InitiatingPriority";

	public static final String C_INITIATIONQNAME = "_InitiationQName";

	public static final String C_INSTANCECID = "_InstanceCID";

	public static final String C_INSTANCEID = "_InstanceID";

	/**
	 * Same text as C_INSTANCEID, so the two fields resolve to one key.
	 */
	public static final String C_INSTANCEID_INTEGER = "_InstanceID";

	public static final String C_INTERVAL = "_Interval";

	public static final String C_INTTIMEEXPR = "_IntTimeExpr";

	public static final String C_IOSCDR1 = "_IOSCDR1";

	public static final String C_IOSCDR2 = "_IOSCDR2";

	public static final String C_IPADDRESS = "_IPAddress";

	public static final String C_IPDNSNAME = "_IPDNSName";

	public static final String C_IPHOSTNAME = "_IPHostName";

	public static final String C_IPLDATETIME = "_IPLDateTime";

	public static final String C_IPNETWORKNAME = "_IPNetworkName";

	public static final String C_IPSTATUS = "_IPStatus";

	public static final String C_IPSUBNET = "_IPSubnet";

	public static final String C_IPSUBNETMASK = "_IPSubnetMask";

	public static final String C_IP_ADDRESS = "_IP_ADDRESS";

	public static final String C_JAVAPAGENAME = "_JavaPageName";

	public static final String C_JOBNAME = "_JOBNAME";

	public static final String C_KEYSTATUS = "_KeyStatus";

	public static final String C_LABEL = "_Label";

	/**
	 * C_LABEL holds _Label, while this field holds label in lower case with no underscore. The two
	 * are different under both equals and equalsIgnoreCase.
	 */
	public static final String C_LABEL_UserCode = "label";

	/**
	 * Each L-prefixed value without an underscore has an underscore-prefixed counterpart with the
	 * same remainder: _ActionText, _Body, _ConditionText, _Data, _Resolution and _SCLText.
	 * Replacing the leading L with an underscore maps one form onto the other, for example LBody
	 * to _Body.
	 */
	public static final String C_LACTIONTEXT = "LActionText";

	public static final String C_LANGUAGEABBREV = "_LanguageAbbrev";

	public static final String C_LARGESTEXT = "_LargestExt";

	public static final String C_LASTAGGRRULEUPDATE = "_LastAggrRuleUpdate";

	public static final String C_LASTDISCOVERED = "_LastDiscovered";

	public static final String C_LASTHBTIMESTAMP = "_LastHbTimestamp";

	public static final String C_LASTKEYJOBID = "_LastKeyJobId";

	public static final String C_LASTKEYJOBSTATE = "_LastKeyJobState";

	public static final String C_LASTOMEGAMONSTATUS = "_LastOmegamonStatus";

	public static final String C_LASTOMEGAMONUSERACTION = "_LastOmegamonUserAction";

	public static final String C_LASTOSID = "_LastOSId";

	/**
	 * The lower-case _lastrun keys sit beside the mixed-case C_LASTRUNSTATUS and
	 * C_LASTRUNTIME_0383, and the latter differs from C_LASTRUNTIME only in case. _lastrundate is
	 * also a prefix of _lastrundatetime, so a startsWith test on the date key accepts both.
	 */
	public static final String C_LASTRUNCOMPLETIONLEVEL = "_lastruncompletionlevel";

	public static final String C_LASTRUNDATETIME = "_lastrundatetime";

	public static final String C_LASTRUNDATE = "_lastrundate";

	public static final String C_LASTRUNDURATION = "_lastrunduration";

	public static final String C_LASTRUNRETRIES = "_lastrunretries";

	public static final String C_LASTRUNSTATUS = "_LastRunStatus";

	public static final String C_LASTRUNTIME = "_lastruntime";

	public static final String C_LASTRUNTIME_0383 = "_LastRunTime";

	public static final String C_LASTUPDATETIME = "_LastUpdateTime";

	public static final String C_LAST_NAME = "_LAST_NAME";

	public static final String C_LATESTDISCOVERYDATE = "_LatestDiscoveryDate";

	public static final String C_LBODY = "LBody";

	public static final String C_LCONDITIONTEXT = "LConditionText";

	public static final String C_LDATA = "LData";

	public static final String C_LINKEDCID = "_LinkedCID";

	public static final String C_LINKEDID = "_LinkedID";

	public static final String C_LINK_TYPE = "link_type";

	public static final String C_LOADDATE = "_LoadDate";

	public static final String C_LOADORDERGROUP = "_LoadOrderGroup";

	public static final String C_LOBFILTER = "_LOBFilter";

	public static final String C_LOB_CREATE = "_LOB_CREATE";

	public static final String C_LOB_DELETE = "_LOB_DELETE";

	public static final String C_LOB_MODIFY = "_LOB_MODIFY";

	public static final String C_LOB_READ = "_LOB_READ";

	public static final String C_LOB_WRITE = "_LOB_WRITE";

	public static final String C_LOCALEVENT = "_LocalEvent";

	public static final String C_LOCATION = "Location";

	public static final String C_LOGICALROWS = "_LogicalRows";

	public static final String C_LOGIN_ATTEMPT = "_LOGIN_ATTEMPT";

	public static final String C_LOGIN_TIME = "_LOGIN_TIME";

	public static final String C_LOGONTOLOCALPM = "_LogonToLocalPM";

	public static final String C_LOGON_TIME = "_LOGON_TIME";

	public static final String C_LOGOUT_TIME = "_LOGOUT_TIME";

	public static final String C_LONGRETRYCOUNT = "_LongRetryCount";

	public static final String C_LONGRETRYINTERVAL = "_LongRetryInterval";

	public static final String C_LOW = "_Low";

	public static final String C_LOWADDR = "_LowAddr";

	public static final String C_LRECL = "_LRECL";

	public static final String C_LRESOLUTION = "LResolution";

	public static final String C_LSCLTEXT = "LSCLText";

	public static final String C_MANUFACTURER = "_Manufacturer";

	public static final String C_MASTYPE = "_MASTYPE";

	public static final String C_MAX = "_Max";

	public static final String C_MAXDATETIME = "_MaxDateTime";

	public static final String C_MAXHANDLES = "_MaxHandles";

	public static final String C_MAXMSGLENGTH = "_MaxMsgLength";

	public static final String C_MAXOFFSET = "_MaxOffset";

	public static final String C_MAXOFFSETUNITS = "_MaxOffsetUnits";

	public static final String C_MAXPRIORITY = "_MaxPriority";

	public static final String C_MAXQDEPTH = "_MaxQDepth";

	public static final String C_MAXUNCOMMITTEDMSGS = "_MaxUncommittedMsgs";

	public static final String C_MCANAME = "_MCAName";

	public static final String C_MCATYPE = "_MCAType";

	public static final String C_MCAUSERIDENTIFIER = "_MCAUserIdentifier";

	public static final String C_MEDIANDURATION = "_MedianDuration";

	public static final String C_MEDIANSTARTTIME = "_MedianStartTime";

	public static final String C_MEDIANSTOPTIME = "_MedianStopTime";

	public static final String C_MEDIUM = "_Medium";

	public static final String C_MESSAGE = "_MESSAGE";

	public static final String C_MESSAGEDESCRIPTIONS = "_MessageDescriptions";

	public static final String C_MESSAGES = "_Messages";

	/**
	 * C_MESSAGE holds the upper-case _MESSAGE, while this field holds _Message. The two match
	 * under equalsIgnoreCase but not under equals.
	 */
	public static final String C_MESSAGE_UserCode = "_Message";

	public static final String C_MGEDSYSTEMNAME = "_MgedSystemName";

	public static final String C_MGMTCLAS = "_MGMTCLAS";

	public static final String C_MIDDLE_NAME = "_MIDDLE_NAME";

	public static final String C_MINDATETIME = "_MinDateTime";

	public static final String C_MINOFFSET = "_MinOffset";

	public static final String C_MINOFFSETUNITS = "_MinOffsetUnits";

	public static final String C_MODELNO = "_ModelNo";

	public static final String C_MODENAME = "_ModeName";

	public static final String C_MODIFIED = "_Modified";

	public static final String C_MONITORINGOSID = "_MonitoringOSID";

	public static final String C_MONITOR_LEVEL = "_MONITOR_LEVEL";

	public static final String C_MSEC = "_MSEC";

	public static final String C_MSGDELIVERYSEQUENCE = "_MsgDeliverySequence";

	public static final String C_MSGEXIT = "_MsgExit";

	public static final String C_MSGID = "_MsgID";

	public static final String C_MSGRETRYCOUNT = "_MsgRetryCount";

	public static final String C_MSGRETRYEXIT = "_MsgRetryExit";

	public static final String C_MSGRETRYINTERVAL = "_MsgRetryInterval";

	public static final String C_MSGRETRYUSERDATA = "_MsgRetryUserData";

	public static final String C_MSGUSERDATA = "_MsgUserData";

	public static final String C_MTEXT = "_MTEXT";

	public static final String C_MTIME = "mtime";

	public static final String C_MVSDOWNLOADPATH = "_MVSDownloadPath";

	public static final String C_MVSREGISTRATIONPATH = "_MVSRegistrationPath";

	public static final String C_MVSSPACE = "_MVSSpace";

	public static final String C_MVSSTAT = "_MVSStat";

	public static final String C_NAME = "name";

	public static final String C_NATIVESTATUS = "_nativeStatus";

	public static final String C_NATIVE_KEY = "_NATIVE_KEY";

	public static final String C_NCHILD = "nchild";

	public static final String C_NCHVH = "_nCHVH";

	public static final String C_NETVIEWDOMAINNAME = "_NetviewDomainName";

	public static final String C_NETWORKID = "_NetworkID";

	public static final String C_NEXCH = "_nEXCH";

	public static final String C_NEXTRUNDATE = "_nextrundate";

	public static final String C_NEXTRUNTIME = "_nextruntime";

	/**
	 * As with the _lastrun keys, _nextrundate is a prefix of this value. C_NEXTRUNTIME_0382 holds
	 * _NextRunTime, which differs from C_NEXTRUNTIME only in case.
	 */
	public static final String C_NEXTRUNDATETIME = "_nextrundatetime";

	public static final String C_NEXTRUNTIME_0382 = "_NextRunTime";

	public static final String C_NODEID = "nodeid";

	public static final String C_NODEVICES = "_NoDevices";

	public static final String C_NOMVSDEVICES = "_NoMVSDevices";

	public static final String C_NONPERMSGSPEED = "_NonPerMsgSpeed";

	public static final String C_NOTE = "_Note";

	public static final String C_NOTES = "_Notes";

	public static final String C_NOTES_ID = "_NOTES_ID";

	/**
	 * The Num keys here carry no underscore, while C_NUMFREEEXT, C_NUMOWNED, C_NUMREGIONS and
	 * C_NUMVOLS do. A test on the _Num prefix therefore does not find these, and a test on Num
	 * without the underscore does not find those.
	 */
	public static final String C_NUMABENDED = "NumAbended";

	/**
	 * The value contains spaces, unlike the joined words used elsewhere. It stays one key only
	 * where it is passed whole: split on whitespace, it gives three words, Number, of and Files.
	 */
	public static final String C_NUMBER_OF_FILES = "Number of Files";

	public static final String C_NUMDISABLED = "NumDisabled";

	public static final String C_NUMENABLED = "NumEnabled";

	public static final String C_NUMFREEEXT = "_NumFreeExt";

	public static final String C_NUMOWNED = "_NumOwned";

	public static final String C_NUMREGIONS = "_NumRegions";

	public static final String C_NUMTRANS = "NumTrans";

	public static final String C_NUMUNKNOWN = "NumUnknown";

	public static final String C_NUMVOLS = "_NumVols";

	public static final String C_NVDOMAIN = "_NVDomain";

	public static final String C_NVPASSWORD = "_NVPassword";

	public static final String C_NVUSER = "_NVUser";

	public static final String C_OBJECTTYPEMODE = "_ObjectTypeMode";

	public static final String C_OBJECT_NAME = "_OBJECT_NAME";

	/**
	 * Upper-case with no leading underscore. The value equals the field name without its C_
	 * prefix, as it does for RESOURCE_TYPE_PAT and SMFID_PAT. It also differs from C_OBJECT_NAME's
	 * _OBJECT_NAME by the missing underscore and the _PAT ending.
	 */
	public static final String C_OBJECT_NAME_PAT = "OBJECT_NAME_PAT";

	public static final String C_OBJ_TYPE_ID = "_OBJ_TYPE_ID";

	public static final String C_OID = "_OID";

	public static final String C_OMEGAMONAPPLID = "_OmegamonApplID";

	public static final String C_OMEGAMONLOGIN = "_OmegamonLogin";

	public static final String C_OMEGAMONLOGINID = "_OmegamonLoginID";

	public static final String C_OMEGAMONPASSWORD = "_OmegamonPassword";

	public static final String C_OMEGAMONUSERID = "_OmegamonUserID";

	public static final String C_OPCOPINSTANCENO = "_OPCOpInstanceNo";

	public static final String C_OPCOPNUM = "_OPCOpNum";

	public static final String C_OPCWORKSTATIONID = "_OPCWorkstationId";

	public static final String C_OPEN = "_Open";

	public static final String C_OPENINPUTCOUNT = "_OpenInputCount";

	public static final String C_OPENOUTPUTCOUNT = "_OpenOutputCount";

	public static final String C_OPERATIONALSTATE = "_operationalState";

	public static final String C_ORDER = "_Order";

	public static final String C_ORDERSYNCED = "_OrderSynced";

	public static final String C_ORIGIN = "_Origin";

	public static final String C_ORIGINALRUNTIME = "_OriginalRunTime";

	public static final String C_OWNER = "_Owner";

	public static final String C_OWNERCID = "_OwnerCID";

	public static final String C_OWNERID = "_OwnerID";

	public static final String C_PARENTCID = "_ParentCID";

	public static final String C_PARENTID = "_ParentID";

	/**
	 * Six names follow _PARM_ plus a single digit from 1 to 6. Unlike the CHPID keys there is no
	 * zero padding, so "_PARM_" + 3 builds _PARM_3 directly.
	 */
	public static final String C_PARM_1 = "_PARM_1";

	public static final String C_PARM_2 = "_PARM_2";

	public static final String C_PARM_3 = "_PARM_3";

	public static final String C_PARM_4 = "_PARM_4";

	public static final String C_PARM_5 = "_PARM_5";

	public static final String C_PARM_6 = "_PARM_6";

	public static final String C_PASSACTION = "_PassAction";

	public static final String C_PASSALERTSTATE = "_PassAlertState";

	public static final String C_PASSPRIORITY = "_PassPriority";

	public static final String C_PASSWORD = "_Password";

	/**
	 * Upper-case form of C_PASSWORD's _Password. The two differ only in case, so whether they
	 * collide depends on using equals or equalsIgnoreCase.
	 */
	public static final String C_PASSWORD_UATH = "_PASSWORD";

	public static final String C_PATH = "_Path";

	public static final String C_PCTFREESPACE = "_PctFreeSpace";

	public static final String C_PERCENTUSED = "_PercentUsed";

	public static final String C_PERFMONPRODUCT = "_PerfMonProduct";

	public static final String C_PERFMONVENDOR = "_PerfMonVendor";

	public static final String C_PERFORMANCEEVENT = "_PerformanceEvent";

	public static final String C_PHYSICAL_CREATE = "_PHYSICAL_CREATE";

	public static final String C_PHYSICAL_DELETE = "_PHYSICAL_DELETE";

	public static final String C_PHYSICAL_MODIFY = "_PHYSICAL_MODIFY";

	public static final String C_PHYSICAL_READ = "_PHYSICAL_READ";

	public static final String C_PHYSICAL_WRITE = "_PHYSICAL_WRITE";

	public static final String C_PLATFORM = "_Platform";

	public static final String C_PMODE = "_PMode";

	public static final String C_PORT = "_Port";

	public static final String C_PREDECESSOR = "_PREDECESSOR";

	public static final String C_PREVIOUSDISPLAYNAME = "_PreviousDisplayName";

	public static final String C_PRIMARYALLOCATION = "_PrimaryAllocation";

	public static final String C_PRIORITY = "_Priority";

	public static final String C_PRIORITYID = "_PriorityID";

	/**
	 * Same text as C_PRIORITY, while C_PRIORITYID appends ID and is a separate key.
	 */
	public static final String C_PRIORITY_INTEGER = "_Priority";

	public static final String C_PROBLEMID = "_ProblemID";

	/**
	 * Lower-case and underscore-joined with a shared problem_ prefix. A startsWith("problem_")
	 * test selects exactly these three among all the values here, since no other value begins that
	 * way.
	 */
	public static final String C_PROBLEM_ASSIGNEDTO = "problem_assignedto";

	public static final String C_PROBLEM_DESCRIPTION = "problem_description";

	public static final String C_PROBLEM_STATUS = "problem_status";

	public static final String C_PROCEDURALSTATUS = "_proceduralStatus";

	public static final String C_PROCESSDESC = "_ProcessDesc";

	public static final String C_PROCESSID = "_ProcessID";

	/**
	 * Same text as C_PROCESSID, so the two fields give one key.
	 */
	public static final String C_PROCESSID_STRING = "_ProcessID";

	public static final String C_PROCESSINGPATTERN = "_ProcessingPattern";

	public static final String C_PROCESSNAME = "_ProcessName";

	public static final String C_PRODUCT = "_Product";

	public static final String C_PROFS_ID = "_PROFS_ID";

	public static final String C_PROGRAM = "_Program";

	public static final String C_PROGRAM_NAME = "_PROGRAM_NAME";

	public static final String C_PROTOCOL = "_Protocol";

	public static final String C_PUTAUTHORITY = "_PutAuthority";

	public static final String C_QDEPTHHIGHEVENT = "_QDepthHighEvent";

	public static final String C_QDEPTHHIGHLIMIT = "_QDepthHighLimit";

	public static final String C_QDEPTHLOWEVENT = "_QDepthLowEvent";

	public static final String C_QDEPTHLOWLIMIT = "_QDepthLowLimit";

	public static final String C_QDEPTHMAXEVENT = "_QDepthMaxEvent";

	public static final String C_QDESC = "_QDesc";

	public static final String C_QMGRDESCRIPTION = "_QMgrDescription";

	public static final String C_QMGRNAME = "_QMgrName";

	public static final String C_QNAME = "_QName";

	public static final String C_QSERVICEINTERVAL = "_QServiceInterval";

	public static final String C_QSVCINTERVALEVENT = "_QSvcIntervalEvent";

	public static final String C_QTYPE = "_QType";

	public static final String C_QUEUEPATH = "_QueuePath";

	public static final String C_RACFAPPLID = "_RACFAPPLID";

	public static final String C_RACFOS = "_RACFOS";

	public static final String C_RAIDLEVEL = "_RaidLevel";

	public static final String C_READCACHE = "_ReadCache";

	public static final String C_REASON_CD = "_REASON_CD";

	public static final String C_RECEIVEEXIT = "_ReceiveExit";

	public static final String C_RECEIVEUSERDATA = "_ReceiveUserData";

	public static final String C_RECEIVE_FORMAT_DLL = "_RECEIVE_FORMAT_DLL";

	public static final String C_RECEIVE_TRANSPORT_DLL = "_RECEIVE_TRANSPORT_DLL";

	public static final String C_RECFM = "_RECFM";

	public static final String C_RECIPIENTLIST = "_RecipientList";

	public static final String C_RECORDTYPE = "_RecordType";

	public static final String C_RED = "_Red";

	public static final String C_REFERENCEDATE = "_ReferenceDate";

	public static final String C_REGIONNAMEPATTERN = "_RegionNamePattern";

	public static final String C_REGISTEREDFILES = "_RegisteredFiles";

	public static final String C_REGISTRATIONSTATUS = "_RegistrationStatus";

	/**
	 * This value and C_REGSTATUSLABEL are both RegistrationStatus, so they form one key.
	 * C_REGISTRATIONSTATUS adds an underscore, and C_REGSTATUS is the shorter _RegStatus; these
	 * are two further distinct keys.
	 */
	public static final String C_REGISTRATIONSTATUS_STRING = "RegistrationStatus";

	public static final String C_REGSTATUS = "_RegStatus";

	public static final String C_REGSTATUSLABEL = "RegistrationStatus";

	public static final String C_RELEASE_NO = "_RELEASE_NO";

	public static final String C_REMOTEEVENT = "_RemoteEvent";

	public static final String C_REMOTEQMGRNAME = "_RemoteQMgrName";

	public static final String C_REMOTEQNAME = "_RemoteQName";

	public static final String C_REORDERDELAYMINUTES = "_ReorderDelayMinutes";

	public static final String C_REPORTINGSYSTEM = "ReportingSystem";

	public static final String C_RESOLUTION = "_Resolution";

	public static final String C_RESOURCEID = "_ResourceID";

	public static final String C_RESOURCETYPE = "_ResourceType";

	public static final String C_RESOURCE_TYPE_PAT = "RESOURCE_TYPE_PAT";

	public static final String C_RETENTIONINTERVAL = "_RetentionInterval";

	public static final String C_RETRYATTEMPTS = "_retryattempts";

	public static final String C_RETRYDELAY = "_retrydelay";

	public static final String C_REVISION = "revision";

	public static final String C_RODMCLASS = "_RODMClass";

	public static final String C_RODMMYNAME = "_RODMMyName";

	public static final String C_RUNTIME = "_RunTime";

	/**
	 * Contains a space, so it is a different string from C_RUNTIME's _RunTime in two ways, the
	 * space and the underscore. Splitting it on whitespace gives Run and Time.
	 */
	public static final String C_RUNTIME_STRING = "Run Time";

	public static final String C_SALIENCE = "_Salience";

	public static final String C_SBCSCODEPAGE = "_SBCSCodepage";

	public static final String C_SCHEDDURATION = "_SchedDuration";

	public static final String C_SCHEDSTARTTIME = "_SchedStartTime";

	public static final String C_SCHEDSTATUSFLAGS = "_SchedStatusFlags";

	public static final String C_SCHEDSTOPTIME = "_SchedStopTime";

	public static final String C_SCHED_PACK = "_SCHED_PACK";

	public static final String C_SCLTEXT = "_SCLText";

	public static final String C_SCOPE = "_Scope";

	public static final String C_SEARCHEXPRESSION = "_SearchExpression";

	public static final String C_SECONDARYALLOCATION = "_SecondaryAllocation";

	public static final String C_SECURITYEXIT = "_SecurityExit";

	public static final String C_SECURITYUSERDATA = "_SecurityUserData";

	public static final String C_SEGMENTTYPE = "_SegmentType";

	public static final String C_SELECTIONNAME = "_SelectionName";

	public static final String C_SENDEXIT = "_SendExit";

	public static final String C_SENDUSERDATA = "_SendUserData";

	public static final String C_SEND_FORMAT_DLL = "_SEND_FORMAT_DLL";

	public static final String C_SEND_TRANSPORT_DLL = "_SEND_TRANSPORT_DLL";

	/**
	 * Differs from C_SEQ_NO only by the inner underscore, so neither equals nor equalsIgnoreCase
	 * matches the two. C_SERIALNO and C_SERNO are likewise two separate keys.
	 */
	public static final String C_SEQNO = "_SEQNO";

	public static final String C_SEQNUMBERWRAP = "_SeqNumberWrap";

	public static final String C_SEQ_NO = "_SEQ_NO";

	public static final String C_SERIALNO = "_SerialNo";

	public static final String C_SERNO = "_SERNO";

	public static final String C_SERVERAPPENV = "_ServerAppEnv";

	public static final String C_SERVERINIT = "_ServerInit";

	public static final String C_SERVERIPADDR = "_ServerIPAddr";

	public static final String C_SERVERSUBSYSNAME = "_ServerSubsysName";

	public static final String C_SERVERTERM = "_ServerTerm";

	public static final String C_SERVICE = "_Service";

	public static final String C_SERVICENAME = "_ServiceName";

	public static final String C_SERVICESTARTNAME = "_ServiceStartName";

	public static final String C_SHAREABILITY = "_Shareability";

	public static final String C_SHORTRETRYCOUNT = "_ShortRetryCount";

	public static final String C_SHUTDOWNDELAY = "_ShutdownDelay";

	public static final String C_SMFID = "_SMFID";

	public static final String C_SMFID_PAT = "SMFID_PAT";

	public static final String C_SMSSTAT = "_SMSStat";

	public static final String C_SNMP = "_SNMP";

	public static final String C_SNMPCOMMUNITYNAME = "_SNMPCommunityName";

	public static final String C_SNMPIFDESCR = "_SNMPifdescr";

	public static final String C_SNMPIFPHYSADDR = "_SNMPifPhysAddr";

	public static final String C_SNMPIFTYPE = "_SNMPiftype";

	public static final String C_SNMPSYSCONTACT = "_SNMPsyscontact";

	public static final String C_SNMPSYSDESCR = "_SNMPsysdescr";

	public static final String C_SNMPSYSLOCATION = "_SNMPsyslocation";

	public static final String C_SNMPSYSOBJECTID = "_SNMPsysObjectID";

	public static final String C_SOURCE = "_Source";

	public static final String C_SOURCEID = "_SourceID";

	public static final String C_SRC_CID = "src_cid";

	public static final String C_SRC_CNO = "src_cno";

	public static final String C_SRC_ID = "src_id";

	public static final String C_STALE = "_Stale";

	public static final String C_STARTMODE = "_StartMode";

	public static final String C_STARTSTOPEVENT = "_StartStopEvent";

	public static final String C_STARTTIME = "_StartTime";

	public static final String C_STARTTYPE = "_StartType";

	public static final String C_STARTUPDELAY = "_StartupDelay";

	public static final String C_STATE = "_STATE";

	public static final String C_STATEID = "_StateID";

	/**
	 * C_STATE holds the upper-case _STATE and this field the mixed-case _State. They match only
	 * under equalsIgnoreCase. C_STATEID is a third key.
	 */
	public static final String C_STATE_MSGD = "_State";

	public static final String C_STATUS = "_Status";

	public static final String C_STEPS = "_STEPS";

	public static final String C_STOPTIME = "_StopTime";

	public static final String C_STORAGECLASS = "_StorageClass";

	public static final String C_STORAGECOMPLEX = "_StorageComplex";

	public static final String C_STORAGEGROUP = "_StorageGroup";

	public static final String C_STORCLAS = "_STORCLAS";

	public static final String C_SUBJECT = "_Subject";

	public static final String C_SUBORIGIN = "_SubOrigin";

	public static final String C_SUBSOURCE = "_SubSource";

	public static final String C_SUBSYSTEMID = "_SubsystemID";

	public static final String C_SUBTYPE = "_SubType";

	/**
	 * C_SUBORIGIN holds _SubOrigin, and this field holds _Sub_origin, with an extra underscore and
	 * a lower-case o. C_SUBSOURCE and C_SUB_SOURCE differ in the same way, so neither pair matches
	 * even ignoring case.
	 */
	public static final String C_SUB_ORIGIN = "_Sub_origin";

	public static final String C_SUB_SOURCE = "_Sub_source";

	public static final String C_SUMDIRECTION = "_SumDirection";

	public static final String C_SYNCPOINT = "_SyncPoint";

	public static final String C_SYSPLEXRESOURCE = "_SysplexResource";

	public static final String C_SYSTEMID = "_SystemId";

	public static final String C_SYSTEMNAME = "_SystemName";

	public static final String C_SYSTEMNAMEPATTERN = "_SystemNamePattern";

	public static final String C_TAG = "_Tag";

	public static final String C_TAGADDITIONALINFO = "_tagadditionalinfo";

	public static final String C_TARGETCID = "_TargetCID";

	public static final String C_TARGETID = "_TargetID";

	public static final String C_TCLASS = "_TClass";

	public static final String C_TCPHOST = "_TCPHost";

	public static final String C_TEMPLATEID = "_TemplateID";

	public static final String C_TEMPLATEPARAMID = "_TemplateParamID";

	public static final String C_TERMINATINGPRIORITY = "_TerminatingPriority";

	public static final String C_TGMTASKSERVER = "_TGMTaskServer";

	public static final String C_THRESHOLDID = "_ThresholdID";

	public static final String C_THRESHOLDTYPE = "_ThresholdType";

	public static final String C_TIME = "_TIME";

	public static final String C_TIMEEXPR = "_TimeExpr";

	/**
	 * The mixed-case counterpart of C_TIME's _TIME, following the same pattern as C_DATE and
	 * C_DATE_NOTE.
	 */
	public static final String C_TIME_NOTE = "_Time";

	public static final String C_TMEENDPOINTOID = "_TmeEndpointOid";

	public static final String C_TNAME = "_TName";

	public static final String C_TOPMDEFAULTSEG = "_TopMDefaultSeg";

	public static final String C_TOPMINTERFACECOUNT = "_TopMInterfaceCount";

	public static final String C_TOPMNETWORKID = "_TopMNetworkID";

	public static final String C_TOPMNODEID = "_TopMNodeId";

	public static final String C_TOPMSEGMENTCOUNT = "_TopMSegmentCount";

	public static final String C_TOPMSEGMENTID = "_TopMSegmentId";

	public static final String C_TOTALRUNS = "_TotalRuns";

	public static final String C_TOTALSPACE = "_TotalSpace";

	public static final String C_TPNAME = "_TpName";

	public static final String C_TPRIORITY = "_TPriority";

	public static final String C_TRANSPORTTYPE = "_TransportType";

	public static final String C_TRIGGERCONTROL = "_TriggerControl";

	public static final String C_TRIGGERDATA = "_TriggerData";

	public static final String C_TRIGGERDEPTH = "_TriggerDepth";

	public static final String C_TRIGGERINTERVAL = "_TriggerInterval";

	public static final String C_TRIGGERMSGPRIORITY = "_TriggerMsgPriority";

	public static final String C_TRIGGERTYPE = "_TriggerType";

	public static final String C_TWASIZE = "_TWASize";

	public static final String C_TYPE = "_Type";

	public static final String C_TYPEMASK = "_TypeMask";

	/**
	 * Same text as C_TYPE, while C_TYPEMASK extends it. "_TypeMask".startsWith("_Type") is true,
	 * so only exact equality separates them.
	 */
	public static final String C_TYPE_INTEGER = "_Type";

	public static final String C_UCBADDRESS = "_UCBAddress";

	public static final String C_UCBFL4 = "_UCBFL4";

	public static final String C_UCBSTAB = "_UCBStab";

	public static final String C_UCBSTAT = "_UCBStat";

	public static final String C_UNAVAILABLEFILES = "_UnavailableFiles";

	public static final String C_UNKNOWNSTATUS = "_unknownStatus";

	public static final String C_UNREGISTEREDFILES = "_UnregisteredFiles";

	public static final String C_UPLOADENABLED = "_UploadEnabled";

	public static final String C_UPLOADHOST = "_UploadHost";

	public static final String C_UPLOADPASSWORD = "_UploadPassword";

	public static final String C_UPLOADUSERID = "_UploadUserID";

	public static final String C_USAGE = "_Usage";

	public static final String C_USAGESTATE = "_usageState";

	public static final String C_USEDSPACE = "_UsedSpace";

	public static final String C_USEDTRACKS = "_UsedTracks";

	/**
	 * startsWith("_USER") accepts _USER, _USERNAME, _USERV and _USER_GROUPV, but not _UserID or
	 * _UserIdentifier, because of case. It also rejects the bare userid, which has no underscore.
	 */
	public static final String C_USER = "_USER";

	public static final String C_USERDATA = "_UserData";

	public static final String C_USERID = "userid";

	public static final String C_USERIDENTIFIER = "_UserIdentifier";

	public static final String C_USERID_NOTE = "_UserID";

	public static final String C_USERNAME = "_USERNAME";

	public static final String C_USERV = "_USERV";

	public static final String C_USER_GROUPV = "_USER_GROUPV";

	public static final String C_USETIME = "_UseTime";

	public static final String C_VALUE = "_Value";

	public static final String C_VENDOR = "_Vendor";

	public static final String C_VERSION = "_Version";

	public static final String C_VOLSEQNO = "_VolSeqNo";

	public static final String C_VOLSER = "_Volser";

	public static final String C_WHERECLAUSE = "_WhereClause";

	public static final String C_WORK_PHONE = "_WORK_PHONE";

	public static final String C_WRITECACHE = "_WriteCache";

	public static final String C_XMITQNAME = "_XmitQName";

	/**
	 * The fields are mostly in alphabetical order by name, with some exceptions, such as
	 * C_LASTRUNDATETIME ahead of C_LASTRUNDATE. Java looks fields up by name, so the order of
	 * declarations changes no value. New entries can go anywhere, but a value equal to an existing
	 * one makes the two names one key.
	 */
	public static final String C_YELLOW = "_Yellow";

}
