-- Sample data for the server's database (load after tbsm.sql): two roots, two business systems,
-- two systems, one icon, the states, menus and settings that the server reads.
SET NAMES utf8mb4;

INSERT INTO meta_version (verno, menu_version) VALUES (1, 1);
INSERT INTO java_language (java_locale, db_language) VALUES ('en', 'English'), ('de', 'Deutsch');

INSERT INTO obj_class (cid, cno, cname, description, nattr, label, flags) VALUES
  ('LOBC', 1, 'LOBC', 'Root of the business systems', 0, 'Business Systems', 0),
  ('BUSC', 2, 'BUSC', 'Root of all resources', 0, 'All Resources', 0),
  ('LOB',  3, 'LOB',  'Business system', 6, 'Business System', 0),
  ('SYS',  4, 'SYS',  'System', 6, 'System', 0),
  ('BLOB', 5, 'BLOB', 'Image', 0, 'Image', 1);
INSERT INTO obj_base (cid, base_cid) VALUES ('SYS', 'LOB');

INSERT INTO method (mid, mname, description, label, flags) VALUES
  (1, 'GetDescendents', 'Descendants of a resource', 'Descendants', 0),
  (2, 'GetSummary', 'One-line summary of a resource', 'Summary', 4);
INSERT INTO method_param (mid, pid, pname, description, flags, label) VALUES
  (1, 1, 'depth', 'Generations', 1, 'Depth'),
  (1, 2, 'results', 'Descendants', 6, 'Results'),
  (2, 1, 'summary', 'Summary', 2, 'Summary');
INSERT INTO class_method (cid, mid, flags) VALUES
  ('LOBC', 1, 0), ('BUSC', 1, 0), ('LOB', 1, 0), ('LOB', 2, 0);

INSERT INTO obj_attr (cid, aid, name, atype, length, description, label, flags, label_order, eid, additional) VALUES
  ('LOB', 1, 'name', 12, 255, 'Name', 'Name', 0, 1, NULL, 0),
  ('LOB', 2, 'description', 12, 255, 'Description', 'Description', 0, 2, NULL, 1),
  ('LOB', 3, '_AlertStateID', 4, 4, 'Alert state', 'Alert State', 0, 3, 3, 0),
  ('LOB', 4, '_PriorityID', 4, 4, 'Priority', 'Priority', 0, 4, 2, 0),
  ('LOB', 5, '_Desc', 12, 255, 'Notes on the resource', 'Details', 0, 5, NULL, 1),
  ('SYS', 6, '_CurrentStateID', 4, 4, 'Current state', 'Current State', 0, 1, NULL, 0);
INSERT INTO id_string (id, string) VALUES
  (1, 'name'), (2, 'description'), (3, 'AlertStateID'), (4, 'PriorityID'), (5, 'Desc'), (6, 'CurrentStateID');

INSERT INTO link_type (link_type, src_cid, dst_cid, inst_flags, cls_flags, description) VALUES
  ('LOBC', 'LOBC', 'LOB', 0, 0, 'Business systems'),
  ('LOBC', 'LOB', 'LOB', 0, 0, 'Business system in a business system'),
  ('PHYC', 'BUSC', 'SYS', 0, 0, 'Systems'),
  ('PHYC', 'LOB', 'SYS', 0, 0, 'System in a business system'),
  ('LOBL', 'LOB', 'LOB', 0, 0, 'Link to a business system');

INSERT INTO enumeration (eid, ename, value, name, label, description, userdata) VALUES
  (1, 'States', 1, 'Online', 'Online', 'The resource is available', NULL),
  (1, 'States', 2, 'Offline', 'Offline', 'The resource is not available', NULL),
  (1, 'States', 3, 'Degraded', 'Degraded', 'The resource runs with errors', NULL),
  (2, 'Priority', 1, 'High', 'High', 'High priority', NULL),
  (2, 'Priority', 2, 'Low', 'Low', 'Low priority', NULL),
  (3, 'AlertState', 0, 'Normal', 'Normal', 'No alert', NULL),
  (3, 'AlertState', 1, 'Critical', 'Critical', 'A critical alert', NULL),
  (4, 'BLOBCategories', 1, 'ResourceImage', 'ResourceImage', 'Image of a resource type', NULL),
  (4, 'BLOBCategories', 2, 'BackgroundImage', 'BackgroundImage', 'Background of a view', NULL),
  (4, 'BLOBCategories', 3, 'All', 'All', 'All images', NULL);
