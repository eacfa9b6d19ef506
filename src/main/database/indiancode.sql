-- The prebuilt database of Indian Code. The build turns it into the asset indiancode.zip
-- (entry indiancode.db), which DatabaseHelper copies on first start.

-- One row per service button of the main screen; _id is the button's tag. A "Y" flag turns on
-- the matching tab of CallTabActivity.
CREATE TABLE SERVICE (_id INTEGER PRIMARY KEY, SERVICE_NAME TEXT, SERVICE_TYPE TEXT,
    DESCRIPTION TEXT, IS_COUNTRY_EXIST TEXT, IS_STATE_EXIST TEXT, IS_CITY_EXIST TEXT,
    IS_CAPITAL_EXIST TEXT, IS_ROAMING_EXIST TEXT, IS_OPERATOR_EXIST TEXT, IS_CALLLOG_EXIST TEXT);
INSERT INTO SERVICE (_id, SERVICE_NAME, SERVICE_TYPE, DESCRIPTION, IS_COUNTRY_EXIST,
    IS_STATE_EXIST, IS_CITY_EXIST, IS_CAPITAL_EXIST, IS_ROAMING_EXIST, IS_OPERATOR_EXIST,
    IS_CALLLOG_EXIST) VALUES
    (1, 'PIN Codes', 'POST', 'PIN Codes', 'N', 'Y', 'N', 'N', 'N', 'N', 'N'),
    (2, 'RTO Codes', 'TRANSPORT', 'RTO Codes', 'N', 'Y', 'Y', 'N', 'N', 'N', 'N'),
    (3, 'STD Codes', 'TELECOME', 'STD Codes', 'N', 'Y', 'Y', 'N', 'N', 'N', 'Y'),
    (4, 'ISD Codes', 'TELECOME', 'ISD Codes', 'Y', 'N', 'N', 'Y', 'N', 'N', 'N'),
    (5, 'Mobile Series', 'TELECOME', 'Mobile Series', 'N', 'N', 'N', 'N', 'N', 'Y', 'N'),
    (6, 'Roaming Codes', 'TELECOME', 'Roaming Codes', 'N', 'N', 'N', 'N', 'Y', 'N', 'N'),
    (7, 'IPC Sections', 'RULE', 'Indian Penal Code', 'N', 'N', 'N', 'N', 'N', 'N', 'N'),
    (8, 'Bank IFSC Codes', 'BANK', 'Bank IFSC Codes', 'N', 'Y', 'Y', 'N', 'N', 'N', 'N');

-- Helplines of a service; SUB_SERVICE_ID is null for those of the service itself.
CREATE TABLE SERVICE_CONTACT (_id INTEGER PRIMARY KEY, SERVICE_ID INTEGER, SUB_SERVICE_ID INTEGER,
    CONTACT_TYPE TEXT, CONTACT_NUM TEXT, CALL_TIME TEXT, DESCRIPTION TEXT);
INSERT INTO SERVICE_CONTACT VALUES
    (1, 1, NULL, 'Toll free', '18002666868', NULL, 'India Post Customer Care'),
    (2, 3, NULL, 'Helpline', '197', NULL, 'Directory Enquiry'),
    (3, 3, NULL, 'Emergency', '112', NULL, 'Emergency Response'),
    (4, 8, NULL, 'Helpline', '14448', NULL, 'RBI Contact Centre'),
    (5, 8, NULL, 'Helpline', '1930', NULL, 'Cyber Fraud Helpline');

CREATE TABLE SERVICE_FAVORITE (_id INTEGER PRIMARY KEY AUTOINCREMENT, SERVICE_ID INTEGER,
    FAVORITE_SCREEN TEXT, FAVORITE_PARAM1 TEXT, FAVORITE_VALUE1 TEXT, FAVORITE_PARAM2 TEXT,
    FAVORITE_VALUE2 TEXT);

-- The states of each service, with their two-letter codes.
CREATE TABLE SERVICE_STATE (_id INTEGER PRIMARY KEY, STATE_NAME TEXT, STATE_CODE TEXT,
    SERVICE_ID INTEGER);
