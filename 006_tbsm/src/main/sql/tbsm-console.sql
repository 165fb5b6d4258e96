-- Routines and data that the console's jobs need beyond tbsm.sql and tbsm-sample.sql (MariaDB dialect).
-- Load after them: mariadb tbsm < tbsm-console.sql

-- Launching external programs, web documents and launch-in (UILaunchManager, UILaunchInListener):
-- the launch table (TMLaunchTable.getLaunchTable) and the resource lookup of a launch-in request.
CREATE TABLE IF NOT EXISTS RDM_LAUNCHER (   -- the launch table, named as message GTMJC0534E names it
  RDM_NAME VARCHAR(64) NOT NULL PRIMARY KEY,  -- target name, as a menu item's control id names it
  PLATFORM VARCHAR(32) NOT NULL DEFAULT '',   -- '' / UNIX / DEFAULT: every platform
  PROTOCOL VARCHAR(128) NOT NULL,             -- CmdLine, Sockets, HTTP or a launcher class name
  MIN_PORT INT NOT NULL DEFAULT 0,
  MAX_PORT INT NOT NULL DEFAULT -1,
  WAIT_TIME INT NOT NULL DEFAULT 0,
  RETRY_COUNT INT NOT NULL DEFAULT 0,
  PROGRAM_NAME VARCHAR(255) NOT NULL DEFAULT '',
  PROGRAM_DATA VARCHAR(255) NOT NULL DEFAULT ''
);
-- the console itself: the ports its launch-in listener takes the first free one of
INSERT IGNORE INTO RDM_LAUNCHER (RDM_NAME, PLATFORM, PROTOCOL, MIN_PORT, MAX_PORT, WAIT_TIME, RETRY_COUNT, PROGRAM_NAME, PROGRAM_DATA)
  VALUES ('TBSM', '', 'Sockets', 21310, 21319, 0, 0, '', '');

DELIMITER //
DROP PROCEDURE IF EXISTS as_getLaunchTable//
CREATE PROCEDURE as_getLaunchTable()
  SELECT RDM_NAME, PLATFORM, PROTOCOL, MIN_PORT, MAX_PORT, WAIT_TIME, RETRY_COUNT, PROGRAM_NAME, PROGRAM_DATA
  FROM RDM_LAUNCHER ORDER BY RDM_NAME//

-- the resources of a class (cid or class name) whose column p_col matches p_value by p_match
-- (exact, prefix, suffix, any); p_col 'id' matches the instance id
DROP PROCEDURE IF EXISTS gemsp_findResource//
CREATE PROCEDURE gemsp_findResource(IN p_class VARCHAR(64), IN p_col VARCHAR(64), IN p_value VARCHAR(255),
  IN p_match VARCHAR(16), IN p_flags INT)
BEGIN
  DECLARE v_cid VARCHAR(8);
  DECLARE v_table VARCHAR(80);
  DECLARE v_col VARCHAR(64);
  SELECT cid, CONCAT(cname, '_C') INTO v_cid, v_table FROM obj_class
    WHERE cid = p_class OR cname = p_class ORDER BY cid = p_class DESC LIMIT 1;
  SELECT COLUMN_NAME INTO v_col FROM information_schema.COLUMNS
    WHERE TABLE_SCHEMA = DATABASE() AND TABLE_NAME = v_table AND COLUMN_NAME = p_col LIMIT 1;
  IF v_col IS NULL THEN
    SELECT NULL AS cid, NULL AS oid FROM DUAL WHERE 1 = 0;
  ELSE
    SET @tbsm_find_cid = v_cid;
    -- LIKE reads a backslash as its escape: doubled, it matches itself
    SET p_value = IF(LOWER(p_match) IN ('prefix', 'suffix', 'any'), REPLACE(p_value, '\\', '\\\\'), p_value);
    SET @tbsm_find_value = CASE LOWER(p_match) WHEN 'prefix' THEN CONCAT(p_value, '%')
      WHEN 'suffix' THEN CONCAT('%', p_value) WHEN 'any' THEN CONCAT('%', p_value, '%') ELSE p_value END;
    SET @tbsm_sql = CONCAT('SELECT ? AS cid, id AS oid FROM `', v_table, '` WHERE deleted = 0 AND `', v_col,
      CASE WHEN LOWER(p_match) IN ('prefix', 'suffix', 'any') THEN '` LIKE ?' ELSE '` = ?' END, ' ORDER BY id');
    PREPARE tbsm_stmt FROM @tbsm_sql;
    EXECUTE tbsm_stmt USING @tbsm_find_cid, @tbsm_find_value;
    DEALLOCATE PREPARE tbsm_stmt;
  END IF;
END//
DELIMITER ;

-- New child object (UIView "AddChildObjTypes-<cid>", ConsoleResourceActionsTest): the context menu item
-- that the console fills with a "new <child type>" item for each class a business system may hold.
INSERT IGNORE INTO menu_item (obj_cid, mid, name, id, item_order, label, parent_id, control_id, security, override_id, flags)
  VALUES ('LOB', 0, 'AddChildObjTypes', 1401, 10, 'New', 0, 'AddChildObjTypes', '', 0, 32);

-- Events view (UIEventView, server model VMEventView): the events (MESG messages, EXCP exceptions)
-- of the resources, and the view's method GetEventViewerEvents on every resource class. The events
-- of the resource selected in the view (p_evcid, p_eviid; else the view's own) and, with p_children
-- '1', of its descendants, newest first. The filter and sort
-- texts that the console sends are SQL fragments; they are not spliced into SQL here.
DROP TABLE IF EXISTS event_log;
CREATE TABLE event_log (
  evt_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  evt_cid VARCHAR(8) NOT NULL DEFAULT 'MESG',     -- MESG message, EXCP exception
  obj_cid VARCHAR(8) NOT NULL,                    -- the resource of the event
  obj_id INT NOT NULL,
  evt_datetime DATETIME(3) NOT NULL,
  evt_alertstate INT NOT NULL DEFAULT 1,          -- enumeration AlertState
  evt_name VARCHAR(255),
  evt_detail VARCHAR(1000),
  owner VARCHAR(64),
  evt_priority INT,
  evt_stateid INT,
  evt_count INT NOT NULL DEFAULT 1
);
INSERT IGNORE INTO event_log (evt_id, evt_cid, obj_cid, obj_id, evt_datetime, evt_alertstate, evt_name, evt_detail, evt_stateid) VALUES
  (1, 'MESG', 'SYS', 1, '2026-01-05 08:15:00.000', 2, 'SYSA disk 90% full', 'Volume SYSA01 is 90% full', 3),
  (2, 'EXCP', 'SYS', 1, '2026-01-05 08:20:00.000', 3, 'SYSA link down', 'The link to SYSA is down', 2);
INSERT IGNORE INTO method (mid, mname, description, label, flags) VALUES
  (2500, 'GetEventViewerEvents', 'Events of a resource', 'Events', 0);
INSERT IGNORE INTO method_param (mid, pid, pname, description, flags, label) VALUES
  (2500, 1, 'evcid', 'Class of the resource', 1, 'Class'),
  (2500, 2, 'eviid', 'Instance of the resource', 1, 'Instance'),
  (2500, 3, 'filters', 'Filter', 1, 'Filter'),
  (2500, 4, 'sorts', 'Sort', 1, 'Sort'),
  (2500, 5, 'maxrows', 'Maximum number of rows', 1, 'Maximum'),
  (2500, 6, 'children', 'Include the descendants', 1, 'Children'),
  (2500, 7, 'results', 'Events', 6, 'Results');
INSERT IGNORE INTO class_method (cid, mid, flags) VALUES
  ('BUSC', 2500, 0), ('LOBC', 2500, 0), ('LOB', 2500, 0), ('SYS', 2500, 0);

DELIMITER //
DROP PROCEDURE IF EXISTS _GetEventViewerEvents//
CREATE PROCEDURE _GetEventViewerEvents(IN p_cid VARCHAR(8), IN p_id INT, IN p_evcid VARCHAR(8),
  IN p_eviid VARCHAR(16), IN p_filters VARCHAR(2000), IN p_sorts VARCHAR(255), IN p_maxrows VARCHAR(16),
  IN p_children VARCHAR(4), OUT rc VARCHAR(16))
BEGIN
  DECLARE v_max INT DEFAULT IF(p_maxrows REGEXP '^[0-9]+$', CAST(p_maxrows AS UNSIGNED), 2000);
  WITH RECURSIVE tree (cid, id, generation) AS (
    SELECT IFNULL(NULLIF(p_evcid, ''), p_cid), IFNULL(CAST(NULLIF(p_eviid, '') AS SIGNED), p_id), 0
    UNION ALL
    SELECT l.dst_cid, l.dst_id, t.generation + 1
    FROM tree t JOIN obj_link l ON l.src_cid = t.cid AND l.src_id = t.id AND l.link_type IN ('LOBC', 'PHYC')
    WHERE p_children = '1' AND t.generation < 10
  )
  SELECT e.obj_id, LEFT(DATE_FORMAT(e.evt_datetime, '%Y-%m-%d %H:%i:%s.%f'), 23) AS evt_datetime,
         a.label AS evt_alertstatestr, e.evt_alertstate, e.evt_name, e.evt_detail, e.owner,
         e.obj_cid, tbsm_name(e.obj_cid, e.obj_id) AS resource, e.evt_cid, e.evt_id,
         e.evt_priority, p.label AS evt_prioritystr, e.evt_stateid, s.label AS evt_statestr,
         e.evt_count, e.evt_id AS evt_seq_no, CONCAT(c.label, ': ', tbsm_name(e.obj_cid, e.obj_id)) AS resourcepath
  FROM event_log e
    JOIN (SELECT DISTINCT cid, id FROM tree) r ON r.cid = e.obj_cid AND r.id = e.obj_id
    JOIN obj_class c ON c.cid = e.obj_cid
    LEFT JOIN enumeration a ON a.ename = 'AlertState' AND a.value = e.evt_alertstate
    LEFT JOIN enumeration p ON p.ename = 'EventPriority' AND p.value = e.evt_priority
    LEFT JOIN enumeration s ON s.ename = 'States' AND s.value = e.evt_stateid
  ORDER BY e.evt_datetime DESC LIMIT v_max;
  SET rc = '0';
END//
DELIMITER ;

-- Views (HyperView filters, UIPriorityFilter): the priorities of resources; a resource without a
-- priority of its own takes InheritFromEvent (TMAttributes.getPriorityID).
INSERT IGNORE INTO enumeration (eid, ename, value, name, label, description, userdata) VALUES
  (140, 'ObjectPriority', 1, 'High', 'High', 'High priority', NULL),
  (140, 'ObjectPriority', 2, 'Low', 'Low', 'Low priority', NULL),
  (140, 'ObjectPriority', 3, 'InheritFromEvent', 'Inherit from event', 'The priority of the resource''s events', NULL);

-- Preferences (UIAlertComboBox, UIAlertStateFilterPanel, TMAlertState): the alert states as the console
-- numbers them, 1 green (normal), 2 yellow, 3 red.
DELETE FROM enumeration WHERE ename = 'AlertState';
INSERT INTO enumeration (eid, ename, value, name, label, description, userdata) VALUES
  (3, 'AlertState', 1, 'Green', 'Normal', 'No alert', NULL),
  (3, 'AlertState', 2, 'Yellow', 'Warning', 'A warning alert', NULL),
  (3, 'AlertState', 3, 'Red', 'Critical', 'A critical alert', NULL);

-- Resource properties notebook (UIView "OnProperties", UINotebookResource, UIGroupResourceGeneral): the
-- context menu item is a client action (0x10, built in on item select); the pages of each resource
-- kind by the class names the notebook loads from com.syrerio.tbsm.ui.prop; state 0 of a resource
-- with no (desired) state reads as the console's "Unknown".
UPDATE menu_item SET flags = flags | 16 WHERE control_id = 'OnProperties';
DELETE FROM property_page WHERE cid IN ('LOB', 'SYS');
INSERT INTO property_page (cid, seq, _JavaPageName) VALUES
  ('LOB', 1, 'UINotebookPageResourceGeneral'),
  ('LOB', 2, 'UINotebookPageResourceExceptions'),
  ('SYS', 1, 'UINotebookPageResourceGeneral'),
  ('SYS', 2, 'UINotebookPageResourceAttributes');
INSERT IGNORE INTO enumeration (eid, ename, value, name, label, description, userdata) VALUES
  (1, 'States', 0, 'Unknown', 'Unknown', 'No state is known', NULL);

-- Exceptions and thresholds, Open Resource Types (UIResourceTypeDialog, TMObjectClassTable): MNO2, the
-- (abstract) root of the resource types the dialog lists, as the base of business systems; the is-a
-- chain: each class with its direct base classes (the dialog walks it down from MNO2).
INSERT IGNORE INTO obj_class (cid, cno, cname, description, nattr, label, flags) VALUES
  ('MNO2', 150, 'MNO2', 'Root of the resource types', 0, 'Managed Object', 256);
INSERT IGNORE INTO obj_base (cid, base_cid) VALUES ('LOB', 'MNO2');
DELIMITER //
DROP PROCEDURE IF EXISTS as_getIsaChain//
CREATE PROCEDURE as_getIsaChain(IN p_cid VARCHAR(8))
  SELECT cid, base_cid FROM obj_base ORDER BY cid, base_cid//
DELIMITER ;

-- Exceptions and thresholds (UIResourceTypeMainThresholds, TMRequestGetThresholds): the thresholds of
-- systems, setting 1 of the class matrix: matrix 1 exceptions, 0 child events; array index 3
-- turns the resource red, 2 yellow. Each row is read as a PRBA resource with its counts per priority.
DELETE FROM prop_matrix WHERE cid = 'SYS' AND id = 0 AND prst_index = 1;
INSERT INTO prop_matrix (cid, id, prmx_index, prst_index, prba_index, Critical, High, Medium, Low, `Ignore`) VALUES
  ('SYS', 0, 1, 1, 3, 1, 1, 2, 3, 0),
  ('SYS', 0, 1, 1, 2, 1, 4, 5, 6, 0),
  ('SYS', 0, 0, 1, 3, 1, 7, 8, 9, 0),
  ('SYS', 0, 0, 1, 2, 1, 10, 11, 12, 0);
DELIMITER //
DROP PROCEDURE IF EXISTS asisp_viewPRBA//
CREATE PROCEDURE asisp_viewPRBA(IN p_id INT)
  SELECT 'PRBA' AS cid, prba_id AS id, CONCAT(cid, ' ', prmx_index, '.', prst_index, '.', prba_index) AS name,
         Critical AS `_Critical`, High AS `_High`, Medium AS `_Medium`, Low AS `_Low`, `Ignore` AS `_Ignore`
  FROM prop_matrix WHERE prba_id = p_id//
DELIMITER ;

-- Exceptions and Child Events pages of business systems (UINotebookPageResourceExceptions,
-- UINotebookPageResourceChildEvents, UINotebookPageResource.getThresholds): the same indexes, the
-- resource's own rows before its class's. The sample's LOB rows (matrix 0) are its child event thresholds,
-- yellow and red; exception thresholds of the class beside them. Setting 0, the current counts, is the database's: per alert state (the array) and
-- priority (EventPriority 1..5), the exceptions that the Exceptions page lists (matrix 1) and the events
-- of the children that the Child Events page lists (matrix 0).
DELETE FROM prop_matrix WHERE cid = 'LOB' AND id = 0 AND prmx_index = 1;
INSERT INTO prop_matrix (cid, id, prmx_index, prst_index, prba_index, Critical, High, Medium, Low, `Ignore`) VALUES
  ('LOB', 0, 1, 1, 3, 1, 2, 3, 4, 0),
  ('LOB', 0, 1, 1, 2, 1, 1, 2, 3, 0);
DELIMITER //
DROP PROCEDURE IF EXISTS as_getPropagationMatrices//
CREATE PROCEDURE as_getPropagationMatrices(IN p_cid VARCHAR(8), IN p_id INT)
BEGIN
  CALL tbsm_descendants(p_cid, p_id);
  WITH events (prmx_index, alertstate, priority) AS (
    SELECT 1, e.evt_alertstate, e.evt_priority
    FROM event_log e JOIN (SELECT DISTINCT cid, id FROM descendants) r ON r.cid = e.obj_cid AND r.id = e.obj_id
    WHERE e.evt_cid = 'EXCP'
    UNION ALL
    SELECT 0, e.evt_alertstate, e.evt_priority
    FROM obj_link l JOIN event_log e ON e.obj_cid = l.dst_cid AND e.obj_id = l.dst_id
    WHERE l.src_cid = p_cid AND l.src_id = p_id AND l.link_type IN ('LOBC', 'PHYC')
  )
  SELECT prba_id, Critical, High, Medium, Low, `Ignore`, prmx_index, prst_index, prba_index
  FROM prop_matrix WHERE cid = p_cid AND id = p_id
  UNION ALL
  SELECT 0, COUNT(e.priority = 1 OR NULL), COUNT(e.priority = 2 OR NULL), COUNT(e.priority = 3 OR NULL),
         COUNT(e.priority = 4 OR NULL), COUNT(e.priority = 5 OR NULL), m.prmx_index, 0, m.alertstate
  FROM (SELECT 0 AS prmx_index, 2 AS alertstate UNION ALL SELECT 0, 3 UNION ALL SELECT 1, 2 UNION ALL SELECT 1, 3) m
    LEFT JOIN events e ON e.prmx_index = m.prmx_index AND e.alertstate = m.alertstate
  WHERE p_id <> 0
  GROUP BY m.prmx_index, m.alertstate
  ORDER BY prmx_index, prst_index, prba_index;
END//
DELIMITER ;

-- Views (HyperView filters, UIAlertStateFilter / UIPriorityFilter): a resource is in one of the alert
-- states 1..3 and has one of the priorities; those left at 0 are normal (1) and take their events'
-- priority (InheritFromEvent, 3), as do the resources made later.
ALTER TABLE LOB_C ALTER COLUMN AlertStateID SET DEFAULT 1, ALTER COLUMN PriorityID SET DEFAULT 3;
ALTER TABLE SYS_C ALTER COLUMN AlertStateID SET DEFAULT 1, ALTER COLUMN PriorityID SET DEFAULT 3;
UPDATE LOB_C SET AlertStateID = 1 WHERE AlertStateID = 0;
UPDATE LOB_C SET PriorityID = 3 WHERE PriorityID = 0;
UPDATE SYS_C SET AlertStateID = 1 WHERE AlertStateID = 0;
UPDATE SYS_C SET PriorityID = 3 WHERE PriorityID = 0;

-- Topology view (context item "Topology" of a business system, UIView.performMethodInView, server
-- model VMGetTopologyView): the resource (hop 0, in focus), the resources it holds (hop 1) and the
-- links between them, each by its link type and its own id (UITopologyTvFactory tags a link by both).
-- The view's row of topology_view (view type and class of the resource) gives the view type that More
-- Detail asks for and the layout style (Hierarchical or Symmetric) the view opens in; the console reads
-- them as the method's results 1 and 2 (UITopologyViewContent.completeRequest). The console opens
-- topology views on Windows only; elsewhere it says so.
ALTER TABLE obj_link ADD COLUMN IF NOT EXISTS id INT NOT NULL AUTO_INCREMENT UNIQUE;
CREATE TABLE IF NOT EXISTS topology_view (
  viewtype VARCHAR(32) NOT NULL, cid VARCHAR(8) NOT NULL,
  moredetail_view VARCHAR(32) NOT NULL DEFAULT '', layout_style VARCHAR(32) NOT NULL DEFAULT '',
  PRIMARY KEY (viewtype, cid)
);
INSERT IGNORE INTO topology_view (viewtype, cid, moredetail_view, layout_style) VALUES
  ('GenericLOBView', 'LOB', 'GenericResourceView', 'Hierarchical');
INSERT IGNORE INTO method (mid, mname, description, label, flags) VALUES
  (2501, 'GetTopologyView', 'Topology of a resource', 'Topology', 0);
INSERT IGNORE INTO method_param (mid, pid, pname, description, flags, label) VALUES
  (2501, 1, 'ViewType', 'Kind of topology view', 1, 'View type'),
  (2501, 2, 'MoreDetailView', 'View type of More Detail', 2, 'More detail view'),
  (2501, 3, 'LayoutStyle', 'Layout style of the view', 2, 'Layout style'),
  (2501, 4, 'results', 'Nodes and links', 6, 'Results');
INSERT IGNORE INTO class_method (cid, mid, flags) VALUES
  ('BUSC', 2501, 0), ('LOBC', 2501, 0), ('LOB', 2501, 0), ('SYS', 2501, 0);
INSERT IGNORE INTO menu_item (obj_cid, mid, name, id, item_order, label, parent_id, control_id, security, override_id, flags)
  VALUES ('LOB', 2501, 'GetTopologyView', 2501, 20, 'Topology', 0, 'GetTopologyView ViewType=GenericLOBView', '', 0, 512);

DELIMITER //
DROP PROCEDURE IF EXISTS _GetTopologyView//
CREATE PROCEDURE _GetTopologyView(IN p_cid VARCHAR(8), IN p_id INT, IN p_viewtype VARCHAR(32),
  OUT p_moredetail VARCHAR(32), OUT p_layout VARCHAR(32), OUT rc VARCHAR(16))
BEGIN
  SELECT MAX(moredetail_view), MAX(layout_style) INTO p_moredetail, p_layout FROM topology_view
    WHERE viewtype = p_viewtype AND cid = p_cid;
  SELECT p_cid AS cid, p_id AS id, tbsm_name(p_cid, p_id) AS name, 0 AS hop, 1 AS focus,
         '' AS src_cid, 0 AS src_id, '' AS dst_cid, 0 AS dst_id
  UNION ALL
  SELECT l.dst_cid, l.dst_id, tbsm_name(l.dst_cid, l.dst_id), 1, 0, '', 0, '', 0
  FROM obj_link l WHERE l.src_cid = p_cid AND l.src_id = p_id AND l.link_type IN ('LOBC', 'PHYC', 'LOBL')
  UNION ALL
  SELECT l.link_type, l.id, '', 1, 0, l.src_cid, l.src_id, l.dst_cid, l.dst_id
  FROM obj_link l WHERE l.src_cid = p_cid AND l.src_id = p_id AND l.link_type IN ('LOBC', 'PHYC', 'LOBL');
  SET rc = '0';
END//
DELIMITER ;

-- Copy, paste, drag and drop of a resource into a business system (UICreateObjectRequest,
-- UICreateTreeObjectRequest -> TMResource.checkNestedLOB, ConsoleResourceActionsTest): the link target
-- (p_cid, p_id) must not end up inside itself. Returns -30001 (TMResource.ID_NESTED_LOB_ERROR) when the
-- business system p_parent that would hold the link is the target itself or lies below it, else 0.
DELIMITER //
DROP PROCEDURE IF EXISTS asisp_checkNestedLOB//
CREATE PROCEDURE asisp_checkNestedLOB(IN p_cid VARCHAR(8), IN p_id INT, IN p_parent INT, OUT rc INT)
BEGIN
  SET rc = 0;
  IF p_cid = 'LOB' THEN
    IF EXISTS (
      WITH RECURSIVE below (id) AS (
        SELECT p_id
        UNION
        SELECT l.dst_id FROM below b JOIN obj_link l ON l.src_cid = 'LOB' AND l.src_id = b.id
          AND l.dst_cid = 'LOB' AND l.link_type IN ('LOBC', 'LOBL')
      )
      SELECT 1 FROM below WHERE id = p_parent) THEN
      SET rc = -30001;
    END IF;
  END IF;
END//
DELIMITER ;

-- Priority (UIView.doPriorityID, client action "PriorityID_<n>", ConsoleResourceActionsTest): a
-- "Priority" submenu of business systems whose items set _PriorityID to a value of the Priority
-- enumeration (1 High, 2 Low).
INSERT IGNORE INTO menu_item (obj_cid, mid, name, id, item_order, label, parent_id, control_id, security, override_id, flags) VALUES
  ('LOB', 0, 'Priority', 1402, 11, 'Priority', 0, '', '', 0, 8),
  ('LOB', 0, 'PriorityID_1', 1403, 12, 'High', 1402, 'PriorityID_1', '', 0, 16),
  ('LOB', 0, 'PriorityID_2', 1404, 13, 'Low', 1402, 'PriorityID_2', '', 0, 16);

-- Operational tasks and the task monitor (UIView.showTaskSettings, UITaskSettingsDialog, TMTaskRequest,
-- UITaskMonitor, ConsoleResourceActionsTest): a task of business systems, "List Children...", that runs
-- method ListChildren (procedure _ListChildren) and shows the names of the resource's children.
INSERT IGNORE INTO method (mid, mname, description, label, flags) VALUES
  (1401, 'ListChildren', 'Names of the children of a resource', 'List Children', 0);
INSERT IGNORE INTO method_param (mid, pid, pname, description, flags, label) VALUES
  (1401, 1, 'results', 'Children', 6, 'Results');
INSERT IGNORE INTO class_method (cid, mid, flags) VALUES ('LOB', 1401, 0);
INSERT IGNORE INTO menu_item (obj_cid, mid, name, id, item_order, label, parent_id, control_id, security, override_id, flags)
  VALUES ('LOB', 1401, 'ListChildren', 1405, 14, 'List Children...', 0, 'ListChildren', '', 0, 65536);
DELIMITER //
DROP PROCEDURE IF EXISTS _ListChildren//
CREATE PROCEDURE _ListChildren(IN p_cid VARCHAR(8), IN p_id INT, OUT rc VARCHAR(16))
BEGIN
  SELECT tbsm_name(l.dst_cid, l.dst_id) AS name FROM obj_link l
  WHERE l.src_cid = p_cid AND l.src_id = p_id AND l.link_type IN ('LOBC', 'PHYC') ORDER BY name;
  SET rc = '0';
END//
DELIMITER ;

-- Exceptions page of the resource properties (UINotebookPageResourceExceptions, UITableExceptions, server
-- model VMGetExceptions): the exceptions (EXCP events of event_log) of the resource and its
-- descendants, newest first. tbsm_descendants: the resource and its descendants (ten generations), as
-- the session's temporary table descendants (also the Exceptions page's counts, as_getPropagationMatrices).
DELIMITER //
DROP PROCEDURE IF EXISTS tbsm_descendants//
CREATE PROCEDURE tbsm_descendants(IN p_cid VARCHAR(8), IN p_id INT)
BEGIN
  DROP TEMPORARY TABLE IF EXISTS descendants;
  CREATE TEMPORARY TABLE descendants AS
  WITH RECURSIVE tree (cid, id, generation) AS (
    SELECT p_cid, p_id, 0
    UNION ALL
    SELECT l.dst_cid, l.dst_id, t.generation + 1
    FROM tree t JOIN obj_link l ON l.src_cid = t.cid AND l.src_id = t.id AND l.link_type IN ('LOBC', 'PHYC')
    WHERE t.generation < 10
  )
  SELECT cid, id FROM tree;
