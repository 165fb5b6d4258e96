-- Schema of the server's database (MariaDB dialect): the tables, procedures and views that the
-- server (com.syrerio.tbsm.server) and the console's requests through it call, in their plainest
-- working form. The server reaches it through the stand-in driver com.syrerio.stubs.jdbc.TSqlDriver,
-- which turns "set language N'x'" into SET @language = 'x' and a procedure's return status
-- ({?=call p(...)}) into p's last OUT parameter (named rc below).
-- Load: mariadb tbsm < tbsm.sql, then tbsm-sample.sql for the sample data.

SET NAMES utf8mb4;
-- string literals read as T-SQL reads them (a backslash is a plain character), as the driver's sessions
-- read them; the routines below keep this mode, also where they run SQL made of the values they are given
SET sql_mode = CONCAT(@@sql_mode, ',NO_BACKSLASH_ESCAPES');

DROP TABLE IF EXISTS obj_class, obj_base, method, method_param, class_method, obj_attr, link_type,
  obj_link, enumeration, class_state, id_string, localized_string, java_language, menu_item,
  meta_version, deleted_referent, pending_notification, prop_matrix, property_page, task_user,
  LOBC_C, BUSC_C, LOB_C, SYS_C, BLOB_C, LOB_S, SYS_S;
DROP VIEW IF EXISTS sysobjects, syscolumns;

-- ---------------------------------------------------------------------------------------------
-- Metadata: object classes, their base classes, methods and attributes
-- ---------------------------------------------------------------------------------------------
CREATE TABLE obj_class (
  cid VARCHAR(8) NOT NULL PRIMARY KEY,
  cno INT NOT NULL UNIQUE,
  cname VARCHAR(64) NOT NULL,            -- instances are in <cname>_C, class data in <cname>_S
  description VARCHAR(255),
  nattr INT NOT NULL DEFAULT 0,
  label VARCHAR(128),
  flags INT NOT NULL DEFAULT 0           -- 0x1 lightweight, 0x100 abstract
);

CREATE TABLE obj_base (
  cid VARCHAR(8) NOT NULL,
  base_cid VARCHAR(8) NOT NULL,
  PRIMARY KEY (cid, base_cid)
);

CREATE TABLE method (
  mid INT NOT NULL PRIMARY KEY,
  mname VARCHAR(64) NOT NULL,            -- the procedure is _<mname> (or <cid>_<mname> if overridden)
  description VARCHAR(255),
  label VARCHAR(128),
  flags INT NOT NULL DEFAULT 0
);

CREATE TABLE method_param (
  mid INT NOT NULL,
  pid INT NOT NULL,                      -- 1-based position after the cid and id arguments
  pname VARCHAR(64) NOT NULL,
  description VARCHAR(255),
  flags INT NOT NULL DEFAULT 1,          -- 1 input, 2 output, 4 collection (result rows), 8 optional
  label VARCHAR(128),
  PRIMARY KEY (mid, pid)
);

CREATE TABLE class_method (
  cid VARCHAR(8) NOT NULL,
  mid INT NOT NULL,
  flags INT NOT NULL DEFAULT 0,          -- 0x1: the class overrides the method (<cid>_<mname>)
  PRIMARY KEY (cid, mid)
);

CREATE TABLE obj_attr (
  cid VARCHAR(8) NOT NULL,
  aid INT NOT NULL PRIMARY KEY,
  name VARCHAR(64) NOT NULL,
  atype INT NOT NULL DEFAULT 12,         -- java.sql.Types code
  length INT NOT NULL DEFAULT 0,
  description VARCHAR(255),
  label VARCHAR(128),
  arule VARCHAR(255),
  adefault VARCHAR(255),
  flags INT NOT NULL DEFAULT 0,
  gui_id INT NOT NULL DEFAULT 0,
  label_order DECIMAL(10,2) NOT NULL DEFAULT 0,
  eid INT NULL,                          -- enumeration of an enumeration attribute
  additional INT NOT NULL DEFAULT 0      -- 1: shown on the additional information page
);

CREATE TABLE link_type (
  link_type VARCHAR(8) NOT NULL,
  src_cid VARCHAR(8) NOT NULL,
  dst_cid VARCHAR(8) NOT NULL,
  inst_flags INT NOT NULL DEFAULT 0,
  cls_flags INT NOT NULL DEFAULT 0,
  description VARCHAR(255),
  insertable INT NOT NULL DEFAULT 1,
  PRIMARY KEY (link_type, src_cid, dst_cid)
);

CREATE TABLE obj_link (
  link_type VARCHAR(8) NOT NULL,         -- LOBC business containment, PHYC physical containment, LOBL link to a LOB
  src_cid VARCHAR(8) NOT NULL,
  src_cno INT NOT NULL,
  src_id INT NOT NULL,
  dst_cid VARCHAR(8) NOT NULL,
  dst_cno INT NOT NULL,
  dst_id INT NOT NULL,
  iflags INT NOT NULL DEFAULT 0,
  PRIMARY KEY (link_type, src_cid, src_id, dst_cid, dst_id)
);

CREATE TABLE enumeration (
  eid INT NOT NULL,
  ename VARCHAR(64) NOT NULL,
  value INT NOT NULL,
  name VARCHAR(64),
  label VARCHAR(128),
  description VARCHAR(255),
  userdata VARCHAR(255),
  PRIMARY KEY (eid, value)
);

CREATE TABLE class_state (
  cid VARCHAR(8) NOT NULL,
  kind INT NOT NULL,                     -- 1 desired, 2 current
  id INT NOT NULL,                       -- the state id
  PRIMARY KEY (cid, kind, id)
);

CREATE TABLE id_string (
  id INT NOT NULL PRIMARY KEY,           -- attribute id
  string VARCHAR(64) NOT NULL UNIQUE     -- attribute name without its leading underscore
);