INSERT INTO SERVICE_STATE VALUES
    (101, 'Delhi', 'DL', 1), (102, 'Karnataka', 'KA', 1), (103, 'Maharashtra', 'MH', 1),
    (201, 'Delhi', 'DL', 2), (202, 'Karnataka', 'KA', 2), (203, 'Maharashtra', 'MH', 2),
    (301, 'Delhi', 'DL', 3), (302, 'Karnataka', 'KA', 3), (303, 'Maharashtra', 'MH', 3),
    (304, 'Tamil Nadu', 'TN', 3),
    (801, 'Delhi', 'DL', 8), (802, 'Maharashtra', 'MH', 8);

CREATE TABLE SERVICE_DISTRICT (_id INTEGER PRIMARY KEY, DISTRICT TEXT, STATE_ID INTEGER);
INSERT INTO SERVICE_DISTRICT VALUES
    (1, 'New Delhi', 101), (2, 'Bengaluru', 102), (3, 'Mumbai', 103), (4, 'Pune', 103);

-- STD codes.
CREATE TABLE TELECOME_STD (_id INTEGER PRIMARY KEY, SERVICE_ID INTEGER, SERVICE_AREA TEXT,
    LDCA_NAME TEXT, SDCA_NAME TEXT, SDCA_CODE TEXT, STATE_ID INTEGER);
INSERT INTO TELECOME_STD VALUES
    (1, 3, 'Delhi', 'Delhi', 'Delhi', '011', 301),
    (2, 3, 'Karnataka', 'Bangalore', 'Bangalore', '080', 302),
    (3, 3, 'Karnataka', 'Mysore', 'Mysore', '0821', 302),
    (4, 3, 'Karnataka', 'Mangalore', 'Mangalore', '0824', 302),
    (5, 3, 'Mumbai', 'Mumbai', 'Mumbai', '022', 303),
    (6, 3, 'Maharashtra', 'Pune', 'Pune', '020', 303),
    (7, 3, 'Maharashtra', 'Nagpur', 'Nagpur', '0712', 303),
    (8, 3, 'Chennai', 'Chennai', 'Chennai', '044', 304),
    (9, 3, 'Tamil Nadu', 'Coimbatore', 'Coimbatore', '0422', 304),
    (10, 3, 'Tamil Nadu', 'Madurai', 'Madurai', '0452', 304);
CREATE VIEW VIEW_STD_CODES AS
    SELECT t._id, t.SERVICE_ID, t.SERVICE_AREA, t.LDCA_NAME, t.SDCA_NAME, t.SDCA_CODE,
        s.STATE_NAME, t.STATE_ID
    FROM TELECOME_STD t JOIN SERVICE_STATE s ON s._id = t.STATE_ID;

-- ISD (country calling) codes.
CREATE TABLE TELECOME_ISD (_id INTEGER PRIMARY KEY, SERVICE_ID INTEGER, Country TEXT,
    Capital TEXT, Country_Code TEXT);
INSERT INTO TELECOME_ISD VALUES
    (1, 4, 'Australia', 'Canberra', '61'),
    (2, 4, 'India', 'New Delhi', '91'),
    (3, 4, 'Japan', 'Tokyo', '81'),
    (4, 4, 'Nepal', 'Kathmandu', '977'),
    (5, 4, 'United Arab Emirates', 'Abu Dhabi', '971'),
    (6, 4, 'United Kingdom', 'London', '44'),
    (7, 4, 'United States', 'Washington, D.C.', '1');

-- Mobile number series by operator and telecom circle; F1 to F10 are not filled here.
CREATE TABLE TELECOME_OPERATOR (_id INTEGER PRIMARY KEY, SERVICE_ID INTEGER, GSM_CDMA TEXT,
    ACCESS_CODE TEXT, SERIES TEXT, OPERATORS TEXT, TELECOM_CIRCLE TEXT, F1 TEXT, F2 TEXT,
    F3 TEXT, F4 TEXT, F5 TEXT, F6 TEXT, F7 TEXT, F8 TEXT, F9 TEXT, F10 TEXT);