END//
DROP PROCEDURE IF EXISTS _GetExceptions//
CREATE PROCEDURE _GetExceptions(IN p_cid VARCHAR(8), IN p_id INT)
BEGIN
  CALL tbsm_descendants(p_cid, p_id);
  SELECT 'EXCP' AS dst_cid, e.evt_id AS id, e.evt_name AS name, e.evt_detail AS _EXCP_CD,
         e.evt_datetime AS _DATE, e.evt_id AS _SEQ_NO,
         e.evt_alertstate AS _AlertState, e.evt_priority AS _Priority, 1 AS generation, 0 AS nchild,
         e.obj_cid AS _ParentCID, e.obj_id AS _ParentID, e.evt_name AS _EXCP_NAME,
         tbsm_name(e.obj_cid, e.obj_id) AS _EXCP_OBJ_NAME, e.obj_cid AS _EXCP_OBJ_TYPE
  FROM event_log e JOIN (SELECT DISTINCT cid, id FROM descendants) r ON r.cid = e.obj_cid AND r.id = e.obj_id
  WHERE e.evt_cid = 'EXCP'
  ORDER BY e.evt_datetime DESC;
END//
DELIMITER ;

-- Notes and ownership (UIView "Notes.NoteEditor Ownership", UINoteEditorPanel, ConsoleResourceActionsTest):
-- notes (class NOTE), their types and states, the events a resource's owner may take (generic view
-- model VMGetOwnableEvents from method GetOwnableEvents), and the methods that open a note, take
-- ownership of an event and commit the note.
INSERT IGNORE INTO obj_class (cid, cno, cname, description, nattr, label, flags) VALUES
  ('NOTE', 61, 'NOTE', 'Note on a resource', 0, 'Note', 0);
DROP TABLE IF EXISTS NOTE_C;
CREATE TABLE NOTE_C (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY, name VARCHAR(255) NOT NULL DEFAULT '', nchild INT NOT NULL DEFAULT 0,
  description VARCHAR(255), deleted INT NOT NULL DEFAULT 0,
  CreatorCID VARCHAR(8), CreatorObjID INT, NoteType VARCHAR(32), Status VARCHAR(32), UserID VARCHAR(64),
  Subject VARCHAR(255), Body VARCHAR(2000), ProblemID VARCHAR(64), Flags INT NOT NULL DEFAULT 0,
  committed INT NOT NULL DEFAULT 0, ctime DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
  mtime DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);
INSERT IGNORE INTO enumeration (eid, ename, value, name, label, description, userdata) VALUES
  (1401, 'NoteTypes', 1, 'Ownership', 'Ownership', 'The note owns events', NULL),
  (1401, 'NoteTypes', 2, 'General', 'General', 'A general note', NULL),
  (1402, 'NoteStatus', 1, 'Open', 'Open', 'The note is open', NULL),
  (1402, 'NoteStatus', 2, 'Closed', 'Closed', 'The note is closed', NULL),
  (1402, 'NoteStatus', 3, 'SystemClosed', 'System Closed', 'The system closed the note', NULL);
INSERT IGNORE INTO method (mid, mname, description, label, flags) VALUES
  (1402, 'GetOwnableEvents', 'Events that may be owned', 'Ownable Events', 0),
  (1403, 'OpenNote', 'Opens an ownership note', 'Open Note', 0),
  (1404, 'TakeOwnership', 'Takes ownership of an event', 'Take Ownership', 0),
  (1405, 'CommitNote', 'Commits an ownership note', 'Commit Note', 0);
INSERT IGNORE INTO method_param (mid, pid, pname, description, flags, label) VALUES
  (1402, 1, 'results', 'Events', 6, 'Results'),
  (1404, 1, 'noteid', 'Note', 1, 'Note'),
  (1404, 2, 'evcid', 'Class of the event', 1, 'Class'),
  (1404, 3, 'evid', 'Event', 1, 'Event'),
  (1404, 4, 'take', 'Take ownership', 1, 'Take'),
  (1405, 1, 'noteid', 'Note', 1, 'Note'),
  (1405, 2, 'userid', 'Owner', 1, 'Owner'),
  (1405, 3, 'subject', 'Subject', 1, 'Subject'),
  (1405, 4, 'body', 'Text', 1, 'Text'),
  (1405, 5, 'ticket', 'Problem ticket', 1, 'Ticket'),
  (1405, 6, 'owned', 'Events owned before', 3, 'Owned'),
  (1405, 7, 'flags', 'Flags', 1, 'Flags'),
  (1405, 8, 'clearalerts', 'Clear the alerts', 1, 'Clear');
INSERT IGNORE INTO class_method (cid, mid, flags) VALUES
  ('LOB', 1402, 0), ('LOB', 1403, 0), ('LOB', 1404, 0), ('LOB', 1405, 0);
INSERT IGNORE INTO menu_item (obj_cid, mid, name, id, item_order, label, parent_id, control_id, security, override_id, flags)
  VALUES ('LOB', 0, 'NoteEditor', 1406, 15, 'Ownership...', 0, 'Notes.NoteEditor Ownership', '', 0, 4);
-- the note editor's Assign-to list (TMCommonServices.getUsers): method GetTM390Users of the enterprise, the
-- user ids of the 390 sign-ons that the database holds
INSERT IGNORE INTO method (mid, mname, description, label, flags) VALUES (3301, 'GetTM390Users', '390 user ids', '390 Users', 0);
INSERT IGNORE INTO method_param (mid, pid, pname, description, flags, label) VALUES (3301, 1, 'results', 'User ids', 6, 'Results');
INSERT IGNORE INTO class_method (cid, mid, flags) VALUES ('ENT', 3301, 0);
DELIMITER //
DROP PROCEDURE IF EXISTS _GetTM390Users//
CREATE PROCEDURE _GetTM390Users(IN p_cid VARCHAR(8), IN p_id INT, OUT rc VARCHAR(16))
BEGIN
  SELECT DISTINCT userid FROM task_user WHERE signon_type = '390' AND userid <> '' ORDER BY userid;
  SET rc = '0';
END//
DROP PROCEDURE IF EXISTS asisp_viewNOTE//
CREATE PROCEDURE asisp_viewNOTE(IN p_id INT)
  SELECT 'NOTE' AS cid, id, name, CreatorCID AS `_CreatorCID`, CreatorObjID AS `_CreatorObjID`,
         NoteType AS `_NoteType`, Status AS `_Status`, UserID AS `_UserID`, Subject AS `_Subject`,
         Body AS `_Body`, ProblemID AS `_ProblemID`, Flags AS `_Flags`, ctime, mtime
  FROM NOTE_C WHERE id = p_id AND deleted = 0//
-- the events of the resource and its descendants that no committed note owns yet
DROP PROCEDURE IF EXISTS _GetOwnableEvents//
CREATE PROCEDURE _GetOwnableEvents(IN p_cid VARCHAR(8), IN p_id INT, OUT rc VARCHAR(16))
BEGIN
  WITH RECURSIVE tree (cid, id, generation) AS (
    SELECT p_cid, p_id, 0
    UNION ALL
    SELECT l.dst_cid, l.dst_id, t.generation + 1
    FROM tree t JOIN obj_link l ON l.src_cid = t.cid AND l.src_id = t.id AND l.link_type IN ('LOBC', 'PHYC')
    WHERE t.generation < 10
  )
  SELECT e.evt_cid AS cid, e.evt_id AS id, e.evt_name AS name, e.evt_detail AS description,
         tbsm_name(e.obj_cid, e.obj_id) AS resource, e.owner
  FROM event_log e JOIN (SELECT DISTINCT cid, id FROM tree) r ON r.cid = e.obj_cid AND r.id = e.obj_id
  WHERE e.owner IS NULL ORDER BY e.evt_datetime DESC;
  SET rc = '0';
END//
-- a new ownership note on the resource; the return status is its id
DROP PROCEDURE IF EXISTS _OpenNote//
CREATE PROCEDURE _OpenNote(IN p_cid VARCHAR(8), IN p_id INT, OUT rc VARCHAR(16))
BEGIN
  INSERT INTO NOTE_C (name, CreatorCID, CreatorObjID, NoteType, Status) VALUES ('', p_cid, p_id, 'Ownership', 'Open');
  SET rc = CAST(LAST_INSERT_ID() AS CHAR);
END//
-- the note takes (p_take 1) an event; the owner is set when the note is committed
DROP PROCEDURE IF EXISTS _TakeOwnership//
CREATE PROCEDURE _TakeOwnership(IN p_cid VARCHAR(8), IN p_id INT, IN p_noteid INT, IN p_evcid VARCHAR(8),
  IN p_evid INT, IN p_take INT, OUT rc VARCHAR(16))
BEGIN
  INSERT IGNORE INTO note_event (noteid, evt_id) SELECT p_noteid, p_evid FROM DUAL WHERE p_take = 1;
  SET rc = '0';
END//
-- commits the note: its owner, subject and text; the note's events get the owner; p_owned returns
-- how many of them another owner held already (those stay with their owner)
DROP PROCEDURE IF EXISTS _CommitNote//
CREATE PROCEDURE _CommitNote(IN p_cid VARCHAR(8), IN p_id INT, IN p_noteid INT, IN p_userid VARCHAR(64),
  IN p_subject VARCHAR(255), IN p_body VARCHAR(2000), IN p_ticket VARCHAR(64), INOUT p_owned VARCHAR(16),
  IN p_flags INT, IN p_clearalerts INT, OUT rc VARCHAR(16))
BEGIN
  SELECT CAST(COUNT(*) AS CHAR) INTO p_owned FROM note_event n JOIN event_log e ON e.evt_id = n.evt_id
    WHERE n.noteid = p_noteid AND e.owner IS NOT NULL;
  UPDATE event_log e JOIN note_event n ON n.evt_id = e.evt_id SET e.owner = p_userid
    WHERE n.noteid = p_noteid AND e.owner IS NULL;
  UPDATE NOTE_C SET UserID = p_userid, Subject = p_subject, Body = p_body, ProblemID = NULLIF(p_ticket, ''),
    name = p_subject, committed = 1 WHERE id = p_noteid;
  SET rc = '0';
END//
DELIMITER ;
DROP TABLE IF EXISTS note_event;
CREATE TABLE note_event (
  noteid INT NOT NULL,
  evt_id INT NOT NULL,
  PRIMARY KEY (noteid, evt_id)
);
-- the events are resources too (TakeOwnership names them by class and id): messages and exceptions
INSERT IGNORE INTO obj_class (cid, cno, cname, description, nattr, label, flags) VALUES
  ('MESG', 62, 'MESG', 'Message event', 0, 'Message', 1),
  ('EXCP', 63, 'EXCP', 'Exception event', 0, 'Exception', 1);