CREATE TABLE localized_string (
  key_name VARCHAR(64) NOT NULL,
  english_string VARCHAR(255) NOT NULL,
  language VARCHAR(32) NOT NULL DEFAULT 'English',
  local_string VARCHAR(255),
  mnemonic CHAR(1),
  description VARCHAR(255),
  enabled INT NOT NULL DEFAULT 1,
  required INT NOT NULL DEFAULT 0,
  visible INT NOT NULL DEFAULT 1,
  deleted INT NOT NULL DEFAULT 0,
  PRIMARY KEY (key_name, english_string, language)
);

CREATE TABLE java_language (
  java_locale VARCHAR(16) NOT NULL PRIMARY KEY,   -- e.g. en_US, or en for any country
  db_language VARCHAR(32) NOT NULL                -- e.g. English
);

CREATE TABLE menu_item (
  obj_cid VARCHAR(8) NOT NULL,
  mid INT NOT NULL DEFAULT 0,
  name VARCHAR(64) NOT NULL,
  id INT NOT NULL PRIMARY KEY,
  item_order INT NOT NULL DEFAULT 0,
  label VARCHAR(128) NOT NULL,
  parent_id INT NOT NULL DEFAULT 0,
  control_id VARCHAR(128) NOT NULL DEFAULT '',
  security VARCHAR(16) NOT NULL DEFAULT '',
  override_id INT NOT NULL DEFAULT 0,
  flags INT NOT NULL DEFAULT 0
);

CREATE TABLE meta_version (
  verno INT NOT NULL,                    -- menu version is verno too
  menu_version INT NOT NULL DEFAULT 1
);

