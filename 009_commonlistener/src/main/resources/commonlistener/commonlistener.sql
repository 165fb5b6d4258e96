-- Common Listener database (MariaDB): the tables and routines that the listener's SQL uses.
-- Run as root in the listener's database, e.g.  mariadb -uroot commonlistener < commonlistener.sql
-- CL_Stage.trType: 1 bulk, 2 delta, 3 event.
-- CL_Stage.trState: 0 open, 1 committed, 2 processed, 3 rolled back, 4 being processed, 6 failed.
-- CL_RegistrationList.type: 1 class CIDs, 2 link types.  CL_RegistrationInstance.state: 1 active, 2 inactive.

drop function if exists cl_processNextTrans;
drop procedure if exists cl_getCID;
drop table if exists obj_class, CL_Registration, CL_RegistrationInstance, CL_RegistrationInstanceCkPt,
  CL_RegistrationList, CL_Stage, CL_StageBulkData, CL_StageDeltaData, CL_StageEvData;

-- object classes: cl_getCID maps a class name to its CID
create table obj_class (cid VARCHAR(4) NOT NULL PRIMARY KEY, cname VARCHAR(64) NOT NULL);

create table CL_Registration (registrationId INT AUTO_INCREMENT PRIMARY KEY, instrId VARCHAR(255),
  instrAddress VARCHAR(255), sid VARCHAR(255));
create table CL_RegistrationInstance (sidId INT AUTO_INCREMENT PRIMARY KEY, registrationId INT, state INT,
  supportBulk BOOLEAN, supportDelta BOOLEAN, supportAtWill BOOLEAN, supportEvents BOOLEAN, supportMethods BOOLEAN,
  dateChange TIMESTAMP NULL);
create table CL_RegistrationInstanceCkPt (sidId INT, registrationId INT, trId INT, eventCount INT, trType INT,
  msgTr BIGINT, msgNum BIGINT, msgNumFinished BIGINT, longRunCount INT, aoc INT, doc INT, moc INT, alc INT, dlc INT,
  ec INT, state INT, trInProgress BOOLEAN, trSafe BOOLEAN, supportBulk BOOLEAN, supportDelta BOOLEAN,
  supportAtWill BOOLEAN, supportEvents BOOLEAN, supportMethods BOOLEAN, bcpFile VARCHAR(255));
create table CL_RegistrationList (registrationId INT, type INT, cid VARCHAR(64));

create table CL_Stage (trId INT AUTO_INCREMENT PRIMARY KEY, registrationId INT, trType INT, msgTrID BIGINT,
  msgNumberBegin BIGINT, msgNumberEnd BIGINT, trState INT NOT NULL DEFAULT 0, trTimeCommitted TIMESTAMP NULL,
  trEventCount INT, addObjCount INT, delObjCount INT, modObjCount INT, addLinkCount INT, delLinkCount INT,
  evCount INT);
create table CL_StageBulkData (trId INT, evDataId INT, action INT, root VARCHAR(255), keyword VARCHAR(255), value TEXT);
create table CL_StageDeltaData (trId INT, evDataId INT, action INT, root VARCHAR(255), keyword VARCHAR(255), value TEXT);
create table CL_StageEvData (trId INT, evDataId INT, root VARCHAR(255), keyword VARCHAR(255), value TEXT);

delimiter //
-- the CID of a class name, or a single space when there is none
create procedure cl_getCID(IN p_name VARCHAR(255), OUT p_cid VARCHAR(4))
begin
  set p_cid = ' ';
  select cid into p_cid from obj_class where cname = p_name limit 1;
end //

-- takes the stages committed so far (trState 1), marks them processed, and returns how many
-- committed stages remain (those committed meanwhile)
create function cl_processNextTrans() returns INT modifies sql data
begin
  declare v_last INT default null;
  select max(trId) into v_last from CL_Stage where trState = 1;
  update CL_Stage set trState = 2 where trState = 1 and trId <= v_last;
  return (select count(*) from CL_Stage where trState = 1);
end //
delimiter ;