DELIMITER //
DROP PROCEDURE IF EXISTS asisp_viewMESG//
CREATE PROCEDURE asisp_viewMESG(IN p_id INT)
  SELECT evt_cid AS cid, evt_id AS id, evt_name AS name, evt_detail AS description, owner AS `_Owner`,
         evt_datetime AS `_DATE`, evt_alertstate AS `_AlertState`, evt_priority AS `_PriorityID`,
         evt_detail AS `_REASON_CD`, obj_cid AS `_ParentCID`, obj_id AS `_ParentID`
  FROM event_log WHERE evt_id = p_id AND evt_cid = 'MESG'//
DROP PROCEDURE IF EXISTS asisp_viewEXCP//
CREATE PROCEDURE asisp_viewEXCP(IN p_id INT)
  SELECT evt_cid AS cid, evt_id AS id, evt_name AS name, evt_detail AS description, owner AS `_Owner`,
         evt_datetime AS `_DATE`, evt_alertstate AS `_AlertState`, evt_priority AS `_PriorityID`,
         evt_detail AS `_EXCP_CD`, obj_cid AS `_ParentCID`, obj_id AS `_ParentID`
  FROM event_log WHERE evt_id = p_id AND evt_cid = 'EXCP'//
DELIMITER ;

-- Register and unregister files (UIView.doRegisterFile / doUnregisterFile, client actions "registerFile"
-- and "unregisterFile", UIContextMenuManager.filterMenuItem, ConsoleResourceActionsTest): the files of a
-- system (class FILE), registered for monitoring when _DISCOVERY_IND is MON, else AUTO; the context
-- menu offers the one of the two actions that applies.
INSERT IGNORE INTO obj_class (cid, cno, cname, description, nattr, label, flags) VALUES
  ('FILE', 64, 'FILE', 'Data set of a system', 0, 'File', 0);
INSERT IGNORE INTO obj_attr (cid, aid, name, atype, length, description, label, flags, label_order, eid, additional) VALUES
  ('FILE', 1401, '_DISCOVERY_IND', 12, 8, 'Registered for monitoring (MON) or not (AUTO)', 'Discovery', 0, 1, NULL, 0);
INSERT IGNORE INTO id_string (id, string) VALUES (1401, 'DISCOVERY_IND');
INSERT IGNORE INTO link_type (link_type, src_cid, dst_cid, inst_flags, cls_flags, description) VALUES
  ('PHYC', 'SYS', 'FILE', 0, 0, 'File of a system');
DROP TABLE IF EXISTS FILE_C;
CREATE TABLE FILE_C (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY, name VARCHAR(255) NOT NULL, nchild INT NOT NULL DEFAULT 0,
  description VARCHAR(255), deleted INT NOT NULL DEFAULT 0, DISCOVERY_IND VARCHAR(8) NOT NULL DEFAULT 'AUTO'
);
INSERT IGNORE INTO FILE_C (id, name, description, DISCOVERY_IND) VALUES (1, 'PAYROLL.MASTER', 'Payroll master file', 'AUTO');
INSERT IGNORE INTO obj_link (link_type, src_cid, src_cno, src_id, dst_cid, dst_cno, dst_id) VALUES
  ('PHYC', 'SYS', 4, 1, 'FILE', 64, 1);
INSERT IGNORE INTO menu_item (obj_cid, mid, name, id, item_order, label, parent_id, control_id, security, override_id, flags) VALUES
  ('FILE', 0, 'registerFile', 1407, 16, 'Register', 0, 'registerFile', '', 0, 16),
  ('FILE', 0, 'unregisterFile', 1408, 17, 'Unregister', 0, 'unregisterFile', '', 0, 16);
DELIMITER //
DROP PROCEDURE IF EXISTS asisp_viewFILE//
CREATE PROCEDURE asisp_viewFILE(IN p_id INT)
  SELECT 'FILE' AS cid, id, name, 0 AS nchild, description, DISCOVERY_IND AS `_DISCOVERY_IND`,
         MonitoringOSID AS `_MonitoringOSID`, `Desc` AS `_Desc`
  FROM FILE_C WHERE id = p_id AND deleted = 0//
DELIMITER ;

-- Logon (TMCommonServices.setCRLIds): the customer resource lists (business systems, LOB ids) that
-- the user is entitled to see, and the business system that holds them (container 1). None in the
-- sample: every resource is seen.
DROP TABLE IF EXISTS crl;
CREATE TABLE crl (
  id INT NOT NULL PRIMARY KEY, container INT NOT NULL DEFAULT 0
);
DELIMITER //
DROP PROCEDURE IF EXISTS asisp_getMyCrl//
CREATE PROCEDURE asisp_getMyCrl()
  SELECT id FROM crl WHERE container = 0 ORDER BY id//
DROP PROCEDURE IF EXISTS asisp_getCrlContainer//
CREATE PROCEDURE asisp_getCrlContainer()
  SELECT id FROM crl WHERE container = 1//
DELIMITER ;

-- Administrator preferences, Notes page (UIOwnershipPreferences) and problem tickets
-- (UIProblemChangeManager, TMViewModel, TMFeature): method GetSystemConfiguration of the enterprise
-- (ENT 1) and of the resources, procedure _GetSystemConfiguration: the settings of a configuration group.
INSERT IGNORE INTO obj_class (cid, cno, cname, description, nattr, label, flags) VALUES
  ('ENT', 151, 'ENT', 'The enterprise', 0, 'Enterprise', 256);
INSERT IGNORE INTO method (mid, mname, description, label, flags) VALUES
  (2602, 'GetSystemConfiguration', 'Settings of a configuration group', 'System Configuration', 0);
INSERT IGNORE INTO method_param (mid, pid, pname, description, flags, label) VALUES
  (2602, 1, 'group', 'Configuration group', 1, 'Group'),
  (2602, 2, 'results', 'Settings', 6, 'Results');
INSERT IGNORE INTO class_method (cid, mid, flags) VALUES ('ENT', 2602, 0), ('LOB', 2602, 0);
CREATE TABLE IF NOT EXISTS system_configuration (
  groupname VARCHAR(64) NOT NULL, propertyname VARCHAR(64) NOT NULL, propertyvalue VARCHAR(255),
  propertydatatype VARCHAR(16) NOT NULL DEFAULT 'STRING', PRIMARY KEY (groupname, propertyname)
);
INSERT IGNORE INTO system_configuration (groupname, propertyname, propertyvalue, propertydatatype) VALUES
  ('Note', 'AdminClearAlertsDefault', '1', 'LONG'),
  ('Note', 'OperatorClearAlertsDefault', '0', 'LONG');
DELIMITER //
DROP PROCEDURE IF EXISTS _GetSystemConfiguration//
CREATE PROCEDURE _GetSystemConfiguration(IN p_cid VARCHAR(8), IN p_id INT, IN p_group VARCHAR(64), OUT rc VARCHAR(16))
BEGIN
  SELECT propertyname, propertyvalue, propertydatatype FROM system_configuration
  WHERE groupname = p_group ORDER BY propertyname;
  SET rc = '0';
END//
DELIMITER ;

-- Resource properties (TMObjAttrTable.getGUIJavaClassName): the GUI types an attribute's gui_id names.
CREATE TABLE IF NOT EXISTS gui_type (
  id INT NOT NULL PRIMARY KEY, java_class_type VARCHAR(255) NOT NULL
);
INSERT IGNORE INTO gui_type (id, java_class_type) VALUES
  (1, 'javax.swing.JTextField'), (2, 'javax.swing.JComboBox'), (3, 'javax.swing.JButton'),
  (4, 'com.syrerio.tbsm.ui.UISpinButton'), (5, 'com.syrerio.tbsm.ui.UIOSIDComboBox');
DELIMITER //
DROP PROCEDURE IF EXISTS as_getGuiTypes//
CREATE PROCEDURE as_getGuiTypes()
  SELECT id, java_class_type FROM gui_type ORDER BY id//
DELIMITER ;

-- Console start (class data of the roots, as LOB_S and SYS_S hold it for their classes).
CREATE TABLE IF NOT EXISTS LOBC_S LIKE LOB_S;
CREATE TABLE IF NOT EXISTS BUSC_S LIKE LOB_S;

-- Priority page of the resource properties (UINotebookPageResourcePriority, server model
-- VMResolveLinkVAttribute): the resources linked from a resource (a class: id 0) by the link type
-- that the view's parameter names (ExceptionCategories, ExceptionTypes).
INSERT IGNORE INTO method (mid, mname, description, label, flags) VALUES
  (2601, 'ResolveLinkVAttribute', 'Resources linked by a link type', 'Linked Resources', 0);
INSERT IGNORE INTO method_param (mid, pid, pname, description, flags, label) VALUES
  (2601, 1, 'LinkVAttribute', 'Link type', 1, 'Link type'),
  (2601, 2, 'results', 'Linked resources', 6, 'Results');
INSERT IGNORE INTO class_method (cid, mid, flags) VALUES ('LOB', 2601, 0), ('SYS', 2601, 0);
DELIMITER //
DROP PROCEDURE IF EXISTS _ResolveLinkVAttribute//
CREATE PROCEDURE _ResolveLinkVAttribute(IN p_cid VARCHAR(8), IN p_id INT, IN p_link VARCHAR(64), OUT rc VARCHAR(16))
BEGIN
  SELECT l.dst_cid AS cid, l.dst_id AS id, COALESCE(c.name, t.name, tbsm_name(l.dst_cid, l.dst_id)) AS name,
         0 AS nchild, COALESCE(t.PriorityID, tbsm_priority(l.dst_cid, l.dst_id)) AS _Priority,
         COALESCE(c.`Desc`, t.`Desc`) AS _Desc
  FROM obj_link l LEFT JOIN EXCT_C c ON l.dst_cid = 'EXCT' AND c.id = l.dst_id
    LEFT JOIN EXTP_C t ON l.dst_cid = 'EXTP' AND t.id = l.dst_id
  WHERE l.src_cid = p_cid AND l.src_id = p_id AND l.link_type = p_link ORDER BY name;
  SET rc = '0';
END//
DELIMITER ;

-- Attributes page of the resource properties (UIGroupResourceAttributes, TMObjAttr.getJavaName): an
-- attribute is named without the underscore that its column name (and the id_string map) puts before it.
UPDATE obj_attr SET name = SUBSTRING(name, 2) WHERE name LIKE '\_%';

-- Reclassify (UIView "ReclassifyMADR", UIDetailsView s059, UIReclassifyMADR, ConsoleResourceActionsTest):
-- the address spaces (class MADR) that a system's hosts (class OS, managed object type OS) report, in a
-- table view of a system (context item "Address Spaces", server model VMOnViewMVSAddressSpaces, method
-- GetMVSAddressSpaces); their context item "Reclassify..." lists the classes an OS may hold
-- (as_getReclassifyClassList) and the hosts of the enterprise (_GetManagedObjects), and stores the chosen
-- class and host (_SetObjectClass).
INSERT IGNORE INTO obj_class (cid, cno, cname, description, nattr, label, flags) VALUES
  ('OS', 71, 'OS', 'Operating system image', 0, 'Operating System', 0),
  ('MADR', 72, 'MADR', 'Discovered address space', 0, 'Address Space', 0),
  ('CICSRGN', 73, 'CICSRGN', 'CICS region', 0, 'CICS Region', 0),
  ('DB2SUB', 74, 'DB2SUB', 'DB2 subsystem', 0, 'DB2 Subsystem', 0);
INSERT IGNORE INTO enumeration (eid, ename, value, name, label, description, userdata) VALUES
  (1501, 'ManagedObjectTypes', 1, 'OS', 'Operating System', 'Operating system image', NULL);
DROP TABLE IF EXISTS OS_C;
CREATE TABLE OS_C (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY, name VARCHAR(255) NOT NULL, nchild INT NOT NULL DEFAULT 0,
  description VARCHAR(255), deleted INT NOT NULL DEFAULT 0, ObjType INT NOT NULL DEFAULT 1
);
INSERT IGNORE INTO OS_C (id, name, description) VALUES (1, 'MVSA', 'Host MVSA'), (2, 'MVSB', 'Host MVSB');
INSERT IGNORE INTO obj_link (link_type, src_cid, src_cno, src_id, dst_cid, dst_cno, dst_id) VALUES
  ('PHYC', 'ENT', 151, 1, 'OS', 71, 1), ('PHYC', 'ENT', 151, 1, 'OS', 71, 2);
DROP TABLE IF EXISTS MADR_C;
CREATE TABLE MADR_C (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY, name VARCHAR(255) NOT NULL, nchild INT NOT NULL DEFAULT 0,
  description VARCHAR(255), deleted INT NOT NULL DEFAULT 0, SysID INT NOT NULL, HostID INT NOT NULL,
  SMFID VARCHAR(8), ObjClass VARCHAR(8), State VARCHAR(32) NOT NULL DEFAULT 'Active'
);
INSERT IGNORE INTO MADR_C (id, name, description, SysID, HostID, SMFID, ObjClass) VALUES
  (1, 'CICSPAY1', 'Address space CICSPAY1', 1, 1, 'MVSA', NULL);
CREATE TABLE IF NOT EXISTS reclassify_class (
  mot VARCHAR(8) NOT NULL, cid VARCHAR(8) NOT NULL, PRIMARY KEY (mot, cid)
);
INSERT IGNORE INTO reclassify_class (mot, cid) VALUES ('OS', 'CICSRGN'), ('OS', 'DB2SUB');
INSERT IGNORE INTO method (mid, mname, description, label, flags) VALUES
  (1501, 'GetMVSAddressSpaces', 'Address spaces of a system', 'Address Spaces', 0),
  (1502, 'GetManagedObjects', 'Managed objects of an enterprise', 'Managed Objects', 0);
INSERT IGNORE INTO method_param (mid, pid, pname, description, flags, label) VALUES
  (1501, 1, 'p1', 'Parameter 1', 1, 'P1'), (1501, 2, 'p2', 'Parameter 2', 1, 'P2'),
  (1501, 3, 'p3', 'Parameter 3', 1, 'P3'), (1501, 4, 'p4', 'Parameter 4', 1, 'P4'),
  (1501, 5, 'p5', 'Parameter 5', 1, 'P5'), (1501, 6, 'p6', 'Parameter 6', 1, 'P6'),
  (1501, 7, 'p7', 'Parameter 7', 1, 'P7'), (1501, 8, 'p8', 'Parameter 8', 1, 'P8'),
  (1501, 9, 'results', 'Address spaces', 6, 'Results');
INSERT IGNORE INTO class_method (cid, mid, flags) VALUES ('SYS', 1501, 0), ('ENT', 1502, 0);
INSERT IGNORE INTO menu_item (obj_cid, mid, name, id, item_order, label, parent_id, control_id, security, override_id, flags) VALUES
  ('SYS', 1501, 'OnViewMVSAddressSpaces', 1501, 21, 'Address Spaces', 0, 'OnViewMVSAddressSpaces', '', 0, 512),
  ('MADR', 0, 'ReclassifyMADR', 1502, 1, 'Reclassify...', 0, 'ReclassifyMADR', '', 0, 4);
DELIMITER //
DROP PROCEDURE IF EXISTS _GetMVSAddressSpaces//
CREATE PROCEDURE _GetMVSAddressSpaces(IN p_cid VARCHAR(8), IN p_id INT, IN p1 VARCHAR(64), IN p2 VARCHAR(64),
  IN p3 VARCHAR(64), IN p4 VARCHAR(64), IN p5 VARCHAR(64), IN p6 VARCHAR(64), IN p7 VARCHAR(64),
  IN p8 VARCHAR(64), OUT rc VARCHAR(16))
BEGIN
  SELECT 'MADR' AS cid, m.id, o.name AS ReportingSystem, m.name, m.SMFID AS _SMFID,
         IFNULL(m.ObjClass, 'MADR') AS _ResourceType, m.State AS _State, 'OS' AS parent_cid, m.HostID AS parent_id, 0 AS nchild
  FROM MADR_C m JOIN OS_C o ON o.id = m.HostID
  WHERE p_cid = 'SYS' AND m.SysID = p_id AND m.deleted = 0 ORDER BY m.name;
  SET rc = '0';
END//
DROP PROCEDURE IF EXISTS asisp_viewMADR//
CREATE PROCEDURE asisp_viewMADR(IN p_id INT)
  SELECT 'MADR' AS cid, id, name, 0 AS nchild, description, 'OS' AS `_ParentCID`, CAST(HostID AS CHAR) AS `_ParentID`,
         SMFID AS `_SMFID`, ObjClass AS `_ObjClass`
  FROM MADR_C WHERE id = p_id AND deleted = 0//
DROP PROCEDURE IF EXISTS asisp_viewOS//
CREATE PROCEDURE asisp_viewOS(IN p_id INT)
  SELECT 'OS' AS cid, id, name, tbsm_nchild('OS', id) AS nchild, description, UploadEnabled AS `_UploadEnabled`,
         OmegamonLoginID AS `_OmegamonLoginID`, OmegamonUserID AS `_OmegamonUserID`, OmegamonPassword AS `_OmegamonPassword`,
         UploadUserID AS `_UploadUserID`, UploadPassword AS `_UploadPassword`, UploadHost AS `_UploadHost`,
         `Desc` AS `_Desc`
  FROM OS_C WHERE id = p_id AND deleted = 0//
-- the classes that a managed object type (OS) may hold, as reclassification targets
DROP PROCEDURE IF EXISTS as_getReclassifyClassList//
CREATE PROCEDURE as_getReclassifyClassList(IN p_mot VARCHAR(8))
  SELECT c.cid, c.label FROM reclassify_class r JOIN obj_class c ON c.cid = r.cid WHERE r.mot = p_mot ORDER BY c.label//
-- the managed objects of type p_type (ManagedObjectTypes) that the enterprise holds
DROP PROCEDURE IF EXISTS _GetManagedObjects//
CREATE PROCEDURE _GetManagedObjects(IN p_cid VARCHAR(8), IN p_id INT, IN p_filter VARCHAR(255), IN p_sort VARCHAR(255),
  IN p_callback1 INT, IN p_callback2 INT, IN p_level INT, IN p_type INT)
  SELECT 'OS' AS cid, o.id, o.name, o.name AS Location FROM OS_C o
  JOIN obj_link l ON l.link_type = 'PHYC' AND l.src_cid = p_cid AND l.src_id = p_id AND l.dst_cid = 'OS' AND l.dst_id = o.id
  WHERE o.ObjType = p_type AND o.deleted = 0 ORDER BY o.name//
-- a resource of type p_type takes class p_class and, where given, host p_hostcid / p_hostid
DROP PROCEDURE IF EXISTS _SetObjectClass//
CREATE PROCEDURE _SetObjectClass(IN p_type VARCHAR(8), IN p_id INT, IN p_class VARCHAR(8), IN p_hostcid VARCHAR(8),
  IN p_hostid INT, IN p_options VARCHAR(255))
  UPDATE MADR_C SET ObjClass = p_class, HostID = IF(p_hostcid = 'OS', p_hostid, HostID)
  WHERE p_type = 'MADR' AND id = p_id//