CREATE TABLE deleted_referent (
  cid VARCHAR(8) NOT NULL,
  id INT NOT NULL,
  name VARCHAR(255),
  DeletedCID VARCHAR(8) NOT NULL,
  DeletedID INT NOT NULL,
  DeletedName VARCHAR(255),
  DeletedTime DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE pending_notification (
  eventno INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  type INT NOT NULL,                     -- 22 created, 15 deleted, 23 moved, 24/25 link, 9 attribute
  fields VARCHAR(255) NOT NULL,          -- e.g. cno|id|cid (created), linktype|cno|id|cno|id (links)
  detail VARCHAR(255)
);

CREATE TABLE prop_matrix (
  prba_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  cid VARCHAR(8) NOT NULL,
  id INT NOT NULL DEFAULT 0,             -- 0: the class's matrix
  prmx_index INT NOT NULL DEFAULT 0,
  prst_index INT NOT NULL DEFAULT 0,
  prba_index INT NOT NULL DEFAULT 0,
  Critical INT NOT NULL DEFAULT 0,
  High INT NOT NULL DEFAULT 0,
  Medium INT NOT NULL DEFAULT 0,
  Low INT NOT NULL DEFAULT 0,
  `Ignore` INT NOT NULL DEFAULT 0
);

CREATE TABLE property_page (
  cid VARCHAR(8) NOT NULL,
  seq INT NOT NULL,
  _JavaPageName VARCHAR(255) NOT NULL,
  PRIMARY KEY (cid, seq)
);

CREATE TABLE task_user (
  connection_id BIGINT NOT NULL PRIMARY KEY,
  userid VARCHAR(64),
  password VARCHAR(64),
  signon_type VARCHAR(16)
);

-- ---------------------------------------------------------------------------------------------
-- Instances: one table <cname>_C per class; attributes whose name starts with "_" are stored in
-- the column without it (asisp_updateattr), and the view procedures name them again with it.
-- ---------------------------------------------------------------------------------------------
CREATE TABLE LOBC_C (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY, name VARCHAR(255) NOT NULL, nchild INT NOT NULL DEFAULT 0,
  description VARCHAR(255), deleted INT NOT NULL DEFAULT 0
);
CREATE TABLE BUSC_C LIKE LOBC_C;

CREATE TABLE LOB_C (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY, name VARCHAR(255) NOT NULL, nchild INT NOT NULL DEFAULT 0,
  description VARCHAR(255), deleted INT NOT NULL DEFAULT 0, revision INT NOT NULL DEFAULT 0,
  ctime DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP, mtime DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
  userid VARCHAR(64), AlertStateID INT NOT NULL DEFAULT 0, CurrentStateID INT NOT NULL DEFAULT 0,
  DesiredStateID INT NOT NULL DEFAULT 0, PriorityID INT NOT NULL DEFAULT 0, `Desc` VARCHAR(255)
);
CREATE TABLE SYS_C LIKE LOB_C;

CREATE TABLE BLOB_C (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY, name VARCHAR(255) NOT NULL, nchild INT NOT NULL DEFAULT 0,
  description VARCHAR(255), deleted INT NOT NULL DEFAULT 0,
  _Data LONGBLOB, LData INT NOT NULL DEFAULT 0,
  Category INT NOT NULL DEFAULT 1,       -- enumeration BLOBCategories
  `Desc` VARCHAR(255), FileName VARCHAR(255), `Type` VARCHAR(8), SubType VARCHAR(16),
  ParentCID VARCHAR(8)
);

-- class data: the icon of a class (a BLOB_C id, or '#...' for none)
CREATE TABLE LOB_S (_LargeIconName VARCHAR(32));
CREATE TABLE SYS_S LIKE LOB_S;

-- T-SQL catalog names that the console's task requests read (procedure parameter names)
CREATE VIEW sysobjects AS
  SELECT SPECIFIC_NAME AS id, ROUTINE_NAME AS name, 'P' AS type
  FROM information_schema.ROUTINES WHERE ROUTINE_SCHEMA = DATABASE() AND ROUTINE_TYPE = 'PROCEDURE';
CREATE VIEW syscolumns AS
  SELECT SPECIFIC_NAME AS id, CONCAT('@', PARAMETER_NAME) AS name, ORDINAL_POSITION AS colid
  FROM information_schema.PARAMETERS WHERE SPECIFIC_SCHEMA = DATABASE() AND ORDINAL_POSITION > 0;

DELIMITER //

-- ---------------------------------------------------------------------------------------------
-- Helpers
-- ---------------------------------------------------------------------------------------------
DROP FUNCTION IF EXISTS tbsm_cno//
CREATE FUNCTION tbsm_cno(p_cid VARCHAR(8)) RETURNS INT READS SQL DATA
  RETURN (SELECT cno FROM obj_class WHERE cid = p_cid)//

DROP FUNCTION IF EXISTS tbsm_table//
CREATE FUNCTION tbsm_table(p_cid VARCHAR(8)) RETURNS VARCHAR(80) READS SQL DATA
  RETURN (SELECT CONCAT(cname, '_C') FROM obj_class WHERE cid = p_cid)//

DROP FUNCTION IF EXISTS tbsm_name//
CREATE FUNCTION tbsm_name(p_cid VARCHAR(8), p_id INT) RETURNS VARCHAR(255) READS SQL DATA
BEGIN
  DECLARE v_name VARCHAR(255);
  CASE p_cid
    WHEN 'LOBC' THEN SELECT name INTO v_name FROM LOBC_C WHERE id = p_id;
    WHEN 'BUSC' THEN SELECT name INTO v_name FROM BUSC_C WHERE id = p_id;
    WHEN 'LOB'  THEN SELECT name INTO v_name FROM LOB_C WHERE id = p_id;
    WHEN 'SYS'  THEN SELECT name INTO v_name FROM SYS_C WHERE id = p_id;
    WHEN 'BLOB' THEN SELECT name INTO v_name FROM BLOB_C WHERE id = p_id;
    WHEN 'FILE' THEN SELECT name INTO v_name FROM FILE_C WHERE id = p_id;
    WHEN 'NOTE' THEN SELECT name INTO v_name FROM NOTE_C WHERE id = p_id;
    WHEN 'ENT'  THEN SELECT name INTO v_name FROM ENT_C WHERE id = p_id;
    WHEN 'OS'   THEN SELECT name INTO v_name FROM OS_C WHERE id = p_id;
    WHEN 'CICSRGN' THEN SELECT name INTO v_name FROM CICSRGN_C WHERE id = p_id;
    WHEN 'MVSCON' THEN SELECT name INTO v_name FROM MVSCON_C WHERE id = p_id;
    WHEN 'PERFMON' THEN SELECT name INTO v_name FROM PERFMON_C WHERE id = p_id;
    WHEN 'BATC' THEN SELECT name INTO v_name FROM BATC_C WHERE id = p_id;
    WHEN 'LU'   THEN SELECT name INTO v_name FROM LU_C WHERE id = p_id;
    ELSE SET v_name = NULL;
  END CASE;
  RETURN v_name;
END//

DROP FUNCTION IF EXISTS tbsm_nchild//
CREATE FUNCTION tbsm_nchild(p_cid VARCHAR(8), p_id INT) RETURNS INT READS SQL DATA
  RETURN (SELECT CAST(COUNT(*) AS INT) FROM obj_link
          WHERE src_cid = p_cid AND src_id = p_id AND link_type IN ('LOBC', 'PHYC'))//

-- records a change for the consoles' notifications
DROP PROCEDURE IF EXISTS tbsm_notify//
CREATE PROCEDURE tbsm_notify(IN p_type INT, IN p_fields VARCHAR(255), IN p_detail VARCHAR(255))
  INSERT INTO pending_notification (type, fields, detail) VALUES (p_type, p_fields, p_detail)//

-- ---------------------------------------------------------------------------------------------
-- Connection and metadata
-- ---------------------------------------------------------------------------------------------
DROP PROCEDURE IF EXISTS asisp_getJavaLanguage//
CREATE PROCEDURE asisp_getJavaLanguage(IN p_locale VARCHAR(16), OUT p_language VARCHAR(32))
  SELECT db_language INTO p_language FROM java_language
  WHERE java_locale = p_locale OR java_locale = SUBSTRING_INDEX(p_locale, '_', 1)
  ORDER BY LENGTH(java_locale) DESC LIMIT 1//

DROP PROCEDURE IF EXISTS as_getMetaVerno//
CREATE PROCEDURE as_getMetaVerno(OUT rc INT)
  SELECT verno INTO rc FROM meta_version LIMIT 1//

DROP PROCEDURE IF EXISTS as_getObjClasses//
CREATE PROCEDURE as_getObjClasses()
  SELECT c.cid, c.cno, c.cname, c.description, c.nattr, COALESCE(l.local_string, c.label) AS label, c.flags
  FROM obj_class c LEFT JOIN localized_string l
    ON l.key_name = 'obj_class' AND l.english_string = c.label AND l.language = @language
  ORDER BY cno//

DROP PROCEDURE IF EXISTS as_getBaseCID//
CREATE PROCEDURE as_getBaseCID(IN p_cid VARCHAR(8))
  SELECT base_cid FROM obj_base WHERE cid = p_cid//

DROP PROCEDURE IF EXISTS as_getMethods//
CREATE PROCEDURE as_getMethods()
  SELECT mid, mname, description, label, flags FROM method ORDER BY mid//

DROP PROCEDURE IF EXISTS as_getMethodsForCID//
CREATE PROCEDURE as_getMethodsForCID(IN p_cid VARCHAR(8))
  SELECT m.mid, m.flags FROM class_method m
  WHERE m.cid = p_cid OR m.cid IN (SELECT base_cid FROM obj_base WHERE cid = p_cid)//

DROP PROCEDURE IF EXISTS as_getMethodParam//
CREATE PROCEDURE as_getMethodParam(IN p_mid INT)
  SELECT pid, pname, description, flags, label FROM method_param WHERE mid = p_mid ORDER BY pid//

DROP PROCEDURE IF EXISTS as_getObjAttrByName//
CREATE PROCEDURE as_getObjAttrByName()
  SELECT cid, aid, name, atype, length, description, label, arule, adefault, flags, gui_id,
         CAST(label_order AS FLOAT) AS label_order
  FROM obj_attr ORDER BY name, cid//

DROP PROCEDURE IF EXISTS as_getInsertableLinkTypes//
CREATE PROCEDURE as_getInsertableLinkTypes()
  SELECT link_type, src_cid, dst_cid, inst_flags, cls_flags, description
  FROM link_type WHERE insertable = 1 ORDER BY src_cid COLLATE utf8mb4_bin, link_type, dst_cid//

DROP PROCEDURE IF EXISTS as_getEnumeration//
CREATE PROCEDURE as_getEnumeration(IN p_name VARCHAR(64))
  SELECT eid, value, name, label, description, userdata FROM enumeration
  WHERE ename = p_name OR CAST(eid AS CHAR) = p_name ORDER BY value//

DROP PROCEDURE IF EXISTS as_getEnumerationName//
CREATE PROCEDURE as_getEnumerationName(IN p_eid INT, OUT p_name VARCHAR(64))
  SELECT ename INTO p_name FROM enumeration WHERE eid = p_eid LIMIT 1//

-- states: enumeration 'States' (value = state id, label = _State, description = _Desc)
DROP PROCEDURE IF EXISTS as_getClassStates//
CREATE PROCEDURE as_getClassStates(IN p_cid VARCHAR(8))
  SELECT s.id, e.label AS `_State`, e.description AS `_Desc`
  FROM class_state s JOIN enumeration e ON e.ename = 'States' AND e.value = s.id
  WHERE s.cid = p_cid AND s.kind = 2 ORDER BY s.id//

DROP PROCEDURE IF EXISTS as_getClassStatesByKind//
CREATE PROCEDURE as_getClassStatesByKind(IN p_cid VARCHAR(8), IN p_kind INT)
  SELECT s.id, e.label AS `_State`, e.description AS `_Desc`
  FROM class_state s JOIN enumeration e ON e.ename = 'States' AND e.value = s.id
  WHERE s.cid = p_cid AND s.kind = p_kind ORDER BY s.id//

DROP PROCEDURE IF EXISTS as_getClassStateStrings//
CREATE PROCEDURE as_getClassStateStrings(IN p_id INT)
  SELECT label AS `_State`, description AS `_Desc` FROM enumeration WHERE ename = 'States' AND value = p_id//

DROP PROCEDURE IF EXISTS id_to_string//
CREATE PROCEDURE id_to_string(IN p_id INT)
  SELECT string FROM id_string WHERE id = p_id//

DROP PROCEDURE IF EXISTS asisp_stringtoid//
CREATE PROCEDURE asisp_stringtoid(IN p_string VARCHAR(64), OUT rc INT)
BEGIN
  SET rc = NULL;
  SELECT id INTO rc FROM id_string WHERE string = p_string OR CONCAT('_', string) = p_string LIMIT 1;
END//

DROP PROCEDURE IF EXISTS as_getLocalizedString//
CREATE PROCEDURE as_getLocalizedString(IN p_key VARCHAR(64), IN p_english VARCHAR(255))
  SELECT local_string FROM localized_string
  WHERE key_name = p_key AND english_string = p_english AND language = COALESCE(@language, 'English')
    AND deleted = 0//

DROP PROCEDURE IF EXISTS as_getLocalizedStrings//
CREATE PROCEDURE as_getLocalizedStrings(IN p_key VARCHAR(64), IN p_english VARCHAR(255), IN p_edit INT)
  SELECT key_name, english_string, local_string, mnemonic, description, enabled, required, visible, deleted
  FROM localized_string
  WHERE key_name = p_key AND (p_english IS NULL OR english_string = p_english)
    AND language = COALESCE(@language, 'English') AND (p_edit = 1 OR deleted = 0)
  ORDER BY english_string//

DROP PROCEDURE IF EXISTS asisp_updateLocalizedString//
CREATE PROCEDURE asisp_updateLocalizedString(IN p_key VARCHAR(64), IN p_english VARCHAR(255),
  IN p_local VARCHAR(255), IN p_mnemonic CHAR(1), IN p_description VARCHAR(255), IN p_enabled INT,
  IN p_required INT, IN p_visible INT, IN p_deleted INT)
  INSERT INTO localized_string (key_name, english_string, language, local_string, mnemonic, description,
                                enabled, required, visible, deleted)
  VALUES (p_key, p_english, COALESCE(@language, 'English'), p_local, p_mnemonic, p_description,
          p_enabled, p_required, p_visible, p_deleted)
  ON DUPLICATE KEY UPDATE local_string = p_local, mnemonic = p_mnemonic, description = p_description,
    enabled = p_enabled, required = p_required, visible = p_visible, deleted = p_deleted//

DROP PROCEDURE IF EXISTS as_getEnumerationIDForObjAttr//
CREATE PROCEDURE as_getEnumerationIDForObjAttr(IN p_aid INT)
  SELECT eid FROM obj_attr WHERE aid = p_aid AND eid IS NOT NULL//

DROP PROCEDURE IF EXISTS as_getAdditionalPageAttributes//
CREATE PROCEDURE as_getAdditionalPageAttributes(IN p_cid VARCHAR(8))
  SELECT aid, name FROM obj_attr WHERE cid = p_cid AND additional = 1//

DROP PROCEDURE IF EXISTS as_getPropertyPages//
CREATE PROCEDURE as_getPropertyPages(IN p_cid VARCHAR(8))
  SELECT _JavaPageName FROM property_page WHERE cid = p_cid ORDER BY seq//

-- as_getPropagationMatrices (the thresholds of prop_matrix and the current counts of the events) is defined in
-- tbsm-console.sql, beside the event log it counts

DROP PROCEDURE IF EXISTS asisp_setTaskUserID//
CREATE PROCEDURE asisp_setTaskUserID(IN p_userid VARCHAR(64), IN p_password VARCHAR(64), IN p_signon VARCHAR(16))
  REPLACE INTO task_user (connection_id, userid, password, signon_type)
  VALUES (CONNECTION_ID(), p_userid, p_password, p_signon)//

-- ---------------------------------------------------------------------------------------------
-- Menus
-- ---------------------------------------------------------------------------------------------
DROP PROCEDURE IF EXISTS as_getMenuItems//
CREATE PROCEDURE as_getMenuItems()
  SELECT obj_cid, mid, name, id, item_order, label, parent_id, control_id, security, override_id, flags
  FROM menu_item ORDER BY item_order, id//

-- the context menu of a resource; p_version in: "000"+client's version, out: current version
DROP PROCEDURE IF EXISTS _GetMenuItems//
CREATE PROCEDURE _GetMenuItems(IN p_cid VARCHAR(8), IN p_id INT, INOUT p_version VARCHAR(16),
  IN p_flags INT, IN p_client VARCHAR(32), OUT rc VARCHAR(16))
BEGIN
  SELECT CAST(menu_version AS CHAR) INTO p_version FROM meta_version LIMIT 1;
  SELECT obj_cid, mid, name, id, item_order, label, parent_id, control_id, security, override_id, flags
  FROM menu_item WHERE obj_cid = p_cid OR obj_cid = '*' ORDER BY item_order, id;
  SET rc = '0';
END//

-- ---------------------------------------------------------------------------------------------
-- Navigation
-- ---------------------------------------------------------------------------------------------
-- children of a resource (generation 1) and their children (generation -1)
-- the children carry their alert state and priority, as VMGetChildList's columns name them
DROP FUNCTION IF EXISTS tbsm_alertstate//
CREATE FUNCTION tbsm_alertstate(p_cid VARCHAR(8), p_id INT) RETURNS INT READS SQL DATA
  RETURN CASE p_cid WHEN 'LOB' THEN (SELECT AlertStateID FROM LOB_C WHERE id = p_id)
                    WHEN 'SYS' THEN (SELECT AlertStateID FROM SYS_C WHERE id = p_id) ELSE NULL END//
DROP FUNCTION IF EXISTS tbsm_priority//
CREATE FUNCTION tbsm_priority(p_cid VARCHAR(8), p_id INT) RETURNS INT READS SQL DATA
  RETURN CASE p_cid WHEN 'LOB' THEN (SELECT PriorityID FROM LOB_C WHERE id = p_id)
                    WHEN 'SYS' THEN (SELECT PriorityID FROM SYS_C WHERE id = p_id) ELSE NULL END//
DROP PROCEDURE IF EXISTS asisp_getchildlist//
CREATE PROCEDURE asisp_getchildlist(IN p_cid VARCHAR(8), IN p_id INT)
BEGIN
  SELECT l.link_type, l.src_cid, l.src_cno, l.src_id, l.dst_cid, l.dst_cno, l.dst_id, l.iflags AS flags,
         1 AS generation, l.dst_id AS id, tbsm_name(l.dst_cid, l.dst_id) AS name,
         tbsm_nchild(l.dst_cid, l.dst_id) AS nchild, tbsm_alertstate(l.dst_cid, l.dst_id) AS `_AlertStateID`,
         tbsm_priority(l.dst_cid, l.dst_id) AS `_PriorityID`
  FROM obj_link l WHERE l.src_cid = p_cid AND l.src_id = p_id AND l.link_type IN ('LOBC', 'PHYC', 'LOBL')
  UNION ALL
  SELECT g.link_type, g.src_cid, g.src_cno, g.src_id, g.dst_cid, g.dst_cno, g.dst_id, g.iflags,
         -1, g.dst_id, tbsm_name(g.dst_cid, g.dst_id), 0, tbsm_alertstate(g.dst_cid, g.dst_id),
         tbsm_priority(g.dst_cid, g.dst_id)
  FROM obj_link l JOIN obj_link g ON g.src_cid = l.dst_cid AND g.src_id = l.dst_id
  WHERE l.src_cid = p_cid AND l.src_id = p_id AND l.link_type IN ('LOBC', 'PHYC', 'LOBL')
    AND g.link_type IN ('LOBC', 'PHYC', 'LOBL');
END//

DROP PROCEDURE IF EXISTS as_getChildCount//
CREATE PROCEDURE as_getChildCount(IN p_cid VARCHAR(8), IN p_id INT, OUT rc INT)
  SET rc = tbsm_nchild(p_cid, p_id)//

DROP PROCEDURE IF EXISTS asisp_getparent//
CREATE PROCEDURE asisp_getparent(IN p_cid VARCHAR(8), IN p_id INT)
  SELECT src_cid, src_id, link_type FROM obj_link
  WHERE dst_cid = p_cid AND dst_id = p_id AND link_type IN ('LOBC', 'PHYC') ORDER BY link_type, src_cid, src_id//

-- links of a resource: p_dir 1 from it (children), 0 to it (parents)
DROP PROCEDURE IF EXISTS asisp_findlinks//
CREATE PROCEDURE asisp_findlinks(IN p_link_type VARCHAR(8), IN p_cid VARCHAR(8), IN p_id INT,
  IN p_fo VARCHAR(64), IN p_depth INT, IN p_dir INT)
  SELECT link_type, src_cno, src_id, dst_cno, dst_id, iflags FROM obj_link
  WHERE (p_link_type IS NULL OR link_type = p_link_type)
    AND ((COALESCE(p_dir, 1) = 1 AND src_cid = p_cid AND src_id = p_id)
      OR (COALESCE(p_dir, 1) = 0 AND dst_cid = p_cid AND dst_id = p_id))//

DROP PROCEDURE IF EXISTS asisp_createlink//
CREATE PROCEDURE asisp_createlink(IN p_xcid VARCHAR(8), IN p_link_type VARCHAR(8), IN p_xid INT,
  IN p_ycid VARCHAR(8), IN p_yid INT)
BEGIN
  INSERT INTO obj_link (link_type, src_cid, src_cno, src_id, dst_cid, dst_cno, dst_id)
  VALUES (p_link_type, p_xcid, tbsm_cno(p_xcid), p_xid, p_ycid, tbsm_cno(p_ycid), p_yid);
  CALL tbsm_notify(24, CONCAT(p_link_type, '|', tbsm_cno(p_xcid), '|', p_xid, '|', tbsm_cno(p_ycid), '|', p_yid), p_link_type);
END//

DROP PROCEDURE IF EXISTS asisp_deletelink//
CREATE PROCEDURE asisp_deletelink(IN p_xcid VARCHAR(8), IN p_link_type VARCHAR(8), IN p_xid INT,
  IN p_ycid VARCHAR(8), IN p_yid INT)
BEGIN
  DELETE FROM obj_link WHERE link_type = p_link_type AND src_cid = p_xcid AND src_id = p_xid
    AND dst_cid = p_ycid AND dst_id = p_yid;
  CALL tbsm_notify(25, CONCAT(p_link_type, '|', tbsm_cno(p_xcid), '|', p_xid, '|', tbsm_cno(p_ycid), '|', p_yid), p_link_type);
END//

-- the path of names from the root down to a resource, e.g. "Business Systems/Payroll"
DROP PROCEDURE IF EXISTS asisp_fullpath//
CREATE PROCEDURE asisp_fullpath(IN p_cid VARCHAR(8), IN p_id INT, OUT p_path VARCHAR(2000))
BEGIN
  DECLARE v_cid VARCHAR(8) DEFAULT p_cid;
  DECLARE v_id INT DEFAULT p_id;
  DECLARE v_pcid VARCHAR(8);
  DECLARE v_pid INT;
  DECLARE v_depth INT DEFAULT 0;
  SET p_path = tbsm_name(p_cid, p_id);
  walk: LOOP
    SET v_pcid = NULL;
    SELECT src_cid, src_id INTO v_pcid, v_pid FROM obj_link
      WHERE dst_cid = v_cid AND dst_id = v_id AND link_type IN ('LOBC', 'PHYC') ORDER BY link_type LIMIT 1;
    IF v_pcid IS NULL OR v_depth > 32 THEN LEAVE walk; END IF;
    SET p_path = CONCAT(tbsm_name(v_pcid, v_pid), '/', p_path);
    SET v_cid = v_pcid, v_id = v_pid, v_depth = v_depth + 1;
  END LOOP;
END//

DROP PROCEDURE IF EXISTS asisp_renameobj//
CREATE PROCEDURE asisp_renameobj(IN p_cid VARCHAR(8), IN p_id INT, IN p_name VARCHAR(255))
BEGIN
  SET @tbsm_sql = CONCAT('UPDATE `', tbsm_table(p_cid), '` SET name = ? WHERE id = ?');
  SET @tbsm_name = p_name, @tbsm_id = p_id;
  PREPARE s FROM @tbsm_sql;
  EXECUTE s USING @tbsm_name, @tbsm_id;
  DEALLOCATE PREPARE s;
END//

-- sets one attribute: p_column is a column of the class's table, p_value an SQL literal
-- (N'text' as the server sends strings) or a number
DROP PROCEDURE IF EXISTS asisp_updateattr//
CREATE PROCEDURE asisp_updateattr(IN p_cid VARCHAR(8), IN p_id INT, IN p_column VARCHAR(64), IN p_value TEXT)
BEGIN
  DECLARE v_table VARCHAR(80) DEFAULT tbsm_table(p_cid);
  IF NOT EXISTS (SELECT 1 FROM information_schema.COLUMNS WHERE TABLE_SCHEMA = DATABASE()
                 AND TABLE_NAME = v_table AND COLUMN_NAME = p_column) THEN
    SIGNAL SQLSTATE '42S22' SET MESSAGE_TEXT = 'Unknown attribute';
  END IF;
  SET @tbsm_sql = CONCAT('UPDATE `', v_table, '` SET `', p_column, '` = ', p_value, ' WHERE id = ?');
  SET @tbsm_id = p_id;
  PREPARE s FROM @tbsm_sql;
  EXECUTE s USING @tbsm_id;
  DEALLOCATE PREPARE s;
END//

-- the icon rows (BLOB_C v) joined with the given tables and condition
DROP PROCEDURE IF EXISTS asisp_joinedviewBLOB//
CREATE PROCEDURE asisp_joinedviewBLOB(IN p_columns VARCHAR(255), IN p_join VARCHAR(255), IN p_where VARCHAR(1000))
BEGIN
  SET @tbsm_sql = CONCAT('SELECT v.id, v.LData FROM BLOB_C v ', COALESCE(p_join, ''),
                         ' WHERE v.deleted = 0', IF(p_where IS NULL, '', CONCAT(' AND ', p_where)));
  PREPARE s FROM @tbsm_sql;
  EXECUTE s;
  DEALLOCATE PREPARE s;
END//

-- deleted resources still referenced by business systems
DROP PROCEDURE IF EXISTS as_getLOBDeletedReferents//
CREATE PROCEDURE as_getLOBDeletedReferents()
  SELECT cid, id, name, DeletedCID AS `_DeletedCID`, DeletedID AS `_DeletedID`, DeletedName AS `_DeletedName`,
         DeletedTime AS `_DeletedTime` FROM deleted_referent//

-- ---------------------------------------------------------------------------------------------
-- Notifications
-- ---------------------------------------------------------------------------------------------
DROP PROCEDURE IF EXISTS as_getLastPendingNotification//
CREATE PROCEDURE as_getLastPendingNotification()
  SELECT eventno, type, fields, detail FROM pending_notification ORDER BY eventno DESC LIMIT 1//

DROP PROCEDURE IF EXISTS asisp_nextpendingnotification//
CREATE PROCEDURE asisp_nextpendingnotification(IN p_last INT, IN p_max INT)
  SELECT eventno, type, fields, detail FROM pending_notification WHERE eventno > p_last
  ORDER BY eventno LIMIT p_max//

-- ---------------------------------------------------------------------------------------------
-- Resources of the sample classes: view, create, delete
-- ---------------------------------------------------------------------------------------------
DROP PROCEDURE IF EXISTS tbsm_create//
CREATE PROCEDURE tbsm_create(IN p_cid VARCHAR(8), IN p_name VARCHAR(255), IN p_pcid VARCHAR(8), IN p_pid INT,
  OUT rc INT)
BEGIN
  SET @tbsm_sql = CONCAT('INSERT INTO `', tbsm_table(p_cid), '` (name) VALUES (?)');
  SET @tbsm_name = p_name;
  PREPARE s FROM @tbsm_sql;
  EXECUTE s USING @tbsm_name;
  DEALLOCATE PREPARE s;
  SET rc = LAST_INSERT_ID();
  IF p_pcid IS NOT NULL AND p_pcid <> '' THEN
    INSERT INTO obj_link (link_type, src_cid, src_cno, src_id, dst_cid, dst_cno, dst_id)
    VALUES (IF(p_cid = 'LOB', 'LOBC', 'PHYC'), p_pcid, tbsm_cno(p_pcid), p_pid, p_cid, tbsm_cno(p_cid), rc);
  END IF;
  CALL tbsm_notify(22, CONCAT(tbsm_cno(p_cid), '|', rc, '|', p_cid), p_name);
END//

DROP PROCEDURE IF EXISTS tbsm_delete//
CREATE PROCEDURE tbsm_delete(IN p_cid VARCHAR(8), IN p_id INT, OUT rc INT)
BEGIN
  SET @tbsm_sql = CONCAT('UPDATE `', tbsm_table(p_cid), '` SET deleted = 1 WHERE id = ? AND deleted = 0');
  SET @tbsm_id = p_id;
  PREPARE s FROM @tbsm_sql;
  EXECUTE s USING @tbsm_id;
  SET rc = IF(ROW_COUNT() > 0, 0, -1);
  DEALLOCATE PREPARE s;
  IF rc = 0 THEN
    DELETE FROM obj_link WHERE (src_cid = p_cid AND src_id = p_id) OR (dst_cid = p_cid AND dst_id = p_id);
    CALL tbsm_notify(15, CONCAT(tbsm_cno(p_cid), '|', p_id, '|0'), '');
  END IF;
END//

-- removes a resource from a parent; deletes it when no parent is left
DROP PROCEDURE IF EXISTS asisp_deleteFromParent//
CREATE PROCEDURE asisp_deleteFromParent(IN p_cid VARCHAR(8), IN p_id INT, IN p_pcid VARCHAR(8), IN p_pid INT,
  IN p_location VARCHAR(255), OUT rc INT)
BEGIN
  DELETE FROM obj_link WHERE src_cid = p_pcid AND src_id = p_pid AND dst_cid = p_cid AND dst_id = p_id;
  SET rc = 0;
  IF NOT EXISTS (SELECT 1 FROM obj_link WHERE dst_cid = p_cid AND dst_id = p_id AND link_type IN ('LOBC', 'PHYC')) THEN
    CALL tbsm_delete(p_cid, p_id, rc);
  END IF;
END//

DROP PROCEDURE IF EXISTS asisp_viewLOBC//
CREATE PROCEDURE asisp_viewLOBC(IN p_id INT)
  SELECT 'LOBC' AS cid, id, name, tbsm_nchild('LOBC', id) AS nchild, description FROM LOBC_C WHERE id = p_id//
DROP PROCEDURE IF EXISTS asisp_viewBUSC//
CREATE PROCEDURE asisp_viewBUSC(IN p_id INT)
  SELECT 'BUSC' AS cid, id, name, tbsm_nchild('BUSC', id) AS nchild, description FROM BUSC_C WHERE id = p_id//
DROP PROCEDURE IF EXISTS asisp_viewLOB//
CREATE PROCEDURE asisp_viewLOB(IN p_id INT)
  SELECT 'LOB' AS cid, id, name, tbsm_nchild('LOB', id) AS nchild, description, revision, userid,
         AlertStateID AS `_AlertStateID`, CurrentStateID AS `_CurrentStateID`, DesiredStateID AS `_DesiredStateID`,
         PriorityID AS `_PriorityID`, `Desc` AS `_Desc`
  FROM LOB_C WHERE id = p_id AND deleted = 0//
DROP PROCEDURE IF EXISTS asisp_viewSYS//
CREATE PROCEDURE asisp_viewSYS(IN p_id INT)
  SELECT 'SYS' AS cid, id, name, tbsm_nchild('SYS', id) AS nchild, description, revision, userid,
         AlertStateID AS `_AlertStateID`, CurrentStateID AS `_CurrentStateID`, DesiredStateID AS `_DesiredStateID`,
         PriorityID AS `_PriorityID`, `Desc` AS `_Desc`
  FROM SYS_C WHERE id = p_id AND deleted = 0//
DROP PROCEDURE IF EXISTS asisp_viewBLOB//
CREATE PROCEDURE asisp_viewBLOB(IN p_id INT)
  SELECT 'BLOB' AS cid, id, name, Category AS `_Category`, `Desc` AS `_Desc`, FileName AS `_FileName`,
         `Type` AS `_Type`, SubType AS `_SubType`, ParentCID AS `_ParentCID`
  FROM BLOB_C WHERE id = p_id AND deleted = 0//

DROP PROCEDURE IF EXISTS asisp_createLOB//
CREATE PROCEDURE asisp_createLOB(IN p_name VARCHAR(255), IN p_pcid VARCHAR(8), IN p_pid INT, OUT rc INT)
  CALL tbsm_create('LOB', p_name, p_pcid, p_pid, rc)//
DROP PROCEDURE IF EXISTS asisp_createSYS//
CREATE PROCEDURE asisp_createSYS(IN p_name VARCHAR(255), IN p_pcid VARCHAR(8), IN p_pid INT, OUT rc INT)
  CALL tbsm_create('SYS', p_name, p_pcid, p_pid, rc)//

DROP PROCEDURE IF EXISTS delete_LOB//
CREATE PROCEDURE delete_LOB(IN p_id INT, OUT rc INT)
  CALL tbsm_delete('LOB', p_id, rc)//
DROP PROCEDURE IF EXISTS delete_SYS//
CREATE PROCEDURE delete_SYS(IN p_id INT, OUT rc INT)
  CALL tbsm_delete('SYS', p_id, rc)//
DROP PROCEDURE IF EXISTS delete_BLOB//
CREATE PROCEDURE delete_BLOB(IN p_id INT, OUT rc INT)
  CALL tbsm_delete('BLOB', p_id, rc)//

-- ---------------------------------------------------------------------------------------------
-- Methods (metadata method mid -> procedure _<mname>(cid, id, parameters..., rc))
-- ---------------------------------------------------------------------------------------------
-- descendants of a resource down to p_depth generations, for the business system tree
DROP PROCEDURE IF EXISTS _GetDescendents//
CREATE PROCEDURE _GetDescendents(IN p_cid VARCHAR(8), IN p_id INT, IN p_depth INT, OUT rc VARCHAR(16))
BEGIN
  WITH RECURSIVE tree (nodeid, generation, cid, id) AS (
    SELECT CAST(CONCAT(LPAD(l.dst_cno, 5, '0'), LPAD(l.dst_id, 8, '0')) AS CHAR(1000)), 1, l.dst_cid, l.dst_id
    FROM obj_link l WHERE l.src_cid = p_cid AND l.src_id = p_id AND l.link_type IN ('LOBC', 'PHYC')
    UNION ALL
    SELECT CONCAT(t.nodeid, '.', LPAD(l.dst_cno, 5, '0'), LPAD(l.dst_id, 8, '0')), t.generation + 1, l.dst_cid, l.dst_id
    FROM tree t JOIN obj_link l ON l.src_cid = t.cid AND l.src_id = t.id AND l.link_type IN ('LOBC', 'PHYC')
    WHERE t.generation < COALESCE(p_depth, 10)
  )
  -- NOTE_C (ownership notes) is defined in tbsm-console.sql, loaded after this file
  SELECT t.nodeid, t.generation, t.cid, t.id, c.label, tbsm_name(t.cid, t.id) AS name,
         tbsm_alertstate(t.cid, t.id) AS alertstateid,
         EXISTS (SELECT 1 FROM NOTE_C n WHERE n.CreatorCID = t.cid AND n.CreatorObjID = t.id
                 AND n.NoteType = 'Ownership' AND n.committed = 1 AND n.deleted = 0) AS hasownershipnote,
         tbsm_priority(t.cid, t.id) AS lobpriorityid, tbsm_nchild(t.cid, t.id) AS numchildren
  FROM tree t JOIN obj_class c ON c.cid = t.cid ORDER BY t.nodeid;
  SET rc = '0';
END//

-- a one-line summary of a resource (an output parameter)
DROP PROCEDURE IF EXISTS _GetSummary//
CREATE PROCEDURE _GetSummary(IN p_cid VARCHAR(8), IN p_id INT, OUT p_summary VARCHAR(512), OUT rc VARCHAR(16))
BEGIN
  SELECT CONCAT(c.label, ' ', tbsm_name(p_cid, p_id), ': ', tbsm_nchild(p_cid, p_id), ' children')
    INTO p_summary FROM obj_class c WHERE c.cid = p_cid;
  SET rc = '0';
END//

-- ---------------------------------------------------------------------------------------------
-- Icons (BLOB_C)
-- ---------------------------------------------------------------------------------------------
DROP PROCEDURE IF EXISTS as_getBLOBImages//
CREATE PROCEDURE as_getBLOBImages(IN p_category INT, IN p_type VARCHAR(8), IN p_size VARCHAR(16),
  IN p_parent VARCHAR(8), IN p_filter VARCHAR(8), IN p_filename VARCHAR(255))
  SELECT b.id, b.LData, 'BLOB' AS cid, b.ParentCID AS `_ParentCID`, b.SubType AS `_SubType`, e.label AS Category,
         b.`Type` AS `_Type`, b.`Desc` AS `_Desc`, b.FileName AS `_FileName`
  FROM BLOB_C b LEFT JOIN enumeration e ON e.ename = 'BLOBCategories' AND e.value = b.Category
  WHERE b.deleted = 0 AND (p_category IS NULL OR p_category < 0 OR b.Category = p_category)
    AND (p_type IS NULL OR b.`Type` = p_type) AND (p_size IS NULL OR b.SubType = p_size)
    AND (p_parent IS NULL OR b.ParentCID = p_parent) AND (p_filter IS NULL OR b.ParentCID <> p_filter)
    AND (p_filename IS NULL OR b.FileName = p_filename)
  ORDER BY b.id//

DROP PROCEDURE IF EXISTS as_getBLOBImage//
CREATE PROCEDURE as_getBLOBImage(IN p_id INT)
  SELECT id, LData FROM BLOB_C WHERE id = p_id AND deleted = 0//

DROP PROCEDURE IF EXISTS asisp_createBLOBImage//
CREATE PROCEDURE asisp_createBLOBImage(IN p_data LONGBLOB, IN p_category INT, IN p_desc VARCHAR(255),
  IN p_filename VARCHAR(255), IN p_type VARCHAR(8), IN p_size VARCHAR(16), IN p_parent VARCHAR(8), OUT rc INT)
BEGIN
  INSERT INTO BLOB_C (name, _Data, LData, Category, `Desc`, FileName, `Type`, SubType, ParentCID)
  VALUES (COALESCE(p_filename, ''), p_data, COALESCE(LENGTH(p_data), 0), p_category, p_desc, p_filename,
          p_type, p_size, p_parent);
  SET rc = LAST_INSERT_ID();
  CALL tbsm_notify(22, CONCAT(tbsm_cno('BLOB'), '|', rc, '|BLOB'), p_filename);
END//

DROP PROCEDURE IF EXISTS asisp_updateBLOBImage//
CREATE PROCEDURE asisp_updateBLOBImage(IN p_id INT, IN p_data LONGBLOB, IN p_category INT, IN p_desc VARCHAR(255),
  IN p_filename VARCHAR(255), IN p_type VARCHAR(8), IN p_size VARCHAR(16), IN p_parent VARCHAR(8))
  UPDATE BLOB_C SET _Data = COALESCE(p_data, _Data), LData = COALESCE(LENGTH(p_data), LData),
    Category = p_category, `Desc` = p_desc, FileName = p_filename, `Type` = p_type, SubType = p_size,
    ParentCID = p_parent
  WHERE id = p_id//

DELIMITER ;