INSERT INTO TELECOME_OPERATOR (_id, SERVICE_ID, GSM_CDMA, SERIES, OPERATORS, TELECOM_CIRCLE) VALUES
    (1, 5, 'GSM', '9810', 'Airtel', 'Delhi'),
    (2, 5, 'GSM', '9811', 'Vodafone', 'Delhi'),
    (3, 5, 'GSM', '9868', 'MTNL', 'Delhi'),
    (4, 5, 'GSM', '9845', 'Airtel', 'Karnataka'),
    (5, 5, 'GSM', '9448', 'BSNL', 'Karnataka'),
    (6, 5, 'GSM', '9820', 'Vodafone', 'Mumbai'),
    (7, 5, 'GSM', '9869', 'MTNL', 'Mumbai'),
    (8, 5, 'GSM', '9840', 'Airtel', 'Chennai'),
    (9, 5, 'GSM', '9841', 'Aircel', 'Chennai');

-- Network codes (MCC 404 and the operator's MNC) by operator and circle.
CREATE TABLE TELECOME_ROAMING (_id INTEGER PRIMARY KEY, SERVICE_ID INTEGER, CODE TEXT,
    MCC_MNC TEXT, OPERATOR TEXT, CIRCLE TEXT);
INSERT INTO TELECOME_ROAMING VALUES
    (1, 6, '40410', '404 10', 'Airtel', 'Delhi'),
    (2, 6, '40411', '404 11', 'Vodafone', 'Delhi'),
    (3, 6, '40468', '404 68', 'MTNL', 'Delhi'),
    (4, 6, '40420', '404 20', 'Vodafone', 'Mumbai'),
    (5, 6, '40469', '404 69', 'MTNL', 'Mumbai'),
    (6, 6, '40445', '404 45', 'Airtel', 'Karnataka'),
    (7, 6, '40440', '404 40', 'Airtel', 'Chennai');

-- Post offices with their PIN codes.
CREATE TABLE POST_PIN (_id INTEGER PRIMARY KEY, SERVICE_ID INTEGER, POST_OFFICE TEXT,
    PIN_CODE TEXT, DISTRICT_ID INTEGER);
INSERT INTO POST_PIN VALUES
    (1, 1, 'New Delhi G.P.O.', '110001', 1),
    (2, 1, 'Parliament Street', '110001', 1),
    (3, 1, 'Bangalore G.P.O.', '560001', 2),
    (4, 1, 'Jayanagar', '560011', 2),
    (5, 1, 'Mumbai G.P.O.', '400001', 3),
    (6, 1, 'Colaba', '400005', 3),
    (7, 1, 'Andheri East', '400069', 3),
    (8, 1, 'Pune G.P.O.', '411001', 4),
    (9, 1, 'Shivajinagar', '411005', 4);
CREATE VIEW VIEW_POST_CODES AS
    SELECT p._id, p.SERVICE_ID, p.POST_OFFICE, p.PIN_CODE, d.DISTRICT, p.DISTRICT_ID,
        s.STATE_NAME, d.STATE_ID
    FROM POST_PIN p JOIN SERVICE_DISTRICT d ON d._id = p.DISTRICT_ID
        JOIN SERVICE_STATE s ON s._id = d.STATE_ID;

-- Regional transport offices with their registration codes.
CREATE TABLE TRANSPORT_RTO (_id INTEGER PRIMARY KEY, SERVICE_ID INTEGER, RTO_CODE TEXT,
    RTO_NAME TEXT, ADDRESS TEXT, STATE_ID INTEGER);
INSERT INTO TRANSPORT_RTO VALUES
    (1, 2, 'DL-01', 'Delhi (North)', 'Mall Road, Delhi', 201),
    (2, 2, 'DL-02', 'New Delhi', 'Tilak Marg, New Delhi', 201),
    (3, 2, 'KA-01', 'Bangalore (Central)', 'Koramangala, Bengaluru', 202),
    (4, 2, 'KA-05', 'Bangalore (South)', 'Jayanagar, Bengaluru', 202),
    (5, 2, 'MH-01', 'Mumbai (Central)', 'Tardeo, Mumbai', 203),
    (6, 2, 'MH-02', 'Mumbai (West)', 'Andheri, Mumbai', 203),
    (7, 2, 'MH-12', 'Pune', 'Sangamwadi, Pune', 203);
CREATE VIEW VIEW_RTO_CODES AS
    SELECT _id, SERVICE_ID, RTO_CODE, RTO_NAME, ADDRESS, STATE_ID FROM TRANSPORT_RTO;

-- Banks and their branches with IFSC and MICR codes.
CREATE TABLE BANK (_id INTEGER PRIMARY KEY, BANK_NAME TEXT);
INSERT INTO BANK VALUES (1, 'HDFC Bank'), (2, 'State Bank of India');
CREATE TABLE BANK_BRANCH (_id INTEGER PRIMARY KEY, SERVICE_ID INTEGER, IFSC_CODE TEXT,
    MICR_CODE TEXT, BRANCH_NAME TEXT, CITY TEXT, BANK_ID INTEGER, STATE_ID INTEGER);
INSERT INTO BANK_BRANCH VALUES
    (1, 8, 'SBIN0000300', '400002000', 'Mumbai Main Branch', 'Mumbai', 2, 802),
    (2, 8, 'SBIN0000691', '110002087', 'New Delhi Main Branch', 'New Delhi', 2, 801),
    (3, 8, 'HDFC0000001', '400240015', 'Kamala Mills Compound', 'Mumbai', 1, 802);
CREATE VIEW VIEW_BANK_CODES AS
    SELECT b._id, b.SERVICE_ID, b.IFSC_CODE, b.MICR_CODE, b.BRANCH_NAME, b.CITY, k.BANK_NAME,
        s.STATE_NAME, b.STATE_ID, b.BANK_ID
    FROM BANK_BRANCH b JOIN BANK k ON k._id = b.BANK_ID JOIN SERVICE_STATE s ON s._id = b.STATE_ID;

-- Chapters and sections of the Indian Penal Code; a long description runs on in
-- SECTION_DESC2 and SECTION_DESC3.
CREATE TABLE IPC_CHAPTER (_id INTEGER PRIMARY KEY, SERVICE_ID INTEGER, ROMAN_CODE TEXT,
    CHAPTER_CODE TEXT, SECTIONS TEXT, TITLE TEXT);
INSERT INTO IPC_CHAPTER VALUES
    (1, 7, 'I', '1', 'Sections 1 to 5', 'Introduction'),
    (2, 7, 'XVI', '16', 'Sections 299 to 377', 'Of Offences Affecting the Human Body'),
    (3, 7, 'XVII', '17', 'Sections 378 to 462', 'Of Offences Against Property');
CREATE TABLE IPC (_id INTEGER PRIMARY KEY, SERVICE_ID INTEGER, SECTION_CODE TEXT,
    CHAPTER_CODE TEXT, SECTION TEXT, SECTION_DESC1 TEXT, SECTION_DESC2 TEXT, SECTION_DESC3 TEXT);
INSERT INTO IPC VALUES
    (1, 7, '1', '1', 'Section 1', 'Title and extent of operation of the Code.', NULL, NULL),
    (2, 7, '2', '1', 'Section 2', 'Punishment of offences committed within India.', NULL, NULL),
    (3, 7, '3', '1', 'Section 3', 'Punishment of offences committed beyond,',
        ' but which by law may be tried', ' within, India.'),
    (4, 7, '299', '16', 'Section 299', 'Culpable homicide.', NULL, NULL),
    (5, 7, '300', '16', 'Section 300', 'Murder.', NULL, NULL),
    (6, 7, '302', '16', 'Section 302', 'Punishment for murder.', NULL, NULL),
    (7, 7, '378', '17', 'Section 378', 'Theft.', NULL, NULL),
    (8, 7, '379', '17', 'Section 379', 'Punishment for theft.', NULL, NULL),
    (9, 7, '420', '17', 'Section 420', 'Cheating and dishonestly inducing',
        ' delivery of property.', NULL);