DELIMITER ;

-- Register and unregister in table views (UIDetailsView s029/s030 files, s152/s153 transactions,
-- ConsoleResourceActionsTest): the table views of a system's files (context item "File Status", server
-- model VMOnViewFileStatus, method FindFiles) and transactions (context item "Transaction Status",
-- VMOnViewTransactionStatus, method GetTransactions); a selection of two or more rows offers Register
-- and Unregister. Transactions (class TRAN) are registered when _RegStatus is 1; each holds its alert
-- state, states, last update, priority and its own priority, class and TWA size, and owns an ownership
-- note when a committed one names it.
INSERT IGNORE INTO FILE_C (id, name, description, DISCOVERY_IND) VALUES (2, 'PAYROLL.HISTORY', 'Payroll history file', 'AUTO');
INSERT IGNORE INTO obj_link (link_type, src_cid, src_cno, src_id, dst_cid, dst_cno, dst_id) VALUES
  ('PHYC', 'SYS', 4, 1, 'FILE', 64, 2);
INSERT IGNORE INTO obj_class (cid, cno, cname, description, nattr, label, flags) VALUES
  ('TRAN', 75, 'TRAN', 'Transaction', 0, 'Transaction', 0);
INSERT IGNORE INTO obj_attr (cid, aid, name, atype, length, description, label, flags, label_order, eid, additional) VALUES
  ('TRAN', 1503, 'RegStatus', 4, 0, 'Registered for monitoring (1) or not (0)', 'Registration', 0, 1, NULL, 0);
INSERT IGNORE INTO id_string (id, string) VALUES (1503, 'RegStatus');
DROP TABLE IF EXISTS TRAN_C;
CREATE TABLE TRAN_C (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY, name VARCHAR(255) NOT NULL, nchild INT NOT NULL DEFAULT 0,
  description VARCHAR(255), deleted INT NOT NULL DEFAULT 0, SysID INT NOT NULL, Program VARCHAR(8),
  RegStatus INT NOT NULL DEFAULT 0, AlertStateID INT NOT NULL DEFAULT 1, CurrentStateID INT NOT NULL DEFAULT 0,
  DesiredStateID INT NOT NULL DEFAULT 0, LastUpdateTime DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
  PriorityID INT NOT NULL DEFAULT 3, TPriority INT NOT NULL DEFAULT 1, TClass VARCHAR(8), TWASize INT NOT NULL DEFAULT 0
);
INSERT IGNORE INTO TRAN_C (id, name, description, SysID, Program, AlertStateID, CurrentStateID, DesiredStateID,
  LastUpdateTime, PriorityID, TPriority, TClass, TWASize) VALUES
  (1, 'PAY1', 'Payroll entry', 1, 'PAYPGM1', 3, 3, 1, '2026-12-01 08:30:00', 1, 10, 'PAYCLS', 512),
  (2, 'PAY2', 'Payroll inquiry', 1, 'PAYPGM2', 1, 1, 1, '2026-12-01 09:15:00', 2, 1, 'INQCLS', 0);
INSERT IGNORE INTO NOTE_C (id, name, CreatorCID, CreatorObjID, NoteType, Status, UserID, Subject, committed) VALUES
  (2, 'PAY1 errors', 'TRAN', 1, 'Ownership', 'Open', 'admin', 'PAY1 errors', 1);
INSERT IGNORE INTO method (mid, mname, description, label, flags) VALUES
  (1503, 'FindFiles', 'Files of a system', 'File Status', 0),
  (1504, 'GetTransactions', 'Transactions of a system', 'Transaction Status', 0);
INSERT IGNORE INTO method_param (mid, pid, pname, description, flags, label) VALUES
  (1503, 1, 'filter', 'Filter', 1, 'Filter'), (1503, 2, 'maxrows', 'Maximum number of rows', 1, 'Maximum'),
  (1503, 3, 'results', 'Files', 6, 'Results'),
  (1504, 1, 'p1', 'Parameter 1', 1, 'P1'), (1504, 2, 'p2', 'Parameter 2', 1, 'P2'),
  (1504, 3, 'p3', 'Parameter 3', 1, 'P3'), (1504, 4, 'p4', 'Parameter 4', 1, 'P4'),
  (1504, 5, 'p5', 'Parameter 5', 1, 'P5'), (1504, 6, 'p6', 'Parameter 6', 1, 'P6'),
  (1504, 7, 'p7', 'Parameter 7', 1, 'P7'), (1504, 8, 'p8', 'Parameter 8', 1, 'P8'),
  (1504, 9, 'p9', 'Parameter 9', 1, 'P9'), (1504, 10, 'p10', 'Parameter 10', 1, 'P10'),
  (1504, 11, 'p11', 'Parameter 11', 1, 'P11'), (1504, 12, 'results', 'Transactions', 6, 'Results');
INSERT IGNORE INTO class_method (cid, mid, flags) VALUES ('SYS', 1503, 0), ('SYS', 1504, 0);
INSERT IGNORE INTO menu_item (obj_cid, mid, name, id, item_order, label, parent_id, control_id, security, override_id, flags) VALUES
  ('SYS', 1503, 'OnViewFileStatus', 1503, 22, 'File Status', 0, 'OnViewFileStatus', '', 0, 512),
  ('SYS', 1504, 'OnViewTransactionStatus', 1504, 23, 'Transaction Status', 0, 'OnViewTransactionStatus', '', 0, 512);
DELIMITER //
DROP PROCEDURE IF EXISTS _FindFiles//
CREATE PROCEDURE _FindFiles(IN p_cid VARCHAR(8), IN p_id INT, IN p_filter VARCHAR(255), IN p_maxrows INT, OUT rc VARCHAR(16))
BEGIN
  SELECT f.id, 'FILE' AS cid, f.name AS DDName, f.name AS Dataset, f.name, 0 AS nchild,
         IF(f.DISCOVERY_IND = 'MON', 'Registered', 'Unregistered') AS RegistrationStatus,
         f.DISCOVERY_IND AS `_DISCOVERY_IND`
  FROM FILE_C f JOIN obj_link l ON l.link_type = 'PHYC' AND l.src_cid = p_cid AND l.src_id = p_id
    AND l.dst_cid = 'FILE' AND l.dst_id = f.id
  WHERE f.deleted = 0 ORDER BY f.name LIMIT 1024;
  SET rc = '0';
END//
DROP PROCEDURE IF EXISTS _GetTransactions//
CREATE PROCEDURE _GetTransactions(IN p_cid VARCHAR(8), IN p_id INT, IN p1 VARCHAR(64), IN p2 VARCHAR(64),
  IN p3 VARCHAR(64), IN p4 VARCHAR(64), IN p5 VARCHAR(64), IN p6 VARCHAR(64), IN p7 VARCHAR(64),
  IN p8 VARCHAR(64), IN p9 VARCHAR(64), IN p10 VARCHAR(64), IN p11 VARCHAR(64), OUT rc VARCHAR(16))
BEGIN
  SELECT 'TRAN' AS cid, t.id, t.name, 0 AS nchild, t.name AS `_TName`, t.Program AS `_Program`,
         t.RegStatus AS `_RegStatus`, s.name AS Location, 'SYS' AS parent_cid, t.SysID AS parent_id,
         t.AlertStateID AS `_AlertStateID`, t.CurrentStateID AS `_CurrentStateID`, t.DesiredStateID AS `_DesiredStateID`,
         t.LastUpdateTime AS `_LastUpdateTime`, t.PriorityID AS `_PriorityID`, t.TPriority AS `_TPriority`,
         t.TClass AS `_TClass`, t.TWASize AS `_TWASize`,
         EXISTS (SELECT 1 FROM NOTE_C n WHERE n.CreatorCID = 'TRAN' AND n.CreatorObjID = t.id
                 AND n.NoteType = 'Ownership' AND n.committed = 1 AND n.deleted = 0) AS `_HasOwnershipNote`
  FROM TRAN_C t JOIN SYS_C s ON s.id = t.SysID
  WHERE p_cid = 'SYS' AND t.SysID = p_id AND t.deleted = 0 ORDER BY t.name;
  SET rc = '0';
END//
DROP PROCEDURE IF EXISTS asisp_viewTRAN//
CREATE PROCEDURE asisp_viewTRAN(IN p_id INT)
  SELECT 'TRAN' AS cid, id, name, 0 AS nchild, description, Program AS `_Program`, RegStatus AS `_RegStatus`
  FROM TRAN_C WHERE id = p_id AND deleted = 0//
DELIMITER ;

-- Problem tickets and change requests (UIView "TBSMProblem.ctlTBSMProblem" / "TBSMChange.ctlTBSMChange"
-- View or Insert, UIProblemChangeManager, ConsoleResourceActionsTest): the integration-request exchange.
-- OpenIntegrationRequest opens a request of a kind (REQUEST_PROBLEM, REQUEST_CHANGE) and type
-- (REQUEST_ENUM, REQUEST_ADD, REQUEST_UPDATE, REQUEST_FIND, ...) and returns its id; AddRequestField adds
-- a named field (long texts come in pieces under one name); CommitIntegrationRequest runs it and returns
-- '|'-separated rows "key|id|cid|value": first PROC_RETURN_CODE (0 = done), then PROC_RETURN_MSG, then the
-- values: REQUEST_ENUM_VALUE rows of the enumeration named by REQUEST_ENUM_NAME, or the ticket id and date
-- of a stored ticket, or per ticket found its id followed by its fields. Tickets and requests are kept in
-- ticket / ticket_field.
INSERT IGNORE INTO method (mid, mname, description, label, flags) VALUES
  (1601, 'OpenIntegrationRequest', 'Open an integration request', 'Open Request', 0),
  (1602, 'AddRequestField', 'Add a field to an integration request', 'Add Request Field', 0),
  (1603, 'CommitIntegrationRequest', 'Run an integration request', 'Commit Request', 0),
  (1604, 'CancelIntegrationRequest', 'Drop an integration request', 'Cancel Request', 0),
  (1605, 'GetDependencies', 'The resource and what holds it', 'Dependencies', 0);
INSERT IGNORE INTO method_param (mid, pid, pname, description, flags, label) VALUES
  (1601, 1, 'kind', 'Request kind', 1, 'Kind'), (1601, 2, 'type', 'Request type', 1, 'Type'),
  (1601, 3, 'reqid', 'Request id', 2, 'Request'),
  (1602, 1, 'reqid', 'Request id', 1, 'Request'), (1602, 2, 'fname', 'Field name', 1, 'Field'),
  (1602, 3, 'fvalue', 'Field value', 1, 'Value'),
  (1603, 1, 'reqid', 'Request id', 1, 'Request'), (1603, 2, 'results', 'Output rows', 6, 'Results'),
  (1604, 1, 'reqid', 'Request id', 1, 'Request'),
  (1605, 1, 'privileged', 'Privileged', 1, 'Privileged'), (1605, 2, 'results', 'Resources', 6, 'Results');
INSERT IGNORE INTO class_method (cid, mid, flags) VALUES
  ('SYS', 1601, 0), ('SYS', 1602, 0), ('SYS', 1603, 0), ('SYS', 1604, 0), ('SYS', 1605, 0), ('SYS', 2602, 0),
  ('LOB', 1601, 0), ('LOB', 1602, 0), ('LOB', 1603, 0), ('LOB', 1604, 0), ('LOB', 1605, 0);
INSERT IGNORE INTO menu_item (obj_cid, mid, name, id, item_order, label, parent_id, control_id, security, override_id, flags) VALUES
  ('SYS', 0, 'ctlTBSMProblemInsert', 1601, 24, 'Create Problem Ticket...', 0, 'TBSMProblem.ctlTBSMProblem Insert', '', 0, 4),
  ('SYS', 0, 'ctlTBSMProblemView', 1602, 25, 'Find Problem Tickets...', 0, 'TBSMProblem.ctlTBSMProblem View', '', 0, 4),
  ('SYS', 0, 'ctlTBSMChangeInsert', 1603, 26, 'Create Change Request...', 0, 'TBSMChange.ctlTBSMChange Insert', '', 0, 4),
  ('SYS', 0, 'ctlTBSMChangeView', 1604, 27, 'Find Change Requests...', 0, 'TBSMChange.ctlTBSMChange View', '', 0, 4);