INSERT INTO class_state (cid, kind, id) VALUES
  ('SYS', 2, 1), ('SYS', 2, 2), ('SYS', 2, 3), ('SYS', 1, 1), ('SYS', 1, 2);

INSERT INTO localized_string (key_name, english_string, language, local_string, description) VALUES
  ('TBSMConsole', 'Business System', 'English', 'Business System', 'Label of a business system'),
  ('TBSMConsole', 'Business System', 'Deutsch', 'Geschaeftssystem', 'Label of a business system'),
  ('TBSMConsole', 'System', 'English', 'System', 'Label of a system');

INSERT INTO menu_item (obj_cid, mid, name, id, item_order, label, parent_id, control_id, security, override_id, flags) VALUES
  ('*', 0, 'OnProperties', 1, 1, 'Properties...', 0, 'OnProperties', '', 0, 0),
  ('LOB', 2, 'GetSummary', 2, 2, 'Summary', 0, 'GetSummary', '', 0, 0),
  ('SYS', 0, 'OnViewEvents', 3, 3, 'Events', 0, 'EventView', '', 0, 0);

INSERT INTO property_page (cid, seq, _JavaPageName) VALUES
  ('LOB', 1, 'com.syrerio.tbsm.ui.prop.UINotebookPageResourceGeneral'),
  ('LOB', 2, 'com.syrerio.tbsm.ui.prop.UINotebookPageResourceExceptions');

INSERT INTO prop_matrix (cid, id, prmx_index, prst_index, prba_index, Critical, High, Medium, Low, `Ignore`) VALUES
  ('LOB', 0, 0, 1, 2, 1, 2, 3, 4, 0),
  ('LOB', 0, 0, 1, 3, 5, 6, 7, 8, 0),
  ('LOB', 1, 0, 1, 2, 2, 2, 2, 2, 1);

-- instances
INSERT INTO LOBC_C (id, name, description) VALUES (1, 'Business Systems', 'Root of the business systems');
INSERT INTO BUSC_C (id, name, description) VALUES (1, 'All Resources', 'Root of all resources');
INSERT INTO LOB_C (id, name, description, AlertStateID, PriorityID, `Desc`) VALUES
  (1, 'Payroll', 'Pays the staff', 0, 1, 'Runs monthly'),
  (2, 'Billing', 'Bills the customers', 1, 2, NULL);
INSERT INTO SYS_C (id, name, description, CurrentStateID, DesiredStateID) VALUES
  (1, 'SYSA', 'First system', 1, 1),
  (2, 'SYSB', 'Second system', 2, 1);
INSERT INTO obj_link (link_type, src_cid, src_cno, src_id, dst_cid, dst_cno, dst_id) VALUES
  ('LOBC', 'LOBC', 1, 1, 'LOB', 3, 1),
  ('LOBC', 'LOBC', 1, 1, 'LOB', 3, 2),
  ('PHYC', 'BUSC', 2, 1, 'SYS', 4, 1),
  ('PHYC', 'BUSC', 2, 1, 'SYS', 4, 2),
  ('PHYC', 'LOB', 3, 1, 'SYS', 4, 1);

-- the icon of business systems (class icon, LOB_S): a 2x2 bitmap
INSERT INTO BLOB_C (id, name, _Data, LData, Category, `Desc`, FileName, `Type`, SubType, ParentCID) VALUES
  (1, 'lob.bmp', X'424D460000000000000036000000280000000200000002000000010018000000000010000000130B0000130B000000000000000000000000FFFFFFFF00000000FF00FF000000',
   70, 1, 'Business system', 'lob.bmp', 'BMP', 'MEDIUM', 'LOB');
-- an image of the console's image manager: a 3x3 GIF, the medium image of systems
INSERT INTO BLOB_C (id, name, _Data, LData, Category, `Desc`, FileName, `Type`, SubType, ParentCID) VALUES
  (2, 'sys_m.gif', X'47494638396103000300F000003366CCFFFFFF2C00000000030003004008090001040020B0608080003B',
   42, 1, 'System', 'sys_m.gif', 'GIF', 'MEDIUM', 'SYS');
INSERT INTO LOB_S (_LargeIconName) VALUES ('1');
INSERT INTO SYS_S (_LargeIconName) VALUES ('#none');

INSERT INTO deleted_referent (cid, id, name, DeletedCID, DeletedID, DeletedName) VALUES
  ('LOB', 2, 'Billing', 'SYS', 9, 'SYSOLD');