DROP TABLE IF EXISTS integration_request;
CREATE TABLE integration_request (
  reqid INT NOT NULL AUTO_INCREMENT PRIMARY KEY, kind VARCHAR(32) NOT NULL, rtype VARCHAR(32) NOT NULL,
  cid VARCHAR(8) NOT NULL, objid INT NOT NULL
);
DROP TABLE IF EXISTS integration_field;
CREATE TABLE integration_field (
  seq INT NOT NULL AUTO_INCREMENT PRIMARY KEY, reqid INT NOT NULL, fname VARCHAR(64) NOT NULL, fvalue VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS integration_enum (
  kind VARCHAR(32) NOT NULL, enumname VARCHAR(64) NOT NULL, seq INT NOT NULL, value VARCHAR(255) NOT NULL,
  PRIMARY KEY (kind, enumname, seq)
);
DROP TABLE IF EXISTS ticket;
CREATE TABLE ticket (
  tid INT NOT NULL AUTO_INCREMENT PRIMARY KEY, kind VARCHAR(32) NOT NULL, ticket_no VARCHAR(32),
  cid VARCHAR(8) NOT NULL, objid INT NOT NULL, created DATETIME NOT NULL
);
DROP TABLE IF EXISTS ticket_field;
CREATE TABLE ticket_field (
  seq INT NOT NULL AUTO_INCREMENT PRIMARY KEY, tid INT NOT NULL, fname VARCHAR(64) NOT NULL, fvalue VARCHAR(255)
);
INSERT IGNORE INTO integration_enum (kind, enumname, seq, value) VALUES
  ('REQUEST_PROBLEM', 'REQUEST_PROBLEM_TYPE', 1, 'Hardware'), ('REQUEST_PROBLEM', 'REQUEST_PROBLEM_TYPE', 2, 'Software'),
  ('REQUEST_PROBLEM', 'REQUEST_PROBLEM_TYPE', 3, 'Network'),
  ('REQUEST_PROBLEM', 'REQUEST_PROBLEM_SEVERITY', 1, '1'), ('REQUEST_PROBLEM', 'REQUEST_PROBLEM_SEVERITY', 2, '2'),
  ('REQUEST_PROBLEM', 'REQUEST_PROBLEM_SEVERITY', 3, '3'), ('REQUEST_PROBLEM', 'REQUEST_PROBLEM_SEVERITY', 4, '4'),
  ('REQUEST_PROBLEM', 'REQUEST_PROBLEM_ASSIGNEE_GROUP', 1, 'Operations'),
  ('REQUEST_PROBLEM', 'REQUEST_PROBLEM_ASSIGNEE_GROUP', 2, 'Systems'),
  ('REQUEST_PROBLEM', 'REQUEST_STATUS_CODE', 1, 'OPEN'), ('REQUEST_PROBLEM', 'REQUEST_STATUS_CODE', 2, 'CLOSED'),
  ('REQUEST_PROBLEM', 'PROBLEM_OPEN_VALUES', 1, 'OPEN'), ('REQUEST_PROBLEM', 'PROBLEM_CLOSE_VALUES', 1, 'CLOSED'),
  ('REQUEST_CHANGE', 'REQUEST_STATUS_CODE', 1, 'OPEN'), ('REQUEST_CHANGE', 'REQUEST_STATUS_CODE', 2, 'CLOSED'),
  ('REQUEST_CHANGE', 'PROBLEM_OPEN_VALUES', 1, 'OPEN'), ('REQUEST_CHANGE', 'PROBLEM_CLOSE_VALUES', 1, 'CLOSED'),
  ('REQUEST_CHANGE', 'REQUEST_CHANGE_CATEGORY', 1, 'Hardware'), ('REQUEST_CHANGE', 'REQUEST_CHANGE_CATEGORY', 2, 'Software'),
  ('REQUEST_CHANGE', 'REQUEST_CHANGE_COMPLEXITY', 1, 'Low'), ('REQUEST_CHANGE', 'REQUEST_CHANGE_COMPLEXITY', 2, 'High'),
  ('REQUEST_CHANGE', 'REQUEST_CHANGE_IMPACT', 1, 'Low'), ('REQUEST_CHANGE', 'REQUEST_CHANGE_IMPACT', 2, 'High'),
  ('REQUEST_CHANGE', 'REQUEST_CHANGE_REASON', 1, 'Upgrade'), ('REQUEST_CHANGE', 'REQUEST_CHANGE_REASON', 2, 'Repair'),
  ('REQUEST_CHANGE', 'REQUEST_CHANGE_REQUESTOR_DEPT', 1, 'Operations'),
  ('REQUEST_CHANGE', 'REQUEST_CHANGE_REQUESTOR_NAME', 1, 'admin'),
  ('REQUEST_CHANGE', 'REQUEST_CHANGE_SITE', 1, 'Main site');
DELIMITER //
DROP PROCEDURE IF EXISTS _OpenIntegrationRequest//
CREATE PROCEDURE _OpenIntegrationRequest(IN p_cid VARCHAR(8), IN p_id INT, IN p_kind VARCHAR(32), IN p_type VARCHAR(32),
  OUT p_reqid VARCHAR(16), OUT rc VARCHAR(16))
BEGIN
  INSERT INTO integration_request (kind, rtype, cid, objid) VALUES (p_kind, p_type, p_cid, p_id);
  SET p_reqid = CAST(LAST_INSERT_ID() AS CHAR);
  SET rc = '0';
END//
DROP PROCEDURE IF EXISTS _AddRequestField//
CREATE PROCEDURE _AddRequestField(IN p_cid VARCHAR(8), IN p_id INT, IN p_reqid INT, IN p_name VARCHAR(64),
  IN p_value VARCHAR(255), OUT rc VARCHAR(16))
BEGIN
  INSERT INTO integration_field (reqid, fname, fvalue) VALUES (p_reqid, p_name, p_value);
  SET rc = '0';
END//
DROP PROCEDURE IF EXISTS _CancelIntegrationRequest//
CREATE PROCEDURE _CancelIntegrationRequest(IN p_cid VARCHAR(8), IN p_id INT, IN p_reqid INT, OUT rc VARCHAR(16))
BEGIN
  DELETE FROM integration_field WHERE reqid = p_reqid;
  DELETE FROM integration_request WHERE reqid = p_reqid;
  SET rc = '0';
END//
DROP PROCEDURE IF EXISTS _CommitIntegrationRequest//
CREATE PROCEDURE _CommitIntegrationRequest(IN p_cid VARCHAR(8), IN p_id INT, IN p_reqid INT, OUT rc VARCHAR(16))
BEGIN
  DECLARE v_kind VARCHAR(32);
  DECLARE v_type VARCHAR(32);
  DECLARE v_idname VARCHAR(64);
  DECLARE v_no VARCHAR(255);
  DECLARE v_tid INT;
  DECLARE v_tag VARCHAR(32) DEFAULT CONCAT('|', p_id, '|', p_cid, '|');
  SELECT kind, rtype INTO v_kind, v_type FROM integration_request WHERE reqid = p_reqid;
  SET v_idname = IF(v_kind = 'REQUEST_CHANGE', 'REQUEST_CHANGE_ID', 'REQUEST_PROBLEM_ID');
  SELECT fvalue INTO v_no FROM integration_field WHERE reqid = p_reqid AND fname = v_idname ORDER BY seq LIMIT 1;
  SET v_no = IFNULL(v_no, '');
  DROP TEMPORARY TABLE IF EXISTS integration_output;
  CREATE TEMPORARY TABLE integration_output (ord INT NOT NULL AUTO_INCREMENT PRIMARY KEY, outputdata VARCHAR(400));
  IF v_kind IS NULL OR (v_type = 'REQUEST_UPDATE' AND NOT EXISTS (SELECT 1 FROM ticket WHERE kind = v_kind AND ticket_no = v_no)) THEN
    INSERT INTO integration_output (outputdata) VALUES (CONCAT('PROC_RETURN_CODE', v_tag, '8')),
      (CONCAT('PROC_RETURN_MSG', v_tag, IF(v_kind IS NULL, 'No such request', CONCAT('No such ticket ', v_no))));
  ELSE
    INSERT INTO integration_output (outputdata) VALUES (CONCAT('PROC_RETURN_CODE', v_tag, '0')), (CONCAT('PROC_RETURN_MSG', v_tag));
    IF v_type = 'REQUEST_ENUM' THEN
      INSERT INTO integration_output (outputdata)
        SELECT CONCAT('REQUEST_ENUM_VALUE', v_tag, e.value) FROM integration_enum e
        WHERE e.kind = v_kind AND e.enumname = (SELECT fvalue FROM integration_field
          WHERE reqid = p_reqid AND fname = 'REQUEST_ENUM_NAME' ORDER BY seq LIMIT 1) ORDER BY e.seq;
    ELSEIF v_type = 'REQUEST_INITIALIZE' THEN
      -- the origin fields as sent, and the open and closed status values (comma-separated)
      INSERT INTO integration_output (outputdata)
        SELECT CONCAT(fname, v_tag, fvalue) FROM integration_field WHERE reqid = p_reqid AND fname LIKE 'REQUEST\_ORIGIN\_%' ORDER BY seq;
      INSERT INTO integration_output (outputdata)
        SELECT CONCAT(enumname, v_tag, GROUP_CONCAT(value ORDER BY seq)) FROM integration_enum
        WHERE kind = v_kind AND enumname LIKE '%\_VALUES' GROUP BY enumname;
    ELSEIF v_type IN ('REQUEST_ADD', 'REQUEST_UPDATE') THEN
      IF v_type = 'REQUEST_ADD' THEN
        INSERT INTO ticket (kind, cid, objid, created) VALUES (v_kind, p_cid, p_id, NOW());
        SET v_tid = LAST_INSERT_ID();
        SET v_no = CONCAT(IF(v_kind = 'REQUEST_CHANGE', 'CHG', 'PRB'), LPAD(v_tid, 6, '0'));
        UPDATE ticket SET ticket_no = v_no WHERE tid = v_tid;
        INSERT INTO ticket_field (tid, fname, fvalue) VALUES (v_tid, v_idname, v_no),
          (v_tid, 'REQUEST_DATE_CREATED', DATE_FORMAT(NOW(), '%Y%m%d %H%i%s'));
      ELSE
        SELECT tid INTO v_tid FROM ticket WHERE kind = v_kind AND ticket_no = v_no;
        DELETE FROM ticket_field WHERE tid = v_tid AND fname IN (SELECT fname FROM integration_field WHERE reqid = p_reqid)
          AND fname NOT IN (v_idname, 'REQUEST_DATE_CREATED');
      END IF;
      INSERT INTO ticket_field (tid, fname, fvalue)
        SELECT v_tid, fname, fvalue FROM integration_field WHERE reqid = p_reqid AND fvalue <> ''
          AND fname NOT IN (v_idname, 'REQUEST_DATE_CREATED', 'REQUEST_ENUM_NAME') AND fname NOT LIKE '%PASSWORD%'
        ORDER BY seq;
      INSERT INTO integration_output (outputdata) VALUES (CONCAT(v_idname, v_tag, v_no));
      INSERT INTO integration_output (outputdata)
        SELECT CONCAT('REQUEST_DATE_CREATED', v_tag, fvalue) FROM ticket_field WHERE tid = v_tid AND fname = 'REQUEST_DATE_CREATED';
    ELSE
      -- a find: the ticket named by id, or all tickets of the resource, each id first
      INSERT INTO integration_output (outputdata)
        SELECT CONCAT(f.fname, v_tag, IFNULL(f.fvalue, '')) FROM ticket t JOIN ticket_field f ON f.tid = t.tid
        WHERE t.kind = v_kind AND IF(v_no = '', t.cid = p_cid AND t.objid = p_id, t.ticket_no = v_no)
        ORDER BY t.tid, f.fname <> v_idname, f.seq;
    END IF;
  END IF;
  DELETE FROM integration_field WHERE reqid = p_reqid;
  DELETE FROM integration_request WHERE reqid = p_reqid;
  SELECT outputdata FROM integration_output ORDER BY ord;
  DROP TEMPORARY TABLE integration_output;
  SET rc = '0';
END//
DROP PROCEDURE IF EXISTS _GetDependencies//
CREATE PROCEDURE _GetDependencies(IN p_cid VARCHAR(8), IN p_id INT, IN p_privileged INT, OUT rc VARCHAR(16))
BEGIN
  SELECT tbsm_name(p_cid, p_id) AS name, c.label FROM obj_class c WHERE c.cid = p_cid
  UNION ALL
  SELECT tbsm_name(l.src_cid, l.src_id), c.label FROM obj_link l JOIN obj_class c ON c.cid = l.src_cid
  WHERE l.dst_cid = p_cid AND l.dst_id = p_id AND l.link_type IN ('LOBC', 'LOBL', 'PHYC');
  SET rc = '0';
END//
DROP PROCEDURE IF EXISTS asisp_GetCustomerID//
CREATE PROCEDURE asisp_GetCustomerID(IN p_cid VARCHAR(8), IN p_id INT, OUT p_customer VARCHAR(64))
  SELECT IFNULL(MIN(CAST(id AS CHAR)), '') INTO p_customer FROM crl WHERE p_cid = 'LOB' AND id = p_id AND container = 0//
DROP PROCEDURE IF EXISTS asisp_selectfullpath//
CREATE PROCEDURE asisp_selectfullpath(IN p_cid VARCHAR(8), IN p_id INT)
BEGIN
  DECLARE v_path VARCHAR(2000);
  CALL asisp_fullpath(p_cid, p_id, v_path);
  SELECT v_path AS fullpath;
END//
DELIMITER ;

-- Resource properties pages: additional information, debug attributes, files, batch job statistics,
-- the 390 pages (enterprise, operating system, CICS region, console, performance monitor), RODM and
-- RODM status; the General page's current events and notes.
-- Resources of the pages (all under SYSA but the enterprise, which Business Systems holds): the host MVSA
-- (390 Operating System, Additional Information), its CICS region, console and performance monitor,
-- the batch job PAYJOB1, the logical unit LUPAY01 (RODM, RODM Status) and the file PAYROLL.MASTER
-- (File, Debug Attributes). The Omegamon login records (class OMGL) hold what a resource's
-- performance monitor settings name.
INSERT IGNORE INTO obj_class (cid, cno, cname, description, nattr, label, flags) VALUES
  ('BATC', 300, 'BATC', 'Batch job', 0, 'Batch Job', 0),
  ('MVSCON', 301, 'MVSCON', 'MVS console', 0, 'MVS Console', 0),
  ('PERFMON', 302, 'PERFMON', 'Performance monitor', 0, 'Performance Monitor', 0),
  ('OMGL', 303, 'OMGL', 'Omegamon login of a resource', 0, 'Omegamon Login', 1),
  ('LU', 304, 'LU', 'Logical unit', 0, 'Logical Unit', 0);
INSERT IGNORE INTO link_type (link_type, src_cid, dst_cid, inst_flags, cls_flags, description) VALUES
  ('PHYC', 'LOBC', 'ENT', 0, 0, 'The enterprise'), ('PHYC', 'SYS', 'OS', 0, 0, 'Host of a system'),
  ('PHYC', 'OS', 'CICSRGN', 0, 0, 'CICS region of a host'), ('PHYC', 'OS', 'MVSCON', 0, 0, 'Console of a host'),
  ('PHYC', 'OS', 'PERFMON', 0, 0, 'Performance monitor of a host'), ('PHYC', 'SYS', 'BATC', 0, 0, 'Batch job of a system'),
  ('PHYC', 'SYS', 'LU', 0, 0, 'Logical unit of a system');
DROP TABLE IF EXISTS ENT_C;
CREATE TABLE ENT_C (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY, name VARCHAR(255) NOT NULL, nchild INT NOT NULL DEFAULT 0,
  description VARCHAR(255), deleted INT NOT NULL DEFAULT 0, OmegamonUserID VARCHAR(64), OmegamonPassword VARCHAR(64),
  UploadUserID VARCHAR(64), UploadPassword VARCHAR(64), `Desc` VARCHAR(255)
);
ALTER TABLE OS_C ADD COLUMN IF NOT EXISTS UploadEnabled INT NOT NULL DEFAULT 0,
  ADD COLUMN IF NOT EXISTS OmegamonLoginID INT NOT NULL DEFAULT 0, ADD COLUMN IF NOT EXISTS OmegamonUserID VARCHAR(64),
  ADD COLUMN IF NOT EXISTS OmegamonPassword VARCHAR(64), ADD COLUMN IF NOT EXISTS UploadUserID VARCHAR(64),
  ADD COLUMN IF NOT EXISTS UploadPassword VARCHAR(64), ADD COLUMN IF NOT EXISTS UploadHost VARCHAR(255),
  ADD COLUMN IF NOT EXISTS HeartBeatInterval VARCHAR(8) NOT NULL DEFAULT '00:05:00',
  ADD COLUMN IF NOT EXISTS HeartBeatResponse VARCHAR(8) NOT NULL DEFAULT '00:01:00', ADD COLUMN IF NOT EXISTS `Desc` VARCHAR(255);
ALTER TABLE FILE_C ADD COLUMN IF NOT EXISTS `Desc` VARCHAR(255);
DROP TABLE IF EXISTS CICSRGN_C;
CREATE TABLE CICSRGN_C (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY, name VARCHAR(255) NOT NULL, nchild INT NOT NULL DEFAULT 0,
  description VARCHAR(255), deleted INT NOT NULL DEFAULT 0, ConsoleTrapStatus INT NOT NULL DEFAULT 0,
  SysplexResource INT NOT NULL DEFAULT 0, OmegamonLoginID INT NOT NULL DEFAULT 0, `Desc` VARCHAR(255)
);
DROP TABLE IF EXISTS MVSCON_C;
CREATE TABLE MVSCON_C LIKE CICSRGN_C;
DROP TABLE IF EXISTS PERFMON_C;
CREATE TABLE PERFMON_C (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY, name VARCHAR(255) NOT NULL, nchild INT NOT NULL DEFAULT 0,
  description VARCHAR(255), deleted INT NOT NULL DEFAULT 0, ConsoleTrapStatus INT NOT NULL DEFAULT 0,
  SysplexResource INT NOT NULL DEFAULT 0, ApplID VARCHAR(8), PerfMonVendor INT NOT NULL DEFAULT 0,
  PerfMonProduct INT NOT NULL DEFAULT 0, OmegamonUserID VARCHAR(64), OmegamonPassword VARCHAR(64), `Desc` VARCHAR(255)
);
DROP TABLE IF EXISTS OMGL_C;
CREATE TABLE OMGL_C (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY, name VARCHAR(255) NOT NULL, nchild INT NOT NULL DEFAULT 0,
  description VARCHAR(255), deleted INT NOT NULL DEFAULT 0, OmegamonApplID VARCHAR(8) NOT NULL DEFAULT '',
  `Interval` VARCHAR(8) NOT NULL DEFAULT '00:00:00', LogicalRows INT NOT NULL DEFAULT 0,
  LastOmegamonStatus INT NOT NULL DEFAULT 0
);
-- times of a batch job: the estimate, the current estimate, the schedule, the last run and the
-- overrides (start times of the daily and immediate overrides as HHmm, durations in minutes)
DROP TABLE IF EXISTS BATC_C;
CREATE TABLE BATC_C (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY, name VARCHAR(255) NOT NULL, nchild INT NOT NULL DEFAULT 0,
  description VARCHAR(255), deleted INT NOT NULL DEFAULT 0, CurrentStateID INT NOT NULL DEFAULT 0,
  EstStartTime DATETIME, EstDuration INT, CurrEstStart DATETIME, CurrEstDuration INT, CurrEstComplete DATETIME,
  InitEstComplete DATETIME, SchedStartTime DATETIME, StartTime DATETIME, StopTime DATETIME, Duration INT,
  GoodRuns INT NOT NULL DEFAULT 0, TotalRuns INT NOT NULL DEFAULT 0, DailyOverrideStartTime INT,
  DailyOverrideDuration INT, ImmedOverrideStartTime DATETIME, ImmedOverrideDuration INT, `Desc` VARCHAR(255)
);
DROP TABLE IF EXISTS LU_C;
CREATE TABLE LU_C (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY, name VARCHAR(255) NOT NULL, nchild INT NOT NULL DEFAULT 0,
  description VARCHAR(255), deleted INT NOT NULL DEFAULT 0, DisplayResourceName VARCHAR(255),
  LatestDiscoveryDate VARCHAR(32), NetworkID VARCHAR(8), RODMClass VARCHAR(64), RODMMyName VARCHAR(255),
  RegistrationStatus INT NOT NULL DEFAULT 0, operationalState INT NOT NULL DEFAULT 0, usageState INT NOT NULL DEFAULT 0,
  administrativeState INT NOT NULL DEFAULT 0, unknownStatus INT NOT NULL DEFAULT 0, nativeStatus INT NOT NULL DEFAULT 0,
  availabilityStatus INT NOT NULL DEFAULT 0, proceduralStatus INT NOT NULL DEFAULT 0, `Desc` VARCHAR(255)
);
-- class data (the icon names that the server looks up for each class)
CREATE TABLE IF NOT EXISTS FILE_S LIKE LOB_S;
CREATE TABLE IF NOT EXISTS OS_S LIKE LOB_S;
CREATE TABLE IF NOT EXISTS CICSRGN_S LIKE LOB_S;
CREATE TABLE IF NOT EXISTS MVSCON_S LIKE LOB_S;
CREATE TABLE IF NOT EXISTS PERFMON_S LIKE LOB_S;
CREATE TABLE IF NOT EXISTS BATC_S LIKE LOB_S;
CREATE TABLE IF NOT EXISTS LU_S LIKE LOB_S;

INSERT INTO ENT_C (id, name, description) VALUES (1, 'Enterprise', 'The enterprise');
UPDATE OS_C SET UploadEnabled = 0, OmegamonLoginID = IF(id = 1, 1, 0), OmegamonUserID = IF(id = 1, 'OMUSER', NULL),
  OmegamonPassword = NULL, UploadUserID = IF(id = 1, 'UPUSER', NULL), UploadPassword = NULL,
  UploadHost = IF(id = 1, 'mvsa.example', NULL), HeartBeatInterval = '00:05:00', HeartBeatResponse = '00:01:00';
INSERT IGNORE INTO OMGL_C (id, name, OmegamonApplID, `Interval`, LogicalRows, LastOmegamonStatus) VALUES
  (1, 'OmegamonLoginID', 'OMVSA', '00:15:00', 25, 2);
INSERT IGNORE INTO CICSRGN_C (id, name, description, ConsoleTrapStatus, SysplexResource) VALUES
  (1, 'CICSPAY1', 'Payroll CICS region', 1, 1);
INSERT IGNORE INTO MVSCON_C (id, name, description, ConsoleTrapStatus) VALUES (1, 'MVSACON', 'Master console of MVSA', 1);
INSERT IGNORE INTO PERFMON_C (id, name, description, ApplID, PerfMonVendor, PerfMonProduct, OmegamonUserID) VALUES
  (1, 'MVSAMON', 'Performance monitor of MVSA', 'OMCICS1', 1, 2, 'OMUSER');
INSERT IGNORE INTO BATC_C (id, name, description, CurrentStateID, EstStartTime, EstDuration, CurrEstStart,
  CurrEstDuration, CurrEstComplete, InitEstComplete, SchedStartTime, StartTime, StopTime, Duration, GoodRuns, TotalRuns,
  DailyOverrideStartTime, DailyOverrideDuration) VALUES
  (1, 'PAYJOB1', 'Monthly payroll run', 1, '2026-01-05 02:00:00', 45, '2026-01-05 02:10:00', 50, '2026-01-05 03:00:00',
   '2026-01-05 02:45:00', '2026-01-05 02:00:00', '2026-01-05 02:10:00', NULL, 52, 11, 12, 200, 40);
INSERT IGNORE INTO LU_C (id, name, description, DisplayResourceName, LatestDiscoveryDate, NetworkID, RODMClass,
  RODMMyName, RegistrationStatus, operationalState, usageState, administrativeState, unknownStatus, nativeStatus,
  availabilityStatus) VALUES
  (1, 'LUPAY01', 'Payroll terminal', 'NETA.LUPAY01', '2026-01-05 07:30:00', 'NETA', 'LU', 'NETA.LUPAY01', 1, 1, 2, 1, 0, 1, 64);
INSERT IGNORE INTO obj_link (link_type, src_cid, src_cno, src_id, dst_cid, dst_cno, dst_id) VALUES
  ('PHYC', 'LOBC', 1, 1, 'ENT', 151, 1), ('PHYC', 'SYS', 4, 1, 'OS', 71, 1),
  ('PHYC', 'OS', 71, 1, 'CICSRGN', 73, 1), ('PHYC', 'OS', 71, 1, 'MVSCON', 301, 1),
  ('PHYC', 'OS', 71, 1, 'PERFMON', 302, 1), ('PHYC', 'SYS', 4, 1, 'BATC', 300, 1), ('PHYC', 'SYS', 4, 1, 'LU', 304, 1);
INSERT IGNORE INTO NOTE_C (id, name, CreatorCID, CreatorObjID, NoteType, Status, UserID, Subject, ctime, committed) VALUES
  (1, 'Disk space', 'SYS', 1, 'General', 'Open', 'admin', 'Disk space', '2026-01-05 08:30:00', 1);

-- the pages of each class (General and Notes come first by themselves; RODM Status follows RODM)
INSERT IGNORE INTO property_page (cid, seq, _JavaPageName) VALUES
  ('ENT', 1, 'UINotebookPageResourceGeneral'), ('ENT', 2, 'UINotebookPageResource390Enterprise'),
  ('OS', 1, 'UINotebookPageResourceGeneral'), ('OS', 2, 'UINotebookPageResource390OperatingSystem'),
  ('OS', 3, 'UINotebookPageResourceAdditionalInformation'),
  ('CICSRGN', 1, 'UINotebookPageResourceGeneral'), ('CICSRGN', 2, 'UINotebookPageResource390CICSRegion'),
  ('MVSCON', 1, 'UINotebookPageResourceGeneral'), ('MVSCON', 2, 'UINotebookPageResource390Console'),
  ('PERFMON', 1, 'UINotebookPageResourceGeneral'), ('PERFMON', 2, 'UINotebookPageResource390PerformanceMonitor'),
  ('BATC', 1, 'UINotebookPageResourceGeneral'), ('BATC', 2, 'UINotebookPageResourceBatchJobStatistics'),
  ('LU', 1, 'UINotebookPageResourceGeneral'), ('LU', 2, 'UINotebookPageResourceRODM'),
  ('LU', 3, 'UINotebookPageResourceRODMStatus'),
  ('FILE', 1, 'UINotebookPageResourceGeneral'), ('FILE', 2, 'UINotebookPageResourceFile'),
  ('FILE', 3, 'UINotebookPageResourceDebugAttributes');

-- the attributes that the Additional Information page lists for hosts (0x1000: administrators may change them)
INSERT IGNORE INTO obj_attr (cid, aid, name, atype, length, description, label, flags, label_order, eid, additional) VALUES
  ('OS', 3000, 'UploadHost', 12, 255, 'Host that uploads take', 'Upload Host', 4096, 1, NULL, 0),
  ('OS', 3001, 'UploadUserID', 12, 64, 'User of the uploads', 'Upload User', 4096, 2, NULL, 0),
  ('OS', 3002, 'OmegamonUserID', 12, 64, 'User of the performance monitor', 'Monitor User', 4096, 3, NULL, 0);
INSERT IGNORE INTO id_string (id, string) VALUES (3000, 'UploadHost'), (3001, 'UploadUserID'), (3002, 'OmegamonUserID');

INSERT IGNORE INTO enumeration (eid, ename, value, name, label, description, userdata) VALUES
  (3000, 'ConsoleTrapStatus', 0, 'NotRegistered', 'Not Registered', 'Console messages are not trapped', NULL),
  (3000, 'ConsoleTrapStatus', 1, 'Registered', 'Registered', 'Console messages are trapped', NULL),
  (3001, 'RODMRegistrationStatus', 0, 'NotRegistered', 'Not Registered', 'Not registered with RODM', NULL),
  (3001, 'RODMRegistrationStatus', 1, 'Registered', 'Registered', 'Registered with RODM', NULL),
  (3002, 'RODMRegistrationSelection', 0, 'Unregister', 'Unregister', 'Unregister from RODM', NULL),
  (3002, 'RODMRegistrationSelection', 1, 'Register', 'Register', 'Register with RODM', NULL),
  (3003, 'RODMRegistrationScope', 0, 'Object', 'This Object', 'The resource only', NULL),
  (3003, 'RODMRegistrationScope', 1, 'Children', 'Object and Children', 'The resource and its children', NULL),
  (3004, 'RODMResponseType', 0, 'None', 'No Response', 'No response is sent', NULL),
  (3004, 'RODMResponseType', 1, 'Message', 'Message', 'A message is sent back', NULL),
  (3005, 'RODMOperationalState', 0, 'Disabled', 'Disabled', 'Not operable', NULL),
  (3005, 'RODMOperationalState', 1, 'Enabled', 'Enabled', 'Operable', NULL),
  (3006, 'RODMAdministrativeState', 0, 'Locked', 'Locked', 'Administratively locked', NULL),
  (3006, 'RODMAdministrativeState', 1, 'Unlocked', 'Unlocked', 'Administratively unlocked', NULL),
  (3007, 'RODMNativeStatus', 0, 'Unknown', 'Unknown', 'No native status', NULL),
  (3007, 'RODMNativeStatus', 1, 'Active', 'Active', 'Active', NULL),
  (3007, 'RODMNativeStatus', 2, 'Inactive', 'Inactive', 'Inactive', NULL),
  (3008, 'RODMUsageState', 0, 'Idle', 'Idle', 'Not in use', NULL),
  (3008, 'RODMUsageState', 1, 'Active', 'Active', 'In use', NULL),
  (3008, 'RODMUsageState', 2, 'Busy', 'Busy', 'In use to capacity', NULL),
  (3009, 'MFPerfMonVendor', 0, 'None', 'None', 'No performance monitor', NULL),
  (3009, 'MFPerfMonVendor', 1, 'Candle', 'Candle', 'Monitors of this vendor', NULL),
  (3010, 'CandleMonitor', 0, 'None', 'None', 'No monitor', NULL),
  (3010, 'CandleMonitor', 1, 'MVS', 'MVS Monitor', 'Monitor of the host', NULL),
  (3010, 'CandleMonitor', 2, 'CICS', 'CICS Monitor', 'Monitor of the CICS regions', NULL),
  (3011, 'TrueFalse', 0, 'False', 'False', 'False', NULL),
  (3011, 'TrueFalse', 1, 'True', 'True', 'True', NULL),
  (3012, 'OmegamonStatus', 0, 'Unknown', 'Unknown', 'No connection was asked for', NULL),
  (3012, 'OmegamonStatus', 1, 'Connecting', 'Connecting', 'A connection was asked for', NULL),
  (3012, 'OmegamonStatus', 2, 'Disconnected', 'Disconnected', 'Disconnected', NULL);
-- the heartbeat settings show on the 390 Operating System page (TMFeature)
INSERT IGNORE INTO system_configuration (groupname, propertyname, propertyvalue, propertydatatype) VALUES
  ('Feature', 'HeartbeatInOSSource390Page', '1', 'LONG'), ('RODM', 'DefaultResponseType', '1', 'LONG');
-- the name under which the RODM page reads its settings
CREATE OR REPLACE VIEW SystemConfiguration AS
  SELECT groupname, propertyname, propertyvalue, propertydatatype FROM system_configuration;

-- the General page's current events (VMGetEventsNew: the events of the resource and its descendants
-- whose alert state is at least p_alertstate) and the Notes page (VMGetSummaryNotes: the notes made on
-- the resource); the hosts an OSID field offers (GetOSIDs)
INSERT IGNORE INTO method (mid, mname, description, label, flags) VALUES
  (3000, 'GetEventsNew', 'Current events of a resource', 'Current Events', 0),
  (3001, 'GetSummaryNotes', 'Notes on a resource', 'Notes', 0),
  (3002, 'GetOSIDs', 'Hosts of the enterprise', 'Hosts', 0);
INSERT IGNORE INTO method_param (mid, pid, pname, description, flags, label) VALUES
  (3000, 1, 'alertstate', 'Lowest alert state', 1, 'Alert state'), (3000, 2, 'results', 'Events', 6, 'Results'),
  (3001, 1, 'p1', 'Parameter 1', 1, 'P1'), (3001, 2, 'p2', 'Parameter 2', 1, 'P2'), (3001, 3, 'p3', 'Parameter 3', 1, 'P3'),
  (3001, 4, 'p4', 'Parameter 4', 1, 'P4'), (3001, 5, 'p5', 'Parameter 5', 1, 'P5'), (3001, 6, 'results', 'Notes', 6, 'Results'),
  (3002, 1, 'results', 'Hosts', 6, 'Results');
INSERT IGNORE INTO class_method (cid, mid, flags) SELECT c.cid, m.mid, 0 FROM obj_class c JOIN method m ON m.mid IN (3000, 3001)
  WHERE c.cid IN ('LOB', 'SYS', 'ENT', 'OS', 'CICSRGN', 'MVSCON', 'PERFMON', 'BATC', 'LU', 'FILE');
INSERT IGNORE INTO class_method (cid, mid, flags) VALUES ('LOB', 3002, 0);

-- requests to the hosts: what a stand-in for the MVS and RODM links records (the requests are not sent)
DROP TABLE IF EXISTS host_request;
CREATE TABLE host_request (
  seq INT NOT NULL AUTO_INCREMENT PRIMARY KEY, request VARCHAR(32) NOT NULL, cid VARCHAR(8) NOT NULL, objid INT NOT NULL,
  action INT, scope INT, response INT, requested DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP
);
DELIMITER //
DROP PROCEDURE IF EXISTS asisp_viewENT//
CREATE PROCEDURE asisp_viewENT(IN p_id INT)
  SELECT 'ENT' AS cid, id, name, tbsm_nchild('ENT', id) AS nchild, description, OmegamonUserID AS `_OmegamonUserID`,
         OmegamonPassword AS `_OmegamonPassword`, UploadUserID AS `_UploadUserID`, UploadPassword AS `_UploadPassword`,
         `Desc` AS `_Desc`
  FROM ENT_C WHERE id = p_id AND deleted = 0//
DROP PROCEDURE IF EXISTS asisp_viewCICSRGN//
CREATE PROCEDURE asisp_viewCICSRGN(IN p_id INT)
  SELECT 'CICSRGN' AS cid, id, name, 0 AS nchild, description, ConsoleTrapStatus AS `_ConsoleTrapStatus`,
         SysplexResource AS `_SysplexResource`, OmegamonLoginID AS `_OmegamonLoginID`, `Desc` AS `_Desc`
  FROM CICSRGN_C WHERE id = p_id AND deleted = 0//
DROP PROCEDURE IF EXISTS asisp_viewMVSCON//
CREATE PROCEDURE asisp_viewMVSCON(IN p_id INT)
  SELECT 'MVSCON' AS cid, id, name, 0 AS nchild, description, ConsoleTrapStatus AS `_ConsoleTrapStatus`,
         SysplexResource AS `_SysplexResource`, `Desc` AS `_Desc`
  FROM MVSCON_C WHERE id = p_id AND deleted = 0//
DROP PROCEDURE IF EXISTS asisp_viewPERFMON//
CREATE PROCEDURE asisp_viewPERFMON(IN p_id INT)
  SELECT 'PERFMON' AS cid, id, name, 0 AS nchild, description, ConsoleTrapStatus AS `_ConsoleTrapStatus`,
         SysplexResource AS `_SysplexResource`, ApplID AS `_ApplID`, PerfMonVendor AS `_PerfMonVendor`,
         PerfMonProduct AS `_PerfMonProduct`, OmegamonUserID AS `_OmegamonUserID`, OmegamonPassword AS `_OmegamonPassword`,
         `Desc` AS `_Desc`
  FROM PERFMON_C WHERE id = p_id AND deleted = 0//
DROP PROCEDURE IF EXISTS asisp_viewOMGL//
CREATE PROCEDURE asisp_viewOMGL(IN p_id INT)
  SELECT 'OMGL' AS cid, id, name, 0 AS nchild, description, OmegamonApplID AS `_OmegamonApplID`,
         `Interval` AS `_Interval`, LogicalRows AS `_LogicalRows`, LastOmegamonStatus AS `_LastOmegamonStatus`
  FROM OMGL_C WHERE id = p_id AND deleted = 0//
-- a login record is held by the resource that names it, not linked as a child
DROP PROCEDURE IF EXISTS asisp_createOMGL//
CREATE PROCEDURE asisp_createOMGL(IN p_name VARCHAR(255), IN p_pcid VARCHAR(8), IN p_pid INT, OUT rc INT)
BEGIN
  INSERT INTO OMGL_C (name) VALUES (p_name);
  SET rc = LAST_INSERT_ID();
END//
-- an immediate override, once set, is the current estimate (the statistics page enters it)
DROP PROCEDURE IF EXISTS asisp_viewBATC//
CREATE PROCEDURE asisp_viewBATC(IN p_id INT)
  SELECT 'BATC' AS cid, id, name, 0 AS nchild, description, CurrentStateID AS `_CurrentStateID`,
         EstStartTime AS `_EstStartTime`, EstDuration AS `_EstDuration`,
         COALESCE(ImmedOverrideStartTime, CurrEstStart) AS `_CurrEstStart`,
         COALESCE(ImmedOverrideDuration, CurrEstDuration) AS `_CurrEstDuration`, CurrEstComplete AS `_CurrEstComplete`,
         InitEstComplete AS `_InitEstComplete`,
         SchedStartTime AS `_SchedStartTime`, StartTime AS `_StartTime`, StopTime AS `_StopTime`, Duration AS `_Duration`,
         GoodRuns AS `_GoodRuns`, TotalRuns AS `_TotalRuns`, DailyOverrideStartTime AS `_DailyOverrideStartTime`,
         DailyOverrideDuration AS `_DailyOverrideDuration`, ImmedOverrideStartTime AS `_ImmedOverrideStartTime`,
         ImmedOverrideDuration AS `_ImmedOverrideDuration`, `Desc` AS `_Desc`
  FROM BATC_C WHERE id = p_id AND deleted = 0//
DROP PROCEDURE IF EXISTS asisp_viewLU//
CREATE PROCEDURE asisp_viewLU(IN p_id INT)
  SELECT 'LU' AS cid, id, name, 0 AS nchild, description, DisplayResourceName AS `_DisplayResourceName`,
         LatestDiscoveryDate AS `_LatestDiscoveryDate`, NetworkID AS `_NetworkID`, RODMClass AS `_RODMClass`,
         RODMMyName AS `_RODMMyName`, RegistrationStatus AS `_RegistrationStatus`, operationalState AS `_operationalState`,
         usageState AS `_usageState`, administrativeState AS `_administrativeState`, unknownStatus AS `_unknownStatus`,
         nativeStatus AS `_nativeStatus`, availabilityStatus AS `_availabilityStatus`, proceduralStatus AS `_proceduralStatus`,
         `Desc` AS `_Desc`
  FROM LU_C WHERE id = p_id AND deleted = 0//

DROP PROCEDURE IF EXISTS _GetEventsNew//
CREATE PROCEDURE _GetEventsNew(IN p_cid VARCHAR(8), IN p_id INT, IN p_alertstate INT, OUT rc VARCHAR(16))
BEGIN
  WITH RECURSIVE tree (cid, id, generation) AS (
    SELECT p_cid, p_id, 0
    UNION ALL
    SELECT l.dst_cid, l.dst_id, t.generation + 1
    FROM tree t JOIN obj_link l ON l.src_cid = t.cid AND l.src_id = t.id AND l.link_type IN ('LOBC', 'PHYC')
    WHERE t.generation < 10
  )
  SELECT e.evt_id AS event_id, e.evt_cid AS event_cid, a.label AS event_alertstate_name, c.label AS event_type,
         e.evt_name AS event_name, p.label AS event_priority_name, e.evt_detail AS event_description,
         e.owner AS event_owner, DATE_FORMAT(e.evt_datetime, '%m/%d/%Y') AS event_date,
         DATE_FORMAT(e.evt_datetime, '%H:%i:%s') AS event_time, e.evt_id AS event_sequencenum,
         s.label AS event_state, e.evt_count AS event_count, e.evt_alertstate AS event_alertstate,
         e.evt_priority AS event_priority, e.evt_stateid AS event_stateid
  FROM event_log e
    JOIN (SELECT DISTINCT cid, id FROM tree) r ON r.cid = e.obj_cid AND r.id = e.obj_id
    JOIN obj_class c ON c.cid = e.evt_cid
    LEFT JOIN enumeration a ON a.ename = 'AlertState' AND a.value = e.evt_alertstate
    LEFT JOIN enumeration p ON p.ename = 'EventPriority' AND p.value = e.evt_priority
    LEFT JOIN enumeration s ON s.ename = 'States' AND s.value = e.evt_stateid
  WHERE e.evt_alertstate >= IFNULL(p_alertstate, 1)
  ORDER BY e.evt_datetime DESC;
  SET rc = '0';
END//
DROP PROCEDURE IF EXISTS _GetSummaryNotes//
CREATE PROCEDURE _GetSummaryNotes(IN p_cid VARCHAR(8), IN p_id INT, IN p1 VARCHAR(64), IN p2 VARCHAR(64),
  IN p3 VARCHAR(64), IN p4 VARCHAR(64), IN p5 VARCHAR(64), OUT rc VARCHAR(16))
BEGIN
  SELECT 'NOTE' AS note_cid, n.id AS note_id, n.ctime AS note_datetime, n.NoteType AS note_type,
         n.Status AS note_status, n.UserID AS note_transferedto, n.UserID AS note_owner, n.Subject AS note_subject,
         TIMESTAMPDIFF(MINUTE, n.ctime, NOW()) AS note_age, n.ProblemID AS note_problem_ticket,
         NULL AS problem_status, NULL AS problem_description, NULL AS problem_assignedto
  FROM NOTE_C n WHERE n.CreatorCID = p_cid AND n.CreatorObjID = p_id AND n.committed = 1 AND n.deleted = 0
  ORDER BY n.ctime DESC;
  SET rc = '0';
END//
DROP PROCEDURE IF EXISTS _GetOSIDs//
CREATE PROCEDURE _GetOSIDs(IN p_cid VARCHAR(8), IN p_id INT, OUT rc VARCHAR(16))
BEGIN
  SELECT id, name AS label FROM OS_C WHERE deleted = 0 ORDER BY name;
  SET rc = '0';
END//

-- the heartbeat of a host: interval and response time, kept as HH:MM:SS (the page sends H:M:SS and reads
-- two digits before and after the first colon)
DROP PROCEDURE IF EXISTS _GetOSHeartBeat//
CREATE PROCEDURE _GetOSHeartBeat(IN p_cid VARCHAR(8), IN p_id INT)
  SELECT HeartBeatInterval AS `_HeartBeatInterval`, HeartBeatResponse AS `_HeartBeatResponse`
  FROM OS_C WHERE p_cid = 'OS' AND id = p_id//
DROP PROCEDURE IF EXISTS _UpdateOSHeartBeat//
CREATE PROCEDURE _UpdateOSHeartBeat(IN p_cid VARCHAR(8), IN p_id INT, IN p_interval VARCHAR(8), IN p_response VARCHAR(8))
  UPDATE OS_C SET HeartBeatInterval = TIME_FORMAT(p_interval, '%H:%i:%s'), HeartBeatResponse = TIME_FORMAT(p_response, '%H:%i:%s')
  WHERE p_cid = 'OS' AND id = p_id//
-- Stand-in for the request to the host's performance monitor (p_action 1 connect, 2 disconnect,
-- 3 recycle): records it and keeps the status it asks for in the resource's login record; nothing is sent.
DROP PROCEDURE IF EXISTS _SendMVSOmegamonConnect//
CREATE PROCEDURE _SendMVSOmegamonConnect(IN p_cid VARCHAR(8), IN p_id INT, IN p_action INT, IN p_rc INT)
BEGIN
  INSERT INTO host_request (request, cid, objid, action) VALUES ('OmegamonConnect', p_cid, p_id, p_action);
  UPDATE OMGL_C SET LastOmegamonStatus = IF(p_action = 2, 2, 1) WHERE id = CASE p_cid
    WHEN 'OS' THEN (SELECT OmegamonLoginID FROM OS_C WHERE id = p_id)
    WHEN 'CICSRGN' THEN (SELECT OmegamonLoginID FROM CICSRGN_C WHERE id = p_id) END;
END//
-- Stand-in for the registration of a resource's console messages with the host (p_register 1 or 0):
-- records it; nothing is sent.
DROP PROCEDURE IF EXISTS _SendMVSRegisterObjects//
CREATE PROCEDURE _SendMVSRegisterObjects(IN p_cid VARCHAR(8), IN p_id INT, IN p_register INT)
  INSERT INTO host_request (request, cid, objid, action) VALUES ('RegisterObjects', p_cid, p_id, p_register)//
-- Stand-in for a RODM registration request (action of RODMRegistrationSelection, scope of
-- RODMRegistrationScope, response of RODMResponseType): records it; nothing is sent.
DROP PROCEDURE IF EXISTS _RODMRegister//
CREATE PROCEDURE _RODMRegister(IN p_cid VARCHAR(8), IN p_id INT, IN p_action INT, IN p_scope INT, IN p_response INT)
  INSERT INTO host_request (request, cid, objid, action, scope, response)
  VALUES ('RODMRegister', p_cid, p_id, p_action, p_scope, p_response)//
DELIMITER ;

-- Resource properties pages: priority, CICSPlex aggregation, FCT times, additional APPN, scheduled
-- tasks; Open Resource Types' defaults, exception types and message descriptions.

-- Priority page (UINotebookPageResourcePriority) and Open Resource Types > Exceptions
-- (TMRequestGetExceptions): the exception categories of a resource class (class EXCT, linked from the
-- class, id 0, by link type ExceptionCategories) and their exception types (class EXTP, linked by
-- ExceptionTypes), each type with its priority (enumeration EventPriority) and alert state.
ALTER TABLE obj_link MODIFY link_type VARCHAR(32) NOT NULL;
ALTER TABLE link_type MODIFY link_type VARCHAR(32) NOT NULL;
INSERT IGNORE INTO obj_class (cid, cno, cname, description, nattr, label, flags) VALUES
  ('EXCT', 380, 'EXCT', 'Exception category', 0, 'Exception Category', 1),
  ('EXTP', 381, 'EXTP', 'Exception type', 0, 'Exception Type', 1),
  ('STTP', 382, 'STTP', 'State of a resource', 0, 'State', 1);
CREATE OR REPLACE TABLE EXCT_C (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY, name VARCHAR(255) NOT NULL, nchild INT NOT NULL DEFAULT 0,
  description VARCHAR(255), deleted INT NOT NULL DEFAULT 0, `Desc` VARCHAR(255)
);
CREATE OR REPLACE TABLE EXTP_C (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY, name VARCHAR(255) NOT NULL, nchild INT NOT NULL DEFAULT 0,
  description VARCHAR(255), deleted INT NOT NULL DEFAULT 0, `Desc` VARCHAR(255), Exception VARCHAR(64),
  PriorityID INT NOT NULL DEFAULT 3, AlertStateID INT NOT NULL DEFAULT 2
);
INSERT IGNORE INTO EXCT_C (id, name, `Desc`) VALUES (1, 'AVAILABILITY', 'Availability'), (2, 'PERFORMANCE', 'Performance');
INSERT IGNORE INTO EXTP_C (id, name, `Desc`, Exception, PriorityID, AlertStateID) VALUES
  (1, 'LINKDOWN', 'The link to the system is down', 'Link down', 1, 3),
  (2, 'DISKFULL', 'A volume of the system is full', 'Disk full', 2, 2),
  (3, 'SLOWRESP', 'Responses are slow', 'Slow response', 3, 2);
INSERT IGNORE INTO link_type (link_type, src_cid, dst_cid, inst_flags, cls_flags, description) VALUES
  ('ExceptionCategories', 'SYS', 'EXCT', 0, 0, 'Exception categories of systems'),
  ('ExceptionTypes', 'EXCT', 'EXTP', 0, 0, 'Exception types of a category');
INSERT IGNORE INTO obj_link (link_type, src_cid, src_cno, src_id, dst_cid, dst_cno, dst_id) VALUES
  ('ExceptionCategories', 'SYS', 4, 0, 'EXCT', 380, 1), ('ExceptionCategories', 'SYS', 4, 0, 'EXCT', 380, 2),
  ('ExceptionTypes', 'EXCT', 380, 1, 'EXTP', 381, 1), ('ExceptionTypes', 'EXCT', 380, 1, 'EXTP', 381, 2),
  ('ExceptionTypes', 'EXCT', 380, 2, 'EXTP', 381, 3);
INSERT IGNORE INTO class_method (cid, mid, flags) VALUES ('EXCT', 2601, 0);
-- (the priorities, enumeration EventPriority, are defined with the events' section below)
INSERT IGNORE INTO enumeration (eid, ename, value, name, label, description, userdata) VALUES
  (3201, 'EventAlertState', 0, 'Normal', 'Normal', 'No alert', NULL);
INSERT IGNORE INTO property_page (cid, seq, _JavaPageName) VALUES ('SYS', 380, 'UINotebookPageResourcePriority');
DELIMITER //
DROP PROCEDURE IF EXISTS asisp_viewEXCT//
CREATE PROCEDURE asisp_viewEXCT(IN p_id INT)
  SELECT 'EXCT' AS cid, id, name, 0 AS nchild, description, `Desc` AS `_Desc` FROM EXCT_C WHERE id = p_id AND deleted = 0//
DROP PROCEDURE IF EXISTS asisp_viewEXTP//
CREATE PROCEDURE asisp_viewEXTP(IN p_id INT)
  SELECT 'EXTP' AS cid, id, name, 0 AS nchild, description, `Desc` AS `_Desc`, Exception AS `_Exception`,
         PriorityID AS `_PriorityID`, AlertStateID AS `_AlertStateID`
  FROM EXTP_C WHERE id = p_id AND deleted = 0//
-- the states as resources (TMRequestGetStates reads a state's label as _Desc)
DROP PROCEDURE IF EXISTS asisp_viewSTTP//
CREATE PROCEDURE asisp_viewSTTP(IN p_id INT)
  SELECT 'STTP' AS cid, value AS id, name, 0 AS nchild, label AS `_Desc` FROM enumeration
  WHERE ename = 'States' AND value = p_id//
-- the resources linked from (p_cid, p_id) by link type p_link, with the attributes of exception
-- categories and types; priority and alert state as link attributes (PRI6=<id>/, ALRS=<id>/)
DROP PROCEDURE IF EXISTS asisp_resolvelinkvattribute//
CREATE PROCEDURE asisp_resolvelinkvattribute(IN p_cid VARCHAR(8), IN p_id INT, IN p_link VARCHAR(64))
  SELECT l.dst_cid, l.dst_id, COALESCE(c.`Desc`, t.`Desc`) AS `_Desc`, t.Exception AS `_Exception`,
         CONCAT('PRI6=', t.PriorityID, '/') AS `_Priority`, CONCAT('ALRS=', t.AlertStateID, '/') AS `_AlertState`
  FROM obj_link l LEFT JOIN EXCT_C c ON l.dst_cid = 'EXCT' AND c.id = l.dst_id
    LEFT JOIN EXTP_C t ON l.dst_cid = 'EXTP' AND t.id = l.dst_id
  WHERE l.src_cid = p_cid AND l.src_id = p_id AND l.link_type = p_link ORDER BY l.dst_id//
DELIMITER ;

-- Open Resource Types > a type's General page (UINotebookPageResourceTypeGeneral): the default value of
-- an attribute (the default priority, PriorityID) per class; read for the class and the classes below
-- it, set for them all.
CREATE OR REPLACE TABLE attribute_default (
  cid VARCHAR(8) NOT NULL, name VARCHAR(64) NOT NULL, value VARCHAR(255) NOT NULL, PRIMARY KEY (cid, name)
);
INSERT IGNORE INTO attribute_default (cid, name, value) VALUES ('LOB', 'PriorityID', '3'), ('SYS', 'PriorityID', '3');
DELIMITER //
DROP PROCEDURE IF EXISTS asisp_getAttributeDefault//
CREATE PROCEDURE asisp_getAttributeDefault(IN p_cid VARCHAR(8), IN p_name VARCHAR(64))
  WITH RECURSIVE below (cid) AS (
    SELECT p_cid UNION SELECT b.cid FROM below w JOIN obj_base b ON b.base_cid = w.cid
  )
  SELECT d.cid, d.value FROM attribute_default d JOIN below w ON w.cid = d.cid
  WHERE d.name = p_name ORDER BY d.cid = p_cid DESC, d.cid//
DROP PROCEDURE IF EXISTS asisp_setAttributeDefault//
CREATE PROCEDURE asisp_setAttributeDefault(IN p_cid VARCHAR(8), IN p_name VARCHAR(64), IN p_value VARCHAR(255))
  REPLACE INTO attribute_default (cid, name, value)
  WITH RECURSIVE below (cid) AS (
    SELECT p_cid UNION SELECT b.cid FROM below w JOIN obj_base b ON b.base_cid = w.cid
  )
  SELECT cid, p_name, p_value FROM below//
DELIMITER ;

-- Open Resource Types > a type's States page (TMRequestGetStates): the messages that resources of a
-- class report, with the state, priority (EventPriority) and alert state each sets.
CREATE OR REPLACE TABLE message_description (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY, cid VARCHAR(8) NOT NULL, MsgID VARCHAR(32) NOT NULL,
  `Desc` VARCHAR(255), SourceID VARCHAR(64), StateID INT NOT NULL DEFAULT 0, PriorityID INT NOT NULL DEFAULT 3,
  AlertStateID INT NOT NULL DEFAULT 1
);
INSERT IGNORE INTO message_description (id, cid, MsgID, `Desc`, SourceID, StateID, PriorityID, AlertStateID) VALUES
  (1, 'SYS', 'DSK090W', 'A volume is 90% full', 'SYSLOG', 3, 2, 2),
  (2, 'SYS', 'LNK001E', 'The link to the system is down', 'NETVIEW', 2, 1, 3);
DELIMITER //
DROP PROCEDURE IF EXISTS _GetMessageDescriptions//
CREATE PROCEDURE _GetMessageDescriptions(IN p_cid VARCHAR(8), IN p_id INT)
  SELECT id, MsgID AS `_MsgID`, `Desc` AS `_Desc`, SourceID AS `_SourceID`, StateID AS `_StateID`,
         PriorityID AS `_PriorityID`, AlertStateID AS `_AlertStateID`
  FROM message_description WHERE cid = p_cid ORDER BY MsgID//
DELIMITER ;

-- Scheduled Tasks page of systems (UINotebookPageResourceScheduledTasks, UIScheduledTaskDialog, server
-- model VMGetScheduledTasks, whose columns are read by their other names): the tasks (class STSK) that
-- run a schedulable method (flag 1, here CheckSystem) of a resource; asisp_createSTSK stores one,
-- delete_STSK drops it; the dialog's status 0 is an enabled task, its interval (p_interval) the time of a
-- one-time task. The database's job agent would run a task
-- at its times; _RunScheduledTask and _StopScheduledTask are plain stand-ins that record the run (a started
-- task runs until it is stopped) or its stop on the task and run no command. A method parameter takes the
-- values of the enumerations that method_param_range names for it (as_getMethodParamRange).
INSERT IGNORE INTO obj_class (cid, cno, cname, description, nattr, label, flags) VALUES
  ('STSK', 383, 'STSK', 'Scheduled task', 0, 'Scheduled Task', 1);
INSERT IGNORE INTO method (mid, mname, description, label, flags) VALUES
  (3200, 'CheckSystem', 'Checks the state of a system', 'Check System', 1);
INSERT IGNORE INTO method_param (mid, pid, pname, description, flags, label) VALUES
  (3200, 1, 'results', 'State', 6, 'Results');
INSERT IGNORE INTO class_method (cid, mid, flags) VALUES ('SYS', 3200, 0);
CREATE TABLE IF NOT EXISTS method_param_range (mid INT NOT NULL, pid INT NOT NULL, eid INT NOT NULL, PRIMARY KEY (mid, pid, eid));
CREATE OR REPLACE TABLE STSK_C (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY, name VARCHAR(255) NOT NULL, nchild INT NOT NULL DEFAULT 0,
  description VARCHAR(255), deleted INT NOT NULL DEFAULT 0, SrcCID VARCHAR(8) NOT NULL, SrcID INT NOT NULL,
  command VARCHAR(1000), Enabled INT NOT NULL DEFAULT 1, tasktype INT, freqtype INT, freqinterval INT,
  freqsubtype INT, freqsubinterval INT, freqrelativeinterval INT, freqrecurrencefactor INT,
  activestartdate INT, activeenddate INT, activestarttimeofday INT, activeendtimeofday INT,
  lastrundatetime VARCHAR(32), lastruncompletionlevel INT, nextrundatetime VARCHAR(32), scope VARCHAR(16),
  running INT NOT NULL DEFAULT 0
);
INSERT IGNORE INTO STSK_C (id, name, description, SrcCID, SrcID, command, Enabled, tasktype, freqtype, freqinterval,
  freqsubtype, freqsubinterval, freqrelativeinterval, freqrecurrencefactor, activestartdate, activeenddate,
  activestarttimeofday, activeendtimeofday, nextrundatetime, scope) VALUES
  (1, 'SYSA', 'Nightly check of SYSA', 'SYS', 1, '_CheckSystem ''SYS'',1', 1, 1, 4, 1, 1, 0, 0, 0, 20260101, 20261231,
   20000, 235959, '20260106020000', 's1866');
DELIMITER //
DROP PROCEDURE IF EXISTS _CheckSystem//
CREATE PROCEDURE _CheckSystem(IN p_cid VARCHAR(8), IN p_id INT, OUT rc VARCHAR(16))
BEGIN
  SELECT s.name, e.label AS state FROM SYS_C s LEFT JOIN enumeration e ON e.ename = 'States' AND e.value = s.CurrentStateID
  WHERE p_cid = 'SYS' AND s.id = p_id;
  SET rc = '0';
END//
DROP PROCEDURE IF EXISTS _GetScheduledTasks//
CREATE PROCEDURE _GetScheduledTasks(IN p_cid VARCHAR(8), IN p_id INT)
  SELECT Enabled AS enabled, description, freqtype, lastrundatetime, lastruncompletionlevel, nextrundatetime,
         SrcCID AS src_cid, SrcID AS src_id, 'STSK' AS cid, id, name, command AS `_command`, freqinterval,
         freqsubtype, freqsubinterval, freqrelativeinterval, freqrecurrencefactor, activestartdate, activeenddate,
         activestarttimeofday, activeendtimeofday, scope AS tagadditionalinfo
  FROM STSK_C WHERE SrcCID = p_cid AND SrcID = p_id AND deleted = 0 ORDER BY id//
DROP PROCEDURE IF EXISTS asisp_viewSTSK//
CREATE PROCEDURE asisp_viewSTSK(IN p_id INT)
  SELECT 'STSK' AS cid, id, name, 0 AS nchild, description, command AS `_command`, Enabled AS `_Enabled`,
         freqtype AS `_freqtype`, lastrundatetime AS `_lastrundatetime`
  FROM STSK_C WHERE id = p_id AND deleted = 0//
DROP PROCEDURE IF EXISTS asisp_createSTSK//
CREATE PROCEDURE asisp_createSTSK(IN p_name VARCHAR(255), IN p_cid VARCHAR(8), IN p_id INT, IN p_command VARCHAR(1000),
  IN p_description VARCHAR(255), IN p_tasktype INT, IN p_freqtype INT, IN p_interval INT, IN p_subtype INT,
  IN p_subinterval INT, IN p_relative INT, IN p_factor INT, IN p_startdate INT, IN p_enddate INT,
  IN p_dailystart INT, IN p_dailyend INT, IN p_reserved1 VARCHAR(255), IN p_reserved2 VARCHAR(255),
  IN p_reserved3 VARCHAR(255), IN p_status INT, IN p_scope VARCHAR(16))
  INSERT INTO STSK_C (name, description, SrcCID, SrcID, command, Enabled, tasktype, freqtype, freqinterval, freqsubtype,
    freqsubinterval, freqrelativeinterval, freqrecurrencefactor, activestartdate, activeenddate, activestarttimeofday,
    activeendtimeofday, scope)
  VALUES (p_name, p_description, p_cid, p_id, p_command, IFNULL(p_status, 0) = 0, p_tasktype, p_freqtype, p_interval,
    p_subtype, p_subinterval, p_relative, p_factor, p_startdate, p_enddate, IF(p_freqtype = 1, p_interval, p_dailystart),
    p_dailyend, p_scope)//
DROP PROCEDURE IF EXISTS delete_STSK//
CREATE PROCEDURE delete_STSK(IN p_id INT)
  UPDATE STSK_C SET deleted = 1 WHERE id = p_id//
DROP PROCEDURE IF EXISTS _RunScheduledTask//
CREATE PROCEDURE _RunScheduledTask(IN p_cid VARCHAR(8), IN p_id INT)
  UPDATE STSK_C SET lastrundatetime = DATE_FORMAT(NOW(), '%Y%m%d%H%i%s'), lastruncompletionlevel = 1, running = 1
  WHERE id = p_id//
DROP PROCEDURE IF EXISTS _StopScheduledTask//
CREATE PROCEDURE _StopScheduledTask(IN p_cid VARCHAR(8), IN p_id INT)
  UPDATE STSK_C SET lastruncompletionlevel = IF(running = 1, 3, lastruncompletionlevel), running = 0 WHERE id = p_id//
DROP PROCEDURE IF EXISTS as_getMethodParamRange//
CREATE PROCEDURE as_getMethodParamRange(IN p_mid INT, IN p_pid INT)
  SELECT eid FROM method_param_range WHERE mid = p_mid AND pid = p_pid ORDER BY eid//
DELIMITER ;

-- Aggregation page of systems (UINotebookPageResourceCICSPlexAggregation, UICICSPlexAggregationDialog,
-- server model VMGetCICSPlexAggregation): the CICSPlex aggregation rules (class CIAR) of a system, which
-- gather the system's CICS regions whose names match a pattern into a folder; asisp_createCIAR stores one,
-- the dialog's edit writes its attributes and its name through CICSPlexAggrRule_V. Running the rules
-- would command the CICSPlex manager; _RunCICSPlexAggrRules is a plain stand-in that records the run
-- and counts the address spaces of the system that the rule's region pattern matches.
INSERT IGNORE INTO obj_class (cid, cno, cname, description, nattr, label, flags) VALUES
  ('CIAR', 384, 'CIAR', 'CICSPlex aggregation rule', 0, 'Aggregation Rule', 1);
CREATE OR REPLACE TABLE CIAR_C (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY, name VARCHAR(255) NOT NULL, nchild INT NOT NULL DEFAULT 0,
  description VARCHAR(255), deleted INT NOT NULL DEFAULT 0, SrcCID VARCHAR(8) NOT NULL, SrcID INT NOT NULL,
  `Desc` VARCHAR(255), DescPattern VARCHAR(64), Enabled INT NOT NULL DEFAULT 1, Exclusive INT NOT NULL DEFAULT 0,
  FolderName VARCHAR(64), CiarType INT, Priority INT NOT NULL DEFAULT 1, RegionNamePattern VARCHAR(64),
  SystemNamePattern VARCHAR(64), TypeMask INT NOT NULL DEFAULT 0, NumRegions INT NOT NULL DEFAULT 0, LastRun DATETIME
);
CREATE OR REPLACE VIEW CICSPlexAggrRule_V AS SELECT id, name FROM CIAR_C;
-- the kinds of managed address space (MAS) a rule takes, a bit mask (enumeration 454, as the dialog names it)
INSERT IGNORE INTO enumeration (eid, ename, value, name, label, description, userdata) VALUES
  (454, 'CICSPlexMASType', 1, 'Local', 'Local MAS', 'A region that the CICSPlex manages locally', NULL),
  (454, 'CICSPlexMASType', 2, 'Remote', 'Remote MAS', 'A region that the CICSPlex manages remotely', NULL);
INSERT IGNORE INTO CIAR_C (id, name, SrcCID, SrcID, `Desc`, DescPattern, Enabled, Exclusive, FolderName, Priority,
  RegionNamePattern, SystemNamePattern, TypeMask) VALUES
  (1, 'PAYREGIONS', 'SYS', 1, 'Payroll regions', '*', 1, 0, 'Payroll CICS', 1, 'CICSPAY*', 'SYSA', 1);
DELIMITER //
DROP PROCEDURE IF EXISTS _GetCICSPlexAggrRules//
CREATE PROCEDURE _GetCICSPlexAggrRules(IN p_cid VARCHAR(8), IN p_id INT)
  SELECT Enabled AS `_Enabled`, Exclusive AS `_Exclusive`, CAST(Priority AS CHAR) AS `_Priority`,
         NumRegions AS `_NumRegions`, name, FolderName AS `_FolderName`, SrcCID AS src_cid, SrcID AS src_id,
         'CIAR' AS cid, id, description, `Desc` AS `_Desc`, RegionNamePattern AS `_RegionNamePattern`,
         DescPattern AS `_DescPattern`, SystemNamePattern AS `_SystemNamePattern`, TypeMask AS `_TypeMask`
  FROM CIAR_C WHERE SrcCID = p_cid AND SrcID = p_id AND deleted = 0 ORDER BY Priority, name//
DROP PROCEDURE IF EXISTS asisp_viewCIAR//
CREATE PROCEDURE asisp_viewCIAR(IN p_id INT)
  SELECT 'CIAR' AS cid, id, name, 0 AS nchild, description, `Desc` AS `_Desc`, Enabled AS `_Enabled`,
         Exclusive AS `_Exclusive`, CAST(Priority AS CHAR) AS `_Priority`, FolderName AS `_FolderName`,
         RegionNamePattern AS `_RegionNamePattern`, DescPattern AS `_DescPattern`,
         SystemNamePattern AS `_SystemNamePattern`, TypeMask AS `_TypeMask`, NumRegions AS `_NumRegions`
  FROM CIAR_C WHERE id = p_id AND deleted = 0//
DROP PROCEDURE IF EXISTS asisp_createCIAR//
CREATE PROCEDURE asisp_createCIAR(IN p_name VARCHAR(255), IN p_cid VARCHAR(8), IN p_id INT, IN p_desc VARCHAR(255),
  IN p_descpattern VARCHAR(64), IN p_enabled INT, IN p_exclusive INT, IN p_folder VARCHAR(64), IN p_type INT,
  IN p_priority INT, IN p_region VARCHAR(64), IN p_system VARCHAR(64), IN p_typemask INT)
  INSERT INTO CIAR_C (name, SrcCID, SrcID, `Desc`, DescPattern, Enabled, Exclusive, FolderName, CiarType, Priority,
    RegionNamePattern, SystemNamePattern, TypeMask)
  VALUES (p_name, p_cid, p_id, p_desc, p_descpattern, IFNULL(p_enabled, 0), IFNULL(p_exclusive, 0), p_folder, p_type,
    IFNULL(p_priority, 1), p_region, p_system, IFNULL(p_typemask, 0))//
DROP PROCEDURE IF EXISTS _RunCICSPlexAggrRules//
CREATE PROCEDURE _RunCICSPlexAggrRules(IN p_cid VARCHAR(8), IN p_id INT, INOUT rc VARCHAR(16))
BEGIN
  UPDATE CIAR_C r SET LastRun = NOW(), NumRegions = (SELECT COUNT(*) FROM MADR_C m
    WHERE m.SysID = r.SrcID AND r.SrcCID = 'SYS' AND m.deleted = 0
      AND m.name LIKE REPLACE(REPLACE(IFNULL(r.RegionNamePattern, '*'), '?', '_'), '*', '%'))
  WHERE r.id = p_id AND p_cid = 'CIAR';
  SET rc = '0';
END//
DELIMITER ;

-- FCT Times page of systems (UINotebookPageResourceFCTTimes, UIGroupFCTTimeListing) and the FCTTIMES view
-- (server model VMGetFCTTimes, method GetFCTTimes): the times of day (class FSRQ) at which the status of
-- the system's files is requested; asisp_createFSRQ stores one, as_findFCTTimes lists them. Sending the
-- request would command MVS; _SendMVSFileStatusReq is a plain stand-in that records the request with the
-- number of the system's files it covers.
INSERT IGNORE INTO obj_class (cid, cno, cname, description, nattr, label, flags) VALUES
  ('FSRQ', 385, 'FSRQ', 'File status request time', 0, 'File Status Request', 1);
CREATE OR REPLACE TABLE FSRQ_C (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY, name VARCHAR(255) NOT NULL, nchild INT NOT NULL DEFAULT 0,
  description VARCHAR(255), deleted INT NOT NULL DEFAULT 0, SrcCID VARCHAR(8) NOT NULL, SrcID INT NOT NULL,
  RunTime TIME NOT NULL
);
INSERT IGNORE INTO FSRQ_C (id, name, SrcCID, SrcID, RunTime) VALUES (1, 'aFCTTime', 'SYS', 1, '06:30:00');
CREATE OR REPLACE TABLE file_status_request (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY, cid VARCHAR(8) NOT NULL, objid INT NOT NULL,
  requested DATETIME NOT NULL, files INT NOT NULL
);
INSERT IGNORE INTO method (mid, mname, description, label, flags) VALUES
  (3201, 'GetFCTTimes', 'File status request times of a system', 'FCT Times', 0);
INSERT IGNORE INTO method_param (mid, pid, pname, description, flags, label) VALUES
  (3201, 1, 'results', 'Times', 6, 'Results');
INSERT IGNORE INTO class_method (cid, mid, flags) VALUES ('SYS', 3201, 0);
DELIMITER //
DROP PROCEDURE IF EXISTS as_findFCTTimes//
CREATE PROCEDURE as_findFCTTimes(IN p_cid VARCHAR(8), IN p_id INT)
  SELECT id, CAST(RunTime AS CHAR) AS `_RunTime` FROM FSRQ_C
  WHERE SrcCID = p_cid AND SrcID = p_id AND deleted = 0 ORDER BY RunTime//
DROP PROCEDURE IF EXISTS asisp_createFSRQ//
CREATE PROCEDURE asisp_createFSRQ(IN p_name VARCHAR(255), IN p_cid VARCHAR(8), IN p_id INT, IN p_time VARCHAR(16))
  INSERT INTO FSRQ_C (name, SrcCID, SrcID, RunTime) VALUES (p_name, p_cid, p_id, CAST(p_time AS TIME))//
DROP PROCEDURE IF EXISTS asisp_viewFSRQ//
CREATE PROCEDURE asisp_viewFSRQ(IN p_id INT)
  SELECT 'FSRQ' AS cid, id, name, 0 AS nchild, description, CAST(RunTime AS CHAR) AS `_RunTime`
  FROM FSRQ_C WHERE id = p_id AND deleted = 0//
DROP PROCEDURE IF EXISTS _GetFCTTimes//
CREATE PROCEDURE _GetFCTTimes(IN p_cid VARCHAR(8), IN p_id INT, OUT rc VARCHAR(16))
BEGIN
  DECLARE v_path VARCHAR(2000);
  CALL asisp_fullpath(p_cid, p_id, v_path);
  SELECT v_path AS FullPath, (SELECT COUNT(*) FROM obj_link l WHERE l.link_type = 'PHYC' AND l.src_cid = p_cid
           AND l.src_id = p_id AND l.dst_cid = 'FILE') AS `Number of Files`,
         CAST(t.RunTime AS CHAR) AS `Run Time`, 'FSRQ' AS cid, t.id
  FROM FSRQ_C t WHERE t.SrcCID = p_cid AND t.SrcID = p_id AND t.deleted = 0 ORDER BY t.RunTime;
  SET rc = '0';
END//
DROP PROCEDURE IF EXISTS _SendMVSFileStatusReq//
CREATE PROCEDURE _SendMVSFileStatusReq(IN p_cid VARCHAR(8), IN p_id INT)
  INSERT INTO file_status_request (cid, objid, requested, files)
  SELECT p_cid, p_id, NOW(), COUNT(*) FROM obj_link l
  WHERE l.link_type = 'PHYC' AND l.src_cid = p_cid AND l.src_id = p_id AND l.dst_cid = 'FILE'//
DELIMITER ;

INSERT IGNORE INTO property_page (cid, seq, _JavaPageName) VALUES
  ('SYS', 381, 'UINotebookPageResourceScheduledTasks'),
  ('SYS', 382, 'UINotebookPageResourceCICSPlexAggregation'),
  ('SYS', 383, 'UINotebookPageResourceFCTTimes');

-- Additional Information page of files (UINotebookPageResourceAdditionalAPNN): the host (OS) that
-- monitors a file, chosen from the hosts that method GetOSIDs of the file's system lists (the systems'
-- own GetOSIDs, SYS_GetOSIDs, over the hosts of the enterprise) and stored in the file's MonitoringOSID.
ALTER TABLE FILE_C ADD COLUMN IF NOT EXISTS MonitoringOSID INT NOT NULL DEFAULT 0;
UPDATE FILE_C SET MonitoringOSID = 1 WHERE id = 1;
INSERT IGNORE INTO obj_attr (cid, aid, name, atype, length, description, label, flags, label_order, eid, additional) VALUES
  ('FILE', 3200, 'MonitoringOSID', 4, 4, 'Host that monitors the file', 'Monitoring Host', 0, 2, NULL, 0);
INSERT IGNORE INTO id_string (id, string) VALUES (3200, 'MonitoringOSID');
INSERT IGNORE INTO method (mid, mname, description, label, flags)
  SELECT 3202, 'GetOSIDs', 'Hosts that may monitor a resource', 'Hosts', 0 FROM DUAL
  WHERE NOT EXISTS (SELECT 1 FROM method WHERE mname = 'GetOSIDs');
INSERT IGNORE INTO method_param (mid, pid, pname, description, flags, label)
  SELECT mid, 1, 'results', 'Hosts', 6, 'Results' FROM method WHERE mid = 3202;
INSERT IGNORE INTO class_method (cid, mid, flags) SELECT 'SYS', mid, 1 FROM method WHERE mname = 'GetOSIDs';
INSERT IGNORE INTO property_page (cid, seq, _JavaPageName) VALUES ('FILE', 380, 'UINotebookPageResourceAdditionalAPNN');
DELIMITER //
DROP PROCEDURE IF EXISTS SYS_GetOSIDs//
CREATE PROCEDURE SYS_GetOSIDs(IN p_cid VARCHAR(8), IN p_id INT, OUT rc VARCHAR(16))
BEGIN
  SELECT o.id, CONCAT(o.name, ' (', o.description, ')') AS description FROM OS_C o
    JOIN obj_link l ON l.link_type = 'PHYC' AND l.src_cid = 'ENT' AND l.dst_cid = 'OS' AND l.dst_id = o.id
  WHERE o.deleted = 0 ORDER BY o.name;
  SET rc = '0';
END//
DELIMITER ;

-- Events: the events view of a selected resource, the event dialogs and their context menu, the
-- child events page.

-- Child events page of the resource properties (UINotebookPageResourceChildEvents, UITableChildEvents,
-- server model VMFindChildEvents): the events of a business system's children, newest first, each
-- with the child resource it came from (a row opens that resource's properties).
INSERT IGNORE INTO method (mid, mname, description, label, flags) VALUES
  (3100, 'FindChildEvents', 'Events of the children of a resource', 'Child Events', 0);
INSERT IGNORE INTO method_param (mid, pid, pname, description, flags, label) VALUES
  (3100, 1, 'results', 'Events', 6, 'Results');
INSERT IGNORE INTO class_method (cid, mid, flags) VALUES ('LOB', 3100, 0);
INSERT IGNORE INTO property_page (cid, seq, _JavaPageName) VALUES ('LOB', 3100, 'UINotebookPageResourceChildEvents');
DELIMITER //
DROP PROCEDURE IF EXISTS _FindChildEvents//
CREATE PROCEDURE _FindChildEvents(IN p_cid VARCHAR(8), IN p_id INT, OUT rc VARCHAR(16))
BEGIN
  SELECT e.evt_id AS id, e.evt_alertstate AS _AlertState, e.evt_priority AS _Priority, e.obj_cid AS _ChildCID,
         e.evt_name AS name, e.obj_id AS _ChildID, tbsm_name(e.obj_cid, e.obj_id) AS _ChildName,
         e.evt_cid AS _EventCID, e.evt_detail AS _EventDetail, e.evt_count AS _EventCount, 0 AS _Direction,
         IF(e.owner IS NULL, 0, 1) AS _NumOwned, 0 AS _nCHVH, 0 AS _SumDirection,
         e.obj_cid AS _LinkedCID, e.obj_id AS _LinkedID
  FROM obj_link l JOIN event_log e ON e.obj_cid = l.dst_cid AND e.obj_id = l.dst_id
  WHERE l.src_cid = p_cid AND l.src_id = p_id AND l.link_type IN ('LOBC', 'PHYC')
  ORDER BY e.evt_datetime DESC;
  SET rc = '0';
END//
DELIMITER ;

-- Event context menu (UIEventMenuHelper, UIOwnershipPanel, the Events view): the notes that own a
-- resource (an event: the committed notes holding it; any other resource: the notes made on it),
-- newest first; the events a note holds (also method GetNoteEvents); the message of a resource that may be owned, its newest
-- message that no committed note holds.
-- The events' priorities (TMEventPriority; an exception of priority Ignore or Eliminate can't be
-- owned), and ownership notes on systems, the resources of the events.
INSERT IGNORE INTO enumeration (eid, ename, value, name, label, description, userdata) VALUES
  (3100, 'EventPriority', 1, 'Critical', 'Critical', 'Critical priority', NULL),
  (3100, 'EventPriority', 2, 'High', 'High', 'High priority', NULL),
  (3100, 'EventPriority', 3, 'Medium', 'Medium', 'Medium priority', NULL),
  (3100, 'EventPriority', 4, 'Low', 'Low', 'Low priority', NULL),
  (3100, 'EventPriority', 5, 'Ignore', 'Ignore', 'The event is ignored', NULL),
  (3100, 'EventPriority', 6, 'Eliminate', 'Eliminate', 'The event is eliminated', NULL);
INSERT IGNORE INTO class_method (cid, mid, flags) VALUES
  ('SYS', 1402, 0), ('SYS', 1403, 0), ('SYS', 1404, 0), ('SYS', 1405, 0);
-- a note's events, as the note editor lists them (server model VMGetNoteEvents, its parameter the note's id)
INSERT IGNORE INTO method (mid, mname, description, label, flags) VALUES
  (3101, 'GetNoteEvents', 'Events of a note', 'Note Events', 0);
INSERT IGNORE INTO method_param (mid, pid, pname, description, flags, label) VALUES
  (3101, 1, 'noteid', 'Note', 1, 'Note'),
  (3101, 2, 'results', 'Events', 6, 'Results');
INSERT IGNORE INTO class_method (cid, mid, flags) VALUES ('LOB', 3101, 0), ('SYS', 3101, 0);
DELIMITER //
DROP PROCEDURE IF EXISTS _GetNoteIDs//
CREATE PROCEDURE _GetNoteIDs(IN p_cid VARCHAR(8), IN p_id INT)
  SELECT 'NOTE' AS cid, c.id FROM NOTE_C c
  WHERE c.committed = 1 AND c.deleted = 0 AND IF(p_cid IN ('MESG', 'EXCP'),
    EXISTS (SELECT 1 FROM note_event n JOIN event_log e ON e.evt_id = n.evt_id
            WHERE n.noteid = c.id AND e.evt_id = p_id AND e.evt_cid = p_cid),
    c.CreatorCID = p_cid AND c.CreatorObjID = p_id)
  ORDER BY c.id DESC//
DROP PROCEDURE IF EXISTS _GetNoteEvents//
CREATE PROCEDURE _GetNoteEvents(IN p_cid VARCHAR(8), IN p_id INT, IN p_noteid INT, OUT rc VARCHAR(16))
BEGIN
  SELECT e.evt_cid AS cid, e.evt_id AS id, e.evt_name AS name, e.evt_detail AS description,
         tbsm_name(e.obj_cid, e.obj_id) AS resource, e.owner, e.evt_cid AS event_cid, e.evt_id AS event_id
  FROM note_event n JOIN event_log e ON e.evt_id = n.evt_id WHERE n.noteid = p_noteid ORDER BY e.evt_datetime DESC;
  SET rc = '0';
END//
DROP PROCEDURE IF EXISTS _GetOwnableMessage//
CREATE PROCEDURE _GetOwnableMessage(IN p_cid VARCHAR(8), IN p_id INT)
  SELECT e.evt_cid AS cid, e.evt_id AS id FROM event_log e
  WHERE e.obj_cid = p_cid AND e.obj_id = p_id AND e.evt_cid = 'MESG' AND NOT EXISTS (
    SELECT 1 FROM note_event n JOIN NOTE_C c ON c.id = n.noteid WHERE n.evt_id = e.evt_id AND c.committed = 1)
  ORDER BY e.evt_datetime DESC, e.evt_id DESC LIMIT 1//
DELIMITER ;
